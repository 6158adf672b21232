/*
 * Gets an upload token and publishes a post for an UploadView. fetchUploadToken shows a loading
 * indicator, hides it on every outcome, and passes the token on success or null on error.
 * submitUpload passes all its arguments unchanged to uploadPicture and reports a boolean result,
 * with false for errors.
 */
package com.lannelix.moeet.login;

import android.util.Log;

import com.lannelix.moeet.Bean.ImageTokenBean;
import com.lannelix.moeet.api.ApiClient;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BasePresenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.ValueHolder;
import com.lannelix.moeet.baselib.util.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class UploadPresenter extends BasePresenter<MvpContracts.UploadView>
	implements MvpContracts.ImageUploadContract {

	public UploadPresenter(MvpContracts.UploadView view) {
		super(view);
	}

	@Override
	public void fetchUploadToken(int userId, String token) {
		ApiClient.getInstance().getImageToken(userId, token)
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.doOnSubscribe(new Consumer<Disposable>() {
				@Override
				public void accept(Disposable disposable) throws Exception {
					addDisposable(disposable);
					view.showLoading("");
				}
			})
			.map(new Function<ValueHolder, Object>() {
				@Override
				public Object apply(ValueHolder valueHolder) throws Exception {
					Log.d("TAG", valueHolder.getMsg());
					if(valueHolder.getCode().equals("200")) {
						return valueHolder.getData();
					} else {
						return null;
					}
				}
			})
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Consumer<Object>() {
				@Override
				public void accept(Object o) throws Exception {
					view.hideLoading();
					// A non-null value is cast straight to ImageTokenBean.
					if(o != null) {
						view.showUploadToken((ImageTokenBean) o);
					}
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					view.hideLoading();
					// On error, loading is hidden first and then null is sent to showUploadToken.
					view.showUploadToken(null);
					ErrorHandler.handle(throwable);
				}
			});
	}

	@Override
	public void submitUpload(int userId, String token, int type, int isPosition,
		float longitude, float latitude, String position, String content, String images) {
		// The location, position text, content and images go to the API unchanged; nothing is
		// checked here.
		ApiClient.getInstance().uploadPicture(userId, token, type, isPosition, longitude, latitude, position, content, images)
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.doOnSubscribe(new Consumer<Disposable>() {
				@Override
				public void accept(Disposable disposable) throws Exception {
					addDisposable(disposable);
				}
			})
			.map(new Function<ValueHolder, Object>() {
				@Override
				public Object apply(ValueHolder valueHolder) throws Exception {
					Log.d("TAG", valueHolder.getMsg());
					if(valueHolder.getCode().equals("200")) {
						// The code string only marks success; the subscriber tests just for
						// non-null.
						return valueHolder.getCode();
					} else {
						return null;
					}
				}
			})
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Consumer<Object>() {
				@Override
				public void accept(Object o) throws Exception {
					if(o != null) {
						view.onPublishResult(true);
					} else {
						view.onPublishResult(false);
					}
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					view.onPublishResult(false);
					ErrorHandler.handle(throwable);
				}
			});
	}
}
