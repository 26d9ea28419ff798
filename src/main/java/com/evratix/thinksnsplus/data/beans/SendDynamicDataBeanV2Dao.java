/*
 * Maps send-pending feeds to one SQLite table through greenDAO, using the feed mark as the primary
 * key. The three converters turn pictures, video and circles into text on the way in and parse
 * them back on the way out. The private values method fixes the column order, which both
 * bindValues overloads, the CREATE TABLE statement and readEntity must share. Keys are not
 * generated: the mark on the bean is the key, both before and after insert.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.thinksnsplus.data.source.local.data_convert.CircleListBeanListConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.ImagesBeanListConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.VideoConvert;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SEND_DYNAMIC_DATA_BEAN_V2".
 * Keyed by feed_mark, the mark the app gives a feed when it is written.
*/
public class SendDynamicDataBeanV2Dao extends AbstractDao<SendDynamicDataBeanV2, Long> {

    public static final String TABLENAME = "SEND_DYNAMIC_DATA_BEAN_V2";

    public static class Properties {
        /**
         * Ordinals are the column positions; readEntity reads column offset plus ordinal, so
         * reordering a property without also reordering the table and the values array misreads
         * rows.
         */
        public final static Property Feed_mark = new Property(0, Long.class, "feed_mark", true, "_id");
        public final static Property Feed_content = new Property(1, String.class, "feed_content", false, "FEED_CONTENT");
        public final static Property Amount = new Property(2, Long.class, "amount", false, "AMOUNT");
        public final static Property Images = new Property(3, String.class, "images", false, "IMAGES");
        public final static Property Video = new Property(4, String.class, "video", false, "VIDEO");
        public final static Property CircleListBeans = new Property(5, String.class, "circleListBeans", false, "CIRCLE_LIST_BEANS");
    }

    /**
     * One converter of each kind per DAO instance, used both to write the text column and to parse
     * it back.
     */
    public final ImagesBeanListConvert imagesConverter = new ImagesBeanListConvert();
    public final VideoConvert videoConverter = new VideoConvert();
    public final CircleListBeanListConvert circleListBeansConverter = new CircleListBeanListConvert();

    public SendDynamicDataBeanV2Dao(DaoConfig config) {
        super(config);
    }

    public SendDynamicDataBeanV2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEND_DYNAMIC_DATA_BEAN_V2\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: feed_mark
                "\"FEED_CONTENT\" TEXT," + // 1: feed_content
                "\"AMOUNT\" INTEGER," + // 2: amount
                "\"IMAGES\" TEXT," + // 3: images
                "\"VIDEO\" TEXT," + // 4: video
                "\"CIRCLE_LIST_BEANS\" TEXT);"); // 5: circleListBeans
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEND_DYNAMIC_DATA_BEAN_V2\"";
        db.execSQL(sql);
    }

    /**
     * SQLite parameters start at 1, so value i goes to parameter i plus 1. A null value is simply
     * not bound, and after clearBindings an unbound parameter is NULL. Only Long and String values
     * are produced, so no other bind call is needed.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SendDynamicDataBeanV2 entity) {
        stmt.clearBindings();
        Object[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof Long) {
                stmt.bindLong(i + 1, (Long) values[i]);
            } else if (values[i] != null) {
                stmt.bindString(i + 1, (String) values[i]);
            }
        }
    }

    /**
     * Same binding as the overload above, for the platform statement type; the two must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SendDynamicDataBeanV2 entity) {
        stmt.clearBindings();
        Object[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof Long) {
                stmt.bindLong(i + 1, (Long) values[i]);
            } else if (values[i] != null) {
                stmt.bindString(i + 1, (String) values[i]);
            }
        }
    }

    /** The column values of the entity, in column order; null for a null field. */
    private Object[] values(SendDynamicDataBeanV2 entity) {
        // For example, a bean with mark 5, some text, no toll and no video gives {5, text, null,
        // images text, null, circles text}. That binds parameters 1, 2, 4 and 6 and leaves 3 and 5
        // NULL.
        return new Object[]{entity.getFeed_mark(), entity.getFeed_content(), entity.getAmount(),
                entity.getImages() == null ? null : imagesConverter.convertToDatabaseValue(entity.getImages()),
                entity.getVideo() == null ? null : videoConverter.convertToDatabaseValue(entity.getVideo()),
                entity.getCircleListBeans() == null ? null : circleListBeansConverter.convertToDatabaseValue(entity.getCircleListBeans())};
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SendDynamicDataBeanV2 readEntity(Cursor cursor, int offset) {
        // A NULL column gives a null field without calling its converter, so a converter never
        // receives a null string from here.
        return new SendDynamicDataBeanV2( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // feed_mark
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // feed_content
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // amount
            cursor.isNull(offset + 3) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 3)), // images
            cursor.isNull(offset + 4) ? null : videoConverter.convertToEntityProperty(cursor.getString(offset + 4)), // video
            cursor.isNull(offset + 5) ? null : circleListBeansConverter.convertToEntityProperty(cursor.getString(offset + 5)) // circleListBeans
        );
    }

    @Override
    public void readEntity(Cursor cursor, SendDynamicDataBeanV2 entity, int offset) {
        // Builds a fresh bean from the row and copies every stored field except the mark onto the
        // given one; its transient goods and knowledge beans are left untouched.
        SendDynamicDataBeanV2 read = readEntity(cursor, offset);
        entity.setFeed_content(read.getFeed_content());
        entity.setAmount(read.getAmount());
        entity.setImages(read.getImages());
        entity.setVideo(read.getVideo());
        entity.setCircleListBeans(read.getCircleListBeans());
    }

    @Override
    protected final Long updateKeyAfterInsert(SendDynamicDataBeanV2 entity, long rowId) {
        return entity.getFeed_mark();
    }

    @Override
    public Long getKey(SendDynamicDataBeanV2 entity) {
        return entity != null ? entity.getFeed_mark() : null;
    }

    @Override
    public boolean hasKey(SendDynamicDataBeanV2 entity) {
        return entity.getFeed_mark() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
