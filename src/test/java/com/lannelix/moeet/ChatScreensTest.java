/*
 * Drives the chat screens under Robolectric against the server harness. The test signs in by phone
 * number, opens a screen with the extras it reads, and plays the other side by calling the harness
 * directly. Message delivery and the Hyphenate sign-in finish off the main thread, so checks go
 * through await. List rows are plain strings: own messages carry the 我: prefix, and others are
 * prefixed by sender id or, for letters, by the username extra.
 */
package com.lannelix.moeet;

import static com.lannelix.moeet.ServerHarness.await;
import static com.lannelix.moeet.ServerHarness.server;
import static com.lannelix.moeet.ServerHarness.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.blankj.utilcode.util.SPUtils;
import com.hyphenate.chat.EMClient;
import com.lannelix.moeet.Activity.ChartActivity;
import com.lannelix.moeet.Activity.ChatActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The chat screen (one-to-one and group, through the Hyphenate stand-in and the chat server) and private
 * letters, signed in through the app's password sign-in; the other side is the server stand-in's own call.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {

    @Before
    public void setUp() {
        server();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the screen is fully shown before the test acts.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Compares each adapter item with the expected row text by equals; an empty list gives false.
     */
    private static boolean shows(Activity a, String row) {
        ListView list = (ListView) a.findViewById(R.id.chat_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (row.equals(list.getAdapter().getItem(i))) {
                return true;
            }
        }
        return false;
    }

    private static void send(Activity a, String text) {
        ((EditText) a.findViewById(R.id.chat_input)).setText(text);
        a.findViewById(R.id.chat_send).performClick();
    }

    @Test
    public void chatWithAFriendThenInAGroup() throws Exception {
        // Both messages are sent before sign-in and before the screen opens, so they reach it as
        // earlier messages.
        server().sendChat("1001", "1002", "早上好");
        server().sendChat("1002", "1001", "早");
        signIn("13800000001");
        ChatActivity chat = open(ChatActivity.class, new Intent().putExtra("userId", "1002").putExtra("IsReceiver", 0));
        await(() -> EMClient.getInstance().isLoggedInBefore());
        // Signing in with 13800000001 makes the chat account 1001.
        assertEquals("1001", EMClient.getInstance().getCurrentUser());
        ListView rows = (ListView) chat.findViewById(R.id.chat_list);   // earlier messages in the server's order
        await(() -> rows.getAdapter().getCount() == 2 && "我: 早上好".equals(rows.getAdapter().getItem(0))
                && "1002: 早".equals(rows.getAdapter().getItem(1)));
        send(chat, "你好");
        await(() -> shows(chat, "我: 你好"));
        server().sendChat("1002", "1001", "在吗");
        await(() -> shows(chat, "1002: 在吗"));

        String groupId = server().createChatGroup("1002", "换装小队", "1001");
        // chatType 2 opens a group conversation, with the id the harness returned.
        ChatActivity groupChat = open(ChatActivity.class, new Intent().putExtra("userId", groupId).putExtra("chatType", 2));
        send(groupChat, "大家好");
        await(() -> shows(groupChat, "我: 大家好"));
        server().sendGroupChat("1002", groupId, "欢迎");
        await(() -> shows(groupChat, "1002: 欢迎"));
        // The one-to-one message must not show up in the group conversation.
        assertFalse(shows(groupChat, "我: 你好"));
    }

    @Test
    public void lettersWithSomeoneWhoIsNotAFriend() throws Exception {
        signIn("13800000001");
        server().sendLetter(1005, 1001, "你好呀");
        // An incoming letter row is prefixed by the username extra, not by the sender id 1005.
        ChartActivity letters = open(ChartActivity.class, new Intent().putExtra("username", "可可").putExtra("id", "1005"));
        await(() -> shows(letters, "可可: 你好呀"));
        send(letters, "收到");
        await(() -> shows(letters, "我: 收到"));
        // Sending clears the input field.
        assertEquals("", ((EditText) letters.findViewById(R.id.chat_input)).getText().toString());
    }

    @Test
    public void chatSignInNeedsTheChatPasswordAndAGroupReachesItsMembersOnly() throws Exception {
        signIn("13800000002");
        // Overwrites the stored chat password after sign-in. The screen's chat login must then
        // fail with the password-error toast and leave no chat session.
        SPUtils.getInstance("UserInfo").put("impassword", "wrong");
        open(ChatActivity.class, new Intent().putExtra("userId", "1001"));
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("用户名或密码错误"));
        assertFalse(EMClient.getInstance().isLoggedInBefore());

        signIn("13800000002");                                          // 1002 is not in 1001's group 200001
        server().sendGroupChat("1001", "200001", "只给群成员");
        server().sendChat("1001", "1003", "只给星野");
        ChatActivity notMember = open(ChatActivity.class, new Intent().putExtra("userId", "200001").putExtra("chatType", 2));
        await(() -> shadowOf(notMember).getResultCode() == Activity.RESULT_OK);   // the group list refreshes
        ChatActivity other = open(ChatActivity.class, new Intent().putExtra("userId", "1003"));
        // The real-time wait lets background delivery threads run, and idling the main looper then
        // applies whatever they posted. An empty list therefore means nothing arrived, not that it
        // has not arrived yet.
        Thread.sleep(700);
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((ListView) notMember.findViewById(R.id.chat_list)).getAdapter().getCount());
        assertEquals(0, ((ListView) other.findViewById(R.id.chat_list)).getAdapter().getCount());
    }
}
