/*
 * Maps User objects to the 26-column USER table for greenDAO. The static DDL methods create and
 * drop the table. The two bindValues overloads write an entity into statement positions 1 to 26,
 * and the readEntity pair reads cursor columns offset to offset+25 back. Booleans are stored as
 * INTEGER 0 or 1 and every primitive column is NOT NULL, while String fields and the Long id may
 * be NULL. DDL column order, property ordinals, bind positions, cursor offsets and constructor
 * argument order form one contract that must change together.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannelix.moeet.Bean.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER".
 */
public class UserDao extends AbstractDao<User, Long> {

    /**
     * The DDL and DROP strings spell USER out rather than use this constant, so a rename has to
     * touch all three.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User; each ordinal is the column's offset and its bind index less one.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; its column is _id, matching the DDL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccountId = new Property(1, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property AvatarUrl = new Property(3, String.class, "avatarUrl", false, "AVATAR_URL");
        public final static Property Mobile = new Property(4, String.class, "mobile", false, "MOBILE");
        /**
         * Declared boolean but stored in an INTEGER column as 1 or 0; IsDesign and IsBind work the
         * same way.
         */
        public final static Property IsVip = new Property(5, boolean.class, "isVip", false, "IS_VIP");
        public final static Property IsDesign = new Property(6, boolean.class, "isDesign", false, "IS_DESIGN");
        public final static Property Token = new Property(7, String.class, "token", false, "TOKEN");
        public final static Property Birthday = new Property(8, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Signature = new Property(9, String.class, "signature", false, "SIGNATURE");
        public final static Property InviteCode = new Property(10, String.class, "inviteCode", false, "INVITE_CODE");
        public final static Property IsBind = new Property(11, boolean.class, "isBind", false, "IS_BIND");
        /**
         * A plain int with no range check here; whatever int the entity holds is stored.
         */
        public final static Property Gender = new Property(12, int.class, "gender", false, "GENDER");
        /**
         * long in Java and INTEGER in SQLite, which holds 64-bit values, so the full long range
         * round-trips.
         */
        public final static Property Created = new Property(13, long.class, "created", false, "CREATED");
        public final static Property ImPassword = new Property(14, String.class, "imPassword", false, "IM_PASSWORD");
        public final static Property Country = new Property(15, String.class, "country", false, "COUNTRY");
        public final static Property City = new Property(16, String.class, "city", false, "CITY");
        public final static Property Label = new Property(17, String.class, "label", false, "LABEL");
        public final static Property Level = new Property(18, int.class, "level", false, "LEVEL");
        public final static Property Diamonds = new Property(19, int.class, "diamonds", false, "DIAMONDS");
        public final static Property FollowedNum = new Property(20, int.class, "followedNum", false, "FOLLOWED_NUM");
        public final static Property FollowingNum = new Property(21, int.class, "followingNum", false, "FOLLOWING_NUM");
        public final static Property BubbleText = new Property(22, String.class, "bubbleText", false, "BUBBLE_TEXT");
        public final static Property DesignImage = new Property(23, String.class, "designImage", false, "DESIGN_IMAGE");
        public final static Property DesignIntro = new Property(24, String.class, "designIntro", false, "DESIGN_INTRO");
        /**
         * The last column: ordinal 25, bind position 26.
         */
        public final static Property Status = new Property(25, int.class, "status", false, "STATUS");
    }

    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Reference-typed fields map to nullable TEXT and primitive ones to INTEGER NOT NULL, so
        // no row holds NULL where readEntity reads a primitive without checking. _id INTEGER
        // PRIMARY KEY makes _id the SQLite row id.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACCOUNT_ID\" TEXT ," + // 1: accountId
                "\"NICK_NAME\" TEXT ," + // 2: nickName
                "\"AVATAR_URL\" TEXT ," + // 3: avatarUrl
                "\"MOBILE\" TEXT ," + // 4: mobile
                "\"IS_VIP\" INTEGER NOT NULL ," + // 5: isVip
                "\"IS_DESIGN\" INTEGER NOT NULL ," + // 6: isDesign
                "\"TOKEN\" TEXT ," + // 7: token
                "\"BIRTHDAY\" TEXT ," + // 8: birthday
                "\"SIGNATURE\" TEXT ," + // 9: signature
                "\"INVITE_CODE\" TEXT ," + // 10: inviteCode
                "\"IS_BIND\" INTEGER NOT NULL ," + // 11: isBind
                "\"GENDER\" INTEGER NOT NULL ," + // 12: gender
                "\"CREATED\" INTEGER NOT NULL ," + // 13: created
                "\"IM_PASSWORD\" TEXT ," + // 14: imPassword
                "\"COUNTRY\" TEXT ," + // 15: country
                "\"CITY\" TEXT ," + // 16: city
                "\"LABEL\" TEXT ," + // 17: label
                "\"LEVEL\" INTEGER NOT NULL ," + // 18: level
                "\"DIAMONDS\" INTEGER NOT NULL ," + // 19: diamonds
                "\"FOLLOWED_NUM\" INTEGER NOT NULL ," + // 20: followedNum
                "\"FOLLOWING_NUM\" INTEGER NOT NULL ," + // 21: followingNum
                "\"BUBBLE_TEXT\" TEXT ," + // 22: bubbleText
                "\"DESIGN_IMAGE\" TEXT ," + // 23: designImage
                "\"DESIGN_INTRO\" TEXT ," + // 24: designIntro
                "\"STATUS\" INTEGER NOT NULL);"); // 25: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false a missing table is an error; DevOpenHelper avoids that by passing
        // true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // The compiled statement is reused for every entity, so earlier values must be cleared;
        // any position skipped below for a null field is then bound as NULL. Without this, a null
        // nickName would keep the previous user's name.
        stmt.clearBindings();
        // With a null id, _id is left NULL and SQLite picks the next row id; updateKeyAfterInsert
        // then stores it.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each nullable String is bound only when present, at its ordinal plus one, so accountId
        // (ordinal 1) goes to position 2.
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(4, avatarUrl);
        }
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
        // true becomes 1 and false becomes 0, matching the getShort != 0 decoding in readEntity.
        stmt.bindLong(6, entity.getIsVip() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsDesign() ? 1L: 0L);
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(8, token);
        }
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(9, birthday);
        }
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(10, signature);
        }
        String inviteCode = entity.getInviteCode();
        if (inviteCode != null) {
            stmt.bindString(11, inviteCode);
        }
        stmt.bindLong(12, entity.getIsBind() ? 1L: 0L);
        // gender and the int counters below are widened to long by bindLong, so no value is lost.
        stmt.bindLong(13, entity.getGender());
        // created is already a long and is bound unchanged.
        stmt.bindLong(14, entity.getCreated());
        String imPassword = entity.getImPassword();
        if (imPassword != null) {
            stmt.bindString(15, imPassword);
        }
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(16, country);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(17, city);
        }
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(18, label);
        }
        // level, diamonds, followedNum and followingNum fill positions 19 to 22 in ordinal order.
        stmt.bindLong(19, entity.getLevel());
        stmt.bindLong(20, entity.getDiamonds());
        stmt.bindLong(21, entity.getFollowedNum());
        stmt.bindLong(22, entity.getFollowingNum());
        String bubbleText = entity.getBubbleText();
        if (bubbleText != null) {
            stmt.bindString(23, bubbleText);
        }
        String designImage = entity.getDesignImage();
        if (designImage != null) {
            stmt.bindString(24, designImage);
        }
        String designIntro = entity.getDesignIntro();
        if (designIntro != null) {
            stmt.bindString(25, designIntro);
        }
        stmt.bindLong(26, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Same bindings as the DatabaseStatement overload, for the platform statement type; an
        // edit to one must be copied to the other.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(4, avatarUrl);
        }
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
        stmt.bindLong(6, entity.getIsVip() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsDesign() ? 1L: 0L);
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(8, token);
        }
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(9, birthday);
        }
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(10, signature);
        }
        String inviteCode = entity.getInviteCode();
        if (inviteCode != null) {
            stmt.bindString(11, inviteCode);
        }
        stmt.bindLong(12, entity.getIsBind() ? 1L: 0L);
        stmt.bindLong(13, entity.getGender());
        stmt.bindLong(14, entity.getCreated());
        String imPassword = entity.getImPassword();
        if (imPassword != null) {
            stmt.bindString(15, imPassword);
        }
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(16, country);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(17, city);
        }
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(18, label);
        }
        stmt.bindLong(19, entity.getLevel());
        stmt.bindLong(20, entity.getDiamonds());
        stmt.bindLong(21, entity.getFollowedNum());
        stmt.bindLong(22, entity.getFollowingNum());
        String bubbleText = entity.getBubbleText();
        if (bubbleText != null) {
            stmt.bindString(23, bubbleText);
        }
        String designImage = entity.getDesignImage();
        if (designImage != null) {
            stmt.bindString(24, designImage);
        }
        String designIntro = entity.getDesignIntro();
        if (designIntro != null) {
            stmt.bindString(25, designIntro);
        }
        stmt.bindLong(26, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; a NULL _id yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. Other tables' columns may come first in the cursor, so
        // with offset 4 nickName is read from column 6.
        return new User(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.getShort(offset + 5) != 0,
            cursor.getShort(offset + 6) != 0,
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.getShort(offset + 11) != 0,
            cursor.getInt(offset + 12),
            cursor.getLong(offset + 13),
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
            cursor.getInt(offset + 18),
            cursor.getInt(offset + 19),
            cursor.getInt(offset + 20),
            cursor.getInt(offset + 21),
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22),
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23),
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24),
            cursor.getInt(offset + 25));
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Overwrites every field of an existing User from the row, so a field that is NULL in the
        // database becomes null on the object even if it held a value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatarUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any nonzero value decodes as true: 1 gives true, 0 gives false, and a stray 2 would also
        // give true.
        entity.setIsVip(cursor.getShort(offset + 5) != 0);
        entity.setIsDesign(cursor.getShort(offset + 6) != 0);
        entity.setToken(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBirthday(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSignature(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setInviteCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsBind(cursor.getShort(offset + 11) != 0);
        entity.setGender(cursor.getInt(offset + 12));
        // Read as a long; reading it with getInt would cut off values beyond the int range.
        entity.setCreated(cursor.getLong(offset + 13));
        entity.setImPassword(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCountry(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCity(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLabel(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLevel(cursor.getInt(offset + 18));
        entity.setDiamonds(cursor.getInt(offset + 19));
        entity.setFollowedNum(cursor.getInt(offset + 20));
        entity.setFollowingNum(cursor.getInt(offset + 21));
        entity.setBubbleText(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDesignImage(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDesignIntro(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // Like the other int columns, read without a null check because the DDL forbids NULL.
        entity.setStatus(cursor.getInt(offset + 25));
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so a User inserted with a null id
        // carries its new key afterwards and can be updated or deleted by it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        // Returns null for a null entity instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(User entity) {
        // Requires a non-null entity; true once an id has been set by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Permits the in-place readEntity above, which relies on User's setters.
        return true;
    }
}
