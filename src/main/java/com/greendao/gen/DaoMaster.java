/*
 * Sets up greenDAO's schema for four tables and hands out sessions. The constructor registers each
 * DAO class, creating the per-DAO configs that a DaoSession later clones. The static
 * createAllTables and dropAllTables call each DAO's DDL. The OpenHelper classes open the database
 * file at schema version 1 and create all tables for a new file; DevOpenHelper rebuilds them on a
 * version change. A DaoMaster must be built on an open database before newSession is called.
 */
package com.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** 
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {

    /**
     * The schema version 1 passed below must match the version given in DaoMaster's
     * constructor.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // An existing file with a lower stored version makes the helper call onUpgrade, which
            // for DevOpenHelper wipes all data.
            super(context, name, factory, 1);
        }
        
         @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 1");
            // onCreate runs only for a new database file, so the tables are created without IF NOT
            // EXISTS.
            createAllTables(db, false);
        }
        
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every table is dropped, so any version change discards all stored rows.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true keeps a missing table from failing the drop before onCreate rebuilds
            // everything.
            dropAllTables(db, true);
            // Runs after the drops, so the create without IF NOT EXISTS in onCreate cannot meet an
            // existing table.
            onCreate(db);
        }

    }

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A new entity needs a line here, one in dropAllTables and one among the constructor's
        // registrations.
        AwardDressDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        UserLastPictureDao.createTable(db, ifNotExists);
        UserPictureDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AwardDressDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        UserLastPictureDao.dropTable(db, ifExists);
        UserPictureDao.dropTable(db, ifExists);
    }

    /**
     * Wraps the platform database in greenDAO's Database interface.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // 1 is the schema version recorded for this master.
        super(db, 1);
        // Every DAO must be registered here. DaoSession looks up each config by DAO class, and
        // a missing entry fails there.
        registerDaoClass(AwardDressDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(UserLastPictureDao.class);
        registerDaoClass(UserPictureDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches entities per session, so loading the same key twice in one session
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // IdentityScopeType.None turns off the per-session cache, so each load builds a new
        // object.
        return new DaoSession(db, type, daoConfigMap);
    }

}
