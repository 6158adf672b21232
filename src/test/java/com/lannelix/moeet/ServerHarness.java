/*
 * Test plumbing shared by the screen and presenter tests. server() starts or restarts the
 * StubServer and puts its base URL in the "moeet.server" system property. recorder() builds a
 * dynamic proxy that turns each call on a view interface into a text line in a list the caller
 * owns, keeping its argument array in a static identity map. await, awaitCall and awaitArgs poll
 * the main looper until a condition or a recorded callback appears. signIn and afterSignIn repeat
 * the app's sign-in steps for tests that drive screens. The usual order is server() first, then
 * presenters whose views are recorders, then awaitCall or awaitArgs to collect the result.
 */
package com.lannelix.moeet;

import static org.junit.Assert.fail;

import com.lannelix.moeet.stubserver.StubServer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowLooper;

/**
 * Test helpers: the server stand-in (one per JVM, started before the app's ApiClient reads the
 * "moeet.server" setting), a view that records the presenters' callbacks, and a wait for them.
 */
public final class ServerHarness {

    /**
     * One per copy of this class; null until the first server() call.
     */
    private static StubServer server;
    /** Each recorded call's arguments, by the very string recorded for it. */
    private static final Map<String, Object[]> ARGS = new IdentityHashMap<>();

    /**
     * Name of the test class that last called server(); empty before the first call.
     */
    private static String testClass = "";

    public static synchronized StubServer server() {
        String caller = "";
        // The first stack frame whose class name ends in "Test" is taken as the caller; if there
        // is none, the caller stays empty.
        for (StackTraceElement frame : new Throwable().getStackTrace()) {
            if (frame.getClassName().endsWith("Test")) {
                caller = frame.getClassName();
                break;
            }
        }
        // A different test class is calling: the old server stops and a new one starts on the same
        // port, so the address already published stays valid.
        if (server != null && !caller.equals(testClass)) {
            // Each test class starts from the seed, whatever ran before it: a new server on the same address.
            int port = server.port();
            server.stop();
            server = StubServer.start(port);
        }
        testClass = caller;
        if (server == null) {
            // The first start asks for port 0; later restarts reuse whatever port() reports.
            server = StubServer.start(0);
        }
        // Each Robolectric sandbox has its own copy of this class and so its own server: the setting
        // points at this one while its tests run, so the app classes loaded here read its address.
        System.setProperty("moeet.server", server.baseUrl());
        return server;
    }

    /** A view of the given type whose every call is recorded as "name(arg, arg)". */
    public static <T> T recorder(Class<T> type, final List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, params) -> {
            // Object methods are answered without being recorded: equals by identity, hashCode 0,
            // toString "recorder".
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == params[0] : method.getName().equals("hashCode") ? 0 : "recorder";
            }
            // Brackets become parentheses, so a call with 200 and 0 is recorded as
            // "setGuanzhu(200, 0)" and a call with no arguments as "name()"; brackets inside
            // arguments, such as lists, change too.
            String call = method.getName() + (params == null ? "()" : Arrays.deepToString(params).replace('[', '(').replace(']', ')'));
            // The arguments are stored before the line is added to calls, so once awaitCall sees
            // the line its arguments are already there; both take locks because the recording may
            // run off the test thread.
            synchronized (ARGS) {
                ARGS.put(call, params);
            }
            synchronized (calls) {
                calls.add(call);
            }
            return null;
        }));
    }

    public static List<String> calls() {
        // A new list per caller, so separate presenters never mix their callbacks.
        return new ArrayList<>();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(Callable<Boolean> condition) throws Exception {
        // 500 passes with a 20 ms sleep give about 10 s, plus the time spent idling and checking.
        for (int i = 0; i < 500; i++) {
            // Runs tasks posted to the main thread, where the callbacks are delivered, before each
            // check.
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Runs the main looper until the named call is recorded, and returns its arguments. */
    public static Object[] awaitArgs(List<String> calls, String name) throws Exception {
        String call = awaitCall(calls, name);
        synchronized (ARGS) {
            // The line returned is the same object that was put in ARGS, so the identity lookup
            // finds it.
            return ARGS.get(call);
        }
    }

    /** Runs the main looper until a recorded call starts with the given name, and returns it. */
    public static String awaitCall(List<String> calls, String prefix) throws Exception {
        // A one-element array, because the lambda cannot assign a local variable.
        final String[] found = new String[1];
        await(() -> {
            synchronized (calls) {
                for (String call : calls) {
                    if (call.startsWith(prefix)) {
                        found[0] = call;
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }

    /** The text of the latest toast (utilcode's ToastUtils shows it in a view of its own). */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // A toast with its own view is read from that view's android.R.id.message text; otherwise
        // the shadow's text is used.
        android.widget.TextView message = toast == null || toast.getView() == null ? null
                : (android.widget.TextView) toast.getView().findViewById(android.R.id.message);
        return message == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : message.getText().toString();
    }

    /**
     * What the app does once a user has signed in: the chat sign-in with SP loginid and impassword, then
     * loading the groups and conversations and setting the push nickname (as LoginActivity2 does) and the user's info (as the home page fetches it through GirlsPresenter, which keeps SP level).
     */
    public static void afterSignIn() throws Exception {
        com.blankj.utilcode.util.SPUtils sp = com.blankj.utilcode.util.SPUtils.getInstance("UserInfo");
        final String[] chat = new String[1];
        // The chat sign-in runs asynchronously; chat records either outcome, and the success path
        // also loads groups and conversations and sets the push nickname from
        // WFApplication.nickName.
        com.hyphenate.chat.EMClient.getInstance().login(sp.getString("loginid"), sp.getString("impassword"), new com.hyphenate.EMCallBack() {
            @Override
            public void onSuccess() {
                com.hyphenate.chat.EMClient.getInstance().groupManager().loadAllGroups();
                com.hyphenate.chat.EMClient.getInstance().chatManager().loadAllConversations();
                com.hyphenate.chat.EMClient.getInstance().pushManager().updatePushNickname(com.lannelix.moeet.application.WFApplication.nickName.trim());
                chat[0] = "signed in";
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                chat[0] = "failed: " + message;
            }
        });
        List<String> calls = calls();
        new com.lannelix.moeet.mvp.GirlsPresenter(recorder(com.lannelix.moeet.mvp.ActivityContracts.DongTaiListCallback.class, calls))
                .getUserInfo(Integer.parseInt(sp.getString("loginid")), sp.getString("token"));
        // The user info is fetched and awaited while the chat sign-in may still be running.
        awaitCall(calls, "setUserInfo");
        // Waits until the chat sign-in has ended either way; a failure is recorded in chat but not
        // checked.
        await(() -> chat[0] != null);
    }

    /**
     * Signs in through the app's password sign-in (QuestionPresenterImpl keeps the session in SP "UserInfo"); answers its result.
     * An earlier user's chat session ends first, as the app's chat sign-in that follows would end it.
     */
    public static String signIn(String mobile, String password) throws Exception {
        // logout(true) ends any earlier user's chat session before the new sign-in.
        com.hyphenate.chat.EMClient.getInstance().logout(true);
        List<String> calls = calls();
        new com.lannelix.moeet.mvp.QuestionPresenterImpl(recorder(com.lannelix.moeet.mvp.ActivityContracts.QuestionView.class, calls))
                .passwordLogin(mobile, password, 86);
        return awaitCall(calls, "setIsLogin");
    }

    /** An account with the seed's password, signed in. */
    public static void signIn(String mobile) throws Exception {
        // Any reply other than a successful setIsLogin fails the test with the phone number.
        if (!signIn(mobile, "moeet123").startsWith("setIsLogin(true")) {
            fail("sign-in refused: " + mobile);
        }
    }

    /** Runs the main looper (its clock too, so layout passes run) until the condition holds (10 s at most). */
    public static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            // Unlike await, each pass also moves the looper's clock forward 20 ms, so delayed
            // tasks come due.
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
