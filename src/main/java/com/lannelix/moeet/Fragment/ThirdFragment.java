/*
 * Defines a bare BaseFragment with no presenter, whose showLoading and hideLoading hooks do
 * nothing.
 */
package com.lannelix.moeet.Fragment;

import com.lannelix.moeet.baselib.mvpbase.Presenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BaseFragment;

public class ThirdFragment extends BaseFragment {
    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
