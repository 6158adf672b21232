// TEMP PLACEHOLDER owned by signin
package com.lannelix.moeet.Activity;

import com.lannelix.moeet.baselib.mvpbase.Presenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BaseActivity;

public class LoginActivity extends BaseActivity {

    @Override
    public Presenter createPresenter() {
        return null;
    }
}
