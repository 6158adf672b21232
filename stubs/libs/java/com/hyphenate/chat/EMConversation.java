// Stand-in for the Hyphenate (Easemob) IM SDK: the messages of one chat (a user or a group), as this client
// has loaded, sent and received them. See EMClient.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType { Chat, GroupChat }

    private final List<EMMessage> messages = new ArrayList<>();

    /** In the order they were sent. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    /** False when a message with the same id is here already. */
    synchronized boolean add(EMMessage m) {
        if (m.getMsgId() != null) {
            for (EMMessage o : messages) {
                if (m.getMsgId().equals(o.getMsgId())) {
                    return false;
                }
            }
        }
        messages.add(m);
        return true;
    }
}
