/*
 * Maps HotExcluedIdBean to a one-column SQLite table through greenDAO's AbstractDao. createTable
 * and dropTable manage the schema, the bindValues overloads write an entity into a prepared
 * statement, and readKey and readEntity rebuild one from a cursor. The id column is the row key,
 * so an entity saved with a null id gets the row id SQLite assigns. updateKeyAfterInsert then
 * copies that number back into the object.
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
 * DAO for table "HOT_EXCLUED_ID_BEAN".
*/
public class HotExcluedIdBeanDao extends AbstractDao<HotExcluedIdBean, Long> {

    public static final String TABLENAME = "HOT_EXCLUED_ID_BEAN";

    /**
     * Properties of entity HotExcluedIdBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column ordinal 0, a Long, marked as the primary key and stored under the column name
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public HotExcluedIdBeanDao(DaoConfig config) {
        super(config);
    }

    public HotExcluedIdBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column is SQLite's alias for the row id, which is what lets an
        // insert with no id get one.
        db.execSQL("CREATE TABLE " + constraint + "\"HOT_EXCLUED_ID_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOT_EXCLUED_ID_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HotExcluedIdBean entity) {
        // Clearing first matters because the statement is reused between entities: with a null id
        // nothing is bound, so the parameter stays NULL instead of keeping the previous entity's
        // id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HotExcluedIdBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The cursor's columns for this entity start at offset; a NULL key reads back as null, not
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HotExcluedIdBean readEntity(Cursor cursor, int offset) {
        HotExcluedIdBean entity = new HotExcluedIdBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HotExcluedIdBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(HotExcluedIdBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HotExcluedIdBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HotExcluedIdBean entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
