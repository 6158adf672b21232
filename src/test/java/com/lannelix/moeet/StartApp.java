/*
 * Runs the app by hand inside a Robolectric test: it reports what the Application set up, then
 * prepares the device state a real start would have. That means permissions, content providers, a
 * media store with photos, and optionally a signed-in user. It then builds the requested activity
 * or fragment host with extras from system properties. It runs the looper until the screen's texts
 * stop changing, prints them and writes a screenshot. The device state is prepared before the
 * activity is built, so the screen finds it in place when it first queries it.
 */
package com.lannelix.moeet;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannelix.moeet.application.WFApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start runner behind the README's start command: Robolectric is the host. It starts the server
 * stand-in in this JVM and points the app at it, starts the Application, then an activity (-Dactivity=.Activity.X, default the manifest's launcher, extras
 * as -Dextras=key=value,key=value; key:int=value puts an int), lets it settle, prints the texts on screen and writes
 * target/start.png. -Duser=mobile:password signs a seeded user in first, through the app's password
 * sign-in; -Dfragment=.Fragment.X hosts a fragment that nothing in the app hosts, in a plain activity of
 * the runner's own. The manifest's permissions are granted, as a user would, and its content providers started.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Calling server() first means the server is up before any sign-in or screen calls it.
        System.out.println("Server stand-in: " + ServerHarness.server().baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        WFApplication wf = WFApplication.getInstance();
        System.out.println("Application: " + app.getClass().getName());
        // These lines only report the database, DAO count, utilcode app and publish directory, as
        // a check that the Application's own setup ran.
        System.out.println("Database: " + app.getDatabasePath("Users.db") + " (exists: " + app.getDatabasePath("Users.db").exists() + ")");
        System.out.println("DAOs: " + wf.getDaoSession().getAllDaos().size());
        System.out.println("utilcode: Utils.getApp() = " + com.blankj.utilcode.util.Utils.getApp().getClass().getSimpleName());
        System.out.println("MediaFileManager: publish dir " + MediaFileManager.getInstance().getLocalPublishDirPath());

        grantPermissions(app);
        startProviders(app);
        mediaStore();
        signIn(System.getProperty("user", ""));
        String fragment = System.getProperty("fragment", "");
        // A fragment property takes precedence over the activity property. A leading dot is
        // prefixed with the package name, so ".Fragment.X" becomes the package name followed by
        // ".Fragment.X".
        Intent intent = fragment.isEmpty() ? launchIntent(app)
                : new Intent(app, FragmentHost.class).putExtra(FragmentHost.FRAGMENT,
                        fragment.startsWith(".") ? app.getPackageName() + fragment : fragment);
        // Null only when no activity property is given and no launcher activity resolves.
        if (intent == null) {
            System.out.println("No activity in the build yet: the Application alone was started.");
            return;
        }
        String extras = System.getProperty("extras", "");
        // For example, -Dextras=phoneNm=138,countryCode:int=86 puts the string "138" and the int
        // 86. Pairs without '=' are skipped, including the empty default. Each pair splits at its
        // first '=' so values may contain '='. A non-numeric :int value throws
        // NumberFormatException.
        for (String pair : extras.split(",")) {
            if (pair.contains("=")) {
                String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
                if (key.endsWith(":int")) {
                    intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        // The window's decor view is the root, so texts and screenshot cover the whole window, not
        // just the content view.
        View root = activity.getWindow().getDecorView();
        String texts = settle(root);
        System.out.println("Activity: " + type.getName());
        System.out.print(texts);
        // The bitmap takes the decor view's laid-out size. The PNG quality argument is ignored
        // because PNG is lossless.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if target does
        // not exist there.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    private static void grantPermissions(Application app) throws Exception {
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        // requestedPermissions is null when the manifest asks for none.
        if (asked != null) {
            org.robolectric.Shadows.shadowOf(app).grantPermissions(asked);
        }
    }

    /** Starts the manifest's content providers, as the device does at process start. */
    private static void startProviders(Application app) throws Exception {
        android.content.pm.ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS).providers;
        // providers is null when the manifest declares none. Each provider class is loaded by name
        // and created under its declared authority.
        for (android.content.pm.ProviderInfo provider : providers == null ? new android.content.pm.ProviderInfo[0] : providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class), provider.authority);
        }
    }

    /** The device's media store: its provider stand-in under "media", and two placeholder photos in Pictures. */
    static void mediaStore() throws Exception {
        // The media provider is registered under the "media" authority. The two colours give two
        // 1200x900 single-colour JPEGs, photo1.jpg and photo2.jpg.
        Robolectric.setupContentProvider(com.android.providers.media.MediaProvider.class, "media");
        File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        int[] colours = {0xFF4FC3F7, 0xFFFFB74D};
        for (int i = 0; i < colours.length; i++) {
            Bitmap photo = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
            photo.eraseColor(colours[i]);
            try (FileOutputStream out = new FileOutputStream(new File(pictures, "photo" + (i + 1) + ".jpg"))) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
    }

    /** Signs in as the app's password sign-in does (QuestionPresenterImpl.passwordLogin keeps the session in SP "UserInfo"), then to chat and fetches the user's info, as the app does next. */
    private static void signIn(String user) throws Exception {
        // The property is mobile:password, split at the first colon so the password may contain
        // colons; without a colon nobody is signed in.
        if (!user.contains(":")) {
            return;
        }
        String signedIn = ServerHarness.signIn(user.substring(0, user.indexOf(':')), user.substring(user.indexOf(':') + 1));
        System.out.println("Signed in: " + signedIn);
        // Only a result starting with "setIsLogin(true" goes on to afterSignIn; any other result
        // is just printed.
        if (signedIn.startsWith("setIsLogin(true")) {
            ServerHarness.afterSignIn();
        }
    }

    /** The runner's own plain activity that hosts one fragment named by the extra. */
    public static class FragmentHost extends android.support.v4.app.FragmentActivity {
        /**
         * The extra carries the fragment's fully qualified class name.
         */
        static final String FRAGMENT = "fragment";

        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the views created from then on take the
            // app theme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            android.widget.FrameLayout frame = new android.widget.FrameLayout(this);
            // The frame needs an id for the fragment transaction, and this one differs from
            // android.R.id.content itself.
            frame.setId(android.R.id.content + 1);
            setContentView(frame);
            try {
                android.support.v4.app.Fragment fragment = (android.support.v4.app.Fragment)
                        Class.forName(getIntent().getStringExtra(FRAGMENT)).newInstance();
                // commitNow adds the fragment synchronously, so its views exist before settle
                // reads the screen.
                getSupportFragmentManager().beginTransaction().add(frame.getId(), fragment).commitNow();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Intent launchIntent(Application app) {
        String name = System.getProperty("activity", "");
        if (!name.isEmpty()) {
            // A leading dot is expanded with the package name, as for fragments. The component is
            // not checked here, so an unknown name fails only at Class.forName.
            return new Intent().setComponent(new ComponentName(app, name.startsWith(".") ? app.getPackageName() + name : name));
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // The first launcher activity the package manager resolves is used, matching what the
        // device would start.
        return found.isEmpty() ? null : main.setClassName(app, found.get(0).activityInfo.name);
    }

    /**
     * Runs the main looper while the screen's server calls and image loads answer (on other threads): until its
     * texts have stayed the same for 1.5 s (after 2 s at least, 15 s at most). Returns the texts.
     */
    private static String settle(View root) throws InterruptedException {
        long start = System.currentTimeMillis(), stable = start;
        String texts = "";
        while (System.currentTimeMillis() - start < 15000) {
            // Each pass idles the main looper for 100 ms, then sleeps 50 ms so other threads can
            // post results.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            StringBuilder now = new StringBuilder();
            texts(root, now);
            // Any change restarts the stable timer. For example, if texts last change at 0.4 s the
            // loop stops just after 2 s; if they last change at 3 s it stops about 4.5 s in.
            if (!now.toString().equals(texts)) {
                texts = now.toString();
                stable = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - stable > 1500 && System.currentTimeMillis() - start > 2000) {
                break;
            }
        }
        return texts;
    }

    /**
     * Depth-first over visible views only: a hidden or gone view skips its whole subtree, and
     * empty texts are left out.
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  text: ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
