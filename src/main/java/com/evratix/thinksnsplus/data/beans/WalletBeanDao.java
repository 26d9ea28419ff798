/*
 * Stores WalletBean rows in the WALLET_BEAN table, keyed by user id. Because _id is the INTEGER
 * PRIMARY KEY, there is at most one row per user. Each Property's ordinal gives its cursor column
 * (offset + ordinal) and its bind slot (ordinal + 1), and createTable uses the same column order.
 * Every column is nullable, so a field is bound only when it is non-null and comes back as null
 * from a NULL column.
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
 * DAO for table "WALLET_BEAN".
*/
public class WalletBeanDao extends AbstractDao<WalletBean, Long> {

    public static final String TABLENAME = "WALLET_BEAN";

    /**
     * Properties of entity WalletBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The user id lives in column _id; code that queries by user should use this Property
         * rather than a column name.
         */
        public final static Property User_id = new Property(0, Long.class, "user_id", true, "_id");
        /**
         * INTEGER with no NOT NULL, so a row may carry no balance; it then reads back as null, not
         * 0.
         */
        public final static Property Balance = new Property(1, Long.class, "balance", false, "BALANCE");
        public final static Property Created_at = new Property(2, String.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(3, String.class, "updated_at", false, "UPDATED_AT");
    }

    public WalletBeanDao(DaoConfig config) {
        super(config);
    }

    public WalletBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true leaves an existing table untouched; false makes execSQL fail if the table is
        // already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WALLET_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: user_id
                "\"BALANCE\" INTEGER," + // 1: balance
                "\"CREATED_AT\" TEXT," + // 2: created_at
                "\"UPDATED_AT\" TEXT);"); // 3: updated_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WALLET_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WalletBean entity) {
        // The statement is reused across entities; clearing makes a null field write NULL instead
        // of the previous wallet's value.
        stmt.clearBindings();
 
        // With a null user id, the insert gets a rowid from SQLite, and updateKeyAfterInsert
        // copies it in as the user id.
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(1, user_id);
        }
 
        // The Long is bound as it is; for example, a balance of 1050 is stored as 1050 with no
        // scaling.
        Long balance = entity.getBalance();
        if (balance != null) {
            stmt.bindLong(2, balance);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(3, created_at);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(4, updated_at);
        }
    }

    /**
     * Same slots as the DatabaseStatement overload, for Android's SQLiteStatement; both must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WalletBean entity) {
        stmt.clearBindings();
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(1, user_id);
        }
 
        Long balance = entity.getBalance();
        if (balance != null) {
            stmt.bindLong(2, balance);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(3, created_at);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(4, updated_at);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key at offset; NULL becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WalletBean readEntity(Cursor cursor, int offset) {
        // With offset 0, user id is column 0, balance 1, created_at 2 and updated_at 3; a larger
        // offset skips columns that come first in the row.
        WalletBean entity = new WalletBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // user_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // balance
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // created_at
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // updated_at
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WalletBean entity, int offset) {
        // Overwrites all four fields of an existing wallet, the user id included.
        entity.setUser_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBalance(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCreated_at(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdated_at(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(WalletBean entity, long rowId) {
        // Copies the new rowid in as the user id; for example, rowid 9 gives user id 9, which
        // matters when the wallet was saved with no id.
        entity.setUser_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WalletBean entity) {
        if(entity != null) {
            return entity.getUser_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WalletBean entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getUser_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
