/*
 * Process-wide application object. On creation it initialises the utility library, analytics, the
 * Mob SDK, the media file manager and a GreenDAO session on "Users.db", then makes itself
 * reachable through a static instance. UserDataStore reads getInstance().getDaoSession() in its
 * static initializers, so it depends on onCreate having finished. nickName and answerCompleted are
 * static values shared across screens.
 */
package com.lannelix.moeet.application;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.multidex.MultiDex;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;
import com.mob.MobSDK;
import com.umeng.commonsdk.UMConfigure;
import com.lannelix.moeet.MediaFileManager;

public class WFApplication extends Application {

    private static WFApplication instance;
    /** The signed-in user's nickname, set at password sign-in; the chat sign-in pushes it. */
    public static String nickName;
    /** Set once the quiz has been completed. */
    public static boolean answerCompleted;
    private DaoSession daoSession;
    
    private SQLiteDatabase database;

    private DaoMaster.DevOpenHelper dbHelper;

    private DaoMaster daoMaster;

    public static WFApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can be
        // loaded during the rest of startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Utils.init(this);
        super.onCreate();

        // Assigned before the SDK and database setup, so getInstance already returns this object
        // while that setup runs.
        instance = this;

        PermissionUtils.getPermissions();

        // 友盟
        UMConfigure.init(this,UMConfigure.DEVICE_TYPE_PHONE,null);

        initDatabase();

        MobSDK.init(this);

        MediaFileManager.getInstance().init(this);


    }

    private void initDatabase(){
        // 初始化GreenDAO
        dbHelper = new DaoMaster.DevOpenHelper(this, "Users.db", null);

        // Opens or creates the database file synchronously on the thread running onCreate.
        database = dbHelper.getWritableDatabase();

        daoMaster = new DaoMaster(database);

        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession(){
        return this.daoSession;
    }

}
