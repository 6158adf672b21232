// TEMP PLACEHOLDER owned by feed
package com.lannelix.moeet.Fragment;

import com.lannelix.moeet.baselib.mvpbase.Presenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BaseFragment;

public class FunTogetherFragment extends BaseFragment {

    @Override
    public Presenter createPresenter() {
        return null;
    }
}
