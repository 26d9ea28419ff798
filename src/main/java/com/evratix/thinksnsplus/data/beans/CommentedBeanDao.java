/*
 * Maps CommentedBean objects to rows of the COMMENTED_BEAN SQLite table through greenDAO's
 * AbstractDao. The eight columns hold fixed positions 0 to 7 in three places: Properties, the
 * statement binders (where they become parameters 1 to 8) and the cursor readers, so all three
 * must change together. bindValues leaves null fields unbound so they are stored as SQL NULL, and
 * readEntity turns NULL columns back into null fields. After an insert, the new row id is copied
 * into the entity, and getKey and hasKey then use it as the entity's key.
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
 * DAO for table "COMMENTED_BEAN".
*/
public class CommentedBeanDao extends AbstractDao<CommentedBean, Long> {

    /**
     * The same name also appears literally inside createTable and dropTable; a rename must touch
     * all three.
     */
    public static final String TABLENAME = "COMMENTED_BEAN";

    /**
     * Properties of entity CommentedBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, the primary-key flag true and the column name _id make id the entity key. The
         * ordinals in this class must match the column offsets that readEntity uses.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, Long.class, "user_id", false, "USER_ID");
        public final static Property Target_user = new Property(2, Long.class, "target_user", false, "TARGET_USER");
        public final static Property Reply_user = new Property(3, Long.class, "reply_user", false, "REPLY_USER");
        public final static Property Channel = new Property(4, String.class, "channel", false, "CHANNEL");
        public final static Property Source_id = new Property(5, Long.class, "source_id", false, "SOURCE_ID");
        public final static Property Comment_content = new Property(6, String.class, "comment_content", false, "COMMENT_CONTENT");
        public final static Property Created_at = new Property(7, String.class, "created_at", false, "CREATED_AT");
    }

    public CommentedBeanDao(DaoConfig config) {
        super(config);
    }

    public CommentedBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists. With
        // false, SQLite raises an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite uses it as the rowid and assigns a value
        // itself when the column is bound as NULL on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENTED_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: user_id
                "\"TARGET_USER\" INTEGER," + // 2: target_user
                "\"REPLY_USER\" INTEGER," + // 3: reply_user
                "\"CHANNEL\" TEXT," + // 4: channel
                "\"SOURCE_ID\" INTEGER," + // 5: source_id
                "\"COMMENT_CONTENT\" TEXT," + // 6: comment_content
                "\"CREATED_AT\" TEXT);"); // 7: created_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there fails in SQLite; DevOpenHelper
        // passes true when it upgrades.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENTED_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentedBean entity) {
        // The statement object is reused for many entities. A null field skips its bind, so
        // without this clear the previous entity's value would stay in that slot and be written
        // again.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are one-based, so the field in column 0 binds to index 1. A null
            // id stays NULL here, which lets SQLite choose the row id.
            stmt.bindLong(1, id);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }
 
        Long target_user = entity.getTarget_user();
        if (target_user != null) {
            stmt.bindLong(3, target_user);
        }
 
        Long reply_user = entity.getReply_user();
        if (reply_user != null) {
            stmt.bindLong(4, reply_user);
        }
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(5, channel);
        }
 
        Long source_id = entity.getSource_id();
        if (source_id != null) {
            stmt.bindLong(6, source_id);
        }
 
        String comment_content = entity.getComment_content();
        if (comment_content != null) {
            stmt.bindString(7, comment_content);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(8, created_at);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but for the platform
     * SQLiteStatement type. Any change to the column order must be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentedBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }
 
        Long target_user = entity.getTarget_user();
        if (target_user != null) {
            stmt.bindLong(3, target_user);
        }
 
        Long reply_user = entity.getReply_user();
        if (reply_user != null) {
            stmt.bindLong(4, reply_user);
        }
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(5, channel);
        }
 
        Long source_id = entity.getSource_id();
        if (source_id != null) {
            stmt.bindLong(6, source_id);
        }
 
        String comment_content = entity.getComment_content();
        if (comment_content != null) {
            stmt.bindString(7, comment_content);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(8, created_at);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor position of this entity's first column; with offset 3, for example,
        // the key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CommentedBean readEntity(Cursor cursor, int offset) {
        // The isNull checks make NULL columns come back as null fields. getLong returns a
        // primitive long, so used alone it could never yield null for a missing reply_user or
        // source_id.
        CommentedBean entity = new CommentedBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // target_user
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // reply_user
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // channel
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // source_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // comment_content
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // created_at
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CommentedBean entity, int offset) {
        // Refills an existing object column by column and overwrites every field, id included, so
        // nothing of its earlier state remains.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTarget_user(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setReply_user(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setChannel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSource_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setComment_content(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreated_at(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(CommentedBean entity, long rowId) {
        // Stores the row id SQLite assigned. Because _id is the rowid, this equals the id when one
        // was bound, and it is the new key when the id was null.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CommentedBean entity) {
        // A null entity gives a null key instead of a dereference.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommentedBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows rows that already exist to be updated through this DAO.
        return true;
    }

}
