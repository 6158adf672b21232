/*
 * Robolectric tests that drive the feed tab and a post's detail screen with clicks and synthesized
 * touch gestures, then check what is shown against what the server itself answers through blocking
 * ApiClient calls. openFeed must run first in any test that uses the host and list fields: it
 * hosts FunTogetherFragment and waits for the first page of ten rows. page and detail read the
 * server's current state, so each expectation is fetched after the action it checks. drag produces
 * pull-to-refresh (downward) and load-more (upward) gestures on the refresh layout. Tests that
 * publish posts delete them in a finally block, so the seeded first page stays as the other tests
 * expect it.
 */
package com.lannelix.moeet;

import static com.lannelix.moeet.ServerHarness.server;
import static com.lannelix.moeet.ServerHarness.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.SPUtils;
import com.lannelix.moeet.Activity.DongTaiXiangQingActivity;
import com.lannelix.moeet.Bean.DongTaiXQBean;
import com.lannelix.moeet.Bean.Dongtai;
import com.lannelix.moeet.Fragment.FunTogetherFragment;
import com.lannelix.moeet.api.ApiClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The feed tab (FunTogetherFragment with its RecommendFragment page) and a post's detail, signed in as the seed's
 * 13800000001, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedScreensTest {

    /**
     * Set by openFeed and null until it runs; drag targets, refreshUntil and pullUpAtTheEnd all
     * read these two fields.
     */
    private FragmentActivity host;
    private RecyclerView list;

    @Before
    public void signIn() throws Exception {
        // The server must be running before signing in, since the sign-in goes through it.
        server();
        ServerHarness.signIn("13800000001");
    }

    @Test
    public void feedTabListsTheRecommendedPostsRefreshesAndLoadsPageTwo() throws Exception {
        openFeed();
        XTabLayout tabs = host.findViewById(R.id.tablayout);
        ViewPager pager = host.findViewById(R.id.viewpager);
        assertEquals(2, tabs.getTabCount());
        // The second tab, at index 1, is the one selected when the fragment opens, and the pager
        // follows it.
        assertTrue(tabs.getTabAt(1).isSelected());
        assertEquals(1, pager.getCurrentItem());
        // Fetched from the server separately, so the row text is compared with the server's own
        // first post rather than with fixed strings.
        List<Dongtai> page1 = page(1);
        View first = row(list, 0);
        assertEquals(page1.get(0).getNick_name(), text(first, R.id.nickName_tv));
        assertEquals(page1.get(0).getContent(), text(first, R.id.content_tv));
        // The picture loads asynchronously, so the test polls for a drawable instead of asserting
        // at once.
        until(() -> ((ImageView) row(list, 0).findViewById(R.id.dongtai_iv)).getDrawable() != null);

        // A drag from y=50 down to y=350 is the pull-to-refresh gesture; the adapter is cleared at
        // once, before any answer, as the next line asserts.
        drag(host.findViewById(R.id.platform_recommend_refreshlayout), 50, 350);
        assertEquals(0, list.getAdapter().getItemCount());
        // Scrolling an empty list while the request is pending must not stop the list from
        // refilling to ten rows.
        list.scrollBy(0, 300);                                          // before the answer comes
        until(() -> list.getAdapter().getItemCount() == 10);

        // The expected total comes from the server: if page two holds 2 posts, the list must reach
        // 12.
        int more = page(2).size();
        pullUpAtTheEnd();
        until(() -> list.getAdapter().getItemCount() == 10 + more);

        tabs.getTabAt(0).select();
        assertEquals(0, pager.getCurrentItem());

        // the tab's view made anew, as a host's pager does: its pages come back in it
        android.support.v4.app.FragmentManager manager = host.getSupportFragmentManager();
        android.support.v4.app.Fragment feed = manager.findFragmentById(android.R.id.content + 1);
        // Detaching and then attaching destroys and rebuilds the fragment's view while keeping its
        // instance, so the new pager has to rebuild both of its pages.
        manager.beginTransaction().detach(feed).commitNow();
        manager.beginTransaction().attach(feed).commitNow();
        ViewPager pages = feed.getView().findViewById(R.id.viewpager);
        until(() -> pages.getChildCount() == 2);
    }

    @Test
    public void likeAndUnlikeAPostFromTheListAndShareIt() throws Exception {
        openFeed();
        Dongtai post = page(1).get(0);
        // The loop first flips the post's like state and then restores it, for example liked=5 and
        // not liked: the first click expects 6 and liked, the second expects 5 and not liked; from
        // a liked post with 5 it goes 4, then back to 5.
        int liked = Integer.parseInt(post.getLiked());
        boolean wasLiked = post.getIs_liked() == 1;
        for (boolean like : new boolean[]{!wasLiked, wasLiked}) {
            int count = like == wasLiked ? liked : liked + (wasLiked ? -1 : 1);
            row(list, 0).findViewById(R.id.dianzan_iv).performClick();
            // Checked right after the click, before the server answers, so the row must update its
            // count and icon by itself.
            assertShown(row(list, 0), R.id.dianzan_tv, count, like);
            // The server's own count is polled until it matches, which shows the click reached the
            // server.
            until(() -> Integer.parseInt(detail(post.getId()).getDynamics().getLiked()) == count);
            assertEquals(like ? 1 : 0, detail(post.getId()).getDynamics().getIs_liked());
            // Rebinding from the bean shows that the bean, not only the views, holds the new count
            // and state.
            untilRebound(list, 0, R.id.dianzan_tv, count, like);
        }
        row(list, 0).findViewById(R.id.fenxiang).performClick();
        // The share button starts a chooser whose wrapped intent carries the post's text; the next
        // line asserts that no stream extra is attached.
        Intent chooser = shadowOf(host).getNextStartedActivity(), sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(post.getContent(), sent.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(sent.hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aRowOpensThePostWithItsImagesThenCommentsReplyAndCommentLikes() throws Exception {
        openFeed();
        // indexOf gives -1 if post "11" is not on page one, and shown would then fail on a missing
        // row.
        int at = ids(page(1)).indexOf("11");
        shown(list, at).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals("11", open.getStringExtra("id"));
        // The detail screen is built from the very intent the row started, so the "id" extra is
        // what it loads.
        DongTaiXiangQingActivity screen = Robolectric.buildActivity(DongTaiXiangQingActivity.class, open).setup().visible().get();
        RecyclerView rows = screen.findViewById(R.id.platform_recommend_listview);
        // Row 0 shows the post and row 2 shows its first comment, as the assertions below check.
        until(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("夏日祭的烟花", text(row(rows, 0), R.id.content_tv));
        for (int image : new int[]{R.id.dongtai_iv, R.id.dongtai_iv2, R.id.dongtai_iv3}) {
            until(() -> ((ImageView) row(rows, 0).findViewById(image)).getDrawable() != null);
        }
        assertEquals("烟花好美", text(shown(rows, 2), R.id.content_tv));

        EditText input = screen.findViewById(R.id.pinglun_et);
        input.setText("好漂亮");
        // Sending the typed comment appends it as a fourth row.
        screen.findViewById(R.id.bottom_fasong_iv).performClick();
        until(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals("好漂亮", text(shown(rows, 3), R.id.content_tv));

        // The first comment is liked, then unliked: its count goes to 1 and then back to 0, and
        // the server's comment at index 0 follows.
        for (boolean like : new boolean[]{true, false}) {
            shown(rows, 2).findViewById(R.id.dianzan_iv).performClick();
            assertShown(row(rows, 2), R.id.dianzan_nm, like ? 1 : 0, like);
            until(() -> detail("11").getComment().get(0).getLiked().equals(like ? "1" : "0"));
            untilRebound(rows, 2, R.id.dianzan_nm, like ? 1 : 0, like);
        }

        input.setText("好呀");
        // With text in the input, this button sends a reply to the first comment; the server's
        // reply list for it then grows to two.
        screen.findViewById(R.id.bottom_dianzan_iv).performClick();
        until(() -> detail("11").getComment().get(0).getReply().size() == 2);
        DongTaiXQBean.ReplyBean reply = detail("11").getComment().get(0).getReply().get(1);
        assertEquals("好呀", reply.getContent());
        assertEquals("6", reply.getReply_id());
    }

    @Test
    public void pullingUpPastTheLastPageAddsNothing() throws Exception {
        openFeed();
        int all = 10 + page(2).size();
        // The first pull loads page two; the second pull is past the last page.
        pullUpAtTheEnd();
        until(() -> list.getAdapter().getItemCount() == all);
        pullUpAtTheEnd();
        // The list springs back to translationY 0 when the pull ends; only then is the count
        // checked, so a late append would show.
        until(() -> list.getTranslationY() == 0);
        assertEquals(all, list.getAdapter().getItemCount());
    }

    @Test
    public void aRowTakesItsLayoutByImageCount() throws Exception {
        openFeed();
        List<Dongtai> page1 = page(1);
        // Layout by image count: 2 images give iv2 without iv3, more than 2 give the dongtai_ll_1
        // block, 0 hides dongtai_iv, and 3 hide the dongtai_ll_2 row.
        for (int i = 0; i < page1.size(); i++) {
            int images = page1.get(i).getImages().size();
            View row = shown(list, i);
            assertEquals(images == 2, row.findViewById(R.id.dongtai_iv2) != null && row.findViewById(R.id.dongtai_iv3) == null);
            assertEquals(images > 2, row.findViewById(R.id.dongtai_ll_1) != null);
            assertEquals(images == 0 ? View.GONE : View.VISIBLE, row.findViewById(R.id.dongtai_iv).getVisibility());
            if (images == 3) {
                assertEquals(View.GONE, row.findViewById(R.id.dongtai_ll_2).getVisibility());
            }
        }
    }

    @Test
    public void aRefreshedRowShowsItsNewEntrysLayoutAndEveryImage() throws Exception {
        // Ids are collected as posts are made, so the finally block deletes every post published
        // before any failure.
        List<String> made = new java.util.ArrayList<>();
        try {
            made.add(publish(5));
            openFeed();
            // With five images, the sixth image view exists but is hidden.
            assertEquals(View.GONE, row(list, 0).findViewById(R.id.dongtai_iv6).getVisibility());
            made.add(publish(9));
            // Row 0 is rebound with a nine-image post, so the recycled row must switch layout and
            // show all nine pictures.
            refreshUntil(made.get(1));
            for (int image : NINE_IMAGES) {
                until(() -> row(list, 0).findViewById(image).isShown()
                        && ((ImageView) row(list, 0).findViewById(image)).getDrawable() != null);
            }
            made.add(publish(1));
            refreshUntil(made.get(2));
            // A one-image post must not keep the multi-image block from the previous binding.
            assertEquals(null, row(list, 0).findViewById(R.id.dongtai_ll_1));
            until(() -> ((ImageView) row(list, 0).findViewById(R.id.dongtai_iv)).getDrawable() != null);
        } finally {
            for (String id : made) {
                ApiClient.getInstance().deleteDongTai(loginId(), token(), Integer.parseInt(id)).blockingFirst();
            }
        }
    }

    @Test
    public void aDetailShowsAllNineImagesAndItsReplyIconWaitsForAReply() throws Exception {
        String id = publish(9);
        try {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), DongTaiXiangQingActivity.class).putExtra("id", id);
            DongTaiXiangQingActivity screen = Robolectric.buildActivity(DongTaiXiangQingActivity.class, open).setup().visible().get();
            // A click before the post has loaded must not fail.
            screen.findViewById(R.id.bottom_dianzan_iv).performClick();                 // not loaded yet
            RecyclerView rows = screen.findViewById(R.id.platform_recommend_listview);
            until(() -> rows.findViewHolderForAdapterPosition(0) != null && "9张图".equals(text(row(rows, 0), R.id.content_tv)));
            for (int image : NINE_IMAGES) {
                until(() -> ((ImageView) row(rows, 0).findViewById(image)).getDrawable() != null);
            }
            // With no comment to reply to, the click sends nothing, so the server still lists no
            // comments.
            screen.findViewById(R.id.bottom_dianzan_iv).performClick();                 // no comment to reply to
            assertEquals(0, detail(id).getComment().size());
        } finally {
            ApiClient.getInstance().deleteDongTai(loginId(), token(), Integer.parseInt(id)).blockingFirst();
        }
    }

    // ---- helpers ----

    private static final int[] NINE_IMAGES = {R.id.dongtai_iv, R.id.dongtai_iv2, R.id.dongtai_iv3, R.id.dongtai_iv4,
            R.id.dongtai_iv5, R.id.dongtai_iv6, R.id.dongtai_iv7, R.id.dongtai_iv8, R.id.dongtai_iv9};

    /** Publishes a post of the given number of the seed's pictures and answers its id. */
    private static String publish(int count) {
        // Builds a JSON array of the same path repeated, for example count=2 gives
        // ["seed/post/1-1.png","seed/post/1-1.png"] and count=0 gives [].
        StringBuilder images = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            images.append(i == 0 ? "" : ",").append("\"seed/post/1-1.png\"");
        }
        // The content is the count followed by "张图", e.g. "9张图", which the detail test looks for.
        ApiClient.getInstance().uploadPicture(loginId(), token(), 0, 0, 0, 0, "", count + "张图", images + "]").blockingFirst();
        // The id is read back as the first post of page one, so the new post must come first in
        // the server's order.
        return page(1).get(0).getId();
    }

    private void refreshUntil(String firstId) throws Exception {
        // Same pull-to-refresh gesture as in the first test; it then waits until row 0 shows the
        // server's newest post.
        drag(host.findViewById(R.id.platform_recommend_refreshlayout), 50, 350);
        until(() -> list.getAdapter().getItemCount() == 10 && list.findViewHolderForAdapterPosition(0) != null
                && text(row(list, 0), R.id.content_tv).equals(page(1).get(0).getContent()));
        assertEquals(firstId, page(1).get(0).getId());
    }

    private void openFeed() throws Exception {
        // FragmentHost is given the fragment's class name as an extra and hosts that fragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartApp.FragmentHost.class)
                .putExtra(StartApp.FragmentHost.FRAGMENT, FunTogetherFragment.class.getName());
        host = Robolectric.buildActivity(StartApp.FragmentHost.class, intent).setup().visible().get();
        list = host.findViewById(R.id.platform_recommend_listview);
        // Waits for both the full first page and a laid-out row 0, since row() asserts that a view
        // holder exists.
        until(() -> list.getAdapter().getItemCount() == 10 && list.findViewHolderForAdapterPosition(0) != null);
    }

    private void pullUpAtTheEnd() throws Exception {
        // The list must sit at its end, unable to scroll further down, before the upward drag
        // counts as load-more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        until(() -> !list.canScrollVertically(1));
        drag(host.findViewById(R.id.platform_recommend_refreshlayout), 350, 50);
    }

    /**
     * Sends DOWN, four MOVE events at even quarter steps, then UP, all at x=100; for 50 to 350 the
     * moves land at 125, 200, 275 and 350, at t+10 to t+40 ms, with UP at t+50.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    private static void assertShown(View row, int countId, int count, boolean liked) {
        assertEquals(String.valueOf(count), text(row, countId));
        // The icon is checked by the mipmap resource its drawable was created from:
        // dongtai_ic_zan_h when liked, dongtai_ic_zan_n when not.
        assertEquals(liked ? R.mipmap.dongtai_ic_zan_h : R.mipmap.dongtai_ic_zan_n,
                shadowOf(((ImageView) row.findViewById(R.id.dianzan_iv)).getDrawable()).getCreatedFromResId());
    }

    /** Binds the row again from its bean until it shows the count and state (the bean follows the server's answer). */
    private static void untilRebound(RecyclerView rows, int position, int countId, int count, boolean liked) throws Exception {
        until(() -> {
            // Each poll forces a rebind and idles the main looper for 20 ms so that the rebind
            // runs before the row is read.
            rows.getAdapter().notifyItemChanged(position);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            View row = row(rows, position);
            try {
                assertShown(row, countId, count, liked);
                return true;
            } catch (AssertionError notYet) {
                return false;
            }
        });
    }

    /** The row at the position, scrolled into view. */
    private static View shown(RecyclerView rows, int position) throws Exception {
        rows.scrollToPosition(position);
        // scrollToPosition only asks for a layout, so the test waits for the holder to appear.
        until(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return row(rows, position);
    }

    private static View row(RecyclerView rows, int position) {
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        // Fails with the position in the message when that row is not laid out.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }


    private static int loginId() {
        // Read from the "UserInfo" preferences that sign-in fills; parseInt throws if loginid is
        // missing.
        return Integer.parseInt(SPUtils.getInstance("UserInfo").getString("loginid"));
    }

    private static String token() {
        return SPUtils.getInstance("UserInfo").getString("token");
    }

    /** The server's page of recommended posts. */
    @SuppressWarnings("unchecked")
    private static List<Dongtai> page(int page) {
        // Requests type 2 with page size 10, the same size the screen's first page is expected to
        // have.
        return (List<Dongtai>) ApiClient.getInstance().getPictureList(loginId(), token(), 2, page, 10).blockingFirst().getData();
    }

    private static List<String> ids(List<Dongtai> posts) {
        List<String> ids = new java.util.ArrayList<>();
        for (Dongtai post : posts) {
            ids.add(post.getId());
        }
        return ids;
    }

    /** The server's detail of a post, with its comments. */
    private static DongTaiXQBean detail(String id) {
        // The server's current detail, with comments and replies, fetched again on each call so
        // that polls see updates.
        return (DongTaiXQBean) ApiClient.getInstance().getDynamicDetail(loginId(), token(), Integer.parseInt(id)).blockingFirst().getData();
    }
}
