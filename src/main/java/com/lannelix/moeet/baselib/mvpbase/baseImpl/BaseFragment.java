/*
 * Gives every fragment a presenter, the hosting activity as its context, and a one-time firstLoad
 * hook. onResume covers a fragment that is added visible, and onHiddenChanged covers one that is
 * shown later through a show or hide switch. Loading calls go to the activity only when it
 * implements MvpView; otherwise they do nothing.
 */
package com.lannelix.moeet.baselib.mvpbase.baseImpl;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannelix.moeet.Bean.TZDetails;
import com.lannelix.moeet.baselib.mvpbase.MvpView;
import com.lannelix.moeet.baselib.mvpbase.Presenter;

/**
 * Every tab page: presenter and context are set before onCreateView; firstLoad runs the first
 * time the page shows.
 */
public abstract class BaseFragment<P extends Presenter> extends Fragment implements MvpView {

    protected P presenter;
    protected Context context;
    /**
     * The flag is set once and never reset, so firstLoad runs once per fragment instance; a
     * recreated fragment starts with it false again.
     */
    private boolean loaded;

    public abstract Presenter createPresenter();

    public com.lannelix.moeet.baselib.mvpbase.BasePresenter initPresenter() {
        return presenter instanceof com.lannelix.moeet.baselib.mvpbase.BasePresenter
                ? (com.lannelix.moeet.baselib.mvpbase.BasePresenter) presenter : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        presenter = (P) createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns an empty View unless a subclass overrides this method.
        return new View(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still resumes with its activity, so the first load waits for
        // onHiddenChanged(false) instead.
        if (!isHidden()) {
            checkFirstLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            checkFirstLoad();
        }
    }

    private void checkFirstLoad() {
        if (!loaded) {
            // The flag is set before firstLoad runs, so a show event fired during firstLoad can't
            // start a second load.
            loaded = true;
            firstLoad();
        }
    }

    protected void firstLoad() {
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(String msg) {
        // getActivity is null once the fragment is detached, and instanceof is false for null, so
        // the call is skipped.
        if (getActivity() instanceof MvpView) {
            ((MvpView) getActivity()).showLoading(msg);
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof MvpView) {
            ((MvpView) getActivity()).hideLoading();
        }
    }

    public void setTzDetailData(TZDetails tzDetails, int position) {
    }

    public void onShowDialog(boolean success, String msg) {
    }
}
