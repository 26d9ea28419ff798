/*
 * Maps WithdrawalsListBean objects to and from one SQLite table for greenDAO. createTable and
 * dropTable build the schema; the bindValues pair writes an entity's fields into a prepared
 * statement; readEntity and readKey rebuild them from a cursor; updateKeyAfterInsert stores the
 * row id SQLite assigns. The column order is shared by all of these and must match the Properties
 * ordinals. Bind positions count from 1, while cursor positions count from 0 plus the offset.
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
 * DAO for table "WITHDRAWALS_LIST_BEAN".
*/
public class WithdrawalsListBeanDao extends AbstractDao<WithdrawalsListBean, Long> {

    /**
     * Every statement and DROP built here quotes the table name literally, so a rename must change
     * those strings as well.
     */
    public static final String TABLENAME = "WITHDRAWALS_LIST_BEAN";

    /**
     * Properties of entity WithdrawalsListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's ordinal, which readEntity uses as its cursor
         * index: id is 0 and created_at is 5. Only Id is the primary key, stored in the column
         * "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Value = new Property(1, long.class, "value", false, "VALUE");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Account = new Property(3, String.class, "account", false, "ACCOUNT");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property Created_at = new Property(5, String.class, "created_at", false, "CREATED_AT");
    }

    public WithdrawalsListBeanDao(DaoConfig config) {
        super(config);
    }

    public WithdrawalsListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists. With false it fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WITHDRAWALS_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VALUE\" INTEGER NOT NULL ," + // 1: value
                "\"TYPE\" TEXT," + // 2: type
                "\"ACCOUNT\" TEXT," + // 3: account
                "\"STATUS\" INTEGER NOT NULL ," + // 4: status
                "\"CREATED_AT\" TEXT);"); // 5: created_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WITHDRAWALS_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WithdrawalsListBean entity) {
        // Statements are reused between entities, so a null field that is skipped below must not
        // keep the value bound for the previous entity. After clearing, an unbound slot is written
        // as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL. SQLite then picks the rowid of the INTEGER PRIMARY KEY
        // column on insert, and updateKeyAfterInsert copies it back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // value and status are primitives, so they are always bound. This matches their NOT NULL
        // columns.
        stmt.bindLong(2, entity.getValue());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(4, account);
        }
        stmt.bindLong(5, entity.getStatus());
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(6, created_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WithdrawalsListBean entity) {
        // This does the same binding as the DatabaseStatement overload, for the platform statement
        // type. Both must change together if a column is added or moved.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getValue());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(4, account);
        }
        stmt.bindLong(5, entity.getStatus());
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(6, created_at);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. It is 0 for a plain query
        // and larger when other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WithdrawalsListBean readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order. Nullable columns are checked with
        // isNull, but value and status are read directly because their columns are NOT NULL.
        WithdrawalsListBean entity = new WithdrawalsListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // value
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // account
            cursor.getInt(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // created_at
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WithdrawalsListBean entity, int offset) {
        // Only the key column is copied into the existing entity. value, type, account, status and
        // created_at keep whatever the object already held.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(WithdrawalsListBean entity, long rowId) {
        // rowId is the id SQLite gave the new row. Setting it makes the entity report a key, so
        // hasKey becomes true after an insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WithdrawalsListBean entity) {
        // A null entity and an unsaved entity both return null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WithdrawalsListBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that it may write into entity objects, such as
        // setting the row id after an insert.
        return true;
    }

}
