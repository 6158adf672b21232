/*
 * Each call answers its own list exactly once. The view gets the page on a "200" status and null
 * on any other status; on a failed request it gets null, and the error then goes to ErrorHandler.
 * The two methods differ only in endpoint and callback, and page is passed through as given.
 */
package com.lannelix.moeet.mvp;

import com.lannelix.moeet.api.ApiClient;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BasePresenter;
import com.lannelix.moeet.baselib.util.ErrorHandler;

import java.util.List;


/**
 * The activity centre and the notices, a page at a time; the view gets null when a page can't be had, and
 * steps its page back.
 */
public class HuoDongPresenter extends BasePresenter<HuoDongContract.View> implements HuoDongContract.Presenter {

    public HuoDongPresenter(HuoDongContract.View view) {
        super(view);
    }

    @Override
    public void getHuoDongList(int loginId, String token, int page) {
        request(ApiClient.getInstance().getHuoDongList(loginId, token, page), holder -> {
            view.setHuoDongLists(holder.getCode().equals("200") ? (List) holder.getData() : null);
        }, throwable -> {
            // Called before ErrorHandler, so the view hears of the failure first.
            view.setHuoDongLists(null);
            ErrorHandler.handle(throwable);
        });
    }

    @Override
    public void getNotifyList(int loginId, String token, int page) {
        request(ApiClient.getInstance().getNotifyList(loginId, token, page), holder -> {
            view.setNotifyLists(holder.getCode().equals("200") ? (List) holder.getData() : null);
        }, throwable -> {
            view.setNotifyLists(null);
            ErrorHandler.handle(throwable);
        });
    }
}
