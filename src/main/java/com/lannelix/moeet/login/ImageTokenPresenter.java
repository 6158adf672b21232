/*
 * Sends two requests for a TokenView: one fetches an image token and one saves a design. Both
 * subscribe on io, map each reply to either its code or data or else its message, and deliver on
 * the main thread. The view hears of a token only when the data is an ImageTokenBean. It hears of
 * a save as true or false.
 */
package com.lannelix.moeet.login;

import android.util.Log;

import com.google.gson.Gson;
import com.lannelix.moeet.Bean.ImageTokenBean;
import com.lannelix.moeet.api.ApiClient;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BasePresenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.ValueHolder;
import com.lannelix.moeet.baselib.util.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Fetches image tokens and saves designs for TokenView.
 */
public class ImageTokenPresenter extends BasePresenter<MvpContracts.TokenView>
	implements MvpContracts.ImageTokenContract {

	private final Gson gson;

	public ImageTokenPresenter(MvpContracts.TokenView view) {
		super(view);
		gson = new Gson();
	}

	@Override
	public void saveDesign(int userId, String token, String source, String image) {
		ApiClient.getInstance().saveDesign(userId, token, source, image)
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.doOnSubscribe(new Consumer<Disposable>() {
				@Override
				public void accept(Disposable disposable) throws Exception {
					addDisposable(disposable);
				}
			})
			.observeOn(AndroidSchedulers.mainThread())
			.map(new Function<ValueHolder, Object>() {
				@Override
				public Object apply(ValueHolder valueHolder) throws Exception {
					Log.d("TAG", valueHolder.getMsg());
					// On "200" the code itself travels on, so the subscriber spots success by
					// comparing it with "200"; otherwise the message travels instead.
					if(valueHolder.getCode().equals("200")) {
						return valueHolder.getCode();
					} else {
						return valueHolder.getMsg();
					}
				}
			})
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Consumer<Object>() {
				@Override
				public void accept(Object o) throws Exception {
					// A String other than "200", such as a server message, reports false; a value
					// that is not a String calls nothing.
					if(o instanceof String) {
						if (o.equals("200")) {
							view.onDesignSaved(true);
						} else {
							view.onDesignSaved(false);
						}
					}
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					// Errors also report false, so the view receives a result for failed requests
					// too.
					view.onDesignSaved(false);
					ErrorHandler.handle(throwable);
				}
			});
	}

	@Override
	public void fetchImageToken(int userId, String token) {
		// No loading indicator is shown here. A non-"200" reply maps to its message, which fails
		// the instanceof test below and reaches no view method.
		ApiClient.getInstance().getImageToken(userId, token)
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
						return valueHolder.getData();
					} else {
						return valueHolder.getMsg();
					}
				}
			})
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Consumer<Object>() {
				@Override
				public void accept(Object o) throws Exception {
					if(o instanceof ImageTokenBean) {
						view.showImageToken((ImageTokenBean) o);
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
