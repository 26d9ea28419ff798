/*
 * Stores RechargeSuccessBean rows in a nine-column SQLite table through greenDAO's AbstractDao.
 * Each field has a fixed position: the Properties ordinal, the CREATE TABLE order and the cursor
 * index are the same number, and the statement parameter is that number plus one, so these four
 * places must change together. bindValues writes an entity and readEntity rebuilds one from a
 * cursor. After an insert with a null id, updateKeyAfterInsert puts the assigned row id into the
 * object.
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
 * DAO for table "RECHARGE_SUCCESS_BEAN".
*/
public class RechargeSuccessBeanDao extends AbstractDao<RechargeSuccessBean, Long> {

    public static final String TABLENAME = "RECHARGE_SUCCESS_BEAN";

    /**
     * Properties of entity RechargeSuccessBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key, named _id in the table; the other eight properties use their field
         * names upper-cased as column names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, Long.class, "user_id", false, "USER_ID");
        public final static Property Channel = new Property(2, String.class, "channel", false, "CHANNEL");
        /**
         * Amount, Type and Status are primitive types, so they never hold null and their columns
         * are NOT NULL.
         */
        public final static Property Amount = new Property(3, long.class, "amount", false, "AMOUNT");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property Body = new Property(7, String.class, "body", false, "BODY");
        public final static Property Created_at = new Property(8, String.class, "created_at", false, "CREATED_AT");
    }

    public RechargeSuccessBeanDao(DaoConfig config) {
        super(config);
    }

    public RechargeSuccessBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false, calling this when the table already exists makes execSQL fail;
        // IF NOT EXISTS turns a second call into a no-op.
        db.execSQL("CREATE TABLE " + constraint + "\"RECHARGE_SUCCESS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: user_id
                "\"CHANNEL\" TEXT," + // 2: channel
                "\"AMOUNT\" INTEGER NOT NULL ," + // 3: amount
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"STATUS\" INTEGER NOT NULL ," + // 5: status
                "\"TITLE\" TEXT," + // 6: title
                "\"BODY\" TEXT," + // 7: body
                "\"CREATED_AT\" TEXT);"); // 8: created_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECHARGE_SUCCESS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RechargeSuccessBean entity) {
        // Bindings are cleared first because a reused statement would otherwise keep the last
        // entity's value in any parameter that a null field below leaves unbound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameters are 1-based: the id, at column ordinal 0, goes to parameter 1.
            stmt.bindLong(1, id);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(3, channel);
        }
        // The primitive fields are bound unconditionally, matching their NOT NULL columns; an
        // amount of 100, for example, is bound to parameter 4 as the long 100.
        stmt.bindLong(4, entity.getAmount());
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getStatus());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(8, body);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(9, created_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RechargeSuccessBean entity) {
        // Same binding as the overload above, but for the platform's own SQLiteStatement; an edit
        // to one must be copied to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(3, channel);
        }
        stmt.bindLong(4, entity.getAmount());
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getStatus());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(8, body);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(9, created_at);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column, at offset + 0, is read; a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RechargeSuccessBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the column order. With
        // offset 2, for instance, amount is read from cursor column 5. The NOT NULL columns are
        // read without an isNull test, straight into the primitive fields.
        RechargeSuccessBean entity = new RechargeSuccessBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // channel
            cursor.getLong(offset + 3), // amount
            cursor.getInt(offset + 4), // type
            cursor.getInt(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // body
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // created_at
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RechargeSuccessBean entity, int offset) {
        // Refills an existing object instead of making a new one, writing every field, including
        // those that are null in the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setChannel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAmount(cursor.getLong(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBody(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreated_at(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(RechargeSuccessBean entity, long rowId) {
        // Called after an insert: the row id SQLite assigned becomes the entity's id, so the same
        // object can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RechargeSuccessBean entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RechargeSuccessBean entity) {
        // Needs a non-null entity; true once an id is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
