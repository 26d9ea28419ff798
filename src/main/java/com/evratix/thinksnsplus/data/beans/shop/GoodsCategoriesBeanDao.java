/*
 * Maps GoodsCategoriesBean objects to the GOODS_CATEGORIES_BEAN table through greenDAO's
 * AbstractDao, keyed by a Long. bindValues writes an entity into a reused insert or update
 * statement in the column order of Properties. readEntity reads a row back at the same positions,
 * counted from a cursor offset. After an insert, greenDAO hands the new row id to
 * updateKeyAfterInsert so the entity carries it.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import com.evratix.thinksnsplus.data.beans.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GOODS_CATEGORIES_BEAN".
 */
public class GoodsCategoriesBeanDao extends AbstractDao<GoodsCategoriesBean, Long> {

    public static final String TABLENAME = "GOODS_CATEGORIES_BEAN";

    /**
     * Ordinals 0 to 3 must match the one-based bind slots 1 to 4 and the cursor positions offset+0
     * to offset+3.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Sort = new Property(2, int.class, "sort", false, "SORT");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
    }

    public GoodsCategoriesBeanDao(DaoConfig config) {
        super(config);
    }

    public GoodsCategoriesBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists set, a repeat call on an existing table does nothing instead of failing.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GOODS_CATEGORIES_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"NAME\" TEXT," +
                "\"SORT\" INTEGER NOT NULL ," +
                "\"ICON\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS_CATEGORIES_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodsCategoriesBean entity) {
        // Clearing matters because a null id, name or icon is skipped, and its slot must read as
        // NULL rather than keep the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id NULL, so SQLite assigns a fresh rowid to the INTEGER PRIMARY
            // KEY.
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getSort());
        // Only the icon's url is stored; an icon without a url is saved as NULL.
        if (entity.getIcon() != null && entity.getIcon().url != null) {
            stmt.bindString(4, entity.getIcon().url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodsCategoriesBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getSort());
        if (entity.getIcon() != null && entity.getIcon().url != null) {
            stmt.bindString(4, entity.getIcon().url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GoodsCategoriesBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start, so with offset 5 the _id comes from 5 and
        // ICON from 8; SORT needs no null check because its column is NOT NULL.
        return new GoodsCategoriesBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getInt(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, GoodsCategoriesBean entity, int offset) {
        // Builds a fresh instance and copies its fields, so both readEntity overloads read the row
        // the same way.
        GoodsCategoriesBean read = readEntity(cursor, offset);
        entity.id = read.id;
        entity.name = read.name;
        entity.sort = read.sort;
        entity.icon = read.icon;
    }

    @Override
    protected final Long updateKeyAfterInsert(GoodsCategoriesBean entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it on the entity lets later updates and
        // deletes find that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GoodsCategoriesBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(GoodsCategoriesBean entity) {
        // Unlike getKey, this throws NullPointerException for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
