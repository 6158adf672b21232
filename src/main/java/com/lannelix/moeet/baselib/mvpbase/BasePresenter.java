package com.lannelix.moeet.baselib.mvpbase;

/**
 * What initPresenter returns; the contract presenters extend it.
 */
public interface BasePresenter extends Presenter {
}
