/*
 * Screens implement these two calls so that presenters and fragments can show or hide a loading
 * indicator.
 */
package com.lannelix.moeet.baselib.mvpbase;

public interface MvpView {

    void showLoading(String msg);

    void hideLoading();
}
