/*
 * Runs the network calls behind a status detail screen and reports the results to a
 * DynamicDetailView. Each method builds an ApiClient request on the io scheduler, passes its
 * Disposable to addDisposable when subscribed, and switches to the main thread. It calls the
 * view's result method only when the reply code equals the string "200". Failures go to
 * ErrorHandler, and only loadDetail also hides its loading indicator on error. The like methods
 * pass the caller's position back unchanged.
 */
package com.lannelix.moeet.login;

import android.util.Log;

import com.lannelix.moeet.Bean.DongTaiXQBean;
import com.lannelix.moeet.api.ApiClient;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BasePresenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.ValueHolder;
import com.lannelix.moeet.baselib.util.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Presenter for a single status detail: loading it, replies, comment replies and the add/remove actions.
 */
public class DynamicDetailPresenter extends BasePresenter<MvpContracts.DynamicDetailView>
	implements MvpContracts.DynamicDetailContract {

	public DynamicDetailPresenter(MvpContracts.DynamicDetailView view) {
		super(view);
	}

	@Override
	public void loadDetail(int userId, final String token, int statusId) {
		// Because doOnSubscribe sits below subscribeOn, showLoading runs on the thread that calls
		// loadDetail, before the request starts on io.
		ApiClient.getInstance().getDynamicDetail(userId, token, statusId)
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
					// The code is compared as a string. Only an exact "200" lets the data object
					// continue downstream.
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
					// The loading indicator is hidden for every value that arrives, whatever it
					// holds.
					view.hideLoading();
					// A non-200 reply maps to its message, which shows nothing.
					if(o instanceof DongTaiXQBean) {
						view.showDynamicDetail((DongTaiXQBean) o);
					}
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					view.hideLoading();
					ErrorHandler.handle(throwable);
				}
			});
	}

	@Override
	public void submitReply(int userId, String token, String content, int statusId) {
		ApiClient.getInstance().submitReply(userId, token, content, statusId)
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
					view.hideLoading();
					// Success is only a code of exactly "200". Any other code calls nothing on the
					// view except hideLoading, and errors reach only ErrorHandler.
					if(valueHolder.getCode().equals("200")) {
						view.onReplySubmitted();
					}
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					ErrorHandler.handle(throwable);
				}
			});
	}

	@Override
	public void submitCommentReply(int userId, String token, String content, int id, int replyId) {
		// Same flow as submitReply: id and replyId go straight to the API, and
		// onCommentReplySubmitted is the success callback.
		ApiClient.getInstance().submitCommentReply(userId, token, content, id, replyId)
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
					view.hideLoading();
					if(valueHolder.getCode().equals("200")) {
						view.onCommentReplySubmitted();
					}
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					ErrorHandler.handle(throwable);
				}
			});
	}

	@Override
	public void addLike(int userId, String token, int type, int id, final int position) {
		// type and id choose what the server marks as liked; position is only captured for the
		// callback. A reply whose code is not "200" is dropped without telling the view.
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
					if(valueHolder != null && valueHolder.getCode().equals("200")) {
						view.onLikeAdded(position);
					}
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					ErrorHandler.handle(throwable);
				}
			});
	}

	@Override
	public void cancelLike(int userId, String token, int type, int id, final int position) {
		// Mirrors addLike through removeFavorite and reports through onLikeCancelled.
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
					if(valueHolder != null && valueHolder.getCode().equals("200")) {
						view.onLikeCancelled(position);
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
