/*
 * Loads a page of pictures and toggles favorites for a UserPicturesView. The list request shows a
 * loading indicator when subscribed and hides it again on every outcome. It then passes either the
 * list or null to showPictures, so each request ends in one showPictures call. The favorite calls
 * report back only on a "200" reply and pass back the caller's position.
 */
package com.lannelix.moeet.login;

import android.util.Log;

import com.google.gson.Gson;
import com.lannelix.moeet.api.ApiClient;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BasePresenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.ValueHolder;
import com.lannelix.moeet.baselib.util.ErrorHandler;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class PictureListPresenter extends BasePresenter<MvpContracts.UserPicturesView>
	implements MvpContracts.PictureListContract {

	private final Gson gson;

	public PictureListPresenter(MvpContracts.UserPicturesView view) {
		super(view);
		gson = new Gson();
	}

	/**
	 * The arguments go to getPictureList as type, page, pageSize, which is not this method's
	 * parameter order.
	 */
	public void fetchPictureList(int userId, String token, int type, int pageSize, int page) {
		// Example: fetchPictureList(u, t, 1, 20, 3) requests type 1, page 3 and a page size of 20.
		ApiClient.getInstance().getPictureList(userId, token, type, page, pageSize)
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.doOnSubscribe(new Consumer<Disposable>() {
				@Override
				public void accept(Disposable disposable) throws Exception {
					addDisposable(disposable);
					// Sitting below subscribeOn, this runs on the calling thread, so showLoading
					// happens before the io request begins.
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
					// Data that is not a List, even a non-null bean, is shown as null, the same as
					// a failure.
					if(o != null && o instanceof List) {
						view.showPictures((List) o);
					} else {
						view.showPictures(null);
					}
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					view.hideLoading();
					// Errors also send null, so the view gets the same result as for a reply that
					// is not a list.
					view.showPictures(null);
					ErrorHandler.handle(throwable);
				}
			});
	}


	/**
	 * position is only passed back to the view, while id is the id sent to the server. Only
	 * a non-null "200" response reaches the view.
	 */
	public void favoritePicture(int userId, String token, int type, int id, final int position) {
		ApiClient.getInstance().addFavorite(userId, token, type, id)
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.doOnSubscribe(new Consumer<Disposable>() {
				@Override
				public void accept(Disposable disposable) throws Exception {
					addDisposable(disposable);
				}
			})
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Consumer<ValueHolder>() {
				@Override
				public void accept(ValueHolder valueHolder) throws Exception {
					if (valueHolder != null && valueHolder.getCode().equals("200")) {
						view.onPictureFavorited(position);
					}
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					ErrorHandler.handle(throwable);
				}
			});
	}

	/**
	 * Same as favoritePicture, but it calls removeFavorite and reports through
	 * onPictureUnfavorited.
	 */
	public void unfavoritePicture(int userId, String token, int type, int id, final int position) {
		ApiClient.getInstance().removeFavorite(userId, token, type, id)
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.doOnSubscribe(new Consumer<Disposable>() {
				@Override
				public void accept(Disposable disposable) throws Exception {
					addDisposable(disposable);
				}
			})
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Consumer<ValueHolder>() {
				@Override
				public void accept(ValueHolder valueHolder) throws Exception {
					if (valueHolder != null && valueHolder.getCode().equals("200")) {
						view.onPictureUnfavorited(position);
					}
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					ErrorHandler.handle(throwable);
				}
			});
	}
}
