/*
 * Sends three independent requests, each answered only on success. Nothing here grants VIP: it
 * places the order and later re-reads the user. A failure of any of them reaches ErrorHandler
 * alone, so the view never hears of it.
 */
package com.lannelix.moeet.mvp;

import com.lannelix.moeet.Bean.UserInfoBean;
import com.lannelix.moeet.Bean.VipInfoBean;
import com.lannelix.moeet.api.ApiClient;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BasePresenter;
import com.lannelix.moeet.baselib.util.ErrorHandler;

/**
 * VIP: the info, an unpaid order for the chosen pay method (VIP is granted by the server once it is paid),
 * and the user's info.
 */
public class HuiYuanPresenter extends BasePresenter<HuiYuanContract.View> implements HuiYuanContract.Presenter {

    public HuiYuanPresenter(HuiYuanContract.View view) {
        super(view);
    }

    @Override
    public void getVipInfo(int loginId, String token) {
        request(ApiClient.getInstance().getVipInfo(loginId, token), holder -> {
            if (holder.getCode().equals("200")) {
                view.setVipInfo((VipInfoBean) holder.getData());
            }
        }, ErrorHandler::handle);
    }

    @Override
    public void buyVip(int loginId, String token, String method, String type) {
        // The order is handed to RechargePresenterImpl.handOnOrder with this view, which is
        // allowed because HuiYuanContract.View extends RechargeView. This reuses that static
        // dispatch to the pay-method callbacks.
        request(ApiClient.getInstance().buyVip(loginId, token, method, type), holder -> RechargePresenterImpl.handOnOrder(holder, view),
                ErrorHandler::handle);
    }

    @Override
    public void getUserInfo(int loginId, String token) {
        request(ApiClient.getInstance().getUserInfo(loginId, token), holder -> {
            if (holder.getCode().equals("200")) {
                view.setUserInfo((UserInfoBean) holder.getData());
            }
        }, ErrorHandler::handle);
    }
}
