/*
 * Keeps the view it was built with and a CompositeDisposable of every subscription started through
 * request or addDisposable. detach clears the composite and so disposes those subscriptions, which
 * stops their callbacks from reaching a view that is gone. Unlike dispose, clear leaves the
 * composite usable for later requests.
 */
package com.lannelix.moeet.baselib.mvpbase.baseImpl;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view and the requests under way; detach disposes them when the view goes.
 */
public class BasePresenter<V> implements com.lannelix.moeet.baselib.mvpbase.BasePresenter {

    protected V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view) {
        this.view = view;
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Runs a server call off the main thread; its answer (the message logged first) and any error
     * come back on the main thread.
     */
    protected void request(Observable<ValueHolder> call, final Consumer<ValueHolder> onAnswer, Consumer<Throwable> onError) {
        addDisposable(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(holder -> {
                    // getMsg never returns null, so Log.d always gets a message.
                    Log.d("TAG", holder.getMsg());
                    onAnswer.accept(holder);
                }, onError));
    }

    @Override
    public void detach() {
        disposables.clear();
    }
}
