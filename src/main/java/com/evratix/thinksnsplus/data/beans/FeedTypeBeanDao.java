/*
 * Maps FeedTypeBean objects to the two-column FEED_TYPE_BEAN table for greenDAO's AbstractDao.
 * bindValues writes id and name into a prepared statement, readKey and the readEntity methods read
 * them from a cursor, and updateKeyAfterInsert copies SQLite's row id back. Both columns allow
 * NULL, so every field is null-checked in both directions.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FEED_TYPE_BEAN".
 */
public class FeedTypeBeanDao extends AbstractDao<FeedTypeBean, Long> {

    public static final String TABLENAME = "FEED_TYPE_BEAN";

    public static class Properties {
        /**
         * Ordinal 0 is the key, stored in "_id", and ordinal 1 is NAME. Each ordinal is the cursor
         * offset, and the ordinal plus one is the bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public FeedTypeBeanDao(DaoConfig config) {
        super(config);
    }

    public FeedTypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id INTEGER PRIMARY KEY" aliases SQLite's rowid, so inserting with a null id lets
        // SQLite assign one.
        db.execSQL("CREATE TABLE " + constraint + "\"FEED_TYPE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"NAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEED_TYPE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FeedTypeBean entity) {
        // Clearing first makes a skipped null id or name become NULL rather than the previous
        // entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FeedTypeBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FeedTypeBean readEntity(Cursor cursor, int offset) {
        // A NULL in either column reads back as null.
        return new FeedTypeBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, FeedTypeBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(FeedTypeBean entity, long rowId) {
        // For example, an entity inserted with a null id and given rowid 3 by SQLite ends up with
        // id 3.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FeedTypeBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(FeedTypeBean entity) {
        // Throws NullPointerException on a null entity; getKey guards against that case and this
        // method does not.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
