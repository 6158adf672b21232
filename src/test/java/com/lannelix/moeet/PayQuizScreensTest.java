/*
 * Drives the recharge, wallet, quiz and VIP activities under Robolectric, each test on a newly
 * registered account. Screens are worked by clicking view ids. Results are checked both on screen
 * and on the server, through server().orders and the user info fetched with ApiClient. Requests
 * finish off the main thread, so the tests either poll with await or sleep and then idle the main
 * looper before asserting that nothing more happened. No order gets paid until a test calls
 * confirmPayment, after which the wallet and VIP state show it.
 */
package com.lannelix.moeet;

import static com.lannelix.moeet.ServerHarness.await;
import static com.lannelix.moeet.ServerHarness.awaitCall;
import static com.lannelix.moeet.ServerHarness.calls;
import static com.lannelix.moeet.ServerHarness.recorder;
import static com.lannelix.moeet.ServerHarness.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lannelix.moeet.Activity.HuiYuanActivity;
import com.lannelix.moeet.Activity.MyWallet_MX_Center;
import com.lannelix.moeet.Activity.QuestionActivity;
import com.lannelix.moeet.Activity.ZuanShiChongZhiActivity;
import com.lannelix.moeet.Bean.ALBean;
import com.lannelix.moeet.Bean.UserInfoBean;
import com.lannelix.moeet.Weight.TitleHeaderBar;
import com.lannelix.moeet.api.ApiClient;
import com.lannelix.moeet.application.WFApplication;
import com.lannelix.moeet.mvp.ActivityContracts;
import com.lannelix.moeet.mvp.QuestionPresenterImpl;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Recharge, the wallet, the quiz and VIP, through their screens against the server stand-in, whose pay
 * stand-ins leave every order unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayQuizScreensTest {

    /** Registers a new account (no diamonds, no VIP, quiz not done) and signs it in through the app's password sign-in. */
    private static int signInNewUser() throws Exception {
        // Starts the server if needed before any ApiClient call.
        server();
        // "137" plus eight digits from nanoTime mod 100000000, zero-padded by %08d. For example, a
        // nanoTime ending in 00000042 gives "13700000042", so the number is always 11 digits.
        String phone = String.format("137%08d", System.nanoTime() % 100000000);
        ApiClient api = ApiClient.getInstance();
        // blockingFirst waits for each request, so code, check and register run strictly in order.
        api.sendCode(phone, "register", "").blockingFirst();
        api.checkCode(phone, "register", server().lastSmsCode(phone)).blockingFirst();
        api.register(phone, "moeet123").blockingFirst();
        List<String> calls = calls();
        // Signs in through QuestionPresenterImpl so the token and loginid land in UserInfo as the
        // app stores them; the value returned below is read from there.
        new QuestionPresenterImpl(recorder(ActivityContracts.QuestionView.class, calls)).passwordLogin(phone, "moeet123", 86);
        awaitCall(calls, "setIsLogin(true");
        return Integer.parseInt(SPUtils.getInstance("UserInfo").getString("loginid"));
    }

    /**
     * Reads the account straight from the server, so the checks on diamonds and VIP do not depend
     * on any screen.
     */
    private static UserInfoBean userInfo(int loginId) {
        return (UserInfoBean) ApiClient.getInstance().getUserInfo(loginId,
                SPUtils.getInstance("UserInfo").getString("token")).blockingFirst().getData();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    // ---- recharge and the wallet ----

    @Test
    public void rechargeRowsOrderUnpaidAndWalletShowsRecords() throws Exception {
        int me = signInNewUser();
        ZuanShiChongZhiActivity recharge = Robolectric.buildActivity(ZuanShiChongZhiActivity.class).setup().get();
        // rows, prices and diamonds line up by index: the row at i must open a dialog showing
        // prices[i] and diamonds[i].
        int[] rows = {R.id.pay1_rl, R.id.pay2_rl, R.id.pay3_rl, R.id.pay4_rl};
        String[] prices = {"¥1", "¥6", "¥18", "¥30"}, diamonds = {"10萌钻", "60萌钻", "180萌钻", "300萌钻"};
        for (int i = 0; i < rows.length; i++) {
            click(recharge, rows[i]);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(prices[i], text(dialog.getWindow().getDecorView(), R.id.pay_price_tv));
            assertEquals(diamonds[i], text(dialog.getWindow().getDecorView(), R.id.pay_diamonds_tv));
            // Dismissed so the next click's dialog is the latest one again.
            dialog.dismiss();
        }
        int[] methods = {R.id.pay_weixin_ll, R.id.pay_alipay_ll, R.id.pay_qq_ll};
        for (int i = 0; i < methods.length; i++) {
            // The second row each time. Each confirmed method must add exactly one unpaid order,
            // so the count awaited is i + 1.
            click(recharge, R.id.pay2_rl);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(methods[i]).performClick();
            dialog.findViewById(R.id.pay_confirm_tv).performClick();
            // A final copy, because the lambda cannot capture the loop variable.
            final int orders = i + 1;
            await(() -> server().orders(me, false).size() == orders);
        }
        // Gives any late response time to post to the main thread, so the absence of a toast is
        // checked after it would have appeared.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getTextOfLatestToast());
        // All three orders stay unpaid and the balance stays 0.
        assertTrue(server().orders(me, true).isEmpty());
        assertEquals(0, userInfo(me).getDiamonds());

        // The test's own confirmation pays one order: its record shows in the wallet.
        server().confirmPayment(server().orders(me, false).get(0));
        TitleHeaderBar bar = recharge.findViewById(R.id.cube_mints_content_frame_title_header);
        ((View) bar.getRightTextView().getParent()).performClick();
        // The wallet is opened with Type "2", which the next activity is built from.
        Intent next = shadowOf(recharge).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("Type"));
        MyWallet_MX_Center wallet = Robolectric.buildActivity(MyWallet_MX_Center.class, next).setup().get();
        ListView list = wallet.findViewById(R.id.wallet_lv);
        // The list fills asynchronously. Only the confirmed order shows, titled after the
        // 60-diamond row it was bought from.
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("充值60萌钻", text(list.getAdapter().getView(0, null, list), R.id.record_title_tv));
    }

    @Test
    public void theWalletLoadsItsNextPageAtTheEndOfTheList() throws Exception {
        int me = signInNewUser();
        String token = SPUtils.getInstance("UserInfo").getString("token");
        for (int i = 0; i < 11; i++) {
            // Eleven paid orders, one more than the first page holds.
            ALBean order = (ALBean) ApiClient.getInstance().purchaseDiamond(me, token, "zhifubao", 1).blockingFirst().getData();
            server().confirmPayment(order.getOrder_id());
        }
        MyWallet_MX_Center wallet = Robolectric.buildActivity(MyWallet_MX_Center.class,
                new Intent().putExtra("Type", "2")).setup().visible().get();
        ListView list = wallet.findViewById(R.id.wallet_lv);
        // The first load shows 10 rows. Selecting the last row, index 9, must fetch the next page
        // and bring the count to 11.
        await(() -> list.getAdapter().getCount() == 10);
        list.setSelection(9);
        await(() -> list.getAdapter().getCount() == 11);
        // Reaching the end again must not add rows, because no eleventh-plus record remains beyond
        // the one loaded.
        list.setSelection(10);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(11, list.getAdapter().getCount());
    }

    // ---- the quiz ----

    @Test
    public void quizChecksAnswersAndReportsCompletion() throws Exception {
        signInNewUser();
        // Reset so the assertTrue below can pass only if this run sets the flag.
        WFApplication.answerCompleted = false;
        QuestionActivity quiz = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        assertEquals("1/3", text(quiz, R.id.number_tv));
        // The quiz starts from start_iv, which then hides.
        click(quiz, R.id.start_iv);
        assertEquals(View.GONE, quiz.findViewById(R.id.start_iv).getVisibility());

        // B is wrong for question 1. The error text names A, and the counter stays at 1/3.
        click(quiz, R.id.xuanxiangb_iv);
        click(quiz, R.id.next_iv);
        assertEquals("提示:回答错误!正确答案是A,请重新选择", text(quiz, R.id.cuowu_tv));
        assertEquals("1/3", text(quiz, R.id.number_tv));

        // The right answers, in order, are A, C and B. After each of the first two, the counter
        // moves on and the error text empties.
        int[] right = {R.id.xuanxianga_iv, R.id.xuanxiangc_iv, R.id.xuanxiangb_iv};
        for (int i = 0; i < right.length; i++) {
            click(quiz, right[i]);
            click(quiz, R.id.next_iv);
            if (i < right.length - 1) {
                assertEquals((i + 2) + "/3", text(quiz, R.id.number_tv));
                assertEquals("", text(quiz, R.id.cuowu_tv));
            }
        }
        // After the last right answer the activity finishes with RESULT_OK and sets
        // answerCompleted.
        await(quiz::isFinishing);
        assertTrue(WFApplication.answerCompleted);
        assertEquals(Activity.RESULT_OK, shadowOf(quiz).getResultCode());
    }

    @Test
    public void quizNeedsAChoiceForEachQuestion() throws Exception {
        signInNewUser();
        QuestionActivity quiz = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        // Pressing next with nothing chosen only shows a toast.
        click(quiz, R.id.next_iv);
        assertEquals("请选择正确的选项", ServerHarness.toast());
        click(quiz, R.id.xuanxianga_iv);
        click(quiz, R.id.next_iv);
        click(quiz, R.id.next_iv);   // the choice does not carry over to question 2
        assertEquals("2/3", text(quiz, R.id.number_tv));
        assertFalse(quiz.isFinishing());
    }

    // ---- VIP ----

    @Test
    public void vipOrdersStayUnpaidUntilConfirmed() throws Exception {
        int me = signInNewUser();
        HuiYuanActivity vip = Robolectric.buildActivity(HuiYuanActivity.class).setup().get();
        // The VIP state text arrives asynchronously; the new account starts without VIP.
        await(() -> text(vip, R.id.vip_state_tv).equals("未开通会员"));
        LinearLayout packages = vip.findViewById(R.id.vip_list_ll);
        assertEquals(3, packages.getChildCount());
        assertEquals("¥18", text(packages.getChildAt(0), R.id.vip_price_tv));

        // Picks the second of the three packages before each pay method.
        packages.getChildAt(1).performClick();
        int[] methods = {R.id.wx_pay_tv, R.id.qq_pay_tv, R.id.ali_pay_tv};
        for (int i = 0; i < methods.length; i++) {
            click(vip, methods[i]);
            final int orders = i + 1;
            await(() -> server().orders(me, false).size() == orders);
        }
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, userInfo(me).getIs_vip());

        // Only the test's own confirmation grants VIP; the screen then shows it.
        assertTrue(server().confirmPayment(server().orders(me, false).get(0)));
        assertEquals(1, userInfo(me).getIs_vip());
        // A new activity, so the state is loaded again from the server.
        HuiYuanActivity again = Robolectric.buildActivity(HuiYuanActivity.class).setup().get();
        await(() -> text(again, R.id.vip_state_tv).equals("已开通会员"));
    }
}
