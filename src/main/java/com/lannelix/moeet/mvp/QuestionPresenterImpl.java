/*
 * Sends the sign-in, profile and quiz requests and reports each outcome to the question view.
 * Password and third-party sign-in share signedIn, and number binding uses the same keep step.
 * Every sign-in path therefore stores the session identically before the view hears of it. Most
 * calls answer only on a "200" status, while getRecommendList always answers, with null for
 * failure. submitInviteCode skips the request for a blank code. Network errors go to ErrorHandler
 * and, except in getRecommendList, leave the view uncalled.
 */
package com.lannelix.moeet.mvp;

import com.blankj.utilcode.util.SPUtils;
import com.lannelix.moeet.Bean.IsRegister;
import com.lannelix.moeet.Bean.LoginBean;
import com.lannelix.moeet.Bean.ThirdLoginBean;
import com.lannelix.moeet.api.ApiClient;
import com.lannelix.moeet.application.WFApplication;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BasePresenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.ValueHolder;
import com.lannelix.moeet.baselib.util.ErrorHandler;

import java.util.ArrayList;


/**
 * Sign-in, the profile form with its invite code and recommended users, and the quiz. Success is a "200"
 * status; the view hears back on the main thread.
 */
public class QuestionPresenterImpl extends BasePresenter<ActivityContracts.QuestionView>
        implements ActivityContracts.QuestionPresenter {

    public QuestionPresenterImpl(ActivityContracts.QuestionView view) {
        super(view);
    }

    @Override
    public void checkRegister(String phone, int countryCode) {
        request(ApiClient.getInstance().checkRegister(phone, countryCode), holder -> {
            if (holder.getCode().equals("200")) {
                // is_register of 1 means registered; any other value, such as 0, gives false. A
                // non-"200" status gives no call.
                view.setIsResgiter(((IsRegister) holder.getData()).getIs_register() == 1);
            }
        }, ErrorHandler::handle);
    }

    @Override
    public void passwordLogin(String phone, String password, int countryCode) {
        request(ApiClient.getInstance().passwordLogin(phone, password, countryCode), this::signedIn, ErrorHandler::handle);
    }

    @Override
    public void thirdLogin(String openId, String unionId, String accessToken, String type) {
        request(ApiClient.getInstance().thirdLogin(openId, unionId, accessToken, type), this::signedIn, ErrorHandler::handle);
    }

    /**
     * Keeps the session where the screens read it (SP "UserInfo": token, loginid and the chat password
     * impassword; the nickname in WFApplication), then reports the user type; a failure reports the message.
     */
    private void signedIn(ValueHolder holder) {
        if (holder.getCode().equals("200")) {
            // keep runs while the arguments are evaluated, so the token, loginid and impassword
            // are in SP before setIsLogin reaches the screen.
            view.setIsLogin(true, keep((LoginBean) holder.getData()), holder.getMsg());
        } else {
            // Failure passes user type 0 and the server's message.
            view.setIsLogin(false, 0, holder.getMsg());
        }
    }

    /** Keeps the session and returns its user type. */
    private static int keep(LoginBean session) {
        // Each put overwrites the previous session's value under the same key, so signing in as
        // another user replaces the values rather than mixing them.
        SPUtils userInfo = SPUtils.getInstance("UserInfo");
        userInfo.put("token", session.getToken());
        userInfo.put("loginid", session.getLoginId());
        userInfo.put("impassword", session.getImpassword());
        // The nickname goes into a static field, not SP, so it lasts only as long as the process.
        WFApplication.nickName = session.getNick_name();
        return session.getUserType();
    }

    /** Sends nickname, gender, birthday, email and invite code; other has no field on the server. */
    @Override
    public void changeUserInfo(int loginId, String token, String nickName, String other, int gender, String birthday,
                               String email, String inviteCode) {
        // other is dropped here; the remaining fields go to the server in this order.
        request(ApiClient.getInstance().changeUserInfo(loginId, token, nickName, gender, birthday, email, inviteCode), holder -> {
            view.setIsChangeUserInfo(holder.getCode().equals("200"));
        }, ErrorHandler::handle);
    }

    /** An empty code has nothing to send: the form moves straight on. */
    @Override
    public void submitInviteCode(int loginId, String token, String inviteCode) {
        // Both null and whitespace-only codes count as empty; for example "  " trims to an empty
        // string and moves the form on without a request.
        if (inviteCode == null || inviteCode.trim().isEmpty()) {
            view.setCompleteLabel();
            return;
        }
        request(ApiClient.getInstance().submitInviteCode(loginId, token, inviteCode), holder -> {
            // A rejected code gives no callback, so the form is not told to move on.
            if (holder.getCode().equals("200")) {
                view.setCompleteLabel();
            }
        }, ErrorHandler::handle);
    }

    /** The list, or null when it can't be had. */
    @Override
    public void getRecommendList(int loginId, String token, int count) {
        request(ApiClient.getInstance().getRecommendList(loginId, token, count), holder -> {
            // The data is cast to ArrayList because that is the type the view method takes.
            view.setMyTuiJianHsList(holder.getCode().equals("200") ? (ArrayList) holder.getData() : null);
        }, throwable -> {
            view.setMyTuiJianHsList(null);
            ErrorHandler.handle(throwable);
        });
    }

    @Override
    public void completeAnswer(int loginId, String token) {
        request(ApiClient.getInstance().completeAnswer(loginId, token), holder -> {
            if (holder.getCode().equals("200")) {
                view.setCompleteAnswer();
            }
        }, ErrorHandler::handle);
    }

    @Override
    public void sendCode(String phone, String scene) {
        // setIsSendcode gets true only for "200"; a failed request gives no call.
        request(ApiClient.getInstance().sendCode(phone, scene, ""), holder -> {
            view.setIsSendcode(holder.getCode().equals("200"));
        }, ErrorHandler::handle);
    }

    /** Signed in as signedIn keeps it; a failure reports the server's message. */
    @Override
    public void bindThird(ThirdLoginBean account, String type, String phone, String code, String scene) {
        // The account's user id, union id and token come from the third-party bean, followed by
        // the platform type, the phone number, its code and the scene.
        request(ApiClient.getInstance().bindThird(account.getUserID(), account.getUnionid(), account.getToken(), type, phone,
                code, scene), holder -> {
            if (holder.getCode().equals("200")) {
                view.setIsBind(true, keep((LoginBean) holder.getData()), holder.getMsg());
            } else {
                view.setIsBind(false, 0, holder.getMsg());
            }
        }, ErrorHandler::handle);
    }
}
