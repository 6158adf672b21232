/*
 * Maps UserLastPicture objects to rows of the USER_LAST_PICTURE SQLite table for the greenDAO
 * AbstractDao base class, which runs inserts, updates, loads and key handling through the hooks
 * overridden here. Properties lists 32 columns, each with an ordinal, Java type and column name.
 * Each ordinal is the cursor offset used by readEntity and one less than the bind index used by
 * bindValues, so these must stay in step with the column order in createTable. Four list fields
 * pass through their own StringListConverter to and from TEXT columns, and the _id column is the
 * key that updateKeyAfterInsert fills from the row id.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannelix.moeet.Bean.UserLastPicture;
import com.lannelix.moeet.converter.StringListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_LAST_PICTURE".
*/
public class UserLastPictureDao extends AbstractDao<UserLastPicture, Long> {

    /**
     * The same name is also written out as a literal inside createTable and dropTable, so renaming
     * the table means changing all three places.
     */
    public static final String TABLENAME = "USER_LAST_PICTURE";

    /**
     * Properties of entity UserLastPicture.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key (the true argument); ordinal 0 means cursor
         * offset 0 and bind index 1, and its column is declared INTEGER PRIMARY KEY.
         */
        public final static Property PictureId = new Property(0, Long.class, "pictureId", true, "_id");
        /**
         * A boxed Long, so this column may hold NULL; bindValues skips it when null, and
         * readEntity checks isNull before reading it.
         */
        public final static Property UserId = new Property(1, Long.class, "UserId", false, "USER_ID");
        /**
         * Ordinals 2 through 25 are primitive ints backed by INTEGER NOT NULL columns, so
         * bindValues binds them without a null check and readEntity reads them directly with
         * getInt.
         */
        public final static Property Meimao = new Property(2, int.class, "meimao", false, "MEIMAO");
        public final static Property Yanjing = new Property(3, int.class, "yanjing", false, "YANJING");
        public final static Property Zui = new Property(4, int.class, "zui", false, "ZUI");
        public final static Property Saihong = new Property(5, int.class, "saihong", false, "SAIHONG");
        public final static Property Toufa_qian = new Property(6, int.class, "toufa_qian", false, "TOUFA_QIAN");
        public final static Property Toufa_hou = new Property(7, int.class, "toufa_hou", false, "TOUFA_HOU");
        public final static Property Toufa_qitaweizhi = new Property(8, int.class, "toufa_qitaweizhi", false, "TOUFA_QITAWEIZHI");
        public final static Property Shangyi = new Property(9, int.class, "shangyi", false, "SHANGYI");
        public final static Property Qunzi = new Property(10, int.class, "qunzi", false, "QUNZI");
        public final static Property Kuzi = new Property(11, int.class, "kuzi", false, "KUZI");
        public final static Property Waitao = new Property(12, int.class, "waitao", false, "WAITAO");
        public final static Property Wazi = new Property(13, int.class, "wazi", false, "WAZI");
        public final static Property Xiezi = new Property(14, int.class, "xiezi", false, "XIEZI");
        public final static Property Jingbuzhuangshi = new Property(15, int.class, "jingbuzhuangshi", false, "JINGBUZHUANGSHI");
        public final static Property Erhuan = new Property(16, int.class, "erhuan", false, "ERHUAN");
        public final static Property Bao = new Property(17, int.class, "bao", false, "BAO");
        public final static Property Toubuzhuangshi = new Property(18, int.class, "toubuzhuangshi", false, "TOUBUZHUANGSHI");
        public final static Property Yanjingkuang = new Property(19, int.class, "yanjingkuang", false, "YANJINGKUANG");
        public final static Property Xiaozhuangshi = new Property(20, int.class, "xiaozhuangshi", false, "XIAOZHUANGSHI");
        public final static Property Beibuzhuangshi = new Property(21, int.class, "beibuzhuangshi", false, "BEIBUZHUANGSHI");
        public final static Property Chongwu = new Property(22, int.class, "chongwu", false, "CHONGWU");
        public final static Property Qipao = new Property(23, int.class, "qipao", false, "QIPAO");
        public final static Property Wenzi = new Property(24, int.class, "wenzi", false, "WENZI");
        public final static Property Girls_rl = new Property(25, int.class, "girls_rl", false, "GIRLS_RL");
        /**
         * A nullable TEXT column, bound only when the entity's path is non-null.
         */
        public final static Property PicturePath = new Property(26, String.class, "picturePath", false, "PICTURE_PATH");
        /**
         * Declared with String.class, the column's type, even though the entity getter returns a
         * List<String>; the matching converter field does the translation in both directions.
         */
        public final static Property Tuodongzhuangshi = new Property(27, String.class, "tuodongzhuangshi", false, "TUODONGZHUANGSHI");
        public final static Property Tuodongwenzi = new Property(28, String.class, "tuodongwenzi", false, "TUODONGWENZI");
        public final static Property Tuodongqipao = new Property(29, String.class, "tuodongqipao", false, "TUODONGQIPAO");
        public final static Property Tuodongchongwu = new Property(30, String.class, "tuodongchongwu", false, "TUODONGCHONGWU");
        /**
         * Stored as INTEGER NOT NULL: bindValues writes 1 or 0, and readEntity treats any nonzero
         * value as true.
         */
        public final static Property IsZiShi = new Property(31, boolean.class, "isZiShi", false, "IS_ZI_SHI");
    }

    /**
     * Stays null when the single-argument constructor is used, and in that case attachEntity hands
     * null to each entity.
     */
    private DaoSession daoSession;

    /**
     * Each list column has its own converter instance, though all four are the same class; each
     * one is used only for its own column, in both bindValues and readEntity.
     */
    private final StringListConverter tuodongzhuangshiConverter = new StringListConverter();
    private final StringListConverter tuodongwenziConverter = new StringListConverter();
    private final StringListConverter tuodongqipaoConverter = new StringListConverter();
    private final StringListConverter tuodongchongwuConverter = new StringListConverter();

    /**
     * Leaves daoSession null; use the two-argument constructor when entities need access to the
     * session.
     */
    public UserLastPictureDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps the session both in the base class and in this field, because attachEntity reads it
     * from the field.
     */
    public UserLastPictureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: with ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS
        // "USER_LAST_PICTURE" (, so it does nothing when the table already exists; with false, a
        // second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals and the bind and cursor
        // positions. Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so a row
        // inserted with _id left NULL gets a new id automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_LAST_PICTURE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: pictureId
                "\"USER_ID\" INTEGER ," + // 1: UserId
                "\"MEIMAO\" INTEGER NOT NULL ," + // 2: meimao
                "\"YANJING\" INTEGER NOT NULL ," + // 3: yanjing
                "\"ZUI\" INTEGER NOT NULL ," + // 4: zui
                "\"SAIHONG\" INTEGER NOT NULL ," + // 5: saihong
                "\"TOUFA_QIAN\" INTEGER NOT NULL ," + // 6: toufa_qian
                "\"TOUFA_HOU\" INTEGER NOT NULL ," + // 7: toufa_hou
                "\"TOUFA_QITAWEIZHI\" INTEGER NOT NULL ," + // 8: toufa_qitaweizhi
                "\"SHANGYI\" INTEGER NOT NULL ," + // 9: shangyi
                "\"QUNZI\" INTEGER NOT NULL ," + // 10: qunzi
                "\"KUZI\" INTEGER NOT NULL ," + // 11: kuzi
                "\"WAITAO\" INTEGER NOT NULL ," + // 12: waitao
                "\"WAZI\" INTEGER NOT NULL ," + // 13: wazi
                "\"XIEZI\" INTEGER NOT NULL ," + // 14: xiezi
                "\"JINGBUZHUANGSHI\" INTEGER NOT NULL ," + // 15: jingbuzhuangshi
                "\"ERHUAN\" INTEGER NOT NULL ," + // 16: erhuan
                "\"BAO\" INTEGER NOT NULL ," + // 17: bao
                "\"TOUBUZHUANGSHI\" INTEGER NOT NULL ," + // 18: toubuzhuangshi
                "\"YANJINGKUANG\" INTEGER NOT NULL ," + // 19: yanjingkuang
                "\"XIAOZHUANGSHI\" INTEGER NOT NULL ," + // 20: xiaozhuangshi
                "\"BEIBUZHUANGSHI\" INTEGER NOT NULL ," + // 21: beibuzhuangshi
                "\"CHONGWU\" INTEGER NOT NULL ," + // 22: chongwu
                "\"QIPAO\" INTEGER NOT NULL ," + // 23: qipao
                "\"WENZI\" INTEGER NOT NULL ," + // 24: wenzi
                "\"GIRLS_RL\" INTEGER NOT NULL ," + // 25: girls_rl
                "\"PICTURE_PATH\" TEXT ," + // 26: picturePath
                "\"TUODONGZHUANGSHI\" TEXT ," + // 27: tuodongzhuangshi
                "\"TUODONGWENZI\" TEXT ," + // 28: tuodongwenzi
                "\"TUODONGQIPAO\" TEXT ," + // 29: tuodongqipao
                "\"TUODONGCHONGWU\" TEXT ," + // 30: tuodongchongwu
                "\"IS_ZI_SHI\" INTEGER NOT NULL);"); // 31: isZiShi
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement is DROP TABLE "USER_LAST_PICTURE", which raises an
        // error if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_LAST_PICTURE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserLastPicture entity) {
        // The statement object is reused across entities, and null fields below are skipped
        // instead of bound. Clearing first turns every skipped index into NULL; without it, a
        // value from the previous entity would stay bound at that index.
        stmt.clearBindings();
 
        Long pictureId = entity.getPictureId();
        // When pictureId is null, index 1 stays NULL, so on insert SQLite assigns the next rowid,
        // which updateKeyAfterInsert then copies back.
        if (pictureId != null) {
            stmt.bindLong(1, pictureId);
        }
 
        Long UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindLong(2, UserId);
        }
        // The int values are widened to long for binding. Bind index = property ordinal + 1, so
        // meimao (ordinal 2) goes to index 3.
        stmt.bindLong(3, entity.getMeimao());
        stmt.bindLong(4, entity.getYanjing());
        stmt.bindLong(5, entity.getZui());
        stmt.bindLong(6, entity.getSaihong());
        stmt.bindLong(7, entity.getToufa_qian());
        stmt.bindLong(8, entity.getToufa_hou());
        stmt.bindLong(9, entity.getToufa_qitaweizhi());
        stmt.bindLong(10, entity.getShangyi());
        stmt.bindLong(11, entity.getQunzi());
        stmt.bindLong(12, entity.getKuzi());
        stmt.bindLong(13, entity.getWaitao());
        stmt.bindLong(14, entity.getWazi());
        stmt.bindLong(15, entity.getXiezi());
        stmt.bindLong(16, entity.getJingbuzhuangshi());
        stmt.bindLong(17, entity.getErhuan());
        stmt.bindLong(18, entity.getBao());
        stmt.bindLong(19, entity.getToubuzhuangshi());
        stmt.bindLong(20, entity.getYanjingkuang());
        stmt.bindLong(21, entity.getXiaozhuangshi());
        stmt.bindLong(22, entity.getBeibuzhuangshi());
        stmt.bindLong(23, entity.getChongwu());
        stmt.bindLong(24, entity.getQipao());
        stmt.bindLong(25, entity.getWenzi());
        stmt.bindLong(26, entity.getGirls_rl());
 
        String picturePath = entity.getPicturePath();
        if (picturePath != null) {
            stmt.bindString(27, picturePath);
        }
 
        List<String> tuodongzhuangshi = entity.getTuodongzhuangshi();
        if (tuodongzhuangshi != null) {
            // Only a null list is skipped and stored as NULL; an empty list is not null, so it
            // still goes through the converter and is stored as whatever string the converter
            // returns.
            stmt.bindString(28, tuodongzhuangshiConverter.convertToDatabaseValue(tuodongzhuangshi));
        }
 
        List<String> tuodongwenzi = entity.getTuodongwenzi();
        if (tuodongwenzi != null) {
            stmt.bindString(29, tuodongwenziConverter.convertToDatabaseValue(tuodongwenzi));
        }
 
        List<String> tuodongqipao = entity.getTuodongqipao();
        if (tuodongqipao != null) {
            stmt.bindString(30, tuodongqipaoConverter.convertToDatabaseValue(tuodongqipao));
        }
 
        List<String> tuodongchongwu = entity.getTuodongchongwu();
        if (tuodongchongwu != null) {
            stmt.bindString(31, tuodongchongwuConverter.convertToDatabaseValue(tuodongchongwu));
        }
        // Written as 1 or 0, which is the form readEntity expects when it compares with 0.
        stmt.bindLong(32, entity.getIsZiShi() ? 1L: 0L);
    }

    /**
     * Does the same job as the DatabaseStatement overload but for the platform SQLiteStatement;
     * any column change must be made in both so that the two paths bind the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserLastPicture entity) {
        stmt.clearBindings();
 
        Long pictureId = entity.getPictureId();
        if (pictureId != null) {
            stmt.bindLong(1, pictureId);
        }
 
        Long UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindLong(2, UserId);
        }
        stmt.bindLong(3, entity.getMeimao());
        stmt.bindLong(4, entity.getYanjing());
        stmt.bindLong(5, entity.getZui());
        stmt.bindLong(6, entity.getSaihong());
        stmt.bindLong(7, entity.getToufa_qian());
        stmt.bindLong(8, entity.getToufa_hou());
        stmt.bindLong(9, entity.getToufa_qitaweizhi());
        stmt.bindLong(10, entity.getShangyi());
        stmt.bindLong(11, entity.getQunzi());
        stmt.bindLong(12, entity.getKuzi());
        stmt.bindLong(13, entity.getWaitao());
        stmt.bindLong(14, entity.getWazi());
        stmt.bindLong(15, entity.getXiezi());
        stmt.bindLong(16, entity.getJingbuzhuangshi());
        stmt.bindLong(17, entity.getErhuan());
        stmt.bindLong(18, entity.getBao());
        stmt.bindLong(19, entity.getToubuzhuangshi());
        stmt.bindLong(20, entity.getYanjingkuang());
        stmt.bindLong(21, entity.getXiaozhuangshi());
        stmt.bindLong(22, entity.getBeibuzhuangshi());
        stmt.bindLong(23, entity.getChongwu());
        stmt.bindLong(24, entity.getQipao());
        stmt.bindLong(25, entity.getWenzi());
        stmt.bindLong(26, entity.getGirls_rl());
 
        String picturePath = entity.getPicturePath();
        if (picturePath != null) {
            stmt.bindString(27, picturePath);
        }
 
        List<String> tuodongzhuangshi = entity.getTuodongzhuangshi();
        if (tuodongzhuangshi != null) {
            stmt.bindString(28, tuodongzhuangshiConverter.convertToDatabaseValue(tuodongzhuangshi));
        }
 
        List<String> tuodongwenzi = entity.getTuodongwenzi();
        if (tuodongwenzi != null) {
            stmt.bindString(29, tuodongwenziConverter.convertToDatabaseValue(tuodongwenzi));
        }
 
        List<String> tuodongqipao = entity.getTuodongqipao();
        if (tuodongqipao != null) {
            stmt.bindString(30, tuodongqipaoConverter.convertToDatabaseValue(tuodongqipao));
        }
 
        List<String> tuodongchongwu = entity.getTuodongchongwu();
        if (tuodongchongwu != null) {
            stmt.bindString(31, tuodongchongwuConverter.convertToDatabaseValue(tuodongchongwu));
        }
        stmt.bindLong(32, entity.getIsZiShi() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(UserLastPicture entity) {
        // The base class attaches first and then the session is set, so a freshly loaded or
        // inserted entity can reach the session through __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is the first column of this entity in the cursor, which is 0 for a plain
        // query; the key is always the first of its 32 columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserLastPicture readEntity(Cursor cursor, int offset) {
        // The arguments are passed by position, so their order must match the UserLastPicture
        // constructor's parameters exactly; a nullable column maps to null only when the cursor
        // reports NULL.
        UserLastPicture entity = new UserLastPicture( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pictureId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // UserId
            cursor.getInt(offset + 2), // meimao
            cursor.getInt(offset + 3), // yanjing
            cursor.getInt(offset + 4), // zui
            cursor.getInt(offset + 5), // saihong
            cursor.getInt(offset + 6), // toufa_qian
            cursor.getInt(offset + 7), // toufa_hou
            cursor.getInt(offset + 8), // toufa_qitaweizhi
            cursor.getInt(offset + 9), // shangyi
            cursor.getInt(offset + 10), // qunzi
            cursor.getInt(offset + 11), // kuzi
            cursor.getInt(offset + 12), // waitao
            cursor.getInt(offset + 13), // wazi
            cursor.getInt(offset + 14), // xiezi
            cursor.getInt(offset + 15), // jingbuzhuangshi
            cursor.getInt(offset + 16), // erhuan
            cursor.getInt(offset + 17), // bao
            cursor.getInt(offset + 18), // toubuzhuangshi
            cursor.getInt(offset + 19), // yanjingkuang
            cursor.getInt(offset + 20), // xiaozhuangshi
            cursor.getInt(offset + 21), // beibuzhuangshi
            cursor.getInt(offset + 22), // chongwu
            cursor.getInt(offset + 23), // qipao
            cursor.getInt(offset + 24), // wenzi
            cursor.getInt(offset + 25), // girls_rl
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // picturePath
            cursor.isNull(offset + 27) ? null : tuodongzhuangshiConverter.convertToEntityProperty(cursor.getString(offset + 27)), // tuodongzhuangshi
            cursor.isNull(offset + 28) ? null : tuodongwenziConverter.convertToEntityProperty(cursor.getString(offset + 28)), // tuodongwenzi
            cursor.isNull(offset + 29) ? null : tuodongqipaoConverter.convertToEntityProperty(cursor.getString(offset + 29)), // tuodongqipao
            cursor.isNull(offset + 30) ? null : tuodongchongwuConverter.convertToEntityProperty(cursor.getString(offset + 30)), // tuodongchongwu
            cursor.getShort(offset + 31) != 0 // isZiShi
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance in place instead of creating a new one;
     * nullable columns that hold NULL set the field to null, replacing any earlier value.
     */
    @Override
    public void readEntity(Cursor cursor, UserLastPicture entity, int offset) {
        entity.setPictureId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMeimao(cursor.getInt(offset + 2));
        entity.setYanjing(cursor.getInt(offset + 3));
        entity.setZui(cursor.getInt(offset + 4));
        entity.setSaihong(cursor.getInt(offset + 5));
        entity.setToufa_qian(cursor.getInt(offset + 6));
        entity.setToufa_hou(cursor.getInt(offset + 7));
        entity.setToufa_qitaweizhi(cursor.getInt(offset + 8));
        entity.setShangyi(cursor.getInt(offset + 9));
        entity.setQunzi(cursor.getInt(offset + 10));
        entity.setKuzi(cursor.getInt(offset + 11));
        entity.setWaitao(cursor.getInt(offset + 12));
        entity.setWazi(cursor.getInt(offset + 13));
        entity.setXiezi(cursor.getInt(offset + 14));
        entity.setJingbuzhuangshi(cursor.getInt(offset + 15));
        entity.setErhuan(cursor.getInt(offset + 16));
        entity.setBao(cursor.getInt(offset + 17));
        entity.setToubuzhuangshi(cursor.getInt(offset + 18));
        entity.setYanjingkuang(cursor.getInt(offset + 19));
        entity.setXiaozhuangshi(cursor.getInt(offset + 20));
        entity.setBeibuzhuangshi(cursor.getInt(offset + 21));
        entity.setChongwu(cursor.getInt(offset + 22));
        entity.setQipao(cursor.getInt(offset + 23));
        entity.setWenzi(cursor.getInt(offset + 24));
        entity.setGirls_rl(cursor.getInt(offset + 25));
        entity.setPicturePath(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // A NULL column gives a null list rather than passing null into the converter.
        entity.setTuodongzhuangshi(cursor.isNull(offset + 27) ? null : tuodongzhuangshiConverter.convertToEntityProperty(cursor.getString(offset + 27)));
        entity.setTuodongwenzi(cursor.isNull(offset + 28) ? null : tuodongwenziConverter.convertToEntityProperty(cursor.getString(offset + 28)));
        entity.setTuodongqipao(cursor.isNull(offset + 29) ? null : tuodongqipaoConverter.convertToEntityProperty(cursor.getString(offset + 29)));
        entity.setTuodongchongwu(cursor.isNull(offset + 30) ? null : tuodongchongwuConverter.convertToEntityProperty(cursor.getString(offset + 30)));
        // Read as a short and compared with 0, so 1, or any other nonzero stored value, becomes
        // true.
        entity.setIsZiShi(cursor.getShort(offset + 31) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserLastPicture entity, long rowId) {
        // The rowId from the insert is written back as the key even if the entity already had one;
        // because _id is the rowid alias, the two are the same value.
        entity.setPictureId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserLastPicture entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getPictureId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserLastPicture entity) {
        // Unlike getKey, there is no null guard here, so a null entity raises
        // NullPointerException; a non-null entity with a null id reports no key.
        return entity.getPictureId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations for this entity type.
        return true;
    }
    
}
