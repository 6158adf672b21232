/*
 * BaseFragment subclass whose presenter is null and whose loading callbacks do nothing; it defines
 * no view or logic of its own.
 */
package com.lannelix.moeet.Fragment;

import com.lannelix.moeet.baselib.mvpbase.Presenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BaseFragment;

public class MyFragment extends BaseFragment {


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
