// Stand-in for the Hyphenate (Easemob) IM SDK: the messages of one chat (a user or a group), as this client
// has loaded, sent and received them. See EMClient.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no id or type, unlike the SDK's conversation, which answers conversationId() and
 * getType().
 */
public class EMConversation {

    public enum EMConversationType { Chat, GroupChat }

    private final List<EMMessage> messages = new ArrayList<>();

    /** In the chat server's order (by message id); one still being sent comes last. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    /** False when a message with the same id is here already; else put in its place, whatever order messages arrive in. */
    synchronized boolean add(EMMessage m) {
        int at = messages.size();
        if (m.getMsgId() != null) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                EMMessage o = messages.get(i);
                if (m.getMsgId().equals(o.getMsgId())) {
                    return false;
                }
                if (o.getMsgId() == null || Long.parseLong(o.getMsgId()) > Long.parseLong(m.getMsgId())) {
                    at = i;
                }
            }
        }
        messages.add(at, m);
        return true;
    }
}
