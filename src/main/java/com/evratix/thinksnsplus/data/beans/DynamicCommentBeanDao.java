/*
 * Maps DynamicCommentBean to the DYNAMIC_COMMENT_BEAN table through greenDAO. The key column "_id"
 * holds comment_mark, and the server id is an ordinary ID column. Schema creation, the two
 * bindValues overloads and the cursor readers share one column order: comment_mark, id, feed_mark,
 * user_id, reply_to_user_id, content, created_at, state. Bind index is ordinal + 1 and cursor
 * column is offset + ordinal. The user objects of the entity are not stored.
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
 * DAO for table "DYNAMIC_COMMENT_BEAN".
*/
public class DynamicCommentBeanDao extends AbstractDao<DynamicCommentBean, Long> {

    public static final String TABLENAME = "DYNAMIC_COMMENT_BEAN";

    /**
     * Properties of entity DynamicCommentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * comment_mark, not the server id, is the primary key. A comment can be stored before the
         * server has given it an id.
         */
        public final static Property Comment_mark = new Property(0, Long.class, "comment_mark", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property Feed_mark = new Property(2, Long.class, "feed_mark", false, "FEED_MARK");
        public final static Property User_id = new Property(3, Long.class, "user_id", false, "USER_ID");
        public final static Property Reply_to_user_id = new Property(4, Long.class, "reply_to_user_id", false, "REPLY_TO_USER_ID");
        public final static Property Comment_content = new Property(5, String.class, "comment_content", false, "COMMENT_CONTENT");
        public final static Property Created_at = new Property(6, String.class, "created_at", false, "CREATED_AT");
        /**
         * Declared with int.class, so the column is NOT NULL and is always bound and read without
         * a NULL check.
         */
        public final static Property State = new Property(7, int.class, "state", false, "STATE");
    }

    public DynamicCommentBeanDao(DaoConfig config) {
        super(config);
    }

    public DynamicCommentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating over an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // STATE is NOT NULL because the field is a primitive int. Every other column may hold
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_COMMENT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: comment_mark
                "\"ID\" INTEGER," + // 1: id
                "\"FEED_MARK\" INTEGER," + // 2: feed_mark
                "\"USER_ID\" INTEGER," + // 3: user_id
                "\"REPLY_TO_USER_ID\" INTEGER," + // 4: reply_to_user_id
                "\"COMMENT_CONTENT\" TEXT," + // 5: comment_content
                "\"CREATED_AT\" TEXT," + // 6: created_at
                "\"STATE\" INTEGER NOT NULL );"); // 7: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_COMMENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DynamicCommentBean entity) {
        // Clearing is needed because null fields are skipped, not bound as NULL. Otherwise a
        // reused statement would carry over the previous comment's values into those slots.
        stmt.clearBindings();
 
        Long comment_mark = entity.getComment_mark();
        if (comment_mark != null) {
            // If comment_mark is null, "_id" is left unbound and SQLite assigns the next row id.
            stmt.bindLong(1, comment_mark);
        }
 
        Long id = entity.getId();
        if (id != null) {
            // id binds at 2, one past its ordinal 1; the same shift holds for every column.
            stmt.bindLong(2, id);
        }
 
        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(3, feed_mark);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(4, user_id);
        }
 
        Long reply_to_user_id = entity.getReply_to_user_id();
        if (reply_to_user_id != null) {
            stmt.bindLong(5, reply_to_user_id);
        }
 
        String comment_content = entity.getComment_content();
        if (comment_content != null) {
            stmt.bindString(6, comment_content);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(7, created_at);
        }
        // state is bound unconditionally because an int cannot be null. A comment never given a
        // state is stored as 0, SEND_ING.
        stmt.bindLong(8, entity.getState());
    }

    /**
     * Same bindings for the platform SQLite statement. It must change in step with the overload
     * above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DynamicCommentBean entity) {
        stmt.clearBindings();
 
        Long comment_mark = entity.getComment_mark();
        if (comment_mark != null) {
            stmt.bindLong(1, comment_mark);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(3, feed_mark);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(4, user_id);
        }
 
        Long reply_to_user_id = entity.getReply_to_user_id();
        if (reply_to_user_id != null) {
            stmt.bindLong(5, reply_to_user_id);
        }
 
        String comment_content = entity.getComment_content();
        if (comment_content != null) {
            stmt.bindString(6, comment_content);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(7, created_at);
        }
        stmt.bindLong(8, entity.getState());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads comment_mark, the key, from offset + 0, keeping NULL as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DynamicCommentBean readEntity(Cursor cursor, int offset) {
        // The NULL checks keep missing ids as null, since Cursor.getLong gives 0 for NULL. state
        // needs no check because its column is NOT NULL.
        DynamicCommentBean entity = new DynamicCommentBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // comment_mark
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // feed_mark
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // user_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // reply_to_user_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // comment_content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // created_at
            cursor.getInt(offset + 7) // state
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DynamicCommentBean entity, int offset) {
        // Refills an existing instance in place from the same columns. commentUser and replyUser
        // are left as they were.
        entity.setComment_mark(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFeed_mark(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUser_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setReply_to_user_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setComment_content(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreated_at(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // No NULL check because STATE is declared NOT NULL.
        entity.setState(cursor.getInt(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(DynamicCommentBean entity, long rowId) {
        // The new row id goes into comment_mark; the server id field is left untouched.
        entity.setComment_mark(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DynamicCommentBean entity) {
        if(entity != null) {
            // The key greenDAO uses is comment_mark, so lookups by key need the mark, not the
            // server id.
            return entity.getComment_mark();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DynamicCommentBean entity) {
        // True once a mark exists, whether the app set it or updateKeyAfterInsert copied in the
        // row id.
        return entity.getComment_mark() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // The DAO writes back into entities: the key after insert, and all columns on refresh.
        return true;
    }

}
