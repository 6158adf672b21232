// Stand-in for the Hyphenate (Easemob) IM SDK: the nickname that push notices show, kept at the chat server
// (no push notices are sent here). See EMClient.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

public class EMPushManager {

    private final EMClient client;

    EMPushManager(EMClient client) {
        this.client = client;
    }

    /** Blocking; false when the chat server did not take it. */
    public boolean updatePushNickname(String nickname) {
        try {
            client.call("nickname", "nickname", nickname);
            return true;
        } catch (HyphenateException e) {
            return false;
        }
    }
}
