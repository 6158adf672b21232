/*
 * Drives the login-package presenters end to end against the server from ServerHarness, with each
 * view replaced by a recorder that writes its callbacks as text into a list. Each step clears that
 * list, calls the presenter and waits for the named callback. That order matters: a stale entry
 * from an earlier step would satisfy the wait. A successful sign-in leaves the token and loginid
 * in the "UserInfo" SPUtils store, and every later presenter call reads them back from there.
 * Uploads go through QiniuUploader under the key path the server hands out, and the later
 * publishing, detail, like and design-saving calls refer to those keys.
 */
package com.lannelix.moeet;

import static com.lannelix.moeet.ServerHarness.awaitArgs;
import static com.lannelix.moeet.ServerHarness.awaitCall;
import static com.lannelix.moeet.ServerHarness.calls;
import static com.lannelix.moeet.ServerHarness.recorder;
import static com.lannelix.moeet.ServerHarness.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lannelix.moeet.Bean.DongTaiXQBean;
import com.lannelix.moeet.Bean.Dongtai;
import com.lannelix.moeet.Bean.ImageTokenBean;
import com.lannelix.moeet.converter.QiniuUploader;
import com.lannelix.moeet.login.DynamicDetailPresenter;
import com.lannelix.moeet.login.ImageTokenPresenter;
import com.lannelix.moeet.login.LoginPresenter;
import com.lannelix.moeet.login.MvpContracts;
import com.lannelix.moeet.login.PictureListPresenter;
import com.lannelix.moeet.login.UploadPresenter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Sign-up, sign-in, publishing and saving a design, through the presenters in login/ against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * The one list every recorder in this class writes to, shared by the helpers below; clearing
     * it before a step is what keeps the following await tied to that step.
     */
    private final List<String> calls = calls();
    private LoginPresenter login;

    @Before
    public void setUp() {
        // Called only for its effect of having the server running before the presenter sends any
        // request; the returned value is not used here.
        server();
        // A fresh presenter per test, whose view records into calls.
        login = new LoginPresenter(recorder(MvpContracts.SwitchView.class, calls));
    }

    private String await(String call) throws Exception {
        return awaitCall(calls, call);
    }

    /**
     * Clears first so an onCodeSent left from an earlier send cannot match. The code is then read
     * from the server's record for this phone, since the test receives no SMS.
     */
    private String sendCode(String phone, String scene) throws Exception {
        calls.clear();
        login.sendCode(phone, scene, "device-1");
        assertEquals("onCodeSent(true)", await("onCodeSent"));
        return server().lastSmsCode(phone);
    }

    /**
     * Registration needs this exact order: send a code for the "register" scene, check that code,
     * then register. Each step is awaited because the presenter answers asynchronously.
     */
    private void signUp(String phone, String password) throws Exception {
        String code = sendCode(phone, "register");
        login.checkCode(phone, "register", code);
        assertEquals("onCodeChecked(true, register)", await("onCodeChecked"));
        login.register(phone, password);
        assertEquals("onSignedIn(true, 0)", await("onSignedIn"));
    }

    /**
     * Failure callbacks carry only false, so the tests tell refusals apart by the latest entry
     * logged under tag "TAG". With no such entry, get(-1) throws.
     */
    private static String lastServerMessage() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TAG");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void signUpByPhoneStoresTheToken() throws Exception {
        // Before sign-up the number is reported as not registered; the same check after sign-up
        // must report true.
        login.checkRegister("13911110001");
        assertEquals("onRegisterChecked(false)", await("onRegisterChecked"));

        signUp("13911110001", "secret12");
        SPUtils info = SPUtils.getInstance("UserInfo");
        assertFalse(info.getString("token").isEmpty());
        // loginid is stored as a string and must parse to a positive id.
        assertTrue(Integer.parseInt(info.getString("loginid")) > 0);

        // Without this clear, the earlier onRegisterChecked(false) would be found first.
        calls.clear();
        login.checkRegister("13911110001");
        assertEquals("onRegisterChecked(true)", await("onRegisterChecked"));

        // A second sign-up of the number is refused, and the screen hears it on the main thread.
        final Thread[] reportedOn = new Thread[1];
        // The plain recorder. The proxy below notes which thread delivers onSignedIn, then
        // forwards every call to it, so calls still gets the entry.
        final MvpContracts.SwitchView recorded = recorder(MvpContracts.SwitchView.class, calls);
        login = new LoginPresenter((MvpContracts.SwitchView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MvpContracts.SwitchView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onSignedIn")) {
                        reportedOn[0] = Thread.currentThread();
                    }
                    return method.invoke(recorded, args);
                }));
        calls.clear();
        login.register("13911110001", "secret12");
        assertEquals("onSignedIn(false, 0)", await("onSignedIn"));
        assertEquals("该手机号已注册", lastServerMessage());
        // Passes only if the presenter hands its result to the main looper's thread rather than
        // calling back from the thread that ran the request.
        assertSame(Looper.getMainLooper().getThread(), reportedOn[0]);
    }

    @Test
    public void signInByPasswordAndCodeAndResetThePassword() throws Exception {
        signUp("13911110002", "first123");
        calls.clear();
        // A wrong password yields onSignedIn(false, 0), and the logged message names the cause.
        login.passwordLogin("13911110002", "wrong999");
        assertEquals("onSignedIn(false, 0)", await("onSignedIn"));
        assertEquals("密码错误", lastServerMessage());

        calls.clear();
        login.passwordLogin("13911110002", "first123");
        assertEquals("onSignedIn(true, 0)", await("onSignedIn"));

        String code = sendCode("13911110002", "codeLogin");
        // Emptying UserInfo first means the token check below can pass only if codeLogin itself
        // stored a token.
        SPUtils.getInstance("UserInfo").clear();
        login.codeLogin("13911110002", code);
        assertEquals("onSignedIn(true, 0)", await("onSignedIn"));
        assertFalse(SPUtils.getInstance("UserInfo").getString("token").isEmpty());

        // sendCode clears calls, so the onCodeChecked awaited next can only come from this reset
        // flow.
        sendCode("13911110002", "resetPassword");
        // A fixed wrong code is refused; the real one is read again from the server just after.
        login.checkCode("13911110002", "resetPassword", "000000");
        assertEquals("onCodeChecked(false, resetPassword)", await("onCodeChecked"));
        assertEquals("验证码错误", lastServerMessage());
        calls.clear();
        login.checkCode("13911110002", "resetPassword", server().lastSmsCode("13911110002"));
        assertEquals("onCodeChecked(true, resetPassword)", await("onCodeChecked"));
        // The reset is sent only after a successful check for the "resetPassword" scene, which is
        // the order the server is driven in here.
        login.resetPassword("13911110002", "second123");
        assertEquals("onPasswordReset(true)", await("onPasswordReset"));

        calls.clear();
        login.passwordLogin("13911110002", "second123");
        assertEquals("onSignedIn(true, 0)", await("onSignedIn"));
        calls.clear();
        // After the reset, the old password no longer signs in.
        login.passwordLogin("13911110002", "first123");
        assertEquals("onSignedIn(false, 0)", await("onSignedIn"));
    }

    /**
     * Writes a 4x4 all-black RGB PNG into the app cache dir; calling it again with the same name
     * overwrites the file.
     */
    private static File png(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Uploads through QiniuUploader as the screens do, and waits for its callback. */
    private static void upload(String token, File file, String key) throws Exception {
        // Stays null until the callback runs. The one-element array lets the lambda set it, and
        // await polls for non-null before success is asserted with the key in the message.
        final Boolean[] result = new Boolean[1];
        QiniuUploader.getInstance().upload(token, file.getPath(), key, (success, uploadedKey) -> result[0] = success);
        ServerHarness.await(() -> result[0] != null);
        assertTrue("upload of " + key, result[0]);
    }

    private static int loginId() {
        return Integer.parseInt(SPUtils.getInstance("UserInfo").getString("loginid"));
    }

    private static String token() {
        return SPUtils.getInstance("UserInfo").getString("token");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void publishAPostThenCommentReplyAndLike() throws Exception {
        signUp("13911110003", "secret12");
        // Each presenter gets its own list, so a wait on one view never matches another view's
        // callback.
        List<String> uploadCalls = calls();
        UploadPresenter upload = new UploadPresenter(recorder(MvpContracts.UploadView.class, uploadCalls));
        upload.fetchUploadToken(loginId(), token());
        // awaitArgs hands back the callback's arguments; the first is the token bean whose path
        // prefixes every key.
        ImageTokenBean uploadToken = (ImageTokenBean) awaitArgs(uploadCalls, "showUploadToken")[0];
        List<String> keys = new ArrayList<>();
        for (String name : Arrays.asList("a.png", "b.png")) {
            // Keys are the server path plus the file name, for example the path followed by
            // "a.png". The same string is kept in keys for the post.
            upload(uploadToken.getToken(), png(name), uploadToken.getPath() + name);
            keys.add(uploadToken.getPath() + name);
        }
        // The uploaded keys go to the server as one JSON array string built by Gson.
        upload.submitUpload(loginId(), token(), 0, 1, 120.15f, 30.28f, "西湖", "今天的新装扮", new Gson().toJson(keys));
        assertEquals("onPublishResult(true)", awaitCall(uploadCalls, "onPublishResult"));

        List<String> listCalls = calls();
        PictureListPresenter list = new PictureListPresenter(recorder(MvpContracts.UserPicturesView.class, listCalls));
        list.fetchPictureList(loginId(), token(), 2, 10, 1);
        List<Dongtai> page1 = (List<Dongtai>) awaitArgs(listCalls, "showPictures")[0];
        assertEquals(10, page1.size());
        // The newest post comes first on page 1, with its text and both images.
        Dongtai post = page1.get(0);
        assertEquals("今天的新装扮", post.getContent());
        assertEquals(2, post.getImages().size());
        listCalls.clear();
        // Differs from the first fetch only in its last argument; none of these results may repeat
        // the new post.
        list.fetchPictureList(loginId(), token(), 2, 10, 2);
        List<Dongtai> page2 = (List<Dongtai>) awaitArgs(listCalls, "showPictures")[0];
        assertFalse(page2.isEmpty());
        for (Dongtai other : page2) {
            assertFalse(other.getId().equals(post.getId()));
        }

        // Ids arrive as strings in the beans and are parsed for the int-typed presenter calls.
        int postId = Integer.parseInt(post.getId());
        List<String> detailCalls = calls();
        DynamicDetailPresenter detail = new DynamicDetailPresenter(recorder(MvpContracts.DynamicDetailView.class, detailCalls));
        detail.submitReply(loginId(), token(), "好看", postId);
        awaitCall(detailCalls, "onReplySubmitted");
        detail.loadDetail(loginId(), token(), postId);
        // The reloaded detail carries the position sent at publish time and the reply just posted,
        // as the first comment.
        DongTaiXQBean loaded = (DongTaiXQBean) awaitArgs(detailCalls, "showDynamicDetail")[0];
        assertEquals("西湖", loaded.getDynamics().getPosition());
        DongTaiXQBean.CommentBean comment = loaded.getComment().get(0);
        assertEquals("好看", comment.getContent());
        int commentId = Integer.parseInt(comment.getId());
        detail.submitCommentReply(loginId(), token(), "谢谢", commentId, 0);
        awaitCall(detailCalls, "onCommentReplySubmitted");

        // The final argument comes back unchanged in the callback, as the assertion on
        // onPictureFavorited(7) shows.
        list.favoritePicture(loginId(), token(), 1, postId, 7);
        assertEquals("onPictureFavorited(7)", awaitCall(listCalls, "onPictureFavorited"));
        detail.addLike(loginId(), token(), 2, commentId, 3);
        assertEquals("onLikeAdded(3)", awaitCall(detailCalls, "onLikeAdded"));
        detailCalls.clear();
        detail.loadDetail(loginId(), token(), postId);
        loaded = (DongTaiXQBean) awaitArgs(detailCalls, "showDynamicDetail")[0];
        // Liked flags are strings: "1" after favoriting the post and liking the comment, "0" after
        // both are undone.
        assertEquals("1", loaded.getDynamics().getLiked());
        assertEquals("1", loaded.getComment().get(0).getLiked());
        assertEquals("谢谢", loaded.getComment().get(0).getReply().get(0).getContent());

        list.unfavoritePicture(loginId(), token(), 1, postId, 7);
        assertEquals("onPictureUnfavorited(7)", awaitCall(listCalls, "onPictureUnfavorited"));
        detail.cancelLike(loginId(), token(), 2, commentId, 3);
        assertEquals("onLikeCancelled(3)", awaitCall(detailCalls, "onLikeCancelled"));
        detailCalls.clear();
        detail.loadDetail(loginId(), token(), postId);
        loaded = (DongTaiXQBean) awaitArgs(detailCalls, "showDynamicDetail")[0];
        assertEquals("0", loaded.getDynamics().getLiked());
        assertEquals("0", loaded.getComment().get(0).getLiked());
    }

    @Test
    public void saveADesignAfterSignUp() throws Exception {
        signUp("13911110004", "secret12");
        List<String> tokenCalls = calls();
        ImageTokenPresenter presenter = new ImageTokenPresenter(recorder(MvpContracts.TokenView.class, tokenCalls));
        presenter.fetchImageToken(loginId(), token());
        ImageTokenBean bean = (ImageTokenBean) awaitArgs(tokenCalls, "showImageToken")[0];
        String key = bean.getPath() + "design.png";

        // The same save is refused while no file exists under the key, and accepted once the
        // upload below has put one there.
        presenter.saveDesign(loginId(), token(), "{\"meimao\":\"b_meimao_0001\"}", key);
        assertEquals("onDesignSaved(false)", awaitCall(tokenCalls, "onDesignSaved"));
        tokenCalls.clear();
        upload(bean.getToken(), png("design.png"), key);
        presenter.saveDesign(loginId(), token(), "{\"meimao\":\"b_meimao_0001\"}", key);
        assertEquals("onDesignSaved(true)", awaitCall(tokenCalls, "onDesignSaved"));
    }
}
