/*
 * Wraps the collect endpoints and the goods rankings for the list screens. Collect calls go
 * through send, which discards the answer and only routes failures to ErrorHandler, so the view is
 * never told about them. getGoodRanks always answers the view, with null for a non-"200" status or
 * a failure.
 */
package com.lannelix.moeet.mvp;

import com.lannelix.moeet.api.ApiClient;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BasePresenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.ValueHolder;
import com.lannelix.moeet.baselib.util.ErrorHandler;

import java.util.List;

import io.reactivex.Observable;

/**
 * Actions on a post in a list: collecting it (the screen has shown the change already, so the answer is
 * only logged); and the rankings' lists.
 */
public class DongTaiActionHelper extends BasePresenter<ActivityContracts.PaiHangBangView>
        implements ActivityContracts.PaiHangBangPresenter {

    public DongTaiActionHelper(ActivityContracts.PaiHangBangView view) {
        super(view);
    }

    public void addCollect(int loginId, String token, int id, int position) {
        send(ApiClient.getInstance().addCollect(loginId, token, id));
    }

    public void cancelCollect(int loginId, String token, int id, int position) {
        send(ApiClient.getInstance().cancelCollect(loginId, token, id));
    }

    @Override
    public void getGoodRanks(int loginId, String token, int type) {
        request(ApiClient.getInstance().getGoodRanks(loginId, token, type), holder -> {
            view.setGoodRanks(holder.getCode().equals("200") ? (List) holder.getData() : null);
        }, throwable -> {
            view.setGoodRanks(null);
            ErrorHandler.handle(throwable);
        });
    }

    /**
     * Shared by both collect calls: the empty success lambda means a non-"200" answer is ignored
     * as silently as a good one.
     */
    private void send(Observable<ValueHolder> call) {
        request(call, holder -> { }, ErrorHandler::handle);
    }
}
