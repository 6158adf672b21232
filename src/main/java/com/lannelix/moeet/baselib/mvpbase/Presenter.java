/*
 * BaseActivity and BaseFragment call detach from onDestroy, but only when their presenter isn't
 * null.
 */
package com.lannelix.moeet.baselib.mvpbase;

/**
 * Every presenter; the screen detaches it when it goes.
 */
public interface Presenter {

    void detach();
}
