// Stand-in for the Hyphenate (Easemob) IM SDK: conversations, sending, and the messages that arrive (fetched
// from the chat server every EMClient.SYNC_MS while signed in). See EMClient.
package com.hyphenate.chat;

import android.util.Log;

import com.google.gson.JsonElement;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final EMClient client;
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private volatile Thread sync;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** Blocking: this user's messages (sent, received, and of the groups joined) from the chat server. */
    public void loadAllConversations() {
        try {
            // Unlike the SDK, which reads its local database here, this asks the chat server, and
            // a failure is only logged, leaving the conversations as they were.
            for (JsonElement e : client.call("messages", "since", "0").getAsJsonArray()) {
                EMMessage m = EMMessage.fromServer(e.getAsJsonObject(), client.getCurrentUser());
                conversation(m).add(m);
            }
        } catch (HyphenateException e) {
            Log.e("EMChatManager", "loadAllConversations: " + e.getErrorCode() + " " + e.getDescription());
        }
    }

    /**
     * The type argument is ignored and the conversation made here keeps no id or type, unlike the
     * SDK, whose conversation records both.
     */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation c = conversations.get(id);
        if (c == null && createIfNotExists) {
            c = new EMConversation();
            conversations.put(id, c);
        }
        return c;
    }

    /** Adds the message to its conversation at once and sends it; the status callback tells how it went. */
    public void sendMessage(final EMMessage message) {
        conversation(message).add(message);
        client.run(() -> {
            try {
                // Only text can be sent: the body is cast to EMTextMessageBody, whereas the SDK
                // also sends image, voice, file and other bodies.
                JsonElement sent = client.call("send", "to", message.getTo(),
                        "chat_type", message.getChatType() == EMMessage.ChatType.Chat ? "chat" : "groupchat",
                        "text", ((EMTextMessageBody) message.getBody()).getMessage());
                message.update(sent.getAsJsonObject());
                if (message.callback != null) {
                    message.callback.onSuccess();
                }
            } catch (HyphenateException e) {
                if (message.callback != null) {
                    message.callback.onError(e.getErrorCode(), e.getDescription());
                }
            }
        });
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    private EMConversation conversation(EMMessage m) {
        return getConversation(m.conversationId(), m.getChatType() == EMMessage.ChatType.Chat
                ? EMConversation.EMConversationType.Chat : EMConversation.EMConversationType.GroupChat, true);
    }

    /** Fetches what others sent since the last fetch and hands what is new to the listeners. */
    synchronized void startSync() {
        final String me = client.getCurrentUser();
        sync = new Thread("em-sync") {
            @Override
            public void run() {
                long since = 0;
                while (sync == this) {
                    try {
                        List<EMMessage> arrived = new ArrayList<>();
                        JsonElement fetched = client.call("messages", "since", String.valueOf(since));
                        if (sync != this) {
                            return;
                        }
                        for (JsonElement e : fetched.getAsJsonArray()) {
                            EMMessage m = EMMessage.fromServer(e.getAsJsonObject(), me);
                            since = Math.max(since, Long.parseLong(m.getMsgId()));
                            if (!me.equals(m.getFrom()) && conversation(m).add(m)) {
                                arrived.add(m);
                            }
                        }
                        if (!arrived.isEmpty()) {
                            for (EMMessageListener l : listeners) {
                                l.onMessageReceived(arrived);
                            }
                        }
                        Thread.sleep(EMClient.SYNC_MS);
                    } catch (HyphenateException e) {
                        Log.e("EMChatManager", "sync: " + e.getErrorCode() + " " + e.getDescription());
                        return;
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        sync.setDaemon(true);
        sync.start();
    }

    synchronized void stopSync() {
        if (sync != null) {
            sync.interrupt();
            sync = null;
        }
    }

    synchronized void clear() {
        conversations.clear();
    }
}
