/*
 * Sends one follow request by chat id and reports back to the view only for a "200" status;
 * failures reach ErrorHandler alone.
 */
package com.lannelix.moeet.mvp;

import com.lannelix.moeet.api.ApiClient;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BasePresenter;
import com.lannelix.moeet.baselib.util.ErrorHandler;


/**
 * Follows a recommended user by their chat id.
 */
public class GuanzhuPresenter extends BasePresenter<ActivityContracts.GuanzhuView> {

    public GuanzhuPresenter(ActivityContracts.GuanzhuView view) {
        super(view);
    }

    /** Once followed, the view gets the server's status code and the status passed in. */
    public void guanzhu(int loginId, String token, String huanxinId, final int status) {
        request(ApiClient.getInstance().guanzhu(loginId, token, huanxinId), holder -> {
            if (holder.getCode().equals("200")) {
                // Within this branch the parsed code is always 200; status is passed through
                // unchanged.
                view.setGuanzhu(Integer.parseInt(holder.getCode()), status);
            }
        }, ErrorHandler::handle);
    }
}
