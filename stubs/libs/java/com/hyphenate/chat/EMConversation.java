// Stand-in for the Hyphenate (Easemob) IM SDK: the messages of one chat (a user or a group), as this client
// has loaded, sent and received them. See EMClient.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    /** In the order they were sent. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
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
