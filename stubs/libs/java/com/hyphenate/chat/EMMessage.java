// Stand-in for the Hyphenate (Easemob) IM SDK: one message (text only), sent by this client or received
// from the chat server. See EMClient.
package com.hyphenate.chat;

import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;

public class EMMessage {

    /**
     * Has no ChatRoom, which the SDK's ChatType also has.
     */
    public enum ChatType { Chat, GroupChat }

    public enum Direct { SEND, RECEIVE }

    /**
     * Null on a new message until update applies the server's answer, whereas the SDK gives each
     * message an id when it is created.
     */
    private String msgId;
    private String from;
    private String to;
    private ChatType chatType = ChatType.Chat;
    private Direct direct;
    private EMMessageBody body;
    EMCallBack callback;

    private EMMessage() {
    }

    /** A text to a user, or to a group once setChatType(GroupChat). */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage m = new EMMessage();
        m.direct = Direct.SEND;
        m.to = username;
        m.from = EMClient.getInstance().getCurrentUser();
        m.body = new EMTextMessageBody(content);
        return m;
    }

    /** A message as the chat server answers it; RECEIVE unless this client's user sent it. */
    static EMMessage fromServer(JsonObject o, String me) {
        EMMessage m = new EMMessage();
        m.update(o);
        m.chatType = "groupchat".equals(o.get("chat_type").getAsString()) ? ChatType.GroupChat : ChatType.Chat;
        m.direct = m.from.equals(me) ? Direct.SEND : Direct.RECEIVE;
        m.body = new EMTextMessageBody(o.get("text").getAsString());
        return m;
    }

    void update(JsonObject o) {
        msgId = o.get("id").getAsString();
        from = o.get("from").getAsString();
        to = o.get("to").getAsString();
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public Direct direct() {
        return direct;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    /** The peer of a one-to-one chat, or the group. */
    public String conversationId() {
        return chatType != ChatType.Chat || direct == Direct.SEND ? to : from;
    }
}
