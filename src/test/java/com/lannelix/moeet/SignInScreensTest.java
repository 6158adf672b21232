/*
 * Drives the app's sign-in activities under Robolectric against the in-process server from
 * ServerHarness, following each intent a screen starts into the next activity. The helpers open an
 * activity, wait for the next intent it starts and check its target, and read SMS codes from the
 * server's outbox. Each flow test chains screens the way a user would, so one test can cover
 * several activities in order. The rule tests at the end call the activities' result callbacks
 * directly. The server, granted permissions and the "moeet.thirdparty" system property are shared
 * across tests, so setUp puts them back into a known state.
 */
package com.lannelix.moeet;

import static com.lannelix.moeet.ServerHarness.await;
import static com.lannelix.moeet.ServerHarness.server;
import static com.lannelix.moeet.ServerHarness.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.lannelix.moeet.Activity.GirlsActivity;
import com.lannelix.moeet.Activity.HomeActivity;
import com.lannelix.moeet.Activity.LoginActivity;
import com.lannelix.moeet.Activity.LoginActivity2;
import com.lannelix.moeet.Activity.LoginBDPhoneNumberActivity;
import com.lannelix.moeet.Activity.MainActivity;
import com.lannelix.moeet.Activity.WangJiPasswordActivity;
import com.lannelix.moeet.Activity.YzmActivity;
import com.lannelix.moeet.Activity.ZiLiaoActivity;
import com.lannelix.moeet.Sonic.BrowserActivity;
import com.lannelix.moeet.Weight.TitleHeaderBar;
import com.sahooz.library.PickActivity;


import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The sign-in screens as the app joins them, against the server stand-in: the start, phone entry, sign-up,
 * password, code and WeChat/QQ sign-in, password reset; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInScreensTest {

    @Before
    public void setUp() {
        // Touching the server first makes sure it is running before any activity opens and calls
        // it.
        server();
        // Without this, a WeChat/QQ account set by one test would leak into the next.
        // eachSignInResultLeadsToItsScreen relies on the property being absent to get the
        // cancelled sign-in.
        System.clearProperty("moeet.thirdparty");
        // Granted up front so screens don't stop at permission prompts.
        // theCodeScreenSendsItsCodeOnceThePhonePermissionIsGranted denies one of these again to
        // reach the prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views exist and its first server calls have been made.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static int measuredHeight(View view) {
        // Measured with no parent constraint, so the height comes from the view's own content. The
        // tests compare it with 0 to tell whether a label shows.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredHeight();
    }

    /** The activity the intent names, started. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Intent intent) throws Exception {
        // The class comes from the intent's component name. The unchecked cast means a caller
        // expecting the wrong type fails with ClassCastException at the assignment.
        return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** The next screen the activity starts (waits for the server's answer). */
    private static Intent next(Activity activity, Class<?> expected) throws Exception {
        // A one-element array lets the polling lambda store the intent, since lambdas can only
        // capture effectively final locals.
        Intent[] got = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so two calls to next on the same
        // activity read two successive starts (as the agreement links do).
        await(() -> (got[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // Fails if the first screen started is not the expected one, even when the expected one
        // comes later.
        assertEquals(expected.getName(), got[0].getComponent().getClassName());
        return got[0];
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The SMS code sent to the number after the given one (the outbox of the server stand-in). */
    private static String newCode(String mobile, String before) throws Exception {
        // A code equal to `before` is not accepted, so after a resend the older code is not picked
        // up; with `before` null, any code counts.
        await(() -> server().lastSmsCode(mobile) != null && !server().lastSmsCode(mobile).equals(before));
        return server().lastSmsCode(mobile);
    }

    private static void idle() throws InterruptedException {
        // About 300 ms of idling with sleeps between rounds. This lets work on other threads post
        // back to the main looper. It is used where a test asserts that nothing happened, which
        // await cannot show.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    @Test
    public void startOpensLoginAndTheStartScreenOpensDressUp() throws Exception {
        // The first launcher activity the package manager resolves must be LoginActivity, not
        // MainActivity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name);

        MainActivity main = open(MainActivity.class);
        // From MainActivity the next button opens GirlsActivity and finishes MainActivity itself.
        main.findViewById(R.id.next_iv).performClick();
        next(main, GirlsActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void phoneEntryLeadsOnByNumberCountryGuestAndAgreements() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // Typing the number alone starts the next screen, with no button. This number is known to
        // the server, so it goes to the password screen with the default country code 86.
        type(login, R.id.phone_nm_et, "13800000001");
        Intent password = next(login, LoginActivity2.class);
        assertEquals("13800000001", password.getStringExtra("phoneNm"));
        assertEquals(86, password.getIntExtra("countryCode", 0));

        login.findViewById(R.id.quhao_ll).performClick();
        Intent pickIntent = next(login, PickActivity.class);
        // The picker is built as a separate activity, and Robolectric does not hand its result
        // back by itself. So the result is delivered to the login screen by hand below.
        PickActivity pick = follow(pickIntent);
        ListView list = (ListView) ((ViewGroup) pick.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 1, 1);   // 中国香港 +852
        shadowOf(login).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("+852", text(login, R.id.quhao_tv));
        // After a country is chosen, the country code shows and the sign-in row is visible.
        assertEquals(View.VISIBLE, login.findViewById(R.id.denglu_ll).getVisibility());

        // The guest entry goes to GirlsActivity marked with fromType "YouKe".
        login.findViewById(R.id.youke_ll).performClick();
        assertEquals("YouKe", next(login, GirlsActivity.class).getStringExtra("fromType"));

        // Two links are clicked one after the other; both started intents are read in turn. The
        // first is kept and opened afterwards to check that the web view loads exactly its
        // param_url.
        login.findViewById(R.id.xieyi_tv).performClick();
        Intent agreement = next(login, BrowserActivity.class);
        assertTrue(agreement.getStringExtra("param_url").endsWith("r=agreement/index"));
        login.findViewById(R.id.tiaokuan_tv).performClick();
        assertTrue(next(login, BrowserActivity.class).getStringExtra("param_url").endsWith("r=agreement/privacy"));
        BrowserActivity browser = follow(agreement);
        assertEquals(agreement.getStringExtra("param_url"),
                shadowOf((WebView) browser.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void theCodeScreenSendsItsCodeOnceThePhonePermissionIsGranted() throws Exception {
        String phone = "13900000032";
        // With the phone permission denied, opening the code screen must not send a code. Instead
        // the application starts an activity that asks for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.READ_PHONE_STATE");
        open(YzmActivity.class, new Intent(RuntimeEnvironment.getApplication(), YzmActivity.class)
                .putExtra("phoneNm", phone).putExtra("type", "regist"));
        idle();
        assertNull(server().lastSmsCode(phone));
        Activity asking = follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        // A result of 0 (PERMISSION_GRANTED) for the request the asking activity made is what
        // releases the code send.
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        newCode(phone, null);
    }

    @Test
    public void signUpSendsTheCodeThenTakesAPasswordAndGoesToDressUp() throws Exception {
        // This number is unknown to the server, so typing it leads to the code screen with type
        // "regist". That screen sends the code as it opens.
        String phone = "13900000031";
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.phone_nm_et, phone);
        Intent code = next(login, YzmActivity.class);
        assertEquals("regist", code.getStringExtra("type"));
        YzmActivity yzm = follow(code);
        type(yzm, R.id.input_view, newCode(phone, null));
        yzm.findViewById(R.id.longin_ll).performClick();
        WangJiPasswordActivity password = follow(next(yzm, WangJiPasswordActivity.class));
        assertEquals("设置密码", text(password, R.id.zhanghaodneglu));
        // On sign-up the screen reads as setting a password and the new-password label takes no
        // height.
        assertEquals("no 新密码 label", 0, measuredHeight(password.findViewById(R.id.phone_password_tv)));

        // A five-character password starts no screen. The six-character one below is accepted.
        type(password, R.id.phone_password_et, "12345");
        password.findViewById(R.id.longin_ll).performClick();
        idle();
        assertNull(shadowOf(password).getNextStartedActivity());

        type(password, R.id.phone_password_et, "123456");
        password.findViewById(R.id.longin_ll).performClick();
        // Finishing sign-up also finishes the login screen underneath.
        assertEquals("login", next(password, GirlsActivity.class).getStringExtra("fromType"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordSignInSignsInAtTheChatServerAndAWrongOneShowsTheMessage() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.phone_nm_et, "13800000001");
        LoginActivity2 password = follow(next(login, LoginActivity2.class));
        assertEquals("+86", text(password, R.id.quhao_tv));

        // A wrong password shows the server's message as a toast and stays on the screen.
        type(password, R.id.phone_password_et, "wrong-pw");
        password.findViewById(R.id.longin_ll).performClick();
        await(() -> "密码错误".equals(toast()));
        assertNull(shadowOf(password).getNextStartedActivity());

        type(password, R.id.phone_password_et, "moeet123");
        password.findViewById(R.id.longin_ll).performClick();
        // The right password goes to Home and finishes both sign-in screens. The chat client ends
        // up signed in as user "1001".
        next(password, HomeActivity.class);
        assertTrue(password.isFinishing() && login.isFinishing());
        await(() -> "1001".equals(EMClient.getInstance().getCurrentUser()));
    }

    @Test
    public void codeSignInAndPasswordReset() throws Exception {
        String phone = "13900000051";
        // Registering the number first sends it to the password screen rather than sign-up.
        server().addUser(phone, "moeet123");
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.phone_nm_et, phone);
        LoginActivity2 password = follow(next(login, LoginActivity2.class));

        // The code option on the password screen opens the code screen with a code sign-in title.
        // That path leads to GirlsActivity.
        password.findViewById(R.id.yzm_ll).performClick();
        YzmActivity yzm = follow(next(password, YzmActivity.class));
        assertEquals("输入验证码", text(yzm, R.id.zhanghaodneglu));
        String first = newCode(phone, null);
        type(yzm, R.id.input_view, first);
        yzm.findViewById(R.id.longin_ll).performClick();
        next(yzm, GirlsActivity.class);

        // The reset link is the parent of the title bar's right text view, so that parent gets the
        // click.
        TitleHeaderBar bar = (TitleHeaderBar) password.findViewById(R.id.cube_mints_content_frame_title_header);
        ((View) bar.getRightTextView().getParent()).performClick();   // 忘记密码?
        YzmActivity reset = follow(next(password, YzmActivity.class));
        assertEquals("找回密码", text(reset, R.id.zhanghaodneglu));
        // Passing the first code waits for the fresh one sent for the reset, not the earlier
        // sign-in code.
        type(reset, R.id.input_view, newCode(phone, first));
        reset.findViewById(R.id.longin_ll).performClick();
        WangJiPasswordActivity newPassword = follow(next(reset, WangJiPasswordActivity.class));
        // Unlike sign-up, the reset screen shows the new-password label.
        assertTrue(measuredHeight(newPassword.findViewById(R.id.phone_password_tv)) > 0);
        type(newPassword, R.id.phone_password_et, "moeet789");
        newPassword.findViewById(R.id.longin_ll).performClick();
        next(newPassword, GirlsActivity.class);   // signed in with the new password
    }

    @Test
    public void weChatAndQQSignInGoHomeOrBindANumber() throws Exception {
        // With this account value, WeChat sign-in goes straight to Home. The QQ value below leads
        // to binding a phone number first.
        System.setProperty("moeet.thirdparty", "wx-openid-1001,wx-union-1001,wx-token");
        LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.weixin).performClick();
        next(login, HomeActivity.class);

        System.setProperty("moeet.thirdparty", "qq-openid-7001,qq-union-7001,qq-token");
        // A fresh login screen is opened because the previous one has already started its next
        // screen.
        login = open(LoginActivity.class);
        login.findViewById(R.id.qq).performClick();
        Intent bindIntent = next(login, LoginBDPhoneNumberActivity.class);
        assertEquals("qq", bindIntent.getStringExtra("type"));
        LoginBDPhoneNumberActivity bind = follow(bindIntent);
        String phone = "13900000061";
        type(bind, R.id.phone_nm_et, phone);
        // The bind screen sends the code only on request. After the code is entered, binding leads
        // to ZiLiaoActivity and finishes both the bind and login screens.
        bind.findViewById(R.id.sendcode_tv).performClick();
        type(bind, R.id.yzm_et, newCode(phone, null));
        bind.findViewById(R.id.longin_ll).performClick();
        next(bind, ZiLiaoActivity.class);
        assertTrue(bind.isFinishing() && login.isFinishing());

        // Once its number is bound, the same QQ account skips the bind screen.
        login = open(LoginActivity.class);   // the same QQ account now signs in
        login.findViewById(R.id.qq).performClick();
        next(login, ZiLiaoActivity.class);
    }

    // ---- the rules ----

    @Test
    public void eachSignInResultLeadsToItsScreen() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // setIsLogin(ok, flag, message): false starts nothing; true with flag 0 opens
        // ZiLiaoActivity and with 1 opens Home. Each call's intent is read before the next call.
        login.setIsLogin(false, 0, "该账号未绑定手机号");   // no WeChat/QQ account: stays
        assertNull(shadowOf(login).getNextStartedActivity());
        login.setIsLogin(true, 0, "");
        next(login, ZiLiaoActivity.class);
        login.setIsLogin(true, 1, "");
        next(login, HomeActivity.class);

        Intent withNumber = new Intent(RuntimeEnvironment.getApplication(), LoginActivity2.class).putExtra("phoneNm", "13800000002");
        LoginActivity2 password = open(LoginActivity2.class, withNumber);
        // The password screen follows the same rule for flag 0.
        password.setIsLogin(true, 0, "");
        next(password, ZiLiaoActivity.class);

        Intent code = new Intent(RuntimeEnvironment.getApplication(), YzmActivity.class)
                .putExtra("phoneNm", "13800000002").putExtra("type", "yzm");
        YzmActivity yzm = open(YzmActivity.class, code);
        // On the code screen, flag 1 opens Home, but flag 0 opens GirlsActivity with fromType
        // "login" rather than ZiLiaoActivity.
        yzm.onSignedIn(true, 1);
        next(yzm, HomeActivity.class);
        yzm.onSignedIn(true, 0);
        assertEquals("login", next(yzm, GirlsActivity.class).getStringExtra("fromType"));

        login = open(LoginActivity.class);   // the sign-in stand-in without an account: cancelled
        // With the property cleared in setUp there is no third-party account, so sign-in is
        // cancelled with a toast and no screen.
        login.findViewById(R.id.weixin).performClick();
        idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("授权已取消", toast());
    }

    @Test
    public void theResendCountdownRunsSixtySecondsAfterTheCodeIsSent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YzmActivity.class)
                .putExtra("phoneNm", "13900000081").putExtra("type", "regist");
        YzmActivity yzm = open(YzmActivity.class, intent);
        // The countdown shows once the code has been sent; until it ends the send button takes no
        // clicks.
        await(() -> yzm.findViewById(R.id.time_tv).getVisibility() == View.VISIBLE);
        assertFalse(yzm.findViewById(R.id.sendcode_tv).isClickable());
        // Each idleFor advances the main looper's clock one second. After the first the counter
        // reads 59. The loop adds seconds 2 to 60, after which the counter is hidden and sending
        // is possible again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59", text(yzm, R.id.time_tv));
        for (int second = 2; second <= 60; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(View.GONE, yzm.findViewById(R.id.time_tv).getVisibility());
        assertTrue(yzm.findViewById(R.id.sendcode_tv).isClickable());
    }
}
