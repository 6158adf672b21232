/*
 * login_WX and login_QQ differ only in the platform and the type string passed to the shared
 * login. That method clears any stored authorization, installs a listener, and then starts the
 * sign-in. The listener turns the platform's stored user id, union id and token into a
 * ThirdLoginBean for the LoginView, or shows a short toast on error or cancel. Every outcome is
 * posted to the UI thread, because the code does not assume the listener's thread.
 */
package com.lannelix.moeet.Utils;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.lannelix.moeet.Bean.ThirdLoginBean;
import com.lannelix.moeet.mvp.LoginView;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * WeChat and QQ sign-in through ShareSDK's platforms: the account's user id, union id and token go to
 * the LoginView as a ThirdLoginBean, with the type the server knows the platform by.
 */
public class PlatformLoginUtils {

    public static void login_WX(Activity activity, LoginView loginView) {
        login(activity, loginView, ShareSDK.getPlatform(Wechat.NAME), "weixin");
    }

    public static void login_QQ(Activity activity, LoginView loginView) {
        login(activity, loginView, ShareSDK.getPlatform(QQ.NAME), "qq");
    }

    private static void login(final Activity activity, final LoginView loginView, Platform platform, final String type) {
        //每次都重新授权
        platform.removeAccount(true);
        // The listener must be in place before showUser starts the flow, or its outcome would
        // reach no one.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                PlatformDb db = platform.getDb();
                final ThirdLoginBean bean = new ThirdLoginBean();
                bean.setUserID(db.getUserId());
                // Read by key from the platform's stored data, so it is null when the platform
                // provided none.
                bean.setUnionid(db.get("unionid"));
                bean.setToken(db.getToken());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // type is "weixin" or "qq", according to which public method was called.
                        loginView.setThirdLoginInfo(bean, type);
                    }
                });
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("授权失败");
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int action) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("授权已取消");
                    }
                });
            }
        });
        // Starts authorization and the user lookup; results arrive only through the listener set
        // above.
        platform.showUser(null);
    }
}
