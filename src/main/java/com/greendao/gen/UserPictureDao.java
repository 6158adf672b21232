/*
 * Maps UserPicture objects to and from the USER_PICTURE SQLite table through greenDAO's
 * AbstractDao, keyed by a Long. createTable and dropTable manage the schema. The two bindValues
 * methods write an entity into statement parameters 1 to 33, and readEntity reads cursor offsets 0
 * to 32, in the same column order the Properties ordinals declare, so every column's ordinal, bind
 * index minus one and cursor offset must stay aligned. Four List<String> fields pass through their
 * own StringListConverter in both directions and are stored as TEXT. After an insert the row id is
 * written back as the entity's pictureId, and entities attached to this DAO receive its
 * DaoSession. findByPictureId builds one query lazily and reuses a per-thread copy of it.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannelix.moeet.Bean.UserPicture;
import com.lannelix.moeet.converter.StringListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "USER_PICTURE".
 */
public class UserPictureDao extends AbstractDao<UserPicture, Long> {

    /**
     * The same table name is also written as a quoted literal in createTable and dropTable, so a
     * rename must change all three places.
     */
    public static final String TABLENAME = "USER_PICTURE";

    /**
     * Properties of entity UserPicture.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, property name, primary-key flag and column
         * name. This is the only one flagged as primary key, and it maps to the "_id" column.
         */
        public final static Property pictureIdProperty = new Property(0, Long.class, "pictureId", true, "_id");
        public final static Property userIdProperty = new Property(1, Long.class, "UserId", false, "USER_ID");
        public final static Property meimaoProperty = new Property(2, String.class, "meimao", false, "MEIMAO");
        public final static Property yanjingProperty = new Property(3, String.class, "yanjing", false, "YANJING");
        public final static Property zuiProperty = new Property(4, String.class, "zui", false, "ZUI");
        public final static Property saihongProperty = new Property(5, String.class, "saihong", false, "SAIHONG");
        public final static Property toufaQianProperty = new Property(6, String.class, "toufa_qian", false, "TOUFA_QIAN");
        public final static Property toufaHouProperty = new Property(7, String.class, "toufa_hou", false, "TOUFA_HOU");
        public final static Property toufaQitaweizhiProperty = new Property(8, String.class, "toufa_qitaweizhi", false, "TOUFA_QITAWEIZHI");
        public final static Property shangyiProperty = new Property(9, String.class, "shangyi", false, "SHANGYI");
        public final static Property qunziProperty = new Property(10, String.class, "qunzi", false, "QUNZI");
        public final static Property kuziProperty = new Property(11, String.class, "kuzi", false, "KUZI");
        public final static Property waitaoProperty = new Property(12, String.class, "waitao", false, "WAITAO");
        public final static Property waziProperty = new Property(13, String.class, "wazi", false, "WAZI");
        public final static Property xieziProperty = new Property(14, String.class, "xiezi", false, "XIEZI");
        public final static Property jingbuzhuangshiProperty = new Property(15, String.class, "jingbuzhuangshi", false, "JINGBUZHUANGSHI");
        public final static Property erhuanProperty = new Property(16, String.class, "erhuan", false, "ERHUAN");
        public final static Property baoProperty = new Property(17, String.class, "bao", false, "BAO");
        public final static Property toubuzhuangshiProperty = new Property(18, String.class, "toubuzhuangshi", false, "TOUBUZHUANGSHI");
        public final static Property yanjingkuangProperty = new Property(19, String.class, "yanjingkuang", false, "YANJINGKUANG");
        public final static Property xiaozhuangshiProperty = new Property(20, String.class, "xiaozhuangshi", false, "XIAOZHUANGSHI");
        public final static Property beibuzhuangshiProperty = new Property(21, String.class, "beibuzhuangshi", false, "BEIBUZHUANGSHI");
        public final static Property chongwuProperty = new Property(22, String.class, "chongwu", false, "CHONGWU");
        public final static Property qipaoProperty = new Property(23, String.class, "qipao", false, "QIPAO");
        public final static Property wenziProperty = new Property(24, String.class, "wenzi", false, "WENZI");
        public final static Property girlsRlProperty = new Property(25, String.class, "girls_rl", false, "GIRLS_RL");
        public final static Property picturePathProperty = new Property(26, String.class, "picturePath", false, "PICTURE_PATH");
        /**
         * A primitive int, so the column is declared NOT NULL and is always bound and read without
         * a null check.
         */
        public final static Property sutixiaorenProperty = new Property(27, int.class, "sutixiaoren", false, "SUTIXIAOREN");
        /**
         * Declared as String because the column holds text, while the entity field is a
         * List<String>. The matching converter field translates between the two in bindValues and
         * readEntity.
         */
        public final static Property tuodongzhuangshiProperty = new Property(28, String.class, "tuodongzhuangshi", false, "TUODONGZHUANGSHI");
        public final static Property tuodongwenziProperty = new Property(29, String.class, "tuodongwenzi", false, "TUODONGWENZI");
        public final static Property tuodongqipaoProperty = new Property(30, String.class, "tuodongqipao", false, "TUODONGQIPAO");
        public final static Property tuodongchongwuProperty = new Property(31, String.class, "tuodongchongwu", false, "TUODONGCHONGWU");
        /**
         * A primitive boolean, stored as a NOT NULL INTEGER holding 1 for true and 0 for false.
         */
        public final static Property isZiShiProperty = new Property(32, boolean.class, "isZiShi", false, "IS_ZI_SHI");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity then passes null to each entity.
     */
    private DaoSession daoSession;

    /**
     * Each converted column has its own converter instance, and the same instance is used for
     * writing and reading that column.
     */
    private final StringListConverter tuodongzhuangshiConverter = new StringListConverter();

    private final StringListConverter tuodongwenziConverter = new StringListConverter();

    private final StringListConverter tuodongqipaoConverter = new StringListConverter();

    private final StringListConverter tuodongchongwuConverter = new StringListConverter();

    /**
     * Built on the first findByPictureId call and reused afterwards. Its creation is guarded by
     * synchronized(this) so it is built once.
     */
    private Query<UserPicture> pictureQuery;

    /**
     * Leaves daoSession null; use the other constructor when entities need the session.
     */
    public UserPictureDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session to the base class and also keeps it here for attachEntity.
     */
    public UserPictureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on an existing table does nothing. When false, SQLite rejects the statement if the table
        // is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order 0 to 32. Because "_id" is declared INTEGER PRIMARY
        // KEY, SQLite treats it as the rowid, so an insert with a null id gets a new row id. Only
        // SUTIXIAOREN and IS_ZI_SHI are NOT NULL, matching the two primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_PICTURE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: pictureId
                "\"USER_ID\" INTEGER ," + // 1: UserId
                "\"MEIMAO\" TEXT ," + // 2: meimao
                "\"YANJING\" TEXT ," + // 3: yanjing
                "\"ZUI\" TEXT ," + // 4: zui
                "\"SAIHONG\" TEXT ," + // 5: saihong
                "\"TOUFA_QIAN\" TEXT ," + // 6: toufa_qian
                "\"TOUFA_HOU\" TEXT ," + // 7: toufa_hou
                "\"TOUFA_QITAWEIZHI\" TEXT ," + // 8: toufa_qitaweizhi
                "\"SHANGYI\" TEXT ," + // 9: shangyi
                "\"QUNZI\" TEXT ," + // 10: qunzi
                "\"KUZI\" TEXT ," + // 11: kuzi
                "\"WAITAO\" TEXT ," + // 12: waitao
                "\"WAZI\" TEXT ," + // 13: wazi
                "\"XIEZI\" TEXT ," + // 14: xiezi
                "\"JINGBUZHUANGSHI\" TEXT ," + // 15: jingbuzhuangshi
                "\"ERHUAN\" TEXT ," + // 16: erhuan
                "\"BAO\" TEXT ," + // 17: bao
                "\"TOUBUZHUANGSHI\" TEXT ," + // 18: toubuzhuangshi
                "\"YANJINGKUANG\" TEXT ," + // 19: yanjingkuang
                "\"XIAOZHUANGSHI\" TEXT ," + // 20: xiaozhuangshi
                "\"BEIBUZHUANGSHI\" TEXT ," + // 21: beibuzhuangshi
                "\"CHONGWU\" TEXT ," + // 22: chongwu
                "\"QIPAO\" TEXT ," + // 23: qipao
                "\"WENZI\" TEXT ," + // 24: wenzi
                "\"GIRLS_RL\" TEXT ," + // 25: girls_rl
                "\"PICTURE_PATH\" TEXT ," + // 26: picturePath
                "\"SUTIXIAOREN\" INTEGER NOT NULL ," + // 27: sutixiaoren
                "\"TUODONGZHUANGSHI\" TEXT ," + // 28: tuodongzhuangshi
                "\"TUODONGWENZI\" TEXT ," + // 29: tuodongwenzi
                "\"TUODONGQIPAO\" TEXT ," + // 30: tuodongqipao
                "\"TUODONGCHONGWU\" TEXT ," + // 31: tuodongchongwu
                "\"IS_ZI_SHI\" INTEGER NOT NULL);"); // 32: isZiShi
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS "USER_PICTURE", which succeeds
        // even when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_PICTURE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserPicture entity) {
        // Needed because null fields are skipped rather than bound. Without clearing, a value left
        // from the previous entity bound with this reused statement would stay at that index
        // instead of becoming NULL.
        stmt.clearBindings();

        Long pictureId = entity.getPictureId();
        if (pictureId != null) {
            // A null pictureId leaves parameter 1 NULL, so on insert SQLite assigns the next row
            // id.
            stmt.bindLong(1, pictureId);
        }
 
        Long UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindLong(2, UserId);
        }
 
        String meimao = entity.getMeimao();
        if (meimao != null) {
            stmt.bindString(3, meimao);
        }
 
        String yanjing = entity.getYanjing();
        if (yanjing != null) {
            stmt.bindString(4, yanjing);
        }
 
        String zui = entity.getZui();
        if (zui != null) {
            stmt.bindString(5, zui);
        }
 
        String saihong = entity.getSaihong();
        if (saihong != null) {
            stmt.bindString(6, saihong);
        }
 
        String toufa_qian = entity.getToufa_qian();
        if (toufa_qian != null) {
            stmt.bindString(7, toufa_qian);
        }
 
        String toufa_hou = entity.getToufa_hou();
        if (toufa_hou != null) {
            stmt.bindString(8, toufa_hou);
        }
 
        String toufa_qitaweizhi = entity.getToufa_qitaweizhi();
        if (toufa_qitaweizhi != null) {
            stmt.bindString(9, toufa_qitaweizhi);
        }
 
        String shangyi = entity.getShangyi();
        if (shangyi != null) {
            stmt.bindString(10, shangyi);
        }
 
        String qunzi = entity.getQunzi();
        if (qunzi != null) {
            stmt.bindString(11, qunzi);
        }
 
        String kuzi = entity.getKuzi();
        if (kuzi != null) {
            stmt.bindString(12, kuzi);
        }
 
        String waitao = entity.getWaitao();
        if (waitao != null) {
            stmt.bindString(13, waitao);
        }
 
        String wazi = entity.getWazi();
        if (wazi != null) {
            stmt.bindString(14, wazi);
        }
 
        String xiezi = entity.getXiezi();
        if (xiezi != null) {
            stmt.bindString(15, xiezi);
        }
 
        String jingbuzhuangshi = entity.getJingbuzhuangshi();
        if (jingbuzhuangshi != null) {
            stmt.bindString(16, jingbuzhuangshi);
        }
 
        String erhuan = entity.getErhuan();
        if (erhuan != null) {
            stmt.bindString(17, erhuan);
        }
 
        String bao = entity.getBao();
        if (bao != null) {
            stmt.bindString(18, bao);
        }
 
        String toubuzhuangshi = entity.getToubuzhuangshi();
        if (toubuzhuangshi != null) {
            stmt.bindString(19, toubuzhuangshi);
        }
 
        String yanjingkuang = entity.getYanjingkuang();
        if (yanjingkuang != null) {
            stmt.bindString(20, yanjingkuang);
        }
 
        String xiaozhuangshi = entity.getXiaozhuangshi();
        if (xiaozhuangshi != null) {
            stmt.bindString(21, xiaozhuangshi);
        }
 
        String beibuzhuangshi = entity.getBeibuzhuangshi();
        if (beibuzhuangshi != null) {
            stmt.bindString(22, beibuzhuangshi);
        }
 
        String chongwu = entity.getChongwu();
        if (chongwu != null) {
            stmt.bindString(23, chongwu);
        }
 
        String qipao = entity.getQipao();
        if (qipao != null) {
            stmt.bindString(24, qipao);
        }
 
        String wenzi = entity.getWenzi();
        if (wenzi != null) {
            stmt.bindString(25, wenzi);
        }
 
        String girls_rl = entity.getGirls_rl();
        if (girls_rl != null) {
            stmt.bindString(26, girls_rl);
        }
 
        String picturePath = entity.getPicturePath();
        if (picturePath != null) {
            stmt.bindString(27, picturePath);
        }
        // Always bound because the int cannot be null; a default 0 is stored as 0.
        stmt.bindLong(28, entity.getSutixiaoren());
 
        List<String> tuodongzhuangshi = entity.getTuodongzhuangshi();
        if (tuodongzhuangshi != null) {
            // The converter turns the list into one string for the TEXT column. A null list leaves
            // the column NULL, while an empty list still goes through the converter.
            stmt.bindString(29, tuodongzhuangshiConverter.convertToDatabaseValue(tuodongzhuangshi));
        }
 
        List<String> tuodongwenzi = entity.getTuodongwenzi();
        if (tuodongwenzi != null) {
            stmt.bindString(30, tuodongwenziConverter.convertToDatabaseValue(tuodongwenzi));
        }
 
        List<String> tuodongqipao = entity.getTuodongqipao();
        if (tuodongqipao != null) {
            stmt.bindString(31, tuodongqipaoConverter.convertToDatabaseValue(tuodongqipao));
        }
 
        List<String> tuodongchongwu = entity.getTuodongchongwu();
        if (tuodongchongwu != null) {
            stmt.bindString(32, tuodongchongwuConverter.convertToDatabaseValue(tuodongchongwu));
        }
        // Stores true as 1 and false as 0; readEntity reverses this with a non-zero test.
        stmt.bindLong(33, entity.getIsZiShi() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserPicture entity) {
        // Clears earlier bindings for the same reason as in the other variant, since skipped null
        // fields would otherwise keep stale values.
        stmt.clearBindings();

        Long pictureId = entity.getPictureId();
        if (pictureId != null) {
            stmt.bindLong(1, pictureId);
        }
 
        Long UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindLong(2, UserId);
        }
 
        String meimao = entity.getMeimao();
        if (meimao != null) {
            stmt.bindString(3, meimao);
        }
 
        String yanjing = entity.getYanjing();
        if (yanjing != null) {
            stmt.bindString(4, yanjing);
        }
 
        String zui = entity.getZui();
        if (zui != null) {
            stmt.bindString(5, zui);
        }
 
        String saihong = entity.getSaihong();
        if (saihong != null) {
            stmt.bindString(6, saihong);
        }
 
        String toufa_qian = entity.getToufa_qian();
        if (toufa_qian != null) {
            stmt.bindString(7, toufa_qian);
        }
 
        String toufa_hou = entity.getToufa_hou();
        if (toufa_hou != null) {
            stmt.bindString(8, toufa_hou);
        }
 
        String toufa_qitaweizhi = entity.getToufa_qitaweizhi();
        if (toufa_qitaweizhi != null) {
            stmt.bindString(9, toufa_qitaweizhi);
        }
 
        String shangyi = entity.getShangyi();
        if (shangyi != null) {
            stmt.bindString(10, shangyi);
        }
 
        String qunzi = entity.getQunzi();
        if (qunzi != null) {
            stmt.bindString(11, qunzi);
        }
 
        String kuzi = entity.getKuzi();
        if (kuzi != null) {
            stmt.bindString(12, kuzi);
        }
 
        String waitao = entity.getWaitao();
        if (waitao != null) {
            stmt.bindString(13, waitao);
        }
 
        String wazi = entity.getWazi();
        if (wazi != null) {
            stmt.bindString(14, wazi);
        }
 
        String xiezi = entity.getXiezi();
        if (xiezi != null) {
            stmt.bindString(15, xiezi);
        }
 
        String jingbuzhuangshi = entity.getJingbuzhuangshi();
        if (jingbuzhuangshi != null) {
            stmt.bindString(16, jingbuzhuangshi);
        }
 
        String erhuan = entity.getErhuan();
        if (erhuan != null) {
            stmt.bindString(17, erhuan);
        }
 
        String bao = entity.getBao();
        if (bao != null) {
            stmt.bindString(18, bao);
        }
 
        String toubuzhuangshi = entity.getToubuzhuangshi();
        if (toubuzhuangshi != null) {
            stmt.bindString(19, toubuzhuangshi);
        }
 
        String yanjingkuang = entity.getYanjingkuang();
        if (yanjingkuang != null) {
            stmt.bindString(20, yanjingkuang);
        }
 
        String xiaozhuangshi = entity.getXiaozhuangshi();
        if (xiaozhuangshi != null) {
            stmt.bindString(21, xiaozhuangshi);
        }
 
        String beibuzhuangshi = entity.getBeibuzhuangshi();
        if (beibuzhuangshi != null) {
            stmt.bindString(22, beibuzhuangshi);
        }
 
        String chongwu = entity.getChongwu();
        if (chongwu != null) {
            stmt.bindString(23, chongwu);
        }
 
        String qipao = entity.getQipao();
        if (qipao != null) {
            stmt.bindString(24, qipao);
        }
 
        String wenzi = entity.getWenzi();
        if (wenzi != null) {
            stmt.bindString(25, wenzi);
        }
 
        String girls_rl = entity.getGirls_rl();
        if (girls_rl != null) {
            stmt.bindString(26, girls_rl);
        }
 
        String picturePath = entity.getPicturePath();
        if (picturePath != null) {
            stmt.bindString(27, picturePath);
        }
        // The primitive int is bound unconditionally, as in the other variant.
        stmt.bindLong(28, entity.getSutixiaoren());
 
        List<String> tuodongzhuangshi = entity.getTuodongzhuangshi();
        if (tuodongzhuangshi != null) {
            stmt.bindString(29, tuodongzhuangshiConverter.convertToDatabaseValue(tuodongzhuangshi));
        }
 
        List<String> tuodongwenzi = entity.getTuodongwenzi();
        if (tuodongwenzi != null) {
            stmt.bindString(30, tuodongwenziConverter.convertToDatabaseValue(tuodongwenzi));
        }
 
        List<String> tuodongqipao = entity.getTuodongqipao();
        if (tuodongqipao != null) {
            stmt.bindString(31, tuodongqipaoConverter.convertToDatabaseValue(tuodongqipao));
        }
 
        List<String> tuodongchongwu = entity.getTuodongchongwu();
        if (tuodongchongwu != null) {
            // Null lists leave columns 29 to 32 NULL; non-null lists are stored as the converter's
            // string.
            stmt.bindString(32, tuodongchongwuConverter.convertToDatabaseValue(tuodongchongwu));
        }
        // Same 1 and 0 encoding as the other variant, so both paths produce rows that readEntity
        // decodes alike.
        stmt.bindLong(33, entity.getIsZiShi() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(UserPicture entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor position of this entity's first column, so the key is read at
        // offset + 0. The isNull check keeps a NULL id as null rather than turning it into a
        // number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserPicture readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, reading ordinal i at offset + i. For
        // example, with offset 5, picturePath (ordinal 26) comes from cursor column 31. Nullable
        // columns become null when NULL; the two primitive columns are read directly.
        UserPicture entity = new UserPicture( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pictureId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // UserId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // meimao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // yanjing
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zui
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // saihong
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // toufa_qian
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // toufa_hou
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // toufa_qitaweizhi
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // shangyi
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // qunzi
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // kuzi
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // waitao
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // wazi
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // xiezi
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // jingbuzhuangshi
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // erhuan
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // bao
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // toubuzhuangshi
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // yanjingkuang
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // xiaozhuangshi
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // beibuzhuangshi
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // chongwu
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // qipao
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // wenzi
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // girls_rl
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // picturePath
            cursor.getInt(offset + 27), // sutixiaoren
            cursor.isNull(offset + 28) ? null : tuodongzhuangshiConverter.convertToEntityProperty(cursor.getString(offset + 28)), // tuodongzhuangshi
            cursor.isNull(offset + 29) ? null : tuodongwenziConverter.convertToEntityProperty(cursor.getString(offset + 29)), // tuodongwenzi
            cursor.isNull(offset + 30) ? null : tuodongqipaoConverter.convertToEntityProperty(cursor.getString(offset + 30)), // tuodongqipao
            cursor.isNull(offset + 31) ? null : tuodongchongwuConverter.convertToEntityProperty(cursor.getString(offset + 31)), // tuodongchongwu
            cursor.getShort(offset + 32) != 0 // isZiShi
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserPicture entity, int offset) {
        // Refreshes an existing object in place with the same column-to-offset mapping as the
        // constructor-based readEntity, so the two readEntity methods must be changed together.
        entity.setPictureId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMeimao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setYanjing(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZui(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSaihong(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setToufa_qian(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setToufa_hou(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setToufa_qitaweizhi(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setShangyi(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setQunzi(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setKuzi(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWaitao(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWazi(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setXiezi(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setJingbuzhuangshi(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setErhuan(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBao(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setToubuzhuangshi(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setYanjingkuang(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setXiaozhuangshi(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setBeibuzhuangshi(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setChongwu(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setQipao(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setWenzi(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setGirls_rl(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPicturePath(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // No null check, because the column is NOT NULL.
        entity.setSutixiaoren(cursor.getInt(offset + 27));
        // A stored NULL becomes a null list, while any stored string, including one written for an
        // empty list, goes back through the converter.
        entity.setTuodongzhuangshi(cursor.isNull(offset + 28) ? null : tuodongzhuangshiConverter.convertToEntityProperty(cursor.getString(offset + 28)));
        entity.setTuodongwenzi(cursor.isNull(offset + 29) ? null : tuodongwenziConverter.convertToEntityProperty(cursor.getString(offset + 29)));
        entity.setTuodongqipao(cursor.isNull(offset + 30) ? null : tuodongqipaoConverter.convertToEntityProperty(cursor.getString(offset + 30)));
        entity.setTuodongchongwu(cursor.isNull(offset + 31) ? null : tuodongchongwuConverter.convertToEntityProperty(cursor.getString(offset + 31)));
        // Any non-zero stored value reads as true; bindValues only writes 1 or 0.
        entity.setIsZiShi(cursor.getShort(offset + 32) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserPicture entity, long rowId) {
        // Because "_id" is the rowid, the id SQLite assigned on insert is exactly this rowId. It
        // is copied into the entity so later updates and deletes can find the row.
        entity.setPictureId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserPicture entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getPictureId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserPicture entity) {
        // An entity that has not been inserted and has no id assigned reports false.
        return entity.getPictureId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets updates be issued for entities, matched by their pictureId key.
        return true;
    }
    
    /** Lists the pictures whose picture id matches the given value, using a cached query. */
    public List<UserPicture> findByPictureId(Long pictureId) {
        // Locks on the DAO so that two threads calling at the same time cannot both build and
        // assign pictureQuery.
        synchronized (this) {
            if (pictureQuery == null) {
                QueryBuilder<UserPicture> queryBuilder = queryBuilder();
                // The null here only reserves parameter 0; each call replaces it with setParameter
                // before running the query.
                queryBuilder.where(Properties.pictureIdProperty.eq(null));
                pictureQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own copy of the query, so setting its
        // parameter does not affect copies used by other threads.
        Query<UserPicture> query = pictureQuery.forCurrentThread();
        // Parameter 0 is the query's only condition. A null pictureId compares "_id" with NULL,
        // which in SQL matches no row, so the result is an empty list.
        query.setParameter(0, pictureId);
        // Since "_id" is the primary key, the returned list holds at most one entity.
        return query.list();
    }

}
