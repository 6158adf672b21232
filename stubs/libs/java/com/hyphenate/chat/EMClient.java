// Stand-in for the Hyphenate (Easemob) IM SDK's client: the served AAR needs native libraries and Easemob's
// servers, neither of which can be had here. This one talks over HTTP (ChatLink) to the chat server that the
// server stand-in serves: accounts are the app's loginid and impassword, one-to-one and group messages,
// and joined groups. Asynchronous calls run on one worker thread of the client's own, and
// messages from others are fetched every SYNC_MS while signed in and handed to the message listeners on
// that thread, as the SDK hands them on its own. Called members only.
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EMClient {

    static final long SYNC_MS = 300;

    private static final EMClient instance = new EMClient();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "em-client");
        t.setDaemon(true);
        return t;
    });
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMPushManager pushManager = new EMPushManager(this);
    private volatile String currentUser;
    private volatile String accessToken;

    public static EMClient getInstance() {
        return instance;
    }

    /** Signs in at the chat server; a session already open is closed first. */
    public void login(final String username, final String password, final EMCallBack callback) {
        run(() -> {
            try {
                JsonElement session = ChatLink.post("login", "username", username, "password", password);
                logout(true);
                accessToken = session.getAsJsonObject().get("access_token").getAsString();
                currentUser = session.getAsJsonObject().get("user").getAsString();
                chatManager.startSync();
                callback.onSuccess();
            } catch (HyphenateException e) {
                callback.onError(e.getErrorCode(), e.getDescription());
            }
        });
    }

    /** Closes the session and forgets its conversations and groups. */
    public void logout(boolean unbindToken) {
        // unbindToken is ignored and no call reaches the server, unlike the SDK, whose
        // logout(boolean) unbinds the push token and signs out at the server.
        chatManager.stopSync();
        accessToken = null;
        currentUser = null;
        chatManager.clear();
        groupManager.clear();
    }

    public boolean isLoggedInBefore() {
        // True only for a session opened in this process; the SDK also answers true for a sign-in
        // kept from an earlier run of the app.
        return accessToken != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    void run(Runnable task) {
        worker.execute(task);
    }

    /** A call to the chat server in this session. */
    JsonElement call(String path, String... keyValues) throws HyphenateException {
        String token = accessToken;
        if (token == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        String[] all = new String[keyValues.length + 2];
        all[0] = "access_token";
        all[1] = token;
        System.arraycopy(keyValues, 0, all, 2, keyValues.length);
        return ChatLink.post(path, all);
    }
}
