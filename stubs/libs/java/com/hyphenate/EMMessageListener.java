// Stand-in for the Hyphenate (Easemob) IM SDK: told of messages that arrive from the chat server,
// on the client's own thread. See chat/EMClient.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {

    /**
     * Only this callback is declared here; the SDK's listener also has others, such as
     * onCmdMessageReceived.
     */
    void onMessageReceived(List<EMMessage> messages);
}
