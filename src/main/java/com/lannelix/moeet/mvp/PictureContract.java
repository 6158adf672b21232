/*
 * loadPictures takes no arguments, and its result arrives through onPicturesLoaded as a typed list
 * of UserPicture.
 */
package com.lannelix.moeet.mvp;

import com.lannelix.moeet.Bean.UserPicture;
import com.lannelix.moeet.baselib.mvpbase.BasePresenter;

import java.util.List;

/**
 * The saved looks (ImageActivity2, AwardActivity), read from the local store.
 */
public interface PictureContract {

    interface PictureView {

        void onPicturesLoaded(List<UserPicture> pictures);
    }

    interface PicturePresenter extends BasePresenter {

        void loadPictures();
    }
}
