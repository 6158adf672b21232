/*
 * Fetches one page of diamond records and passes the data to the view as a List. A non-200 code or
 * a failed call passes null instead, and failures are not sent to ErrorHandler.
 */
package com.lannelix.moeet.mvp;

import com.lannelix.moeet.api.ApiClient;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BasePresenter;

import java.util.List;

public class WalletPresenter extends BasePresenter<WalletContract.View> implements WalletContract.Presenter {

    public WalletPresenter(WalletContract.View view) {
        super(view);
    }

    @Override
    public void getDiamondsRecords(int loginId, String token, int page) {
        request(ApiClient.getInstance().getDiamondsRecords(loginId, token, page), holder -> {
            view.setRecords(holder.getCode().equals("200") ? (List) holder.getData() : null);
        }, throwable -> view.setRecords(null));
    }
}
