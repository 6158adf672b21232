package com.lannelix.moeet.baselib.mvpbase.baseImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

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

    @Override
    public void detach() {
        disposables.clear();
    }
}
