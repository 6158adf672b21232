/*
 * Pairs the VIP view with its presenter. The view inherits the three pay-method order callbacks
 * from RechargeView, so VIP orders arrive through the same callbacks as diamond orders.
 */
package com.lannelix.moeet.mvp;

import com.lannelix.moeet.Bean.UserInfoBean;
import com.lannelix.moeet.Bean.VipInfoBean;

/**
 * The VIP screen (HuiYuanActivity): its info, an order per pay method (the RechargeView callbacks), and
 * the user's info once a payment went through.
 */
public interface HuiYuanContract {

    interface View extends ActivityContracts.RechargeView {

        void setVipInfo(VipInfoBean vipInfo);

        void setUserInfo(UserInfoBean userInfo);
    }

    interface Presenter extends com.lannelix.moeet.baselib.mvpbase.BasePresenter {

        void getVipInfo(int loginId, String token);

        /** method: weixin, qq or zhifubao; type: the package. */
        void buyVip(int loginId, String token, String method, String type);

        /**
         * Re-reads the user; the answer comes through setUserInfo.
         */
        void getUserInfo(int loginId, String token);
    }
}
