/*
 * Shows a user's stored pictures without any network call. loadPictures reads them from
 * UserDataStore for the User given at construction, runs on the caller's thread, and calls the
 * view only when the list is non-empty.
 */
package com.lannelix.moeet.login;

import com.lannelix.moeet.Bean.User;
import com.lannelix.moeet.Bean.UserPicture;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BasePresenter;
import com.lannelix.moeet.converter.UserDataStore;

import java.util.List;

public class UserPicturesPresenter extends BasePresenter<MvpContracts.UserPictureView>
	implements MvpContracts.UserPictureContract {

	private final User user;

	public UserPicturesPresenter(MvpContracts.UserPictureView view, User user) {
		super(view);
		this.user = user;
	}

	@Override
	public void loadPictures() {
		List<UserPicture> pictures = UserDataStore.getUserPictures(user);
		// A null or empty list leaves the view untouched, so it keeps whatever it showed before.
		if(pictures != null && pictures.size() > 0) {
			view.showUserPictures(pictures);
		}
	}
}
