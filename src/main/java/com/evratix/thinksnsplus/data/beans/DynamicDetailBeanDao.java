/*
 * Maps DynamicDetailBean objects to rows of the DYNAMIC_DETAIL_BEAN SQLite table for greenDAO's
 * AbstractDao, which calls these hooks when it inserts, updates, loads and refreshes rows. Writing
 * goes through bindValues, which puts each field into its own statement slot. Reading goes through
 * readEntity and readKey, which take the same columns back from a cursor. The images, user and
 * topics fields have no columns of their own: the three converters turn them into TEXT and parse
 * them back on load. The column order in Properties, createTable, the bind indexes and the cursor
 * offsets must all agree.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.thinksnsplus.data.source.local.data_convert.CircleListBeanListConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.ImagesBeanListConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.UserInfoBeanConvert;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/** 
 * DAO for table "DYNAMIC_DETAIL_BEAN".
 * Keyed by feed_mark, the mark the app gives a feed when it is written, since a feed being sent has no server id yet.
*/
public class DynamicDetailBeanDao extends AbstractDao<DynamicDetailBean, Long> {

    public static final String TABLENAME = "DYNAMIC_DETAIL_BEAN";

    /**
     * Properties of entity DynamicDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key: feed_mark is stored in "_id", and the server id is kept apart in
         * ID, where it may be null. Each Property's ordinal is its cursor offset, and the ordinal
         * plus one is its bind index.
         */
        public final static Property Feed_mark = new Property(0, Long.class, "feed_mark", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property User_id = new Property(2, Long.class, "user_id", false, "USER_ID");
        public final static Property Feed_content = new Property(3, String.class, "feed_content", false, "FEED_CONTENT");
        public final static Property Created_at = new Property(4, String.class, "created_at", false, "CREATED_AT");
        /**
         * State is a primitive int, so its column is NOT NULL. It is always bound, and it is read
         * without a null check.
         */
        public final static Property State = new Property(5, int.class, "state", false, "STATE");
        public final static Property Images = new Property(6, String.class, "images", false, "IMAGES");
        public final static Property UserInfoBean = new Property(7, String.class, "userInfoBean", false, "USER_INFO_BEAN");
        public final static Property Topics = new Property(8, String.class, "topics", false, "TOPICS");
    }

    /**
     * Both bindValues overloads and both readEntity methods share one converter instance per
     * field, so any change to a converter's format must still read back what it writes.
     */
    public final ImagesBeanListConvert imagesConverter = new ImagesBeanListConvert();
    public final UserInfoBeanConvert userInfoBeanConverter = new UserInfoBeanConvert();
    public final CircleListBeanListConvert topicsConverter = new CircleListBeanListConvert();

    public DynamicDetailBeanDao(DaoConfig config) {
        super(config);
    }

    public DynamicDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id INTEGER PRIMARY KEY" makes the column an alias of SQLite's rowid, so a row inserted
        // without a feed_mark gets one assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_DETAIL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: feed_mark
                "\"ID\" INTEGER," + // 1: id
                "\"USER_ID\" INTEGER," + // 2: user_id
                "\"FEED_CONTENT\" TEXT," + // 3: feed_content
                "\"CREATED_AT\" TEXT," + // 4: created_at
                "\"STATE\" INTEGER NOT NULL ," + // 5: state
                "\"IMAGES\" TEXT," + // 6: images
                "\"USER_INFO_BEAN\" TEXT," + // 7: userInfoBean
                "\"TOPICS\" TEXT);"); // 8: topics
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DynamicDetailBean entity) {
        // The statement is reused, and a null field is skipped rather than bound. Without this
        // clear, a null field would keep the value bound for the previous entity instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long feed_mark = entity.getFeed_mark();
        // A null feed_mark leaves slot 1 as NULL, so SQLite picks the rowid on insert.
        if (feed_mark != null) {
            stmt.bindLong(1, feed_mark);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(3, user_id);
        }
 
        String feed_content = entity.getFeed_content();
        if (feed_content != null) {
            stmt.bindString(4, feed_content);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(5, created_at);
        }
        stmt.bindLong(6, entity.getState());
 
        // A null list stays NULL in the column and reads back as null. An empty list still goes
        // through the converter and its text is stored, so null and empty are kept apart.
        List<DynamicDetailBean.ImagesBean> images = entity.getImages();
        if (images != null) {
            stmt.bindString(7, imagesConverter.convertToDatabaseValue(images));
        }
 
        UserInfoBean userInfoBean = entity.getUserInfoBean();
        if (userInfoBean != null) {
            stmt.bindString(8, userInfoBeanConverter.convertToDatabaseValue(userInfoBean));
        }
 
        List<CircleListBean> topics = entity.getTopics();
        if (topics != null) {
            stmt.bindString(9, topicsConverter.convertToDatabaseValue(topics));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DynamicDetailBean entity) {
        stmt.clearBindings();
 
        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(1, feed_mark);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(3, user_id);
        }
 
        String feed_content = entity.getFeed_content();
        if (feed_content != null) {
            stmt.bindString(4, feed_content);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(5, created_at);
        }
        stmt.bindLong(6, entity.getState());
 
        List<DynamicDetailBean.ImagesBean> images = entity.getImages();
        if (images != null) {
            stmt.bindString(7, imagesConverter.convertToDatabaseValue(images));
        }
 
        UserInfoBean userInfoBean = entity.getUserInfoBean();
        if (userInfoBean != null) {
            stmt.bindString(8, userInfoBeanConverter.convertToDatabaseValue(userInfoBean));
        }
 
        List<CircleListBean> topics = entity.getTopics();
        if (topics != null) {
            stmt.bindString(9, topicsConverter.convertToDatabaseValue(topics));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key becomes null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DynamicDetailBean readEntity(Cursor cursor, int offset) {
        DynamicDetailBean entity = new DynamicDetailBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // feed_mark
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // user_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // feed_content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // created_at
            cursor.getInt(offset + 5), // state
            cursor.isNull(offset + 6) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 6)), // images
            cursor.isNull(offset + 7) ? null : userInfoBeanConverter.convertToEntityProperty(cursor.getString(offset + 7)), // userInfoBean
            cursor.isNull(offset + 8) ? null : topicsConverter.convertToEntityProperty(cursor.getString(offset + 8)) // topics
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DynamicDetailBean entity, int offset) {
        entity.setFeed_mark(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setFeed_content(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreated_at(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setState(cursor.getInt(offset + 5));
        entity.setImages(cursor.isNull(offset + 6) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setUserInfoBean(cursor.isNull(offset + 7) ? null : userInfoBeanConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setTopics(cursor.isNull(offset + 8) ? null : topicsConverter.convertToEntityProperty(cursor.getString(offset + 8)));
     }

    @Override
    protected final Long updateKeyAfterInsert(DynamicDetailBean entity, long rowId) {
        entity.setFeed_mark(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DynamicDetailBean entity) {
        if(entity != null) {
            return entity.getFeed_mark();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DynamicDetailBean entity) {
        return entity.getFeed_mark() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
