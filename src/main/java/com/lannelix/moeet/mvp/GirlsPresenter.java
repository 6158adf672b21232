/*
 * Turns the user page's and post list's actions into ApiClient calls and routes each answer back
 * to the view. The calls take three shapes. Page loads always answer, with null for failure;
 * follows answer only on success, echoing the caller's position and user id; other actions go
 * through send and answer nothing. Paired endpoints (own or another user's posts, lookup by id or
 * by name, pin or unpin) share one private handler, so both halves treat the answer the same.
 */
package com.lannelix.moeet.mvp;

import com.blankj.utilcode.util.SPUtils;
import com.lannelix.moeet.Bean.ImageTokenBean;
import com.lannelix.moeet.Bean.UserInfoBean;
import com.lannelix.moeet.Bean.UsesrHomeBean;
import com.lannelix.moeet.api.ApiClient;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BasePresenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.ValueHolder;
import com.lannelix.moeet.baselib.util.ErrorHandler;

import java.util.List;

import io.reactivex.Observable;

/**
 * A user's figure page and post list: the user's data, their posts by page, likes, follows, pinning and
 * deleting. Success is a "200" status; the view hears back on the main thread.
 */
public class GirlsPresenter extends BasePresenter<ActivityContracts.DongTaiListCallback> {

    public GirlsPresenter(ActivityContracts.DongTaiListCallback view) {
        super(view);
    }

    /** The signed-in user's own data (figure, bubble text, wallet). */
    public void getUserInfo(int loginId, String token) {
        request(ApiClient.getInstance().getUserInfo(loginId, token), holder -> {
            if (holder.getCode().equals("200")) {
                // The level is stored before setUserInfo, so whatever the view does in that call
                // already sees the new value. A non-"200" status stores nothing and calls nothing.
                SPUtils.getInstance("UserInfo").put("level", ((UserInfoBean) holder.getData()).getLevel());   // the group list's create gate
                view.setUserInfo((UserInfoBean) holder.getData());
            }
        }, ErrorHandler::handle);
    }

    public void getMyDongTaiList(int loginId, String token, int page) {
        showPosts(ApiClient.getInstance().getMyDongTaiList(loginId, token, page));
    }

    public void getUserDongTaiList(int loginId, String token, int userId, int page) {
        showPosts(ApiClient.getInstance().getUserDongTaiList(loginId, token, userId, page));
    }

    /** A page of posts, or null when it can't be had (the list steps its page back). */
    private void showPosts(Observable<ValueHolder> call) {
        request(call, holder -> {
            // A non-"200" status and a thrown error both give null, so the list gets exactly one
            // answer per page request.
            view.setDongTaiList(holder.getCode().equals("200") ? (List) holder.getData() : null);
        }, throwable -> {
            view.setDongTaiList(null);
            ErrorHandler.handle(throwable);
        });
    }

    public void getUserHome(int loginId, String token, int userId) {
        showUserHome(ApiClient.getInstance().getUserHome(loginId, token, userId));
    }

    public void getUserHomeByName(int loginId, String token, String nickName) {
        showUserHome(ApiClient.getInstance().getUserHomeByName(loginId, token, nickName));
    }

    /** The user's page, or null when there is none (the screen shows its empty state). */
    private void showUserHome(Observable<ValueHolder> call) {
        request(call, holder -> {
            // A failed request only reaches ErrorHandler, so, unlike the post list, the screen
            // gets no null here.
            view.setUserHomeData(holder.getCode().equals("200") ? (UsesrHomeBean) holder.getData() : null);
        }, ErrorHandler::handle);
    }

    public void getImageToken(int loginId, String token) {
        request(ApiClient.getInstance().getImageToken(loginId, token), holder -> {
            // null for a non-"200" status; a failed request gives no call.
            view.setQiNiuData(holder.getCode().equals("200") ? (ImageTokenBean) holder.getData() : null);
        }, ErrorHandler::handle);
    }

    /** Likes a post (type 1) or a comment (type 2); the screen has shown it already. */
    public void addLike(int loginId, String token, int type, int id, int position) {
        // Any answer is dropped by send, so the screen is never told when the server refuses the
        // like.
        send(ApiClient.getInstance().addFavorite(loginId, token, type, id));
    }

    public void cancelLike(int loginId, String token, int type, int id, int position) {
        send(ApiClient.getInstance().removeFavorite(loginId, token, type, id));
    }

    /**
     * Also goes through send: the view gets no confirmation that the post was deleted.
     */
    public void deleteDongTai(int loginId, String token, int id) {
        send(ApiClient.getInstance().deleteDongTai(loginId, token, id));
    }

    /**
     * The new text is sent through send, and no callback follows.
     */
    public void updateIntroduce(int loginId, String token, String introduce) {
        send(ApiClient.getInstance().updateIntroduce(loginId, token, introduce));
    }

    /** A request whose answer the screen does not wait for: it is only logged. */
    private void send(Observable<ValueHolder> call) {
        request(call, holder -> { }, ErrorHandler::handle);
    }

    /** Likes a user; the view gets whether it worked and the server's message. */
    public void addUserLike(int loginId, String token, int userId) {
        request(ApiClient.getInstance().addUserLike(loginId, token, userId), holder -> {
            // Unlike send, any status reaches the view, with the server's message; a failed
            // request does not.
            view.setaddUserLike(holder.getCode().equals("200"), holder.getMsg());
        }, ErrorHandler::handle);
    }

    /**
     * userId and position are captured and handed back to setGuanzhu so the screen can update the
     * row it started from. A non-"200" status or an error leaves the view uncalled.
     */
    public void guanzhu(int loginId, String token, final int userId, final int position) {
        request(ApiClient.getInstance().guanzhu(loginId, token, userId), holder -> {
            if (holder.getCode().equals("200")) {
                view.setGuanzhu(position, userId);
            }
        }, ErrorHandler::handle);
    }

    /**
     * Mirror of guanzhu, answering through setUnGuanzhu.
     */
    public void unGuanzhu(int loginId, String token, final int userId, final int position) {
        request(ApiClient.getInstance().unGuanzhu(loginId, token, userId), holder -> {
            if (holder.getCode().equals("200")) {
                view.setUnGuanzhu(position, userId);
            }
        }, ErrorHandler::handle);
    }

    /** Pins one's own post (members only); the view gets whether it worked. */
    public void setTop(int loginId, String token, int id) {
        showTop(ApiClient.getInstance().setTop(loginId, token, id));
    }

    public void cancelTop(int loginId, String token, int id) {
        showTop(ApiClient.getInstance().cancelTop(loginId, token, id));
    }

    private void showTop(Observable<ValueHolder> call) {
        request(call, holder -> {
            // true only for "200"; a failed request gives no call.
            view.setTopSucess(holder.getCode().equals("200"));
        }, ErrorHandler::handle);
    }

    /**
     * Called only from the post list's upload callback, which nothing starts (no upload is begun there), and
     * no endpoint takes these values: it sends nothing.
     */
    public void saveUploadedImage(int loginId, String token, int index, String key, int userId, String extra, int type) {
    }
}
