/*
 * Exercises the app's presenters directly against the StubServer. Each presenter gets a view built
 * by ServerHarness.recorder, so every callback lands as a text line in a list, and awaitCall or
 * awaitArgs run the main looper until the expected callback turns up. A password sign-in through
 * QuestionPresenterImpl stores the login id and token in SP "UserInfo", which loginId() and
 * token() read back for every later call, so each test signs in before anything else. Expected
 * values such as ids 1001 to 1007, nick names and page sizes come from the server's seed. server()
 * only starts over when the calling test class changes, so the tests in this class can see one
 * another's writes.
 */
package com.lannelix.moeet;

import static com.lannelix.moeet.ServerHarness.awaitArgs;
import static com.lannelix.moeet.ServerHarness.awaitCall;
import static com.lannelix.moeet.ServerHarness.calls;
import static com.lannelix.moeet.ServerHarness.recorder;
import static com.lannelix.moeet.ServerHarness.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.lannelix.moeet.Bean.ALBean;
import com.lannelix.moeet.Bean.Dongtai;
import com.lannelix.moeet.Bean.GroupBean;
import com.lannelix.moeet.Bean.HuoDongListBean;
import com.lannelix.moeet.Bean.NotifyListBean;
import com.lannelix.moeet.Bean.QQgoodBean;
import com.lannelix.moeet.Bean.SearchAllBean;
import com.lannelix.moeet.Bean.SearchUserBean;
import com.lannelix.moeet.Bean.ThirdLoginBean;
import com.lannelix.moeet.Bean.TuiJianHsBean;
import com.lannelix.moeet.Bean.UserInfoBean;
import com.lannelix.moeet.Bean.UsesrHomeBean;
import com.lannelix.moeet.Bean.purgoodBean;
import com.lannelix.moeet.api.ApiClient;
import com.lannelix.moeet.application.WFApplication;
import com.lannelix.moeet.mvp.ActivityContracts;
import com.lannelix.moeet.mvp.GirlsPresenter;
import com.lannelix.moeet.mvp.GroupPresenterImpl;
import com.lannelix.moeet.mvp.GuanzhuPresenter;
import com.lannelix.moeet.mvp.HuoDongContract;
import com.lannelix.moeet.mvp.HuoDongPresenter;
import com.lannelix.moeet.mvp.QuestionPresenterImpl;
import com.lannelix.moeet.mvp.RechargePresenterImpl;
import com.lannelix.moeet.mvp.SearchPresenterImpl;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The screens' presenters (mvp/) against the server stand-in, each with a view that records its callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensPresentersTest {

    /**
     * JUnit makes a new instance per test, so each test starts with an empty list; it is shared by
     * the question presenter's recorder and by awaitCall.
     */
    private final List<String> calls = calls();
    private QuestionPresenterImpl question;

    @Before
    public void setUp() {
        server();
        // Every callback from this presenter is recorded into calls.
        question = new QuestionPresenterImpl(recorder(ActivityContracts.QuestionView.class, calls));
    }

    /** Signs in by password (area code 86, the seed's password) and returns the recorded setIsLogin call. */
    private String signIn(String phone) throws Exception {
        // awaitCall returns the first matching line in recording order, so without clearing, an
        // earlier sign-in's setIsLogin would be found instead of this one's.
        calls.clear();
        question.passwordLogin(phone, "moeet123", 86);
        return awaitCall(calls, "setIsLogin");
    }

    private static int loginId() {
        // The id is kept as text; before any sign-in the parse fails, so these helpers are used
        // only after signIn.
        return Integer.parseInt(SPUtils.getInstance("UserInfo").getString("loginid"));
    }

    private static String token() {
        return SPUtils.getInstance("UserInfo").getString("token");
    }

    // ---- sign-in and profile ----

    @Test
    public void passwordSignInStoresTheSessionAndAnUnknownPhoneIsSaidSo() throws Exception {
        // The registration check reports true for a seeded number and false for an unknown one
        // below.
        question.checkRegister("13800000002", 86);
        assertEquals("setIsResgiter(true)", awaitCall(calls, "setIsResgiter"));
        // The second argument is 1 for this account; the profile test below shows a new account
        // moving from 0 to 1.
        assertTrue(signIn("13800000002").startsWith("setIsLogin(true, 1,"));
        SPUtils info = SPUtils.getInstance("UserInfo");
        // The sign-in keeps its results in several places: the id, a non-empty token and the chat
        // password in SP, and the nick name in WFApplication.
        assertEquals("1002", info.getString("loginid"));
        assertFalse(info.getString("token").isEmpty());
        assertEquals("im-1002-pw", info.getString("impassword"));
        assertEquals("阿喵", WFApplication.nickName);

        calls.clear();
        question.checkRegister("13800009999", 86);
        assertEquals("setIsResgiter(false)", awaitCall(calls, "setIsResgiter"));
        // An unknown number is refused with false, 0 and the server's message text.
        assertEquals("setIsLogin(false, 0, 该手机号未注册)", signIn("13800009999"));
    }

    @Test
    public void aQQAccountBindsANumberWithACodeThatStartsWithZero() throws Exception {
        String phone = "13900000071", code;
        // Each round clears the list first, so the setIsSendcode found is this round's; the loop
        // ends on the first code beginning with 0, which must survive as text through binding.
        do {   // the stand-in's codes are random: send again until one starts with 0
            calls.clear();
            question.sendCode(phone, "bind");
            assertEquals("setIsSendcode(true)", awaitCall(calls, "setIsSendcode"));
            code = server().lastSmsCode(phone);
        } while (!code.startsWith("0"));
        ThirdLoginBean account = new ThirdLoginBean();
        account.setUserID("qq-openid-7101");
        account.setUnionid("qq-union-7101");
        account.setToken("qq-token");
        // Binds the QQ account's ids and token to the phone with the code just sent, using the
        // same "bind" purpose as the send.
        question.bindThird(account, "qq", phone, code, "bind");
        assertTrue(awaitCall(calls, "setIsBind").startsWith("setIsBind(true,"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void completeAProfileThenFollowARecommendedUser() throws Exception {
        // A new account reports 0 at sign-in.
        assertTrue(signIn("13800000007").startsWith("setIsLogin(true, 0,"));
        // Sets the nick name, 2 and a birthday; only the success callback is checked.
        question.changeUserInfo(loginId(), token(), "晴天", "", 2, "2001-02-03", null, "");
        assertEquals("setIsChangeUserInfo(true)", awaitCall(calls, "setIsChangeUserInfo"));
        question.submitInviteCode(loginId(), token(), "MOE1001");
        // Only waited for; its arguments are not checked.
        awaitCall(calls, "setCompleteLabel");
        question.getRecommendList(loginId(), token(), 5);
        // The recommendation list is the first argument of setMyTuiJianHsList, and exactly the
        // five asked for come back.
        List<TuiJianHsBean> users = (List<TuiJianHsBean>) awaitArgs(calls, "setMyTuiJianHsList")[0];
        assertEquals(5, users.size());

        // A separate list so the follow callback cannot be confused with the question presenter's
        // calls.
        List<String> followCalls = calls();
        new GuanzhuPresenter(recorder(ActivityContracts.GuanzhuView.class, followCalls))
                .guanzhu(loginId(), token(), users.get(0).getHuanxin_id(), 0);
        assertEquals("setGuanzhu(200, 0)", awaitCall(followCalls, "setGuanzhu"));
        // After the profile, the invite code and a follow, the same account now reports 1 at
        // sign-in.
        assertTrue(signIn("13800000007").startsWith("setIsLogin(true, 1,"));
    }

    // ---- another user's page and one's own posts ----

    /** A GirlsPresenter over a fresh recording view: makes the call, returns the named callback's arguments. */
    private static Object[] girls(String callback, Consumer<GirlsPresenter> call) throws Exception {
        // A fresh list per call, so awaitArgs cannot match a callback from an earlier presenter.
        List<String> calls = calls();
        call.accept(new GirlsPresenter(recorder(ActivityContracts.DongTaiListCallback.class, calls)));
        // With a null callback the call is fired and not waited for; later steps poll with await
        // to see its effect.
        return callback == null ? null : awaitArgs(calls, callback);
    }

    @SuppressWarnings("unchecked")
    private static List<Dongtai> posts(Consumer<GirlsPresenter> call) throws Exception {
        return (List<Dongtai>) girls("setDongTaiList", call)[0];
    }

    @Test
    public void anotherUsersHomeAndPostsByPageThenLikeAndFollow() throws Exception {
        signIn("13800000006");
        // Looked up by nick name; the page returned is user 1001's.
        UsesrHomeBean home = (UsesrHomeBean) girls("setUserHomeData", g -> g.getUserHomeByName(loginId(), token(), "小萌"))[0];
        assertEquals("1001", home.getId());
        assertEquals("1", home.getIs_vip());
        int likedBefore = home.getLiked();
        List<Dongtai> first = posts(g -> g.getUserDongTaiList(loginId(), token(), 1001, 1));
        assertEquals(10, first.size());
        // Posts come ten to a page, so the eleven visible ones give 10 on page 1 and 1 on page 2.
        assertEquals(1, posts(g -> g.getUserDongTaiList(loginId(), token(), 1001, 2)).size());   // 12, one "only me"

        Dongtai post = first.get(0);
        // Not waited for; its effect is checked by polling at the end of the test.
        girls(null, g -> g.addLike(loginId(), token(), 1, Integer.parseInt(post.getId()), 0));
        assertEquals(true, girls("setaddUserLike", g -> g.addUserLike(loginId(), token(), 1001))[0]);
        // The follow callback's arguments are the 3 and the 1001 passed in.
        assertEquals("[3, 1001]", Arrays.toString(girls("setGuanzhu", g -> g.guanzhu(loginId(), token(), 1001, 3))));

        home = (UsesrHomeBean) girls("setUserHomeData", g -> g.getUserHome(loginId(), token(), 1001))[0];
        assertEquals(1, home.getIs_follow());
        // addUserLike raised the page's like count by exactly one.
        assertEquals(likedBefore + 1, home.getLiked());
        // Fetches page 1 again on every pass until the liked post shows is_liked 1, since addLike
        // was not awaited.
        ServerHarness.await(() -> posts(g -> g.getUserDongTaiList(loginId(), token(), 1001, 1)).get(0).getIs_liked() == 1);
    }

    @Test
    public void pinningNeedsVipAndOneDeletesOnesOwnPost() throws Exception {
        signIn("13800000003");   // not a member
        // Pinning is refused for an account without membership.
        assertEquals(false, girls("setTopSucess", g -> g.setTop(loginId(), token(), 15))[0]);
        girls(null, g -> g.deleteDongTai(loginId(), token(), 15));
        // Polls until the account's own list is empty, which holds once post 15, its only post, is
        // gone.
        ServerHarness.await(() -> posts(g -> g.getMyDongTaiList(loginId(), token(), 1)).isEmpty());

        signIn("13800000004");   // a member
        assertEquals(true, girls("setTopSucess", g -> g.setTop(loginId(), token(), 14))[0]);
        // A pinned post comes first in the owner's list, marked with is_top 1.
        assertEquals(1, posts(g -> g.getMyDongTaiList(loginId(), token(), 1)).get(0).getIs_top());
        assertEquals(true, girls("setTopSucess", g -> g.cancelTop(loginId(), token(), 14))[0]);
    }

    // ---- search ----

    /** A SearchPresenterImpl over a fresh recording view: makes the call, returns the named callback's arguments. */
    private static Object[] search(String callback, Consumer<SearchPresenterImpl> call) throws Exception {
        // Unlike girls(), this always waits for the named callback.
        List<String> calls = calls();
        call.accept(new SearchPresenterImpl(recorder(ActivityContracts.SearchView.class, calls)));
        return awaitArgs(calls, callback);
    }

    @Test
    public void searchByWordPagesPostsAndUsersAndFindsAUserById() throws Exception {
        signIn("13800000005");
        for (int i = 1; i <= 11; i++) {
            // blockingFirst makes each upload finish before the next starts, so "1" is the oldest
            // and "11" the newest; all numbers and the image list "[]" are left empty.
            ApiClient.getInstance().uploadPicture(loginId(), token(), 0, 0, 0f, 0f, "", "小萌的风筝 " + i, "[]").blockingFirst();
        }
        // The word is passed twice; the callback's second argument is that word given back.
        Object[] first = search("setSearchAll", s -> s.searchAll(loginId(), token(), "小萌", 1, "小萌"));
        SearchAllBean page1 = (SearchAllBean) first[0];
        assertEquals("小萌", first[1]);
        assertEquals("1001", page1.getUsers().get(0).getId());
        assertEquals(10, page1.getList().size());
        // Posts are listed newest first, ten to a page: page 1 runs from 11 down to 2.
        assertEquals("小萌的风筝 11", page1.getList().get(0).getContent());
        SearchAllBean page2 = (SearchAllBean) search("setSearchAll", s -> s.getSearchAll(loginId(), token(), "小萌", 2, "小萌"))[0];
        assertTrue(page2.getUsers().isEmpty());
        // Page 2 has no users and begins with the oldest upload, "1".
        assertEquals("小萌的风筝 1", page2.getList().get(0).getContent());

        // A word that is a user id is answered through setMan with that user instead of
        // setSearchAll.
        Object[] found = search("setMan", s -> s.searchAll(loginId(), token(), "1004", 1, "1004"));
        assertEquals("小鹿", ((SearchUserBean) found[0]).getNick_name());
        assertEquals("1004", found[1]);
        // An id no user has still calls setMan, with null.
        assertNull(search("setMan", s -> s.searchAll(loginId(), token(), "99999", 1, "99999"))[0]);
    }

    // ---- activities, notices, groups, the quiz ----

    @Test
    @SuppressWarnings("unchecked")
    public void activitiesAndNoticesComeByPage() throws Exception {
        signIn("13800000005");
        List<String> lists = calls();
        HuoDongPresenter huoDong = new HuoDongPresenter(recorder(HuoDongContract.View.class, lists));
        huoDong.getHuoDongList(loginId(), token(), 1);
        List<HuoDongListBean> activities = (List<HuoDongListBean>) awaitArgs(lists, "setHuoDongLists")[0];
        assertEquals(10, activities.size());
        // Activity images come back as absolute URLs on the local server.
        assertTrue(activities.get(0).getImage().startsWith("http://127.0.0.1:"));
        huoDong.getNotifyList(loginId(), token(), 2);
        List<NotifyListBean> notices = (List<NotifyListBean>) awaitArgs(lists, "setNotifyLists")[0];
        // Page 2 of the notices holds two.
        assertEquals(2, notices.size());
        assertNotNull(notices.get(0).getContent_img());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void groupsGetTheirNamesAndAvatarsByChatGroupId() throws Exception {
        signIn("13800000005");
        List<String> groups = calls();
        new GroupPresenterImpl(recorder(ActivityContracts.GroupView.class, groups))
                .requestGroupInfo(loginId(), token(), "[200003, 200001]");
        List<GroupBean> found = (List<GroupBean>) awaitArgs(groups, "setGroupList")[0];
        assertEquals(2, found.size());
        assertEquals("猫咪俱乐部", found.get(0).getName());
        // The second result is the second id asked for.
        assertEquals("200001", found.get(1).getIm_group_id());
        assertTrue(found.get(1).getAvatar().endsWith("seed/group/1.png"));
    }

    @Test
    public void completingTheQuizIsReported() throws Exception {
        signIn("13800000005");
        question.completeAnswer(loginId(), token());
        // The callback is recorded with no arguments, hence "()".
        assertEquals("setCompleteAnswer()", awaitCall(calls, "setCompleteAnswer"));
    }

    // ---- the diamond wallet ----

    @Test
    public void aDiamondOrderPerPayMethodAddsNoDiamondsUntilPaid() throws Exception {
        signIn("13800000006");
        List<String> orders = calls();
        RechargePresenterImpl recharge = new RechargePresenterImpl(recorder(ActivityContracts.RechargeView.class, orders));
        recharge.purchaseDiamond(loginId(), token(), "weixin", 6);
        // The "(" in the prefix matters: without it the Alipay and QQ callbacks, which share the
        // name's start, could match first.
        purgoodBean wx = (purgoodBean) awaitArgs(orders, "setpurMBIsSucess(")[0];
        assertEquals("Sign=WXPay", wx.getPackageX());
        recharge.purchaseDiamond(loginId(), token(), "zhifubao", 1);
        // The Alipay order's data must name the app payment method.
        assertTrue(((ALBean) awaitArgs(orders, "setpurMBIsSucessAl")[0]).getData().contains("alipay.trade.app.pay"));
        recharge.purchaseDiamond(loginId(), token(), "qq", 30);
        // An order of 30 comes back as "3000", 30 × 100.
        assertEquals("3000", ((QQgoodBean) awaitArgs(orders, "setpurMBIsSucessQQ")[0]).getAmount());

        // None of the three orders adds diamonds before payment.
        assertEquals(0, ((UserInfoBean) girls("setUserInfo", g -> g.getUserInfo(loginId(), token()))[0]).getDiamonds());
        assertTrue(server().confirmPayment(wx.getOrder_id()));
        // Confirming the WeChat order of 6 adds 60 diamonds, ten per unit.
        assertEquals(60, ((UserInfoBean) girls("setUserInfo", g -> g.getUserInfo(loginId(), token()))[0]).getDiamonds());
    }
}
