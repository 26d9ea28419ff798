/*
 * greenDAO data-access class that maps ChatGroupBean to CHAT_GROUP_BEAN, keyed by the group's
 * string id. Properties fixes the five column positions; bindValues writes an entity into a
 * statement in that order, and readEntity reads a cursor row back at the same positions. Because
 * the key is text, SQLite's rowid plays no part, and the entity must carry its id before it is
 * inserted.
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
 * DAO for table "CHAT_GROUP_BEAN".
*/
public class ChatGroupBeanDao extends AbstractDao<ChatGroupBean, String> {

    public static final String TABLENAME = "CHAT_GROUP_BEAN";

    /**
     * Properties of entity ChatGroupBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals are column positions: the statement index is the ordinal plus one, and the
         * cursor index is the ordinal plus the offset.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property Owner = new Property(3, long.class, "owner", false, "OWNER");
        public final static Property Affiliations_count = new Property(4, int.class, "affiliations_count", false, "AFFILIATIONS_COUNT");
    }

    public ChatGroupBeanDao(DaoConfig config) {
        super(config);
    }

    public ChatGroupBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // "IF NOT EXISTS " turns the create into a no-op on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A TEXT PRIMARY KEY is not the rowid, so the entity's own id is the key, and NOT NULL
        // rejects an insert without one. OWNER and AFFILIATIONS_COUNT are NOT NULL, matching their
        // primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_GROUP_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"OWNER\" INTEGER NOT NULL ," + // 3: owner
                "\"AFFILIATIONS_COUNT\" INTEGER NOT NULL );"); // 4: affiliations_count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_GROUP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatGroupBean entity) {
        // Reused statements keep earlier bindings, so they are cleared first. A null id, name or
        // description then binds as NULL instead of as the last group's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
        // The primitive fields are bound unconditionally; the int count goes through bindLong.
        stmt.bindLong(4, entity.getOwner());
        stmt.bindLong(5, entity.getAffiliations_count());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatGroupBean entity) {
        // Same binding for the platform SQLiteStatement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
        stmt.bindLong(4, entity.getOwner());
        stmt.bindLong(5, entity.getAffiliations_count());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // For example, offset 3 reads the id from cursor column 3 and the count from column 7.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ChatGroupBean readEntity(Cursor cursor, int offset) {
        // owner and the count are NOT NULL, so they are read without a null check.
        ChatGroupBean entity = new ChatGroupBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.getLong(offset + 3), // owner
            cursor.getInt(offset + 4) // affiliations_count
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatGroupBean entity, int offset) {
        // Overwrites every field of an existing object from the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOwner(cursor.getLong(offset + 3));
        entity.setAffiliations_count(cursor.getInt(offset + 4));
     }

    @Override
    protected final String updateKeyAfterInsert(ChatGroupBean entity, long rowId) {
        // rowId is ignored, because the key is the id the entity already holds.
        return entity.getId();
    }

    @Override
    public String getKey(ChatGroupBean entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatGroupBean entity) {
        // False only for an entity without an id, which the NOT NULL key column would reject.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls for this entity.
        return true;
    }

}
