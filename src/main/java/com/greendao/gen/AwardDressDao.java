/*
 * Maps AwardDress objects to rows of the AWARD_DRESS table for greenDAO. createTable and dropTable
 * run the DDL. The two bindValues overloads copy an entity into a prepared statement, and the
 * readEntity pair copies a cursor row into a new or an existing object. Column position is the
 * shared contract: the DDL order, bind positions 1 to 6 and cursor offsets 0 to 5 must line up, so
 * adding or reordering a field means changing all of them together. After an insert,
 * updateKeyAfterInsert writes the row id back into the entity.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannelix.moeet.Bean.AwardDress;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AWARD_DRESS".
 */
public class AwardDressDao extends AbstractDao<AwardDress, Long> {

    /**
     * The DDL and DROP strings below spell the table name out instead of using this constant, so a
     * rename has to change all three.
     */
    public static final String TABLENAME = "AWARD_DRESS";

    /**
     * Properties of entity AwardDress; each ordinal is the column's offset and its bind index less one.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Suolvetu = new Property(2, String.class, "suolvetu", false, "SUOLVETU");
        public final static Property Dress = new Property(3, String.class, "dress", false, "DRESS");
        public final static Property Index = new Property(4, int.class, "index", false, "INDEX");
        public final static Property Fenlei = new Property(5, int.class, "fenlei", false, "FENLEI");
    }

    public AwardDressDao(DaoConfig config) {
        super(config);
    }

    public AwardDressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY makes _id the SQLite row id, so a row inserted without an id
        // gets a new one. The two int fields are NOT NULL because the entity's primitives always
        // hold a value. The quotes let the keyword INDEX serve as a column name.
        db.execSQL("CREATE TABLE " + constraint + "\"AWARD_DRESS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"TYPE\" TEXT ," + // 1: type
                "\"SUOLVETU\" TEXT ," + // 2: suolvetu
                "\"DRESS\" TEXT ," + // 3: dress
                "\"INDEX\" INTEGER NOT NULL ," + // 4: index
                "\"FENLEI\" INTEGER NOT NULL);"); // 5: fenlei
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AWARD_DRESS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AwardDress entity) {
        // The statement is reused for every entity; clearing first makes each position skipped
        // below a NULL rather than the previous entity's value.
        stmt.clearBindings();
        // A null id leaves position 1 NULL, so SQLite assigns the next row id on insert.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
        String suolvetu = entity.getSuolvetu();
        if (suolvetu != null) {
            stmt.bindString(3, suolvetu);
        }
        String dress = entity.getDress();
        if (dress != null) {
            stmt.bindString(4, dress);
        }
        stmt.bindLong(5, entity.getIndex());
        stmt.bindLong(6, entity.getFenlei());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AwardDress entity) {
        // Mirrors the DatabaseStatement overload for the platform statement type; both must bind
        // the same positions.
        stmt.clearBindings();
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
        String suolvetu = entity.getSuolvetu();
        if (suolvetu != null) {
            stmt.bindString(3, suolvetu);
        }
        String dress = entity.getDress();
        if (dress != null) {
            stmt.bindString(4, dress);
        }
        stmt.bindLong(5, entity.getIndex());
        stmt.bindLong(6, entity.getFenlei());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, 0 for a plain query; a NULL
        // _id reads as null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AwardDress readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order, so with offset 2, dress is read from
        // cursor column 5. The int columns skip the null check because the DDL makes them NOT
        // NULL.
        return new AwardDress(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.getInt(offset + 4),
            cursor.getInt(offset + 5));
    }

    @Override
    public void readEntity(Cursor cursor, AwardDress entity, int offset) {
        // Refills an existing object in place, overwriting every field, including setting nullable
        // ones to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSuolvetu(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIndex(cursor.getInt(offset + 4));
        entity.setFenlei(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(AwardDress entity, long rowId) {
        // Because _id is the row id, rowId is the key SQLite stored. An entity inserted with a
        // null id gets, say, 7, and hasKey then returns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AwardDress entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AwardDress entity) {
        // Requires a non-null entity, unlike getKey above.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO the entity has setters, so the in-place readEntity can refresh it.
        return true;
    }
}
