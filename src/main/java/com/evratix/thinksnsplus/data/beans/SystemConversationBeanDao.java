/*
 * Stores SystemConversationBean objects in one SQLite table through greenDAO. Each of the five
 * fields has its own column, in the order given by Properties. The two bindValues overloads write
 * them, and both readEntity methods read them back starting at a cursor offset. The key is
 * SQLite's row id, which an insert writes back into the bean.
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
 * DAO for table "SYSTEM_CONVERSATION_BEAN".
*/
public class SystemConversationBeanDao extends AbstractDao<SystemConversationBean, Long> {

    public static final String TABLENAME = "SYSTEM_CONVERSATION_BEAN";

    /**
     * Properties of entity SystemConversationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * As an INTEGER PRIMARY KEY, _id is SQLite's row id, so a bean inserted with a null id
         * gets one made for it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property User_id = new Property(2, Long.class, "user_id", false, "USER_ID");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Created_at = new Property(4, String.class, "created_at", false, "CREATED_AT");
    }

    public SystemConversationBeanDao(DaoConfig config) {
        super(config);
    }

    public SystemConversationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_CONVERSATION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"USER_ID\" INTEGER," + // 2: user_id
                "\"CONTENT\" TEXT," + // 3: content
                "\"CREATED_AT\" TEXT);"); // 4: created_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_CONVERSATION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SystemConversationBean entity) {
        // Clearing first matters when a statement is reused: a field that is null now must not
        // keep the previous bean's value, and an unbound parameter reads as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter numbers start at 1 and match the column order of the table.
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(3, user_id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(5, created_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SystemConversationBean entity) {
        // Same binding as the overload above, for the platform statement type; the two must change
        // together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(3, user_id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(5, created_at);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SystemConversationBean readEntity(Cursor cursor, int offset) {
        // Offset is the cursor column of the id; the other fields follow in Properties order, and
        // each NULL column gives a null field.
        SystemConversationBean entity = new SystemConversationBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // user_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // created_at
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SystemConversationBean entity, int offset) {
        // Unlike building a new bean, this overwrites every field of the given bean, the id
        // included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreated_at(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(SystemConversationBean entity, long rowId) {
        // The id always becomes the row id SQLite reports. For a bean inserted with id 42 that is
        // 42. For a null id SQLite picks one, usually one more than the largest row id in the
        // table, so 8 if the largest is 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SystemConversationBean entity) {
        // A null bean gives no key rather than an error.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SystemConversationBean entity) {
        // Any non-null id counts, even one that no row has.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows can be rewritten in place, matched by id.
        return true;
    }

}
