/*
 * Presenter for a UserPictureView whose start and stop hooks do nothing; it only passes its view
 * on to BasePresenter.
 */
package com.lannelix.moeet.login;

import com.lannelix.moeet.baselib.mvpbase.baseImpl.BasePresenter;

public class BlankPresenter extends BasePresenter<MvpContracts.UserPictureView> implements MvpContracts.ActionPresenter {
    public BlankPresenter(MvpContracts.UserPictureView view) {
        super(view);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
