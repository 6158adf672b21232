/*
 * Gives every screen a presenter typed P, a context that is the screen itself, and at most one
 * loading dialog, which showLoading replaces and hideLoading dismisses. The set methods at the end
 * are empty hooks that do nothing unless a subclass overrides them.
 */
package com.lannelix.moeet.baselib.mvpbase.baseImpl;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lannelix.moeet.Bean.SearchAllBean;
import com.lannelix.moeet.baselib.mvpbase.MvpView;
import com.lannelix.moeet.baselib.mvpbase.Presenter;
import com.lannelix.moeet.converter.LoadingDialog;

import java.util.List;

/**
 * Every screen: its presenter is made before the subclass's onCreate body runs and detached in
 * onDestroy.
 */
public abstract class BaseActivity<P extends Presenter> extends AppCompatActivity implements MvpView {

    protected P presenter;
    protected Context context;
    private LoadingDialog loadingDialog;

    public abstract Presenter createPresenter();

    /**
     * The result is null when there is no presenter or when it doesn't implement BasePresenter,
     * because the instanceof test makes the cast conditional.
     */
    public com.lannelix.moeet.baselib.mvpbase.BasePresenter initPresenter() {
        return presenter instanceof com.lannelix.moeet.baselib.mvpbase.BasePresenter
                ? (com.lannelix.moeet.baselib.mvpbase.BasePresenter) presenter : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The cast to P is erased at runtime, so it never throws here.
        presenter = (P) createPresenter();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so that none stays tied to a destroyed
        // screen.
        hideLoading();
        // createPresenter may return null, as PhotoSelectorActivity's does.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(String msg) {
        // Dismissing first keeps at most one dialog open, so a second showLoading replaces the
        // first dialog.
        hideLoading();
        loadingDialog = LoadingDialog.createLoadingDialog(this, msg, true, null);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // The field is cleared so that a second hideLoading does nothing.
            loadingDialog = null;
        }
    }

    public void setGuanzhu(int code, int status) {
    }

    public void setCompleteAnswer() {
    }

    public void setHuoDongLists(List list) {
    }

    public void setNotifyLists(List list) {
    }

    public void setSearchAll(SearchAllBean all, String keyword) {
    }
}
