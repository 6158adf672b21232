/*
 * Sends a diamond purchase (login, token, pay method, price) to the server and routes the answer
 * to the view. handOnOrder picks the view callback from the class of the returned order object.
 * The object the server returns, not the method string sent, decides which view method runs.
 */
package com.lannelix.moeet.mvp;

import com.lannelix.moeet.Bean.ALBean;
import com.lannelix.moeet.Bean.QQgoodBean;
import com.lannelix.moeet.Bean.purgoodBean;
import com.lannelix.moeet.api.ApiClient;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BasePresenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.ValueHolder;
import com.lannelix.moeet.baselib.util.ErrorHandler;


/**
 * Orders diamonds: the server answers an unpaid order, which goes to the view of its pay method (weixin,
 * zhifubao or qq). Diamonds are credited by the server once the order is paid.
 */
public class RechargePresenterImpl extends BasePresenter<ActivityContracts.RechargeView>
        implements ActivityContracts.RechargePresenter {

    public RechargePresenterImpl(ActivityContracts.RechargeView view) {
        super(view);
    }

    @Override
    public void purchaseDiamond(int loginId, String token, String method, int price) {
        // The success handler gets the whole ValueHolder. A failed call goes to ErrorHandler, and
        // the view hears nothing.
        request(ApiClient.getInstance().purchaseDiamond(loginId, token, method, price), holder -> handOnOrder(holder, view),
                ErrorHandler::handle);
    }

    /** Hands a created order to the view's callback for its pay method (the VIP screen's orders too). */
    static void handOnOrder(ValueHolder holder, ActivityContracts.RechargeView view) {
        // Any code other than "200" ends here without a view call.
        if (!holder.getCode().equals("200")) {
            return;
        }
        Object order = holder.getData();
        // An order of any other class reaches no callback.
        if (order instanceof purgoodBean) {
            view.setpurMBIsSucess((purgoodBean) order);
        } else if (order instanceof ALBean) {
            view.setpurMBIsSucessAl((ALBean) order);
        } else if (order instanceof QQgoodBean) {
            view.setpurMBIsSucessQQ((QQgoodBean) order);
        }
    }
}
