/*
 * Drives GirlsActivity, the look library screens and AwardActivity under Robolectric with native
 * graphics, so saved pictures are real PNG files. Categories are named by their index in
 * DressUpCatalog, and grid cell 0 is the none cell. pick(a, c, 1) therefore wears the first item
 * of category c, pick(a, c, 0) takes it off, and item(c, 1) gives the matching image name. setUp
 * clears the stored last look and the look library, and leave() followed by start() checks what
 * the screen restores.
 */
package com.lannelix.moeet;

import static com.lannelix.moeet.ServerHarness.await;
import static com.lannelix.moeet.ServerHarness.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lannelix.moeet.Activity.AwardActivity;
import com.lannelix.moeet.Activity.GirlsActivity;
import com.lannelix.moeet.Activity.ImageActivity;
import com.lannelix.moeet.Activity.ImageActivity2;
import com.lannelix.moeet.Activity.ZiLiaoActivity;
import com.lannelix.moeet.Bean.AwardDress;
import com.lannelix.moeet.Bean.UserInfoBean;
import com.lannelix.moeet.Bean.UserPicture;
import com.lannelix.moeet.Bean.UserPictureBean;
import com.lannelix.moeet.Weight.DragView;
import com.lannelix.moeet.Weight.TitleHeaderBar;
import com.lannelix.moeet.api.ApiClient;
import com.lannelix.moeet.converter.ResourceIdUtils;
import com.lannelix.moeet.converter.UserDataStore;
import com.lannelix.moeet.dressup.DressUpCatalog;
import com.lannelix.moeet.mvp.ActivityContracts;
import com.lannelix.moeet.mvp.QuestionPresenterImpl;
import com.gelitenight.waveview.library.WaveView;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import android.support.v7.widget.RecyclerView;

import java.time.Duration;

/**
 * The dress-up screen, the look library and the energy ball, through the screens as the app joins
 * them; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DressUpScreensTest {

    /**
     * Kept so leave() and newIntent can drive the same screen's lifecycle after start.
     */
    private ActivityController<GirlsActivity> girls;

    @Before
    public void setUp() {
        server();
        // The screen restores its look from this store at start, so clearing it here keeps one
        // test's look out of the next.
        SPUtils.getInstance("lastPicture").clear();
        UserDataStore.deleteAllPictures();
        // Android creates the manifest's providers at start; the host does not, and Picasso gets its context from its own.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    private GirlsActivity start(Intent intent) {
        // visible() attaches the window so views get laid out, and idling the main looper runs the
        // work start-up posted.
        girls = Robolectric.buildActivity(GirlsActivity.class, intent).setup().visible();
        ShadowLooper.idleMainLooper();
        return girls.get();
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs what falls due, e.g. the 600 ms given to
        // the panel slide.
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The mipmap an image view shows, 0 for none. */
    private static int shown(View view) {
        // Also used on DragView stickers and recycler rows, which the cast requires to be image
        // views.
        ImageView image = (ImageView) view;
        return image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static int id(String name) {
        return ResourceIdUtils.getMipmapId(name);
    }

    private static String item(int category, int pos) {
        // pos is the grid position, so position 1 is entry 0 of the primary group because position
        // 0 is the none cell. For example, item(7, 1) is b_shangyi_0001.
        return DressUpCatalog.getPrimaryPictureGroups().get(category).get(pos - 1);
    }

    /**
     * Tab children are in category order, and every tab shows its items in the same grid view.
     */
    private static GridView tab(GirlsActivity a, int category) {
        ((LinearLayout) a.findViewById(R.id.select_dress_tabs_ll)).getChildAt(category).performClick();
        ShadowLooper.idleMainLooper();
        return (GridView) a.findViewById(R.id.select_dress_gride_fm);
    }

    /** Taps cell pos in the grid of the category. */
    private static void pick(GirlsActivity a, int category, int pos) {
        GridView grid = tab(a, category);
        // The adapter builds a fresh cell view for the click, so the tap works whether or not the
        // grid has laid that cell out.
        grid.performItemClick(grid.getAdapter().getView(pos, null, grid), pos, pos);
    }

    private static void clickDialog(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
    }

    /**
     * Sends a down at (10, 10), then a move and an up at (10 + dx, 10 + dy), 10 ms apart, so the
     * view sees one drag by (dx, dy).
     */
    private static void drag(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10 + dx, 10 + dy, 0));
    }

    private static DragView lastDragView(GirlsActivity a) {
        // The newest sticker is the last child of this layer. If that child is not a DragView, no
        // sticker is on.
        ViewGroup layer = (ViewGroup) a.findViewById(R.id.girls_fl);
        View last = layer.getChildAt(layer.getChildCount() - 1);
        return last instanceof DragView ? (DragView) last : null;
    }

    private static android.widget.PopupWindow latestPopup() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private void leave() {
        // The look checked after the next start() is the one the screen kept when it went down
        // through pause, stop and destroy.
        girls.pause().stop().destroy();
    }

    // ---- jobs ----

    @Test
    public void dressUpPickColourStickerClearAndComeBack() {
        GirlsActivity a = start(new Intent());
        // The default look wears the first front-hair and meimao items and the yougebo body.
        assertEquals(id(item(4, 1)), shown(a.findViewById(R.id.toufa_qian)));
        assertEquals(id(item(0, 1)), shown(a.findViewById(R.id.meimao)));
        assertEquals(R.mipmap.suti_yougebo, shown(a.findViewById(R.id.sutixiaoren)));
        View panel = a.findViewById(R.id.girls_selectDress);
        a.findViewById(R.id.select_dress_iv).performClick();
        idle(600);
        // The first tap slides the panel down out of view, and the second brings it back to 0.
        assertTrue(panel.getTranslationY() > 0);
        a.findViewById(R.id.select_dress_iv).performClick();
        idle(600);
        assertEquals(0f, panel.getTranslationY(), 0.01f);

        pick(a, 7, 1);
        assertEquals(id(item(7, 1)), shown(a.findViewById(R.id.shangyi)));
        pick(a, 24, 1);
        assertEquals(id(item(24, 1)), shadowOf(a.findViewById(R.id.girls_rl).getBackground()).getCreatedFromResId());
        pick(a, 4, 1);
        // Front hair (category 4) has colours, so picking it shows the colour button.
        assertEquals(View.VISIBLE, a.findViewById(R.id.girls_seban_iv).getVisibility());
        a.findViewById(R.id.girls_seban_iv).performClick();
        View palette = latestPopup().getContentView();
        palette.findViewById(R.id.selectcolor_3).performClick();
        // Swatch 3 selects colour row 0, whose variants end in _1.
        String coloured = DressUpCatalog.getFrontHairVariantGroupA().get(0).get(1);
        assertTrue(coloured.endsWith("_1"));
        assertEquals(id(coloured), shown(a.findViewById(R.id.toufa_qian)));

        pick(a, 19, 1);
        DragView sticker = lastDragView(a);
        assertEquals(id(item(19, 1)), shown(sticker));
        drag(sticker, 30, 40);
        idle(100);
        // The sticker started at left 200, top 250: 200 + 30 = 230 and 250 + 40 = 290.
        assertEquals(230, sticker.getLeft());
        assertEquals(290, sticker.getTop());
        // The none cell of the sticker category removes the sticker just added.
        pick(a, 19, 0);
        assertEquals(null, lastDragView(a));
        pick(a, 19, 1);

        a.findViewById(R.id.girls_shanchu_iv).performClick();
        // In the clear dialog, button2 keeps everything. button3 below clears clothes, hair,
        // stickers and the background.
        clickDialog(R.id.button2);
        assertEquals(id(item(7, 1)), shown(a.findViewById(R.id.shangyi)));
        a.findViewById(R.id.girls_shanchu_iv).performClick();
        clickDialog(R.id.button3);
        assertEquals(0, shown(a.findViewById(R.id.shangyi)));
        assertEquals(0, shown(a.findViewById(R.id.toufa_qian)));
        assertEquals(null, lastDragView(a));
        // hz_csbj is the background the cleared look falls back to.
        assertEquals(R.mipmap.hz_csbj, shadowOf(a.findViewById(R.id.girls_rl).getBackground()).getCreatedFromResId());

        pick(a, 9, 1);
        pick(a, 4, 1);
        a.findViewById(R.id.girls_seban_iv).performClick();
        // Swatch 7 is colour row 1, so after the restart front hair shows row 1's variant.
        latestPopup().getContentView().findViewById(R.id.selectcolor_7).performClick();
        pick(a, 21, 1);
        drag(lastDragView(a), -50, 10);
        idle(100);
        leave();
        GirlsActivity back = start(new Intent());
        assertEquals(id(item(9, 1)), shown(back.findViewById(R.id.kuzi)));
        assertEquals(id(DressUpCatalog.getFrontHairVariantGroupA().get(1).get(1)), shown(back.findViewById(R.id.toufa_qian)));
        assertEquals(0, shown(back.findViewById(R.id.shangyi)));
        DragView pet = lastDragView(back);
        assertEquals(id(item(21, 1)), shown(pet));
        // The pet was dragged by (-50, 10) from left 200, top 250, so it comes back at 150, 260.
        assertEquals(150, pet.getLeft());
        assertEquals(260, pet.getTop());
    }

    private static File[] pngs(String dir) {
        // Only moeet_*.png files count, and a missing folder counts as empty because listFiles
        // returns null then.
        File[] files = new File(dir).listFiles((d, name) -> name.startsWith("moeet_") && name.endsWith(".png"));
        return files == null ? new File[0] : files;
    }

    private static void save(GirlsActivity a, int button) {
        // button2 saves locally and button3 saves to the look library. Either way the success
        // message shows, and button1 closes it.
        a.findViewById(R.id.girls_baocun).performClick();
        clickDialog(button);
        assertEquals("保存成功", dialogMessage());
        clickDialog(R.id.button1);
    }

    @Test
    public void saveALookLocallyAndToTheLibrary() throws Exception {
        GirlsActivity a = start(new Intent());
        int local = pngs(StoragePaths.dcimDir).length, library = pngs(StoragePaths.userPictureDir).length;
        save(a, R.id.button2);
        File[] written = pngs(StoragePaths.dcimDir);
        assertEquals(local + 1, written.length);
        byte[] head = new byte[4];
        try (java.io.FileInputStream in = new java.io.FileInputStream(written[0])) {
            assertEquals(4, in.read(head));
        }
        // A PNG file opens with one byte and then the letters PNG, so bytes 1 to 3 show an encoded
        // image was written.
        assertEquals("PNG", new String(head, 1, 3, "US-ASCII"));
        // A local save adds no look to the library.
        assertEquals(0, UserDataStore.getUserPictures(null).size());
        pick(a, 7, 1);
        save(a, R.id.button3);
        assertEquals(library + 1, pngs(StoragePaths.userPictureDir).length);
        List<UserPicture> rows = UserDataStore.getUserPictures(null);
        assertEquals(1, rows.size());
        // Looks saved from the screen are read back with a null user.
        assertEquals(item(7, 1), rows.get(0).getShangyi());
        assertTrue(new File(rows.get(0).getPicturePath()).exists());
    }

    @Test
    public void lookLibraryOpensDeletesAndClears() throws Exception {
        GirlsActivity a = start(new Intent());
        pick(a, 7, 1);
        save(a, R.id.button3);
        pick(a, 11, 1);
        save(a, R.id.button3);
        // Two looks now exist: the older wears shangyi item 7, and the newer adds zishi item 11,
        // which puts its image on the shangyi layer.
        ActivityController<ImageActivity> library = Robolectric.buildActivity(ImageActivity.class).setup().visible();
        ImageActivity screen = library.get();
        GridView grid = (GridView) screen.findViewById(R.id.girlsimage_gv);
        assertEquals(2, grid.getAdapter().getCount());
        // Thumbnails load off the main thread, so the loop idles until the first cell shows an
        // image.
        await(() -> {
            idle(100);
            return ((ImageView) grid.getChildAt(0).findViewById(R.id.select_girls_picture)).getDrawable() != null;
        });

        // Grid order is newest first, so cell 1 is the older look, and opening it restores shangyi
        // item 7 and the yougebo body.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        grid.getChildAt(1).findViewById(R.id.select_girls_tv).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(GirlsActivity.class.getName(), open.getComponent().getClassName());
        // newIntent hands the open intent to the GirlsActivity already running.
        girls.newIntent(open);
        assertEquals(id(item(7, 1)), shown(a.findViewById(R.id.shangyi)));
        assertEquals(R.mipmap.suti_yougebo, shown(a.findViewById(R.id.sutixiaoren)));

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Deletes the selected newest look, so the remaining row is the older one.
        grid.getChildAt(0).findViewById(R.id.select_girls_tv2).performClick();
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(item(7, 1), UserDataStore.getUserPictures(null).get(0).getShangyi());
        grid.getChildAt(0).findViewById(R.id.select_girls_tv2).performClick();     // nothing selected since
        assertEquals(1, grid.getAdapter().getCount());

        ActivityController<ImageActivity2> other = Robolectric.buildActivity(ImageActivity2.class).setup().visible();
        GridView grid2 = (GridView) other.get().findViewById(R.id.girlsimage_gv);
        // ImageActivity2 lists the same look and opens it into the running screen the way
        // ImageActivity does.
        grid2.performItemClick(grid2.getChildAt(0), 0, 0);
        grid2.getChildAt(0).findViewById(R.id.select_girls_tv).performClick();
        girls.newIntent(shadowOf(other.get()).getNextStartedActivity());
        assertEquals(id(item(7, 1)), shown(a.findViewById(R.id.shangyi)));
        grid2.performItemClick(grid2.getChildAt(0), 0, 0);                          // a second tap deselects
        grid2.getChildAt(0).findViewById(R.id.select_girls_tv).performClick();
        assertNull(shadowOf(other.get()).getNextStartedActivity());

        String path = UserDataStore.getUserPictures(null).get(0).getPicturePath();
        // The clear-all button is the parent of the title bar's right text view. Clearing drops
        // every row and deletes the image files.
        TitleHeaderBar bar = (TitleHeaderBar) screen.findViewById(R.id.cube_mints_content_frame_title_header);
        ((View) bar.getRightTextView().getParent()).performClick();
        assertEquals(0, grid.getAdapter().getCount());
        assertEquals(0, UserDataStore.getUserPictures(null).size());
        assertTrue(!new File(path).exists());
    }

    @Test
    public void energyBallTenTapsWinAnItemOnce() {
        GirlsActivity a = start(new Intent());
        a.findViewById(R.id.girls_nengliangqiu).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(AwardActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AwardActivity> award = Robolectric.buildActivity(AwardActivity.class, intent).setup().visible();
        award.pause().stop().restart().start().resume();      // to the background and back first
        AwardActivity screen = award.get();
        int owned = UserDataStore.getAllAwardDresses().size();
        WaveView wave = (WaveView) screen.findViewById(R.id.award_waveview);
        View ball = screen.findViewById(R.id.award_button_iv);
        // Nine taps, each followed by 600 ms, reach 0.9 (a tenth of the wave per tap) without a
        // prize.
        for (int i = 0; i < 9; i++) {
            ball.performClick();
            idle(600);
        }
        assertEquals(0.9f, wave.getWaterLevelRatio(), 0.01f);
        // Total items over all categories before the prize.
        int items = DressUpCatalog.getPrimaryPictureGroups().stream().mapToInt(List::size).sum();
        ball.performClick();                                   // the open dress-up screen lists the prize at once
        assertEquals(items + 1, DressUpCatalog.getPrimaryPictureGroups().stream().mapToInt(List::size).sum());
        assertEquals(View.GONE, wave.getVisibility());
        List<AwardDress> won = UserDataStore.getAllAwardDresses();
        assertEquals(owned + 1, won.size());
        // The test takes the first stored award to be the new one.
        AwardDress dress = won.get(0);
        // fenlei indexes both the keyword list and the picture groups, and index picks the item
        // inside its group.
        assertEquals(StoragePaths.clothingKeywords[dress.getFenlei()], dress.getType());
        assertEquals(DressUpCatalog.getPictureGroups().get(dress.getFenlei()).get(dress.getIndex()), dress.getDress());

        // 3100 ms lets the result panel appear.
        idle(3100);
        View result = screen.findViewById(R.id.award_huode_dress_rl);
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals(id(dress.getSuolvetu()), shown(screen.findViewById(R.id.huoqu_image_award)));
        RecyclerView row = (RecyclerView) screen.findViewById(R.id.award_recycler_rv);
        assertEquals(owned + 1, row.getAdapter().getItemCount());
        assertEquals(id(dress.getSuolvetu()), shown(row.getChildAt(0)));
        screen.findViewById(R.id.huoqu_button_queding).performClick();
        assertEquals(View.GONE, result.getVisibility());
        assertEquals(View.VISIBLE, wave.getVisibility());
        // Ten more taps are one more round. copies counts stored awards with this dress, and it
        // must stay 1.
        for (int i = 0; i < 10; i++) {
            ball.performClick();
        }
        int copies = 0;
        for (AwardDress each : UserDataStore.getAllAwardDresses()) {
            copies += each.getDress().equals(dress.getDress()) ? 1 : 0;
        }
        assertEquals(1, copies);
        idle(3100);
        screen.findViewById(R.id.huoqu_button_queding).performClick();
        AwardDress next = ReflectionHelpers.getField(screen, "selectedDress");   // won meanwhile elsewhere: this round stores none
        // Saving the same values first means the round's own save gets -1 and adds no row. The
        // count below, owned + 2, therefore comes from the first two rounds only.
        UserDataStore.saveAwardDress(new AwardDress(null, next.getType(), next.getSuolvetu(), next.getDress(),
                next.getIndex(), next.getFenlei()));
        for (int i = 0; i < 10; i++) {
            ball.performClick();
        }
        idle(3100);
        assertEquals(owned + 2, row.getAdapter().getItemCount());

        GridView grid = tab(a, dress.getFenlei());   // the second round may have won another item of the category
        boolean listed = false;
        // Cell 0 is the none cell, so the search starts at 1 and compares each cell's thumbnail
        // name with the prize's.
        for (int i = 1; i < grid.getAdapter().getCount(); i++) {
            listed |= dress.getSuolvetu().equals(grid.getAdapter().getItem(i));
        }
        assertTrue(listed);
    }

    @Test
    public void afterSignUpTheFigureIsUploadedAndTheProfileOpens() throws Exception {
        // The recorder view logs into calls, and awaitCall waits until setIsLogin appears there,
        // so the session exists before the screen opens.
        List<String> calls = ServerHarness.calls();
        new QuestionPresenterImpl(ServerHarness.recorder(ActivityContracts.QuestionView.class, calls))
                .passwordLogin("13800000007", "moeet123", 86);
        ServerHarness.awaitCall(calls, "setIsLogin");
        // fromType login swaps the save and library buttons for the next and back images.
        GirlsActivity a = start(new Intent().putExtra("fromType", "login"));
        assertEquals(R.mipmap.shezhixingxiang_xiayibu, shown(a.findViewById(R.id.girls_baocun)));
        assertEquals(R.mipmap.shezhixingxiang_fanhui, shown(a.findViewById(R.id.girls_xingxiangku)));
        // uploadToken arrives asynchronously, so the test waits for it before tapping save.
        await(() -> ReflectionHelpers.getField(a, "uploadToken") != null);
        int pictures = pngs(StoragePaths.userPictureDir).length;
        a.findViewById(R.id.girls_baocun).performClick();
        // The picture file is written synchronously on the tap.
        assertEquals(pictures + 1, pngs(StoragePaths.userPictureDir).length);
        await(() -> {
            idle(100);
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ZiLiaoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        SPUtils session = SPUtils.getInstance("UserInfo");
        // blockingFirst waits for the server's user record, whose design_img must now contain
        // _post_.
        UserInfoBean me = (UserInfoBean) ApiClient.getInstance().getUserInfo(
                Integer.parseInt(session.getString("loginid")), session.getString("token")).blockingFirst().getData();
        assertTrue(me.getDesign_img().contains("_post_"));
    }

    // ---- rules ----

    @Test
    public void eachCategoryDressesItsOwnLayer() {
        GirlsActivity a = start(new Intent());
        // Entry c is the layer that category c dresses. 0 marks zishi (11) and xiaozhuangshi (19),
        // which are checked separately below, and categories 21 to 24 have no entry.
        int[] layers = {R.id.meimao, R.id.yanjing, R.id.zui, R.id.saihong, R.id.toufa_qian, R.id.toufa_hou,
                R.id.toufa_qitaweizhi, R.id.shangyi, R.id.qunzi, R.id.kuzi, R.id.waitao, 0, R.id.wazi, R.id.xiezi,
                R.id.jingbuzhuangshi, R.id.erhuan, R.id.bao, R.id.toubuzhuangshi, R.id.yanjingkuang, 0,
                R.id.beibuzhuangshi};
        for (int c = 0; c < layers.length; c++) {
            if (layers[c] != 0) {
                pick(a, c, 1);
                assertEquals("category " + c, id(item(c, 1)), shown(a.findViewById(layers[c])));
            }
        }
        // zishi wears its item on the shangyi layer, empties waitao and switches the body to
        // wugebo.
        pick(a, 11, 1);
        assertEquals(id(item(11, 1)), shown(a.findViewById(R.id.shangyi)));
        assertEquals(0, shown(a.findViewById(R.id.waitao)));
        assertEquals(R.mipmap.suti_wugebo, shown(a.findViewById(R.id.sutixiaoren)));
        // Its none cell empties shangyi and brings the yougebo body back.
        pick(a, 11, 0);
        assertEquals(0, shown(a.findViewById(R.id.shangyi)));
        assertEquals(R.mipmap.suti_yougebo, shown(a.findViewById(R.id.sutixiaoren)));
        pick(a, 11, 1);
        // Picking waitao over zishi has the same effect on shangyi and the body.
        pick(a, 10, 1);
        assertEquals(0, shown(a.findViewById(R.id.shangyi)));
        assertEquals(R.mipmap.suti_yougebo, shown(a.findViewById(R.id.sutixiaoren)));
        // These categories add stickers rather than dressing a layer.
        for (int c : new int[]{19, 21, 22, 23}) {
            pick(a, c, 1);
            assertEquals("category " + c, id(item(c, 1)), shown(lastDragView(a)));
        }
    }

    @Test
    public void noneCellsAndUndoneStickersStayOffWhenTheLookComesBack() {
        GirlsActivity a = start(new Intent());
        // Picking the background and then its none cell, plus the none cell of waitao, must leave
        // the defaults in the stored look, not the last choice.
        pick(a, 24, 1);
        pick(a, 24, 0);
        pick(a, 10, 0);
        pick(a, 19, 1);
        girls.pause().resume();                       // paused once with the sticker on
        pick(a, 19, 0);
        leave();
        GirlsActivity back = start(new Intent());
        assertEquals(R.mipmap.hz_csbj, shadowOf(back.findViewById(R.id.girls_rl).getBackground()).getCreatedFromResId());
        assertEquals(0, shown(back.findViewById(R.id.waitao)));
        // Only the state at leave counts, so the removed sticker does not come back.
        assertNull(lastDragView(back));
    }

    @Test
    public void swatchesPickTheHairColourRows() {
        GirlsActivity a = start(new Intent());
        // rows[k] is the colour row that swatch k + 1 selects: swatch 1 gives row 6 (suffix _7),
        // and swatch 3 gives row 0 (suffix _1).
        int[] rows = {6, 2, 0, 5, 4, 3, 1};
        int[] swatches = {R.id.selectcolor_1, R.id.selectcolor_2, R.id.selectcolor_3, R.id.selectcolor_4,
                R.id.selectcolor_5, R.id.selectcolor_6, R.id.selectcolor_7};
        pick(a, 5, 1);
        a.findViewById(R.id.girls_seban_iv).performClick();
        for (int k = 0; k < 7; k++) {
            latestPopup().getContentView().findViewById(swatches[k]).performClick();
            // Each row's variants end in _ plus the row number plus one, the rule the catalog test
            // also checks.
            String variant = DressUpCatalog.getBackHairVariantGroupA().get(rows[k]).get(1);
            assertTrue(variant.endsWith("_" + (rows[k] + 1)));
            assertEquals(id(variant), shown(a.findViewById(R.id.toufa_hou)));
        }
        pick(a, 6, 1);
        // The last swatch (row 1) carries over, so touface takes row 1 of its own variant group.
        assertEquals(id(DressUpCatalog.getHeadFaceVariantGroupA().get(1).get(1)), shown(a.findViewById(R.id.toufa_qitaweizhi)));
        pick(a, 0, 1);
        // meimao has no colours, so the colour button hides, and touface picked after that is
        // uncoloured.
        assertEquals(View.GONE, a.findViewById(R.id.girls_seban_iv).getVisibility());
        pick(a, 6, 1);
        assertEquals(id(item(6, 1)), shown(a.findViewById(R.id.toufa_qitaweizhi)));
    }

    @Test
    public void anAwardIsStoredOnce() {
        AwardDress dress = new AwardDress(null, "wazi", "s_wazi_0003", "b_wazi_0003", 1, 12);
        int owned = UserDataStore.getAllAwardDresses().size();
        assertTrue(UserDataStore.saveAwardDress(dress) > 0);
        // This has the same values as the stored award, so it is refused with -1.
        assertEquals(-1, UserDataStore.saveAwardDress(new AwardDress(null, "wazi", "s_wazi_0003", "b_wazi_0003", 1, 12)));
        assertEquals(owned + 1, UserDataStore.getAllAwardDresses().size());
    }

    @Test
    public void theLastLookIsRestoredWithItsStickers() {
        UserPicture look = new UserPicture();
        look.setShangyi(item(11, 1));
        look.setIsZiShi(true);
        look.setGirls_rl(item(24, 1));
        look.setTuodongwenzi(java.util.Arrays.asList(item(23, 1) + ",40,60"));
        // Stored as JSON in the same place setUp clears; start reads it and rebuilds the look.
        SPUtils.getInstance("lastPicture").put("userPicture", new com.google.gson.Gson().toJson(look));
        GirlsActivity a = start(new Intent());
        assertEquals(id(item(11, 1)), shown(a.findViewById(R.id.shangyi)));
        // isZiShi set selects the wugebo body.
        assertEquals(R.mipmap.suti_wugebo, shown(a.findViewById(R.id.sutixiaoren)));
        // Fields left null stay empty: the restored look replaces the default, which wears the
        // first meimao.
        assertEquals(0, shown(a.findViewById(R.id.meimao)));
        assertEquals(id(item(24, 1)), shadowOf(a.findViewById(R.id.girls_rl).getBackground()).getCreatedFromResId());
        DragView text = lastDragView(a);
        // The wenzi entry's numbers 40,60 become the sticker's left and top.
        assertEquals(40, text.getLeft());
        assertEquals(60, text.getTop());
    }
}
