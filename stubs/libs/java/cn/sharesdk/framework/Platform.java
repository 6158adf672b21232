// Stand-in for ShareSDK's Platform (not served by any registry): a sign-in platform (WeChat, QQ). The
// sign-in service is not rebuilt: showUser answers with the third-party account given by the setting
// "moeet.thirdparty" ("userID,unionid,token") and reports a cancel when it is unset.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Forgets the account signed in before, so the next showUser asks again. */
    public void removeAccount(boolean removeCookie) {
        // removeCookie is ignored, unlike ShareSDK, which also clears web sign-in cookies.
        db.clear();
    }

    /** Signs the user in at the platform (account null: the user's own) and reports to the listener. */
    public void showUser(String account) {
        // No WeChat or QQ authorization and never onError, unlike ShareSDK's showUser.
        String given = System.getProperty("moeet.thirdparty", "");
        String[] parts = given.split(",", -1);
        if (given.trim().isEmpty() || parts.length < 3) {
            if (listener != null) {
                listener.onCancel(this, ACTION_USER_INFOR);
            }
            return;
        }
        db.put("userID", parts[0].trim());
        db.put("unionid", parts[1].trim());
        db.put("token", parts[2].trim());
        if (listener != null) {
            HashMap<String, Object> user = new HashMap<>();
            user.put("openid", parts[0].trim());
            user.put("unionid", parts[1].trim());
            listener.onComplete(this, ACTION_USER_INFOR, user);
        }
    }
}
