/*
 * Maps DynamicToolBean objects to the DYNAMIC_TOOL_BEAN table for greenDAO's AbstractDao.
 * bindValues writes the fields into a prepared statement, readEntity and readKey read them back
 * from a cursor, and updateKeyAfterInsert copies SQLite's row id into the entity. The id column is
 * the primary key and the rowid alias, so each id holds at most one row. Every other column is NOT
 * NULL because the entity holds only primitive ints and booleans there.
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
 * DAO for table "DYNAMIC_TOOL_BEAN".
*/
public class DynamicToolBeanDao extends AbstractDao<DynamicToolBean, Long> {

    public static final String TABLENAME = "DYNAMIC_TOOL_BEAN";

    /**
     * Properties of entity DynamicToolBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key, stored in "_id". The ordinals match the column order in
         * createTable and the cursor offsets in readEntity, and each bind index is the ordinal
         * plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Feed_digg_count = new Property(1, int.class, "feed_digg_count", false, "FEED_DIGG_COUNT");
        public final static Property Feed_comment_count = new Property(2, int.class, "feed_comment_count", false, "FEED_COMMENT_COUNT");
        public final static Property Feed_view_count = new Property(3, int.class, "feed_view_count", false, "FEED_VIEW_COUNT");
        public final static Property Has_digg = new Property(4, boolean.class, "has_digg", false, "HAS_DIGG");
        public final static Property Has_collect = new Property(5, boolean.class, "has_collect", false, "HAS_COLLECT");
    }

    public DynamicToolBeanDao(DaoConfig config) {
        super(config);
    }

    public DynamicToolBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite has no boolean type, so HAS_DIGG and HAS_COLLECT are INTEGER columns holding 0 or
        // 1.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_TOOL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FEED_DIGG_COUNT\" INTEGER NOT NULL ," + // 1: feed_digg_count
                "\"FEED_COMMENT_COUNT\" INTEGER NOT NULL ," + // 2: feed_comment_count
                "\"FEED_VIEW_COUNT\" INTEGER NOT NULL ," + // 3: feed_view_count
                "\"HAS_DIGG\" INTEGER NOT NULL ," + // 4: has_digg
                "\"HAS_COLLECT\" INTEGER NOT NULL );"); // 5: has_collect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_TOOL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DynamicToolBean entity) {
        // Clearing first makes a null id bind as NULL instead of the previous entity's id. With a
        // NULL key, SQLite assigns the rowid on insert.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The counts and flags are primitives, so they are always bound and never NULL.
        stmt.bindLong(2, entity.getFeed_digg_count());
        stmt.bindLong(3, entity.getFeed_comment_count());
        stmt.bindLong(4, entity.getFeed_view_count());
        stmt.bindLong(5, entity.getHas_digg() ? 1L: 0L);
        stmt.bindLong(6, entity.getHas_collect() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DynamicToolBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFeed_digg_count());
        stmt.bindLong(3, entity.getFeed_comment_count());
        stmt.bindLong(4, entity.getFeed_view_count());
        stmt.bindLong(5, entity.getHas_digg() ? 1L: 0L);
        stmt.bindLong(6, entity.getHas_collect() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DynamicToolBean readEntity(Cursor cursor, int offset) {
        DynamicToolBean entity = new DynamicToolBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // feed_digg_count
            cursor.getInt(offset + 2), // feed_comment_count
            cursor.getInt(offset + 3), // feed_view_count
            cursor.getShort(offset + 4) != 0, // has_digg
            cursor.getShort(offset + 5) != 0 // has_collect
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DynamicToolBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeed_digg_count(cursor.getInt(offset + 1));
        entity.setFeed_comment_count(cursor.getInt(offset + 2));
        entity.setFeed_view_count(cursor.getInt(offset + 3));
        entity.setHas_digg(cursor.getShort(offset + 4) != 0);
        entity.setHas_collect(cursor.getShort(offset + 5) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(DynamicToolBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DynamicToolBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DynamicToolBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
