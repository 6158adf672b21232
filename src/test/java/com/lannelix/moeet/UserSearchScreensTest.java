/*
 * Drives another user's page, one's own page and the search screen through Robolectric, then
 * checks what each screen shows. Direct ApiClient calls confirm that the server holds the matching
 * state afterwards. Each test signs in an account with signIn, builds an activity, taps its views
 * and polls with await until the asynchronous loads and the views agree. The helpers read the
 * signed-in id and token from the UserInfo preferences, so signIn must run before any of them. The
 * screen field holds the last activity built, and nextStarted, search and results act on that
 * activity.
 */
package com.lannelix.moeet;

import static com.lannelix.moeet.ServerHarness.await;
import static com.lannelix.moeet.ServerHarness.server;
import static com.lannelix.moeet.ServerHarness.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lannelix.moeet.Activity.ChartActivity;
import com.lannelix.moeet.Activity.ChatActivity;
import com.lannelix.moeet.Activity.DongTaiXiangQingActivity;
import com.lannelix.moeet.Activity.HuiYuanActivity;
import com.lannelix.moeet.Activity.OtherDongTaiActivity;
import com.lannelix.moeet.Activity.SearchActivity;
import com.lannelix.moeet.Bean.Dongtai;
import com.lannelix.moeet.Bean.UsesrHomeBean;
import com.lannelix.moeet.Weight.BusinessCardDialog;
import com.lannelix.moeet.api.ApiClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A user's page (OtherDongTaiActivity and its fragment) and search, through their screens against the
 * server stand-in. Whatever a test changes on the shared server it changes back where it can.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSearchScreensTest {

    /**
     * The activity built last, by a test or by page. nextStarted, search and results all read it,
     * so building a second page (as anotherUsersPage does for user 1004) moves them to the new
     * screen.
     */
    private Activity screen;

    @Before
    public void setUp() {
        server();
    }

    /**
     * SPUtils' getString gives an empty string for a missing key, so before any signIn parseInt
     * throws NumberFormatException here.
     */
    private static int loginId() {
        return Integer.parseInt(SPUtils.getInstance("UserInfo").getString("loginid"));
    }

    private static String token() {
        return SPUtils.getInstance("UserInfo").getString("token");
    }

    /**
     * Blocks for the server's first answer and reads the data as the signed-in user sees it. The
     * tests use it to prove that a tap reached the server, for example is_follow after the
     * header's follow button.
     */
    private static UsesrHomeBean home(int userId) {
        return (UsesrHomeBean) ApiClient.getInstance().getUserHome(loginId(), token(), userId).blockingFirst().getData();
    }

    @SuppressWarnings("unchecked")
    private static Dongtai post(int userId, int index) {
        // Post index 0 on page 1 is the post shown in list row 1 of another user's page, because
        // row 0 is the header.
        return ((List<Dongtai>) ApiClient.getInstance().getUserDongTaiList(loginId(), token(), userId, 1).blockingFirst().getData()).get(index);
    }

    /** The page of userId, once its list shows rows rows. */
    private RecyclerView page(int userId, int rows) throws Exception {
        // The user id travels as an int extra named userId, the same one the search card is
        // checked to send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherDongTaiActivity.class).putExtra("userId", userId);
        screen = Robolectric.buildActivity(OtherDongTaiActivity.class, intent).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.platform_recommend_listview);
        // For another user, rows counts the header: user 1001 gives 11, which is the header plus
        // the ten posts of page 1. Both conditions are needed because the count can be right
        // before a holder for position 0 has been bound.
        await(() -> list.getAdapter().getItemCount() == rows && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    /** The user header, once the user's data has come. */
    private static View header(RecyclerView list) throws Exception {
        // A header that is bound but still empty would pass a bare holder check, and its text
        // views would read blank. Waiting for a non-empty id text marks the user's data as
        // arrived.
        await(() -> list.findViewHolderForAdapterPosition(0) != null
                && text(list.findViewHolderForAdapterPosition(0).itemView, R.id.header_id_tv).length() > 0);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // findViewHolderForAdapterPosition gives null until that position is laid out, so rows far
        // down need a scroll first.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        // Robolectric removes the intent it returns, so each call consumes one started activity in
        // the order they were started.
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Scrolls to the last row, then sends a drag up the refresh layout. It is a down at y 350,
     * four moves 75 px apart (275, 200, 125, 50) 10 ms apart, and an up at y 50 after 50 ms: a 300
     * px pull. The tests expect this pull to load the next page.
     */
    private void pullUpAtTheEnd(RecyclerView list) throws Exception {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> !list.canScrollVertically(1));
        View refresh = screen.findViewById(R.id.platform_recommend_refreshlayout);
        // All events of one gesture share the down time t, and each event's own time steps on from
        // it.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 350, 0));
        for (int i = 1; i <= 4; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, 350 - 75 * i, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 50, 0));
    }

    @Test
    public void anotherUsersPage() throws Exception {
        signIn("13800000002");   // a friend of 小萌 (1001), whose 11 posts make two pages
        RecyclerView list = page(1001, 11);
        View header = header(list);
        assertEquals("小萌", text(header, R.id.header_nick_tv));

        // like and unlike the first post
        View first = row(list, 1);
        // The count is read from the server before the tap, so the check holds whatever count
        // earlier runs left.
        int liked = Integer.parseInt(post(1001, 0).getLiked());
        first.findViewById(R.id.dianzan_iv).performClick();
        // The row's count is asserted right after the click, before any server answer, so it must
        // rise at once. The await then waits for the server to record the like.
        assertEquals(String.valueOf(liked + 1), text(first, R.id.dianzan_nm));
        await(() -> post(1001, 0).getIs_liked() == 1);
        first.findViewById(R.id.dianzan_iv).performClick();
        // The second tap must restore both the flag and the count, leaving the post as it was for
        // later tests.
        await(() -> post(1001, 0).getIs_liked() == 0 && post(1001, 0).getLiked().equals(String.valueOf(liked)));

        // unfollow, then follow again from the header
        header.findViewById(R.id.header_guanzhu_tv).performClick();
        assertEquals("关注", text(header, R.id.header_guanzhu_tv));
        await(() -> home(1001).getIs_follow() == 0);
        // Following again leaves the server's follow relation as the test found it.
        header.findViewById(R.id.header_guanzhu_tv).performClick();
        await(() -> home(1001).getIs_follow() == 1);

        header.findViewById(R.id.header_card_tv).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BusinessCardDialog);
        ShadowDialog.getLatestDialog().dismiss();

        header.findViewById(R.id.header_chat_tv).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // ChatActivity takes userId as a string extra, while OtherDongTaiActivity takes it as an
        // int.
        assertEquals("1001", chat.getStringExtra("userId"));
        // The chat screen is built from the very intent the header sent, so it gets the extras
        // checked above.
        ListView rows = (ListView) Robolectric.buildActivity(ChatActivity.class, chat).setup().get().findViewById(R.id.chat_list);
        server().sendChat("1001", "1002", "在吗");   // the chat names her as her page showed her
        // Only the last row is checked, because the newest message is expected at the end of the
        // chat list.
        await(() -> rows.getAdapter().getCount() > 0 && "小萌: 在吗".equals(rows.getAdapter().getItem(rows.getAdapter().getCount() - 1)));

        // Row 1 holds post index 0, so the detail intent must carry that post's id as a string
        // extra.
        row(list, 1).performClick();
        Intent detail = nextStarted();
        assertEquals(DongTaiXiangQingActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(post(1001, 0).getId(), detail.getStringExtra("id"));

        pullUpAtTheEnd(list);
        // Page 2 of user 1001 holds one more post, so 11 rows become 12.
        await(() -> list.getAdapter().getItemCount() == 12);

        // 小鹿 (1004): like her (the count rises); she is no friend, so chat is a private letter
        View other = header(page(1004, 2));
        int userLikes = Integer.parseInt(text(other, R.id.header_liked_tv));
        other.findViewById(R.id.header_liked_tv).performClick();
        await(() -> text(other, R.id.header_liked_tv).equals(String.valueOf(userLikes + 1)));
        assertEquals(userLikes + 1, home(1004).getLiked());
        // Chat with a user who is no friend opens ChartActivity instead, with the id under the
        // extra id rather than userId.
        other.findViewById(R.id.header_chat_tv).performClick();
        Intent letter = nextStarted();
        assertEquals(ChartActivity.class.getName(), letter.getComponent().getClassName());
        assertEquals("1004", letter.getStringExtra("id"));
    }

    private static void confirm() {
        // Taps OK on the newest dialog. If that dialog has no confirm_ok_tv, findViewById gives
        // null and the click throws NullPointerException.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok_tv).performClick();
    }

    @SuppressWarnings("unchecked")
    private static List<Dongtai> myPosts() {
        return (List<Dongtai>) ApiClient.getInstance().getMyDongTaiList(loginId(), token(), 1).blockingFirst().getData();
    }

    /** Opens the more menu of the first post. */
    private static Dialog more(RecyclerView list) throws Exception {
        // Row 0 is a post only on one's own page, which has no header. The menu is read back with
        // getLatestDialog, so it must be the last dialog shown.
        row(list, 0).findViewById(R.id.more_iv).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void onesOwnPage() throws Exception {
        signIn("13800000006");   // 团子: no member, no posts
        int me = loginId();
        // Uploading through ApiClient rather than the screen gives an account with no posts
        // exactly one post, so page(me, 1) sees one row.
        ApiClient.getInstance().uploadPicture(me, token(), 0, 0, 0f, 0f, "", "团子的便当", "[]").blockingFirst();
        RecyclerView list = page(me, 1);   // one's own page: no header

        // pinning without VIP: the VIP dialog, then the VIP screen
        Dialog menu = more(list);
        assertEquals("置顶", ((TextView) menu.findViewById(R.id.more_top_tv)).getText().toString());
        // Without VIP, the pin item leads to a confirm dialog whose OK opens HuiYuanActivity, and
        // the post stays unpinned on the server.
        menu.findViewById(R.id.more_top_tv).performClick();
        confirm();
        assertEquals(HuiYuanActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, myPosts().get(0).getIs_top());

        // VIP granted by a paid order: pin and unpin reload the list
        ApiClient.getInstance().buyVip(me, token(), "weixin", "1").blockingFirst();
        // buyVip creates an order, and the last unpaid order is taken to be that one. Confirming
        // its payment is what grants VIP here.
        List<String> unpaid = server().orders(me, false);
        assertTrue(server().confirmPayment(unpaid.get(unpaid.size() - 1)));
        // A fresh page is built after the payment, and the checks below act on this new list.
        list = page(me, 1);
        more(list).findViewById(R.id.more_top_tv).performClick();
        // The lambdas need an effectively final variable, and list is reassigned above, so shown
        // holds the same list for them.
        RecyclerView shown = list;
        // With VIP the pin takes no confirm. It must show both on the server and as row 0's
        // visible top label.
        await(() -> myPosts().get(0).getIs_top() == 1 && row(shown, 0).findViewById(R.id.top_tv).getVisibility() == View.VISIBLE);
        Dialog unpin = more(list);
        assertEquals("取消置顶", ((TextView) unpin.findViewById(R.id.more_top_tv)).getText().toString());
        unpin.findViewById(R.id.more_top_tv).performClick();
        await(() -> myPosts().get(0).getIs_top() == 0 && row(shown, 0).findViewById(R.id.top_tv).getVisibility() == View.GONE);

        // delete after the confirm
        more(list).findViewById(R.id.more_delete_tv).performClick();
        // The row leaves the adapter as soon as the confirm is tapped, before the server is seen
        // empty.
        confirm();
        assertEquals(0, list.getAdapter().getItemCount());
        await(() -> myPosts().isEmpty());
    }

    private void search(String word) {
        ((EditText) screen.findViewById(R.id.et)).setText(word);
        screen.findViewById(R.id.search_cannel).performClick();
    }

    private static List<String> history() {
        // The history is stored as a JSON array under searchlist, newest first. A missing key
        // reads as an empty list.
        return new Gson().fromJson(SPUtils.getInstance("UserInfo").getString("searchlist", "[]"), new TypeToken<List<String>>() { }.getType());
    }

    private RecyclerView results() {
        // Results and what shows before a search share this one RecyclerView, so callers must
        // check the content to know which one is showing.
        return screen.findViewById(R.id.platform_recommend_listview);
    }

    @Test
    public void search() throws Exception {
        signIn("13800000007");   // 萌友1007
        for (int i = 1; i <= 11; i++) {
            // Eleven posts holding the word: the search should give the user row plus ten posts on
            // page 1, and the eleventh post on page 2.
            ApiClient.getInstance().uploadPicture(loginId(), token(), 0, 0, 0f, 0f, "", "萌友的纸鹤 " + i, "[]").blockingFirst();
        }
        screen = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        await(() -> results().getAdapter().getItemCount() > 0);   // what shows before a search
        search("");
        // The empty search leaves the history empty.
        assertTrue(history().isEmpty());

        // a word: its users and posts, page 2 on pulling up, the word in the history
        search("萌友");
        RecyclerView list = results();
        await(() -> list.findViewHolderForAdapterPosition(0) != null   // the results, not the list shown before
                && "萌友1007".equals(((TextView) ((ViewGroup) row(list, 0)).getChildAt(0)).getText().toString()));
        assertEquals(11, list.getAdapter().getItemCount());
        // Row 1 is the post numbered 11, so posts follow the user row newest first.
        assertEquals("萌友的纸鹤 11", text(row(list, 1), R.id.content_tv));
        assertEquals(Arrays.asList("萌友"), history());
        pullUpAtTheEnd(list);
        await(() -> list.getAdapter().getItemCount() == 12);

        // a user ID: the card opens the user's page; an unknown ID: the empty view
        search("1004");
        // An all-digit word is looked up as a user id. The search_user card shows that user's nick
        // and opens OtherDongTaiActivity with an int userId.
        await(() -> screen.findViewById(R.id.search_user).getVisibility() == View.VISIBLE);
        assertEquals("小鹿", text(screen.getWindow().getDecorView(), R.id.nick_name_tv));
        screen.findViewById(R.id.search_user).performClick();
        Intent user = nextStarted();
        assertEquals(OtherDongTaiActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(1004, user.getIntExtra("userId", 0));
        search("99999");
        // An unknown id must hide the card, show search_ll with the word in curly quotes, and
        // raise a toast.
        await(() -> screen.findViewById(R.id.search_user).getVisibility() == View.GONE     // not a late answer to "1004"
                && screen.findViewById(R.id.search_ll).getVisibility() == View.VISIBLE);
        assertEquals("\u201c99999\u201d", text(screen.getWindow().getDecorView(), R.id.search_id_tv));
        assertEquals("查找失败,请检查ID号码!", ServerHarness.toast());

        // the history: a row searches again, remove one, clear all after the confirm
        ListView lishi = screen.findViewById(R.id.lishi_lv);
        ((EditText) screen.findViewById(R.id.et)).setText("");
        // Clearing the box shows the history: the three words searched, newest first, with the
        // empty search left out.
        assertEquals(View.VISIBLE, lishi.getVisibility());
        assertEquals(Arrays.asList("99999", "1004", "萌友"), history());
        // The history list has one row ahead of the words, so position 3 is the third word. The
        // results then return to that word's 11 rows.
        lishi.performItemClick(null, 3, 0);
        await(() -> lishi.getVisibility() == View.GONE && list.getAdapter().getItemCount() == 11);
        pullUpAtTheEnd(list);   // a later search pages again from page 1
        await(() -> list.getAdapter().getItemCount() == 12);
        ((EditText) screen.findViewById(R.id.et)).setText("");
        // Idling the main looper runs the pending layout after the text change, so getChildAt sees
        // the rows.
        ShadowLooper.idleMainLooper();
        // Child 1 is the first word, 99999. Removing it leaves the other two in their order.
        lishi.getChildAt(1).findViewById(R.id.close_iv).performClick();
        assertEquals(Arrays.asList("1004", "萌友"), history());
        ShadowLooper.idleMainLooper();
        search("纸鹤");                                                         // the rows still show
        lishi.getChildAt(1).findViewById(R.id.close_iv).performClick();        // "1004"
        assertEquals(Arrays.asList("纸鹤", "萌友"), history());
        // The last child clears everything, but only after the confirm. The history list then
        // hides.
        lishi.getChildAt(lishi.getChildCount() - 1).performClick();
        confirm();
        assertTrue(history().isEmpty());
        assertEquals(View.GONE, lishi.getVisibility());
    }

    @Test
    public void searchHistoryKeepsTheTenNewestWithoutRepeats() throws Exception {
        signIn("13800000007");
        screen = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        for (int i = 1; i <= 11; i++) {
            search("w" + i);
        }
        search("w5");
        // Eleven words leave the ten newest, w11 first, with w1 dropped. Searching w5 again moves
        // it to the front instead of adding a second copy, so w4 to w2 slide up one place.
        assertEquals(Arrays.asList("w5", "w11", "w10", "w9", "w8", "w7", "w6", "w4", "w3", "w2"), history());
    }
}
