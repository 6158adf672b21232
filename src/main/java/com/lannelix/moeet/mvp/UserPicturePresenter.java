/*
 * Gives the view the saved looks of one user. Each loadPictures call reads them synchronously from
 * UserDataStore, with no server request.
 */
package com.lannelix.moeet.mvp;

import com.lannelix.moeet.Bean.User;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BasePresenter;
import com.lannelix.moeet.converter.UserDataStore;

/**
 * Reads the saved looks from UserDataStore, newest first.
 */
public class UserPicturePresenter extends BasePresenter<PictureContract.PictureView>
        implements PictureContract.PicturePresenter {

    /**
     * Set once at construction, and every load reads this user's looks.
     */
    private final User user;

    public UserPicturePresenter(PictureContract.PictureView view, User user) {
        super(view);
        this.user = user;
    }

    @Override
    public void loadPictures() {
        view.onPicturesLoaded(UserDataStore.getUserPictures(user));
    }
}
