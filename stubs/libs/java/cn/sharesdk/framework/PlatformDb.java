// Stand-in for ShareSDK's PlatformDb (not served by any registry): what a platform's sign-in keeps
// about the account.
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {

    private final HashMap<String, String> values = new HashMap<>();

    /**
     * Lacks ShareSDK's user name and icon getters.
     */
    public String getUserId() {
        return get("userID");
    }

    public String getToken() {
        return get("token");
    }

    public String get(String key) {
        return values.get(key);
    }

    void put(String key, String value) {
        values.put(key, value);
    }

    void clear() {
        values.clear();
    }
}
