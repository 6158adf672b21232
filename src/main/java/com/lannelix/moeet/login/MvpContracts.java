/*
 * Groups the view and presenter interfaces for the screens in this package. Each pair has a view
 * that extends MvpView and holds the callbacks a presenter invokes, and a contract that extends
 * Presenter and lists the requests a screen can start. The presenters shown here implement a
 * contract and receive the matching view in their constructor.
 */
package com.lannelix.moeet.login;

import com.lannelix.moeet.Bean.DongTaiXQBean;
import com.lannelix.moeet.Bean.ImageTokenBean;
import com.lannelix.moeet.Bean.UserPicture;
import com.lannelix.moeet.baselib.mvpbase.MvpView;
import com.lannelix.moeet.baselib.mvpbase.Presenter;

import java.util.List;

public interface MvpContracts {
	interface UserPictureView extends MvpView {

		void showUserPictures(List<UserPicture> list);
	}
	/**
	 * Implemented by UserPicturesPresenter, which reads pictures from UserDataStore rather than
	 * the network.
	 */
	interface UserPictureContract extends Presenter {

		void loadPictures();
	}

	/**
	 * Extends Presenter with start and stop hooks.
	 */
	interface ActionPresenter extends Presenter {

		void onStart();

		void onStop();
	}

	interface TokenView extends MvpView {

		void showImageToken(ImageTokenBean token);
		void onDesignSaved(boolean success);
	}

	interface ImageTokenContract extends Presenter {

		void fetchImageToken(int userId, String token);
		void saveDesign(int userId, String token, String source, String image);
	}

	/**
	 * showUploadToken receives null after a failed token request, and onPublishResult receives
	 * false for a failed or rejected publish.
	 */
	interface UploadView extends MvpView {

		void showUploadToken(ImageTokenBean token);
		void onPublishResult(boolean success);
	}

	interface ImageUploadContract extends Presenter {

		void fetchUploadToken(int userId, String token);

		void submitUpload(int userId, String token, int type, int isPosition,
			float longitude, float latitude, String position, String content, String images);
	}

	/**
	 * Callbacks for PictureListPresenter. showPictures receives null when loading fails or the
	 * data is not a list, and the two position callbacks pass back the position given to
	 * favoritePicture or unfavoritePicture.
	 */
	interface UserPicturesView extends MvpView {

		void showPictures(List pictures);

		void onPictureFavorited(int position);
		void onPictureUnfavorited(int position);
	}

	/**
	 * Declares no methods. PictureListPresenter's fetch and favorite methods are public members of
	 * the class, not part of this contract.
	 */
	interface PictureListContract extends Presenter {
	}

	interface DynamicDetailView extends MvpView {

		void showDynamicDetail(DongTaiXQBean detail);

		/**
		 * position is the value the caller passed to addLike or cancelLike.
		 */
		void onLikeAdded(int position);
		void onLikeCancelled(int position);

		void onReplySubmitted();
		void onCommentReplySubmitted();
	}

	interface DynamicDetailContract extends Presenter {

		void loadDetail(int userId, String token, int statusId);

		void addLike(int userId, String token, int type, int id, int position);
		void cancelLike(int userId, String token, int type, int id, int position);

		void submitReply(int userId, String token, String content, int statusId);
		void submitCommentReply(int userId, String token, String content, int id, int replyId);
	}

	interface SwitchView extends MvpView {

		void onPasswordReset(boolean success);

		void onCodeChecked(boolean success, String scene);

		void onSignedIn(boolean success, int isDesign);

		void onCodeSent(boolean success);

		void onRegisterChecked(boolean registered);

		void onFormSubmitted(boolean success);

	}

	interface FormContract extends Presenter {

		void submitForm(int loginId, String token, String nickName, int gender, String birthday);

		void checkRegister(String phone);
		void passwordLogin(String phone, String password);

		void resetPassword(String phone, String password);
		void codeLogin(String phone, String code);
		void register(String phone, String password);
		void checkCode(String phone, String scene, String code);
		void sendCode(String phone, String scene, String deviceId);
	}
}
