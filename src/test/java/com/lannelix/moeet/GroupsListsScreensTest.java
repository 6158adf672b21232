/*
 * Robolectric tests for the group chats list, group creation and its level gate, the rankings
 * screen, and HuoDongListActivity in its activities and notices modes, each run against the test
 * server. setUp starts the server; each test then signs in with the account it needs, through a
 * helper that also runs afterSignIn. hostGroups hosts GroupsFragment in StartApp.FragmentHost.
 * drag and pullUpAtTheEnd synthesize the refresh and load-more gestures on the refresh layouts,
 * and the assertions poll with until, since loading is asynchronous.
 */
package com.lannelix.moeet;

import static com.lannelix.moeet.ServerHarness.afterSignIn;
import static com.lannelix.moeet.ServerHarness.awaitCall;
import static com.lannelix.moeet.ServerHarness.calls;
import static com.lannelix.moeet.ServerHarness.recorder;
import static com.lannelix.moeet.ServerHarness.server;
import static com.lannelix.moeet.ServerHarness.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.hyphenate.chat.EMClient;
import com.lannelix.moeet.Activity.ADinfoActivity;
import com.lannelix.moeet.Activity.ChatActivity;
import com.lannelix.moeet.Activity.DongTaiXiangQingActivity;
import com.lannelix.moeet.Activity.HuoDongListActivity;
import com.lannelix.moeet.Activity.NewGroupActivity;
import com.lannelix.moeet.Activity.PaiHangBangActivity;
import com.lannelix.moeet.Fragment.GroupsFragment;
import com.lannelix.moeet.mvp.ActivityContracts;
import com.lannelix.moeet.mvp.GroupPresenterImpl;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The group chats list (GroupsFragment, hosted as the start runner hosts it), the rankings, the activity centre and
 * the notices, signed in against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupsListsScreensTest {

    @Before
    public void setUp() {
        server();
    }

    /**
     * Every test signs in through this helper, so afterSignIn always runs right after the sign-in.
     */
    private static void signIn(String mobile) throws Exception {
        ServerHarness.signIn(mobile);
        afterSignIn();
    }

    @Test
    public void groupsEmptyThenCreateOneThatShowsAndOpensItsChat() throws Exception {
        // This account starts with no group, so the list opens empty.
        signIn("13800000006");                                          // level 2, in no group
        Activity host = hostGroups();
        ListView list = host.findViewById(R.id.admire_listview);
        // The create button appears once the empty result has been shown, and the blank image is
        // shown with it.
        until(() -> host.findViewById(R.id.chuangjian).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, host.findViewById(R.id.kongbai_iv).getVisibility());

        host.findViewById(R.id.chuangjian).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(NewGroupActivity.class.getName(), next.getComponent().getClassName());
        NewGroupActivity create = Robolectric.buildActivity(NewGroupActivity.class, next).setup().get();
        ((EditText) create.findViewById(R.id.new_group_name_et)).setText("周末换装局");
        create.findViewById(R.id.new_group_create_tv).performClick();
        // Waiting for the create screen to finish makes sure the create call has completed before
        // the list is checked.
        until(create::isFinishing);

        // Both the adapter count and the child count are awaited, so getChildAt(0) below is laid
        // out.
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1 && list.getChildCount() == 1);
        assertEquals("周末换装局", ((TextView) list.getChildAt(0).findViewById(R.id.group_name_tv)).getText().toString());
        until(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.group_avatar_iv)).getDrawable() != null);
        assertEquals(View.GONE, host.findViewById(R.id.chuangjian).getVisibility());

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Group chats open with chatType 2, and userId is the IM group id taken from EMClient's
        // first group.
        assertEquals(2, chat.getIntExtra("chatType", 0));
        assertEquals(EMClient.getInstance().groupManager().getAllGroups().get(0).getGroupId(), chat.getStringExtra("userId"));

        // The downward drag pulls the list (translationY above 0); after it settles the list still
        // holds the single group.
        drag(host.findViewById(R.id.platform_recommend_refreshlayout), 50, 350);   // pull to refresh
        assertTrue(list.getTranslationY() > 0);
        until(() -> list.getTranslationY() == 0);
        assertEquals(1, list.getAdapter().getCount());
    }

    /** A stored avatar cache that can't be read, or an entry without an IM group id, is replaced by the new list. */
    @Test
    public void anUnreadableGroupAvatarCacheIsReplaced() throws Exception {
        signIn("13800000001");
        String group = EMClient.getInstance().groupManager().getAllGroups().get(0).getGroupId();
        // Each round stores a stale value before hosting the list: first a parseable entry with a
        // name and group_id but no IM group id, then text that is not valid JSON.
        for (String stale : new String[]{"[{\"name\":\"旧群\",\"group_id\":\"9\"}]", "{坏"}) {
            SPUtils.getInstance("UserInfo").put("GroupAvatar", stale);
            hostGroups();
            // The stored cache counts as replaced once it contains the current IM group id.
            until(() -> SPUtils.getInstance("UserInfo").getString("GroupAvatar").contains(group));
        }
    }

    @Test
    public void rankingsShowBothListsAndATabTapSwitchesThePage() throws Exception {
        signIn("13800000001");
        Activity a = Robolectric.buildActivity(PaiHangBangActivity.class).setup().visible().get();
        ViewPager pager = a.findViewById(R.id.viewpager);
        // The tab layout's first child holds the tab views, so getChildAt(0) and getChildAt(1) are
        // the two tabs.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tablayout)).getChildAt(0);
        assertEquals("装扮销量榜", ((TextView) tabs.getChildAt(0)).getText().toString());
        // firstRow returns null until a page's list has laid out a row, so both pages are polled.
        until(() -> firstRow(pager, 0) != null && firstRow(pager, 1) != null);
        assertEquals("小鹿", text(firstRow(pager, 0), R.id.rank_name_tv));
        assertEquals("销量 128", text(firstRow(pager, 0), R.id.rank_num_tv));
        assertEquals("获赞 3", text(firstRow(pager, 1), R.id.rank_num_tv));

        tabs.getChildAt(1).performClick();
        // Idling the main looper lets the tab click reach the pager before its page is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void activitiesPageTwoOnPullingUpAndATapOpensThePost() throws Exception {
        signIn("13800000001");
        // The "huodong" type extra opens the activities list; without it, the same screen shows
        // notices.
        Activity a = Robolectric.buildActivity(HuoDongListActivity.class, new Intent().putExtra("type", "huodong")).setup().visible().get();
        RecyclerView rows = a.findViewById(R.id.platform_recommend_listview);
        until(() -> rows.getAdapter().getItemCount() == 10 && rows.findViewHolderForAdapterPosition(0) != null);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2024-12-01 10:00", text(first, R.id.time_tv));
        until(() -> ((ImageView) first.findViewById(R.id.image_iv)).getDrawable() != null);

        pullUpAtTheEnd(a, rows);
        // The second page adds 2 rows, 10 + 2 = 12.
        until(() -> rows.getAdapter().getItemCount() == 12);

        first.findViewById(R.id.image_iv).performClick();
        Intent post = shadowOf(a).getNextStartedActivity();
        assertEquals(DongTaiXiangQingActivity.class.getName(), post.getComponent().getClassName());
        RecyclerView detail = Robolectric.buildActivity(DongTaiXiangQingActivity.class, post).setup().visible().get()
                .findViewById(R.id.platform_recommend_listview);   // the activity's own post
        until(() -> detail.getAdapter().getItemCount() > 0 && detail.findViewHolderForAdapterPosition(0) != null);
        // The activity's title and its text appear in the first row, joined by a newline.
        assertEquals("活动12\n第12期换装活动", text(detail.findViewHolderForAdapterPosition(0).itemView, R.id.content_tv));
    }

    @Test
    public void noticesListAndATapOpensItsImage() throws Exception {
        signIn("13800000001");
        Activity a = Robolectric.buildActivity(HuoDongListActivity.class).setup().visible().get();
        RecyclerView rows = a.findViewById(R.id.platform_recommend_listview);
        until(() -> rows.getAdapter().getItemCount() == 10 && rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_iv).performClick();
        Intent notice = shadowOf(a).getNextStartedActivity();
        assertEquals(ADinfoActivity.class.getName(), notice.getComponent().getClassName());
        // The tap starts ADinfoActivity with the notice image's address in the "image" extra,
        // which must end with this path.
        assertTrue(notice.getStringExtra("image").endsWith("files/seed/notice/12-content.png"));
        ADinfoActivity info = Robolectric.buildActivity(ADinfoActivity.class, notice).setup().visible().get();
        until(() -> ((ImageView) info.findViewById(R.id.adinfo_iv)).getDrawable() != null);
    }

    /** Creating a group needs level 2: the list's button says so below it, and the server refuses a lower level. */
    @Test
    public void theLevelGate() throws Exception {
        // This account is at level 1, below the level needed to create a group.
        signIn("13800000003");                                          // level 1
        assertEquals(1, SPUtils.getInstance("UserInfo").getInt("level", 0));
        Activity host = hostGroups();
        until(() -> host.findViewById(R.id.chuangjian).getVisibility() == View.VISIBLE);
        host.findViewById(R.id.chuangjian).performClick();
        // The tap only shows a toast and starts no activity.
        assertEquals("等级达到2级才可创建群聊", ServerHarness.toast());
        assertNull(shadowOf(host).getNextStartedActivity());

        List<String> calls = calls();
        // The presenter is called directly with the stored token, bypassing the button's check, so
        // the refusal seen must come from the server.
        new GroupPresenterImpl(recorder(ActivityContracts.GroupView.class, calls)).createGroup(1003, SPUtils.getInstance("UserInfo").getString("token"), "偷偷建群");
        // awaitCall waits for the recorded setCreatSucess call and returns it as text, which must
        // carry false.
        assertEquals("setCreatSucess(false)", awaitCall(calls, "setCreatSucess"));
    }

    /** The last page: a pull past it adds nothing, steps the page back, and switches loading more off. */
    @Test
    public void pagingEndsAfterTheLastPage() throws Exception {
        signIn("13800000001");
        Activity a = Robolectric.buildActivity(HuoDongListActivity.class).setup().visible().get();
        RecyclerView rows = a.findViewById(R.id.platform_recommend_listview);
        until(() -> rows.getAdapter().getItemCount() == 10 && rows.findViewHolderForAdapterPosition(0) != null);
        pullUpAtTheEnd(a, rows);
        until(() -> rows.getAdapter().getItemCount() == 12);
        // Page three is requested and comes back empty: the list is pulled up (translationY below
        // 0), then settles, still at 12.
        pullUpAtTheEnd(a, rows);                                        // page 3: asked for, empty
        assertTrue(rows.getTranslationY() < 0);
        until(() -> rows.getTranslationY() == 0);
        // After the empty page, loading more is off, so this drag does not move the list at all.
        pullUpAtTheEnd(a, rows);                                        // off now: not even a pull
        assertEquals(0f, rows.getTranslationY(), 0f);
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    private static Activity hostGroups() {
        // The component is set by package name and class name rather than built from a Context.
        Intent intent = new Intent().setClassName("com.lannelix.moeet", StartApp.FragmentHost.class.getName())
                .putExtra(StartApp.FragmentHost.FRAGMENT, GroupsFragment.class.getName());
        return Robolectric.buildActivity(StartApp.FragmentHost.class, intent).setup().visible().get();
    }

    private static View firstRow(ViewPager pager, int page) {
        // Takes the pager's child at the given index and looks up its rankings list.
        ListView list = (ListView) pager.getChildAt(page).findViewById(R.id.paihangbang_lv);
        // Null rather than an exception, so polls can wait until a row is laid out.
        return list.getChildCount() > 0 ? list.getChildAt(0) : null;
    }

    private static void pullUpAtTheEnd(Activity a, RecyclerView rows) throws Exception {
        // Scroll to the last row and wait until the list can no longer scroll down; only then does
        // the upward drag act as load-more.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        until(() -> !rows.canScrollVertically(1));
        drag(a.findViewById(R.id.platform_recommend_refreshlayout), 350, 50);
    }

    /**
     * Same gesture as in the feed tests: DOWN, four MOVE events in even quarter steps 10 ms apart,
     * then UP at t+50, all at x=100.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

}
