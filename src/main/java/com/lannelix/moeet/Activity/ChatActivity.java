/*
 * Drives one Hyphenate conversation. onCreate registers this activity as a message listener, then
 * either goes straight to onSignedIn or signs in to the chat server first. onSignedIn fetches a
 * group's name on a worker thread and renders the conversation. showMessages always rebuilds the
 * whole list from the local conversation, both after a send and when a message for this
 * conversation arrives. Client callbacks come on other threads, so every view or toast change is
 * posted with runOnUiThread.
 */
package com.lannelix.moeet.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.lannelix.moeet.R;
import com.lannelix.moeet.baselib.mvpbase.Presenter;
import com.lannelix.moeet.cache.UserCacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat with a friend (extra "userId": their chat id) or in a group ("userId": the group's id,
 * "chatType" 2), through the Hyphenate client, showing users by the nickname UserCacheManager keeps (else their id): the conversation's messages, a text field and send; messages
 * from the other side show as they arrive. A group chat that the user is no longer in answers RESULT_OK, so
 * the group list refreshes.
 */
public class ChatActivity extends CustomTitleBarActivity<Presenter> implements EMMessageListener {

    /** EaseUI's CHATTYPE_GROUP. */
    private static final int CHATTYPE_GROUP = 2;

    /**
     * The conversation id: used to look up the conversation, as the message recipient and to pick
     * out incoming messages.
     */
    private String userId;
    private boolean group;
    private ListView listView;
    private EditText input;
    private ArrayAdapter<String> adapter;
    private final List<String> rows = new ArrayList<>();

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSystemTitleBar();
        setContentView(R.layout.activity_chat);
        userId = getIntent().getStringExtra("userId");
        // Any chatType other than 2, including a missing extra (which defaults to 1), gives a
        // one-to-one chat.
        group = getIntent().getIntExtra("chatType", 1) == CHATTYPE_GROUP;
        // A group starts titled with its id until onSignedIn replaces it with the group's name.
        setTitle(group ? userId : UserCacheManager.getNickName(userId));
        listView = (ListView) findViewById(R.id.chat_list);
        input = (EditText) findViewById(R.id.chat_input);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        findViewById(R.id.chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        // Without the matching removal in onDestroy, the client would keep calling this activity
        // after it is gone.
        EMClient.getInstance().chatManager().addMessageListener(this);
        if (EMClient.getInstance().isLoggedInBefore()) {
            onSignedIn();
        } else {
            // Signed in to the app but not (or no longer) to the chat server: the chat sign-in, as LoginActivity2 does it.
            EMClient.getInstance().login(SPUtils.getInstance("UserInfo").getString("loginid"),
                    SPUtils.getInstance("UserInfo").getString("impassword"), new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            // Loads the local groups and conversations right after sign-in, so
                            // conversation() sees the stored history.
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();
                            onSignedIn();
                        }

                        @Override
                        public void onError(int code, final String message) {
                            // Runs on the client's thread, which is why toast posts to the UI
                            // thread.
                            toast(getString(R.string.chat_failed) + message);
                        }

                        @Override
                        public void onProgress(int progress, String status) {
                        }
                    });
        }
    }

    /** The group's name for the title (a group the user is no longer in ends the chat); then the messages. */
    private void onSignedIn() {
        if (group) {
            // getGroupFromServer is a blocking network call, so it runs on its own thread; the
            // messages are shown alongside it and do not wait for it.
            new Thread() {
                @Override
                public void run() {
                    try {
                        final EMGroup g = EMClient.getInstance().groupManager().getGroupFromServer(userId);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setTitle(g.getGroupName());
                            }
                        });
                    } catch (HyphenateException e) {
                        // Only some error codes mean the group is gone; groupGone ignores the
                        // rest, and the id stays as the title.
                        groupGone(e.getErrorCode());
                    }
                }
            }.start();
        }
        // onSignedIn may run on the login callback's thread, and the adapter must be touched on
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessages();
            }
        });
    }

    private void groupGone(int code) {
        // Either code means the id names no usable group for this user; only then is the caller
        // told to refresh, and any other error leaves the result unchanged.
        if (code == EMError.GROUP_INVALID_ID || code == EMError.GROUP_PERMISSION_DENIED) {
            setResult(RESULT_OK);
            toast(getString(R.string.chat_group_gone));
        }
    }

    private EMConversation conversation() {
        // true creates an empty conversation when none exists, so this never returns null and a
        // first chat shows an empty list.
        return EMClient.getInstance().chatManager().getConversation(userId,
                group ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat, true);
    }

    private void showMessages() {
        rows.clear();
        for (EMMessage m : conversation().getAllMessages()) {
            String who = m.direct() == EMMessage.Direct.SEND ? getString(R.string.chat_me) : UserCacheManager.getNickName(m.getFrom());
            rows.add(who + ": " + ((EMTextMessageBody) m.getBody()).getMessage());
        }
        adapter.notifyDataSetChanged();
    }

    private void send() {
        String text = input.getText().toString().trim();
        // When not signed in, nothing is sent and the text stays in the field.
        if (text.isEmpty() || !EMClient.getInstance().isLoggedInBefore()) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(text, userId);
        if (group) {
            // Without this the message would go out as a one-to-one message addressed to the
            // group's id.
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        // Only failures are reported; the callback runs on the client's thread.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                toast(getString(R.string.chat_failed) + error);
                // A send refused because the group is gone or closed to the user also sets
                // RESULT_OK.
                if (group) {
                    groupGone(code);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        // The field is cleared and the list redrawn at once, without waiting for the send to
        // finish.
        input.setText("");
        showMessages();
    }

    /** On the client's thread. */
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage m : messages) {
            // Messages for other conversations are ignored. One match is enough, since
            // showMessages redraws every message, hence the return.
            if (m.conversationId().equals(userId)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessages();
                    }
                });
                return;
            }
        }
    }

    private void toast(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The application context keeps the toast from holding on to this activity.
                Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onDestroy();
    }
}
