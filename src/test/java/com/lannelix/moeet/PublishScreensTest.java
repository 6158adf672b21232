/*
 * Drives the post-publishing flow end to end under Robolectric. Each test first starts the
 * StubServer through ServerHarness, fills the media store, grants storage reading and signs in by
 * password, so SP "UserInfo" holds the login id and token that the feed reads use. The main test
 * walks FaDongTaiActivity through the photo picker, the preview, the place picker and the
 * visibility picker, handing each picker's result back by hand. It then reads the feed through
 * ApiClient to confirm that the post reached the server with its place, privacy and two served
 * images. The two shorter tests check the place list's first row and the visibility screen's
 * labels on their own.
 */
package com.lannelix.moeet;

import static com.lannelix.moeet.ServerHarness.await;
import static com.lannelix.moeet.ServerHarness.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.SPUtils;
import com.lannelix.moeet.Activity.FaDongTaiActivity;
import com.lannelix.moeet.Activity.SelectPositionActivity;
import com.lannelix.moeet.Activity.SelectPrivateActivity;
import com.lannelix.moeet.Bean.Dongtai;
import com.lannelix.moeet.Weight.TitleHeaderBar;
import com.lannelix.moeet.api.ApiClient;
import com.lannelix.moeet.camera.photo.ui.PhotoPreviewActivity;
import com.lannelix.moeet.camera.photo.ui.PhotoSelectorActivity;
import com.lannelix.moeet.mvp.ActivityContracts;
import com.lannelix.moeet.mvp.QuestionPresenterImpl;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Publishing a post (FaDongTaiActivity with the photo picker, the preview, the place and
 * visibility pickers) against the server stand-in, with the media-store and Amap stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishScreensTest {

    @Before
    public void setUp() throws Exception {
        // Called first so that the "moeet.server" property points at this sandbox's server before
        // any app class talks to it.
        server();
        // The picker grid below is expected to show exactly two photos from this.
        StartApp.mediaStore();
        // Granted up front so the photo picker's storage read is not refused inside the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        List<String> calls = ServerHarness.calls();
        // The wait below makes sure loginid and token are in SP before newestInFeed reads them.
        new QuestionPresenterImpl(ServerHarness.recorder(ActivityContracts.QuestionView.class, calls))
                .passwordLogin("13800000001", "moeet123", 86);
        ServerHarness.awaitCall(calls, "setIsLogin");
    }

    /**
     * Synchronous read of the feed through ApiClient with blockingFirst, using the signed-in id
     * and token and the arguments 2, 1, 10; the test treats element 0 as the newest post, and an
     * empty feed throws here.
     */
    private static Dongtai newestInFeed() {
        SPUtils sp = SPUtils.getInstance("UserInfo");
        @SuppressWarnings("unchecked")
        List<Dongtai> feed = (List<Dongtai>) ApiClient.getInstance().getPictureList(Integer.parseInt(sp.getString("loginid")),
                sp.getString("token"), 2, 1, 10).blockingFirst().getData();
        return feed.get(0);
    }

    /**
     * Clicks the container around the title bar's right-hand text rather than the text itself; on
     * these screens that is the send or confirm action.
     */
    private static void clickTitleRight(Activity activity) {
        TitleHeaderBar bar = (TitleHeaderBar) activity.findViewById(R.id.cube_mints_content_frame_title_header);
        ((View) bar.getRightTextView().getParent()).performClick();
    }

    /** The screen the activity started, built and shown. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started screen
        // can be taken once; callers that still need the request use peekNextStartedActivity
        // before this.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the very intent that was started, so its extras reach the new screen; setup()
        // runs it through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the picker's result back to the screen that asked for it. */
    private static void answer(Activity caller, Activity picker, Intent request) {
        assertTrue(picker.isFinishing());
        // Delivers the picker's code and data to the caller's onActivityResult, matched by the
        // request intent that was peeked before next() consumed it.
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void publishTwoPhotosWithPlaceAndVisibility() throws Exception {
        ActivityController<FaDongTaiActivity> controller = Robolectric.buildActivity(FaDongTaiActivity.class).setup();
        FaDongTaiActivity screen = controller.get();
        // Waits for the dialog the screen shows on opening to close before anything is clicked.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The newest post's id is kept so that sending with no photo can be shown to add nothing.
        String before = newestInFeed().getId();
        clickTitleRight(screen);
        // A condition that is already true just idles the main looper once, so work posted by the
        // click runs before the checks.
        await(() -> true);
        assertFalse("no photo: nothing is sent", ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before, newestInFeed().getId());

        screen.findViewById(R.id.release_xiangji_iv).performClick();
        PhotoSelectorActivity picker = next(screen, PhotoSelectorActivity.class);
        GridView photos = (GridView) picker.findViewById(R.id.gv_photos_ps);
        await(() -> photos.getChildCount() == 2);
        photos.getChildAt(0).findViewById(R.id.photo_check_imageView).performClick();
        photos.getChildAt(1).findViewById(R.id.photo_check_imageView).performClick();
        clickTitleRight(picker);
        assertTrue(picker.isFinishing());
        // The picker's confirm starts FaDongTaiActivity again with the chosen photos instead of
        // setting a result, so the intent is passed to the existing screen through newIntent.
        controller.newIntent(shadowOf(picker).getNextStartedActivity());
        GridView grid = (GridView) screen.findViewById(R.id.catches_photo_gridvew);
        assertEquals("two photos and the add tile", 3, grid.getAdapter().getCount());

        // Position 1 is the second photo; the preview's counter shows position plus one over the
        // photo count, 1 + 1 over 2, hence "2/2".
        grid.performItemClick(null, 1, 1);
        PhotoPreviewActivity preview = next(screen, PhotoPreviewActivity.class);
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tv_percent_app)).getText().toString());
        preview.findViewById(R.id.btn_back_app).performClick();
        assertTrue(preview.isFinishing());

        screen.findViewById(R.id.dingwei_ll).performClick();
        // Peeked, not taken, so next() can still take it and answer() has the request to match.
        Intent request = shadowOf(screen).peekNextStartedActivity();
        SelectPositionActivity places = next(screen, SelectPositionActivity.class);
        ListView list = (ListView) places.findViewById(R.id.searche_listview);
        // Eight rows: row 0 is the no-location row checked in its own test, and row 1 is the first
        // real place.
        await(() -> list.getAdapter().getCount() == 8);
        assertEquals("天安门", ((PoiItem) list.getAdapter().getItem(1)).getTitle());
        ((EditText) places.findViewById(R.id.fishmen_search_tv)).setText("博物");
        await(() -> list.getAdapter().getCount() == 3);
        // Row 1 is the first match, whose name and longitude later show up on the published post.
        list.performItemClick(null, 1, 1);
        answer(screen, places, request);

        screen.findViewById(R.id.gongkai_ll).performClick();
        request = shadowOf(screen).peekNextStartedActivity();
        SelectPrivateActivity privacy = next(screen, SelectPrivateActivity.class);
        // The first option, which the server reports back as privacy 0.
        privacy.findViewById(R.id.select_1).performClick();
        clickTitleRight(privacy);
        answer(screen, privacy, request);

        ((EditText) screen.findViewById(R.id.release_content)).setText("博物馆一日");
        clickTitleRight(screen);
        // The upload finishes asynchronously, so the feed is read again on each pass until its
        // newest post carries the text.
        await(() -> "博物馆一日".equals(newestInFeed().getContent()));
        Dongtai post = newestInFeed();
        assertEquals("中国国家博物馆", post.getPosition());
        // Compared within 1e-3, since the coordinate comes back as a double.
        assertEquals(116.4012, post.getLongitude(), 1e-3);
        assertEquals(0, post.getPrivacy());
        assertEquals(2, post.getImages().size());
        for (String image : post.getImages()) {
            // Each image URL the server reports must answer with HTTP 200, so both photos were
            // actually stored.
            assertEquals(200, ((HttpURLConnection) new URL(image).openConnection()).getResponseCode());
        }
    }

    @Test
    public void theFirstPlaceRowIsNoLocation() throws Exception {
        // Started on its own, with no caller waiting for a result.
        SelectPositionActivity places = Robolectric.buildActivity(SelectPositionActivity.class).setup().get();
        ListView list = (ListView) places.findViewById(R.id.searche_listview);
        // More than one row means places have loaded beyond the no-location row.
        await(() -> list.getAdapter().getCount() > 1);
        list.performItemClick(null, 0, 0);
        Intent result = shadowOf(places).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(places).getResultCode());
        // Choosing row 0 still returns RESULT_OK, but with no place name and no longitude, so the
        // caller's place is cleared.
        assertNull(result.getStringExtra("position"));
        assertFalse(result.hasExtra("longitu"));
    }

    @Test
    public void visibilityLabels() throws Exception {
        // The current choice arrives as a label under "releasePrivate"; the same intent is reused
        // for the second screen below.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectPrivateActivity.class).putExtra("releasePrivate", "主页可见");
        SelectPrivateActivity privacy = Robolectric.buildActivity(SelectPrivateActivity.class, start).setup().get();
        // A start label of "主页可见" marks the second option: its tick is visible and the first one's
        // is not.
        assertEquals(View.INVISIBLE, privacy.findViewById(R.id.image1).getVisibility());
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.image2).getVisibility());
        clickTitleRight(privacy);
        // Confirming without a change returns the label it started with, under
        // "fishPrivatediaodian".
        assertEquals("主页可见", shadowOf(privacy).getResultIntent().getStringExtra("fishPrivatediaodian"));

        privacy = Robolectric.buildActivity(SelectPrivateActivity.class, start).setup().get();
        // Picking the third option on a fresh screen overrides the start label.
        privacy.findViewById(R.id.select_3).performClick();
        clickTitleRight(privacy);
        assertEquals("仅自己可见", shadowOf(privacy).getResultIntent().getStringExtra("fishPrivatediaodian"));
    }
}
