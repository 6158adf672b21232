/*
 * Drives the profile form, the home tab bar and the figure-home fragment under Robolectric with
 * native graphics, against the server from ServerHarness. New accounts are registered with
 * ApiClient's blocking calls, and fixed numbers are signed in with signIn. Navigation is checked
 * through the application's queue of started intents, polled by nextStarted. Dialogs are reached
 * through ShadowDialog.getLatestDialog, so each step must act on the newest dialog before another
 * opens. First-run state sits in the "ISNew" SPUtils store and account state in "UserInfo", and
 * the tests set or read both directly.
 */
package com.lannelix.moeet;

import static com.lannelix.moeet.ServerHarness.await;
import static com.lannelix.moeet.ServerHarness.server;
import static com.lannelix.moeet.ServerHarness.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.lannelix.moeet.Activity.GirlsActivity;
import com.lannelix.moeet.Activity.Girls_share_mbActivity;
import com.lannelix.moeet.Activity.HomeActivity;
import com.lannelix.moeet.Activity.MingPianActivity;
import com.lannelix.moeet.Activity.ZiLiaoActivity;
import com.lannelix.moeet.Activity.ZiLiao_BiaoQianActivity;
import com.lannelix.moeet.Bean.UserPictureBean;
import com.lannelix.moeet.Fragment.FunTogetherFragment;
import com.lannelix.moeet.Fragment.GrilsFragment;
import com.lannelix.moeet.Fragment.MyFragment;
import com.lannelix.moeet.Weight.InputDialog;
import com.lannelix.moeet.Weight.RecommendDialog;
import com.lannelix.moeet.Weight.TitleHeaderBar;
import com.lannelix.moeet.api.ApiClient;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The profile form, the home tabs and the figure home, as the app joins them, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileHomeScreensTest {

    /**
     * Shared by every test in the class. It grows with each new account, and its value is appended
     * to profile names so each name differs.
     */
    private static int fresh = 0;

    @Before
    public void setUp() {
        // Starts the server before each test's first request.
        server();
    }

    /** A new account (profile still to fill in), signed in. */
    private static void signInNewUser() throws Exception {
        // "1390000" plus nanoTime mod 10000 plus 10000 times fresh, which is read before it
        // increments. For example, with fresh 0 and a nanoTime ending in 4321, the number is
        // "13900004321"; with fresh 1 it is "139000014321". Numbers from different fresh values
        // therefore never repeat.
        String phone = "1390000" + (System.nanoTime() % 10000 + 10000 * fresh++);
        ApiClient api = ApiClient.getInstance();
        api.sendCode(phone, "register", "").blockingFirst();
        api.checkCode(phone, "register", server().lastSmsCode(phone)).blockingFirst();
        api.register(phone, "moeet123").blockingFirst();
        // Registration alone does not sign in, so signIn is called with the new number.
        signIn(phone);
    }

    /**
     * Polls until the application has a started intent and takes it. Each call consumes one intent
     * from the queue, so calls must match the order of the starts.
     */
    private static Intent nextStarted() throws Exception {
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static <T extends Activity> T start(Class<T> type) {
        // visible() attaches the window, which the clicks and the first-run guide need.
        return Robolectric.buildActivity(type).setup().visible().get();
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Fills the form: gender, birthday from the picker, name, invite code; returns the invite field. */
    private static EditText fillProfile(Activity form, String name) {
        form.findViewById(R.id.xingbie_nv).performClick();
        // Opens the date picker dialog, whose three pickers are set and confirmed.
        form.findViewById(R.id.shengri_tv).performClick();
        Dialog picker = latestDialog();
        ((NumberPicker) picker.findViewById(R.id.year_np)).setValue(2005);
        ((NumberPicker) picker.findViewById(R.id.month_np)).setValue(6);
        ((NumberPicker) picker.findViewById(R.id.day_np)).setValue(1);
        picker.findViewById(R.id.picker_confirm_tv).performClick();
        // The chosen date comes back zero-padded as year-month-day.
        assertEquals("2005-06-01", ((TextView) form.findViewById(R.id.shengri_tv)).getText().toString());
        ((EditText) form.findViewById(R.id.phone_password_et)).setText(name);
        EditText invite = form.findViewById(R.id.yaoqingma_et);
        // Entered in lower case; the field only displays it in upper case, as the next test
        // checks.
        invite.setText("moe1001");
        return invite;
    }

    @Test
    public void completeProfileThenInviteCodeThenFollowARecommendedUserGoesHome() throws Exception {
        signInNewUser();
        ZiLiaoActivity form = start(ZiLiaoActivity.class);
        // A name of only spaces makes saving fail with a toast.
        EditText invite = fillProfile(form, "   ");
        form.findViewById(R.id.longin_ll).performClick();                   // a name of spaces is no name
        assertEquals("请填写用户信息", ServerHarness.toast());
        invite = fillProfile(form, "资料" + fresh);
        // The transformation shows "MOE1001" while the text stays as typed.
        assertEquals("MOE1001", invite.getTransformationMethod().getTransformation(invite.getText(), invite).toString());
        form.findViewById(R.id.longin_ll).performClick();
        // Saving opens an InputDialog for the code. Confirming it opens a RecommendDialog listing
        // five users, and following the first one starts HomeActivity.
        await(() -> latestDialog() instanceof InputDialog);
        ((EditText) latestDialog().findViewById(R.id.input_et)).setText("MOE1001");
        latestDialog().findViewById(R.id.input_confirm_tv).performClick();
        await(() -> latestDialog() instanceof RecommendDialog);
        LinearLayout users = latestDialog().findViewById(R.id.recommend_list_ll);
        assertEquals(5, users.getChildCount());
        users.getChildAt(0).findViewById(R.id.recommend_guanzhu_tv).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void homeHasThreeTabsShowingFeedFigureHomeAndTheEmptyThirdTab() throws Exception {
        // A fixed account that already has a profile.
        signIn("13800000002");
        HomeActivity home = start(HomeActivity.class);
        CommonTabLayout tabs = home.findViewById(R.id.tl_3);
        assertEquals(3, tabs.getTabCount());
        Class<?>[] shown = {FunTogetherFragment.class, GrilsFragment.class, MyFragment.class};
        for (int i = 0; i < 3; i++) {
            tabs.getChildAt(i).performClick();
            await(() -> true);
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // Only fragments in fl_change count: the one for the clicked tab must be shown and
                // the other two hidden.
                if (f.getId() == R.id.fl_change) assertEquals(f.getClass() == shown[i], !f.isHidden());
            }
        }
    }

    /** The figure home in its tab. */
    private static GrilsFragment figureHome(HomeActivity home) throws Exception {
        ((CommonTabLayout) home.findViewById(R.id.tl_3)).getChildAt(1).performClick();
        await(() -> true);
        // Returns the first GrilsFragment the manager holds; with none, the test fails.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof GrilsFragment) {
                return (GrilsFragment) f;
            }
        }
        throw new AssertionError("no figure home");
    }

    private static View guide(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View last = decor.getChildAt(decor.getChildCount() - 1);
        return last.getClass().getName().startsWith("com.blog.www.guideview") ? last : null;
    }

    @Test
    public void figureHomeShowsTheLookEditsTheBubbleDressesUpSharesAndOpensTheCards() throws Exception {
        signIn("13800000001");
        // Setting the flag true makes the home show the first-run guide.
        SPUtils.getInstance("ISNew").put("isnewuser4", true);
        HomeActivity home = start(HomeActivity.class);
        View page = figureHome(home).getView();
        TextView bubble = page.findViewById(R.id.paopao_tv);
        // The bubble text loads asynchronously from this account's profile.
        await(() -> "喜欢樱花和换装".equals(bubble.getText().toString()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.grilsImage).getVisibility());
        // first-run guide over the dress-up button; a tap dismisses it for good
        View guide = guide(home);
        // A down and an up at (10, 10) make one tap. Afterwards the overlay is gone and the flag
        // reads false.
        guide.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        guide.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        assertNull(guide(home));
        assertFalse(SPUtils.getInstance("ISNew").getBoolean("isnewuser4", true));

        page.findViewById(R.id.edit_iv).performClick();
        ((EditText) page.findViewById(R.id.paopao_et)).setText("今天换新装");
        page.findViewById(R.id.paopao_enter).performClick();
        assertEquals("今天换新装", bubble.getText().toString());
        // A new HomeActivity shows the edited text, so the edit reached the server and not only
        // the view.
        View reloaded = figureHome(start(HomeActivity.class)).getView();
        await(() -> "今天换新装".equals(((TextView) reloaded.findViewById(R.id.paopao_tv)).getText().toString()));
        // Puts the server's text back to its starting value, which this test expects at its first
        // await.
        ApiClient.getInstance().updateIntroduce(1001, SPUtils.getInstance("UserInfo").getString("token"), "喜欢樱花和换装").blockingFirst();

        page.findViewById(R.id.zhuangban).performClick();
        Intent dress = nextStarted();
        assertEquals(GirlsActivity.class.getName(), dress.getComponent().getClassName());
        UserPictureBean look = (UserPictureBean) dress.getSerializableExtra("selectdata");
        // The look passed to GirlsActivity is the account's saved one, as its Girls_rl value
        // shows.
        assertEquals("b_beijingse_0002", look.getUserPicture().getGirls_rl());

        page.findViewById(R.id.fenxiang).performClick();
        Intent share = nextStarted();
        assertEquals(Girls_share_mbActivity.class.getName(), share.getComponent().getClassName());
        // Each of the three image paths must be a real file. Bytes 1 to 3 of a PNG file are the
        // ASCII letters "PNG".
        for (String key : new String[]{"imagePath", "imagePath2", "imagePath3"}) {
            byte[] png = java.nio.file.Files.readAllBytes(new File(share.getStringExtra(key)).toPath());
            assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
        }
        assertEquals("今天换新装", share.getStringExtra("paopao"));
        Girls_share_mbActivity shareScreen = Robolectric.buildActivity(Girls_share_mbActivity.class, share).setup().get();
        shareScreen.findViewById(R.id.share_tv).performClick();
        // Sharing starts a chooser that wraps the sent intent: image type, the first image as its
        // stream and the bubble text as its text.
        Intent chooser = nextStarted(), sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", sent.getType());
        assertEquals(share.getStringExtra("imagePath"), ((android.net.Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(share.getStringExtra("paopao"), sent.getStringExtra(Intent.EXTRA_TEXT));

        page.findViewById(R.id.fapaopao).performClick();
        assertEquals(MingPianActivity.class.getName(), nextStarted().getComponent().getClassName());
        MingPianActivity cards = start(MingPianActivity.class);
        // The cards list fills asynchronously and must end with one entry.
        await(() -> ((ViewGroup) cards.findViewById(R.id.mingpian_list_ll)).getChildCount() == 1);

        // Both icons open the same confirm dialog, and its OK button closes it.
        for (int icon : new int[]{R.id.youlechang, R.id.mingpian_iv}) {
            page.findViewById(icon).performClick();
            assertEquals("名片广场正在重建中", ((TextView) latestDialog().findViewById(R.id.confirm_title_tv)).getText().toString());
            latestDialog().findViewById(R.id.confirm_ok_tv).performClick();
            assertFalse(latestDialog().isShowing());
        }
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void theGuideShowsOnlyWhileTheFirstRunFlagIsSet() throws Exception {
        signIn("13800000003");
        // With the flag false, the figure home opens without the guide.
        SPUtils.getInstance("ISNew").put("isnewuser4", false);
        HomeActivity home = start(HomeActivity.class);
        figureHome(home);
        assertNull(guide(home));
    }

    @Test
    public void theOtherProfileFormSavesStraightHomeSkippingTheRecommendationsGoesHomeAndLeavingSignsOut() throws Exception {
        signInNewUser();
        ZiLiao_BiaoQianActivity other = start(ZiLiao_BiaoQianActivity.class);
        // This form saves and goes straight to HomeActivity, with no code or recommendation
        // dialogs.
        fillProfile(other, "标签" + fresh);
        other.findViewById(R.id.longin_ll).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());

        signInNewUser();
        ZiLiaoActivity form = start(ZiLiaoActivity.class);
        fillProfile(form, "跳过" + fresh);
        form.findViewById(R.id.longin_ll).performClick();
        await(() -> latestDialog() instanceof InputDialog);
        // Confirming with the code field left empty still leads on to the recommendations.
        latestDialog().findViewById(R.id.input_confirm_tv).performClick();
        await(() -> latestDialog() instanceof RecommendDialog);
        // Skipping the recommendations also starts HomeActivity.
        latestDialog().findViewById(R.id.tiaoguo_tv).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        ((TitleHeaderBar) form.findViewById(R.id.cube_mints_content_frame_title_header)).getLeftViewContainer().performClick();
        // The header's left button starts LoginActivity and clears the stored token.
        assertEquals("com.lannelix.moeet.Activity.LoginActivity", nextStarted().getComponent().getClassName());
        assertEquals("", SPUtils.getInstance("UserInfo").getString("token"));
    }
}
