// TEMP PLACEHOLDER owned by dressup
package com.lannelix.moeet.Activity;

import com.lannelix.moeet.baselib.mvpbase.Presenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BaseActivity;

public class GirlsActivity extends BaseActivity {

    @Override
    public Presenter createPresenter() {
        return null;
    }
}
