/*
 * Groups, per screen family, the view callbacks a presenter calls when an answer arrives and the
 * presenter methods a screen calls to start a request. A screen calls a presenter method, and the
 * presenter answers through the matching view method. Usually that happens only when the server
 * status is "200"; some callbacks instead receive null or false to mark a failure. The presenter
 * interfaces extend baselib's BasePresenter, so a screen can hold its presenter through these
 * types.
 */
package com.lannelix.moeet.mvp;

import com.lannelix.moeet.Bean.APPVersionBean;
import com.lannelix.moeet.Bean.ALBean;
import com.lannelix.moeet.Bean.DressDetailBean;
import com.lannelix.moeet.Bean.ImageTokenBean;
import com.lannelix.moeet.Bean.QQgoodBean;
import com.lannelix.moeet.Bean.QiNiuDomainBean;
import com.lannelix.moeet.Bean.SearchAllBean;
import com.lannelix.moeet.Bean.SearchEMBean;
import com.lannelix.moeet.Bean.SearchUserBean;
import com.lannelix.moeet.Bean.TZDetails;
import com.lannelix.moeet.Bean.ThirdLoginBean;
import com.lannelix.moeet.Bean.UserInfoBean;
import com.lannelix.moeet.Bean.UsesrHomeBean;
import com.lannelix.moeet.Bean.VipInfoBean;
import com.lannelix.moeet.Bean.purgoodBean;
import com.lannelix.moeet.baselib.mvpbase.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens' views and presenters. A view method that some of its screens do not override has an
 * empty default body.
 */
public interface ActivityContracts {

    /**
     * Sign-in (LoginActivity, LoginActivity2), the profile form (ZiLiaoActivity, ZiLiao_BiaoQianActivity) and
     * the quiz (QuestionActivity).
     */
    interface QuestionView {

        void setData(boolean success);

        /** userType: 1 = profile complete, 0 = still to fill in; on failure the server's message. */
        void setIsLogin(boolean success, int userType, String msg);

        /**
         * sendCode calls this with true only for a "200" status; a failed request gives no call at
         * all.
         */
        default void setIsSendcode(boolean success) {
        }

        /**
         * true when the server's is_register is 1, false for any other value; it is not called
         * unless the status is "200".
         */
        default void setIsResgiter(boolean registered) {
        }

        default void setQiNiuData(ImageTokenBean imageTokenBean) {
        }

        /**
         * changeUserInfo passes whether the status was "200"; a failed request calls nothing.
         */
        default void setIsChangeUserInfo(boolean success) {
        }

        default void setUserInfo(UserInfoBean userInfoBean) {
        }

        default void setIsThirdRegiste(boolean success, int userId, String token) {
        }

        /**
         * bindThird calls this with the stored session's user type on success, or with 0 and the
         * server's message otherwise. The session is already stored when it fires.
         */
        default void setIsBind(boolean success, int userType, String msg) {
        }

        default void setnewVersion(boolean hasNew, APPVersionBean appVersionBean) {
        }

        default void isCheckCode(boolean success, String type, String code) {
        }

        default void setcode(String code) {
        }

        /**
         * Fires in two cases: when the invite code is null or blank, with no request sent, or when
         * the server accepts the code with "200". A rejected code gives no call.
         */
        default void setCompleteLabel() {
        }

        /**
         * The recommended users, or null on a non-"200" status or a failed request.
         */
        default void setMyTuiJianHsList(ArrayList list) {
        }

        /**
         * Fires only after completeAnswer gets a "200" status.
         */
        default void setCompleteAnswer() {
        }
    }

    interface QuestionPresenter extends BasePresenter {

        void checkRegister(String phone, int countryCode);

        /**
         * passwordLogin and thirdLogin both answer through setIsLogin, and only after the session
         * has been stored.
         */
        void passwordLogin(String phone, String password, int countryCode);

        void thirdLogin(String openId, String unionId, String accessToken, String type);

        /** other: the screens pass "", and set-user-info has no field for it. */
        void changeUserInfo(int loginId, String token, String nickName, String other, int gender, String birthday,
                            String email, String inviteCode);

        void submitInviteCode(int loginId, String token, String inviteCode);

        void getRecommendList(int loginId, String token, int count);

        void completeAnswer(int loginId, String token);

        /** An SMS code for the number (scene as the server names it); answers with setIsSendcode. */
        void sendCode(String phone, String scene);

        /** Binds the number to the WeChat/QQ account and signs in; answers with setIsBind. */
        void bindThird(ThirdLoginBean account, String type, String phone, String code, String scene);
    }

    /** Following a recommended user (ZiLiaoActivity). */
    interface GuanzhuView {

        /**
         * code is the server status parsed as an int; GuanzhuPresenter calls this only on success,
         * so it is always 200 there. status is the value the screen passed to guanzhu, echoed back
         * unchanged.
         */
        void setGuanzhu(int code, int status);
    }

    /** A user's figure page (GrilsFragment) and a user's posts (OtherDongTaiFragment). */
    interface DongTaiListCallback {

        void setUserInfo(UserInfoBean userInfo);

        /**
         * GirlsPresenter calls this and setUnGuanzhu only on a "200" status, echoing the list
         * position and user id the screen passed in.
         */
        void setGuanzhu(int position, int userId);

        void setUnGuanzhu(int position, int userId);

        void setVipInfo(VipInfoBean vipInfo);

        /**
         * success is whether the status was "200"; msg is the server's message either way.
         */
        void setaddUserLike(boolean success, String msg);

        void setIsChangeUserInfo(boolean success);

        void setData(boolean success);

        void isCheckCode(boolean success, String phone, String code);

        void setSharedSucess(boolean success);

        /**
         * A page of posts, or null on a non-"200" status or a failed request.
         */
        void setDongTaiList(List list);

        /**
         * GirlsPresenter.getImageToken passes null for a non-"200" status and makes no call when
         * the request fails.
         */
        void setQiNiuData(ImageTokenBean imageTokenBean);

        void setQiniuDomain(QiNiuDomainBean qiNiuDomainBean);

        void setIsResgiter(boolean registered);

        void setIsLogin(boolean success, int userType, String msg);

        void setIsSendcode(boolean success);

        void setIsBlack(boolean isBlack, int userId);

        void setCannelPingbi();

        void setIsBind(boolean success, int userType, String msg);

        void setIsThirdRegiste(boolean success, int userId, String token);

        void setnewVersion(boolean hasNew, APPVersionBean appVersionBean);

        void setcode(String code);

        /**
         * null when the status is not "200"; a failed request gives no call.
         */
        default void setUserHomeData(UsesrHomeBean bean) {
        }

        /**
         * Answers both setTop and cancelTop with whether the status was "200", so this call alone
         * does not say which of the two it answers.
         */
        default void setTopSucess(boolean success) {
        }

        default void setLoginUserInfo(UserInfoBean bean) {
        }

        default void setAliasSucess(boolean success, String alias) {
        }

        default void setToken(String token, String imei) {
        }

        default void setLoginSk(boolean success, String sk, String token, int loginId) {
        }

        default void setThirdLoginInfo(boolean success, String first, String second, String third, String fourth,
                                       String fifth, int type) {
        }

        default void onRequestDone() {
        }
    }

    /** The rankings screen and the post lists that buy what a post shows. */
    interface PaiHangBangView {

        default void setIsPurSucess(boolean success, String msg, int position) {
        }

        default void setDetailData(DressDetailBean dressDetailBean, int position) {
        }

        default void setTzDetailData(TZDetails tzDetails, int position) {
        }

        /** A ranking's rows (GoodRankBean), null on failure. */
        default void setGoodRanks(List list) {
        }
    }

    /**
     * Its one method has an empty default, so a presenter that does not override it sends no
     * request; DongTaiActionHelper overrides it.
     */
    interface PaiHangBangPresenter extends BasePresenter {

        /** type 1: dress sales, 2: likes. */
        default void getGoodRanks(int loginId, String token, int type) {
        }
    }

    /** Search (SearchActivity, SearchAllFragment, SearchShopAllFragment). */
    interface SearchView {

        /** keyword is the echo passed with the search, null for the initial data; bean null on failure. */
        void setSearchAll(SearchAllBean bean, String keyword);

        /** A user found by ID, or null. */
        default void setMan(SearchUserBean userBean, String keyword) {
        }

        default void setManEM(SearchEMBean searchEMBean) {
        }
    }

    interface SearchPresenter extends BasePresenter {

        void loadInitData(int loginId, String token);

        /**
         * keyword is returned with setSearchAll. getSearchAll forwards here unchanged, so
         * implementing this one method serves both names.
         */
        void searchAll(int loginId, String token, String word, int page, String keyword);

        /** The same search under the name the result list uses. */
        default void getSearchAll(int loginId, String token, String word, int page, String keyword) {
            searchAll(loginId, token, word, page, keyword);
        }
    }

    /** The group chats list (GroupsFragment). */
    interface GroupView {

        void setQiNiuData(ImageTokenBean bean);

        void setCreatSucess(boolean success);

        void setreportSucess(boolean success);

        void setdeleSucess(boolean success);

        /**
         * createGroup calls this before its request, and calls dismissLoadingDialog on both
         * success and failure, so each show is matched by one dismiss.
         */
        void showLoadingDialog(String msg);

        void dismissLoadingDialog();

        /**
         * Called only for a "200" answer to requestGroupInfo; otherwise nothing is called.
         */
        void setGroupList(List groups);
    }

    interface GroupPresenter extends BasePresenter {

        /**
         * GroupPresenterImpl sends nothing for this; the names come from requestGroupInfo.
         */
        void requestGroups(int loginId, String token);

        void requestGroupInfo(int loginId, String token, String ids);

        /** A new group by its name (NewGroupActivity); the view hears setCreatSucess. */
        void createGroup(int loginId, String token, String groupName);
    }

    /** Diamond recharge (ZuanShiChongZhiActivity): the order to pay, one callback per pay method. */
    interface RechargeView {

        /**
         * Each callback receives the order in one pay method's own bean type. HuiYuanContract.View
         * extends this interface, so VIP orders arrive through the same callbacks.
         */
        void setpurMBIsSucess(purgoodBean bean);

        void setpurMBIsSucessAl(ALBean bean);

        void setpurMBIsSucessQQ(QQgoodBean bean);
    }

    interface RechargePresenter extends BasePresenter {

        void purchaseDiamond(int loginId, String token, String method, int price);
    }
}
