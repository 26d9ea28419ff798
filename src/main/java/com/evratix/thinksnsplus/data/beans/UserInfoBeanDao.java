/*
 * Stores UserInfoBean rows in the USER_INFO_BEAN SQLite table and reads them back. The Properties
 * ordinals, the column order in createTable, the bind slots and the cursor offsets all follow one
 * order: bind slot = ordinal + 1, and cursor column = offset + ordinal. On save, the bindValues
 * overloads copy each field into a statement, turning the avatar, currency, wallet and tag list
 * into text through the converter fields, and readEntity reverses this on load. The user id is the
 * row key, so a row saved without an id takes the rowid SQLite assigns, and updateKeyAfterInsert
 * writes it back into the entity.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.baseproject.base.Avatar;
import com.evratix.thinksnsplus.data.source.local.data_convert.AvatarConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.CurrencyBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.UserTagBeanListConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.WalletBeanConvert;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/** 
 * DAO for table "USER_INFO_BEAN".
*/
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, Long> {

    /**
     * Must match the quoted table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_INFO_BEAN";

    /**
     * Properties of entity UserInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key flag is true here, and the column is "_id" rather than USER_ID, so queries on
         * the user id should go through this Property and not a hand-written column name.
         */
        public final static Property User_id = new Property(0, Long.class, "user_id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property Email = new Property(3, String.class, "email", false, "EMAIL");
        public final static Property Intro = new Property(4, String.class, "intro", false, "INTRO");
        /**
         * Sex is a primitive int, so it can't be null; it maps to the table's only NOT NULL
         * column.
         */
        public final static Property Sex = new Property(5, int.class, "sex", false, "SEX");
        public final static Property Location = new Property(6, String.class, "location", false, "LOCATION");
        /**
         * Avatar, Currency, Wallet and Tags are typed String because their columns hold the
         * converters' text, not the entity's own object types.
         */
        public final static Property Avatar = new Property(7, String.class, "avatar", false, "AVATAR");
        public final static Property Currency = new Property(8, String.class, "currency", false, "CURRENCY");
        public final static Property Wallet = new Property(9, String.class, "wallet", false, "WALLET");
        public final static Property Tags = new Property(10, String.class, "tags", false, "TAGS");
        /**
         * City is last, at ordinal 11; readEntity sets it through a setter after construction,
         * because the constructor takes only the first eleven values.
         */
        public final static Property City = new Property(11, String.class, "city", false, "CITY");
    }

    /**
     * One converter per object-valued column, shared by every bind and read on this DAO; a value
     * survives a save and a load only if convertToDatabaseValue and convertToEntityProperty undo
     * each other.
     */
    public final AvatarConvert avatarConverter = new AvatarConvert();
    public final CurrencyBeanConvert currencyConverter = new CurrencyBeanConvert();
    public final WalletBeanConvert walletConverter = new WalletBeanConvert();
    public final UserTagBeanListConvert tagsConverter = new UserTagBeanListConvert();

    public UserInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is; with false, creating a table
        // that already exists makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which makes it SQLite's rowid. Reads go by position, so the
        // column order here must keep following the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: user_id
                "\"NAME\" TEXT," + // 1: name
                "\"PHONE\" TEXT," + // 2: phone
                "\"EMAIL\" TEXT," + // 3: email
                "\"INTRO\" TEXT," + // 4: intro
                "\"SEX\" INTEGER NOT NULL ," + // 5: sex
                "\"LOCATION\" TEXT," + // 6: location
                "\"AVATAR\" TEXT," + // 7: avatar
                "\"CURRENCY\" TEXT," + // 8: currency
                "\"WALLET\" TEXT," + // 9: wallet
                "\"TAGS\" TEXT," + // 10: tags
                "\"CITY\" TEXT);"); // 11: city
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that isn't there makes execSQL fail; true turns
        // that case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        // The statement is reused from one entity to the next. Clearing first means a field that
        // is null now is written as NULL, instead of keeping the value bound for the previous
        // entity.
        stmt.clearBindings();
 
        // A null id leaves slot 1 unbound, so an insert lets SQLite choose the rowid, which
        // updateKeyAfterInsert then copies back.
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(1, user_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(5, intro);
        }
        // Bound with no null check because getSex returns an int; for example, sex 2 goes to slot
        // 6, which is ordinal 5 + 1.
        stmt.bindLong(6, entity.getSex());
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(7, location);
        }
 
        Avatar avatar = entity.getAvatar();
        if (avatar != null) {
            // A null avatar leaves the column NULL and skips the converter; otherwise the column
            // holds the converter's text.
            stmt.bindString(8, avatarConverter.convertToDatabaseValue(avatar));
        }
 
        UserInfoBean.CurrencyBean currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(9, currencyConverter.convertToDatabaseValue(currency));
        }
 
        WalletBean wallet = entity.getWallet();
        if (wallet != null) {
            stmt.bindString(10, walletConverter.convertToDatabaseValue(wallet));
        }
 
        List<UserTagBean> tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(11, tagsConverter.convertToDatabaseValue(tags));
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(12, city);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but on Android's own SQLiteStatement.
     * Both must change together, or rows written through the two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        stmt.clearBindings();
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(1, user_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(5, intro);
        }
        stmt.bindLong(6, entity.getSex());
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(7, location);
        }
 
        Avatar avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(8, avatarConverter.convertToDatabaseValue(avatar));
        }
 
        UserInfoBean.CurrencyBean currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(9, currencyConverter.convertToDatabaseValue(currency));
        }
 
        WalletBean wallet = entity.getWallet();
        if (wallet != null) {
            stmt.bindString(10, walletConverter.convertToDatabaseValue(wallet));
        }
 
        List<UserTagBean> tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(11, tagsConverter.convertToDatabaseValue(tags));
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(12, city);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check keeps a NULL key as null, rather than whatever getLong would return for
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row. With offset 0, name comes from
        // column 1 and city from column 11; a row that carries other columns first is read with a
        // larger offset.
        UserInfoBean entity = new UserInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // user_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // email
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // intro
            cursor.getInt(offset + 5), // sex
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // location
            cursor.isNull(offset + 7) ? null : avatarConverter.convertToEntityProperty(cursor.getString(offset + 7)), // avatar
            cursor.isNull(offset + 8) ? null : currencyConverter.convertToEntityProperty(cursor.getString(offset + 8)), // currency
            cursor.isNull(offset + 9) ? null : walletConverter.convertToEntityProperty(cursor.getString(offset + 9)), // wallet
            cursor.isNull(offset + 10) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 10)) // tags
        );
        // Set after construction because the constructor's arguments stop at tags.
        entity.setCity(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        // Overwrites every field of an existing instance, the key included, so it ends up matching
        // the row; fields whose columns are NULL become null.
        entity.setUser_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIntro(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSex(cursor.getInt(offset + 5));
        entity.setLocation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAvatar(cursor.isNull(offset + 7) ? null : avatarConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setCurrency(cursor.isNull(offset + 8) ? null : currencyConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setWallet(cursor.isNull(offset + 9) ? null : walletConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setTags(cursor.isNull(offset + 10) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setCity(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        // rowId is the rowid of the new row, which is _id itself. For example, saving a user with
        // no id that receives rowid 42 leaves the entity with user id 42.
        entity.setUser_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfoBean entity) {
        // A null entity gives null here instead of failing.
        if(entity != null) {
            return entity.getUser_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfoBean entity) {
        // Unlike getKey, this requires a non-null entity; it is true once the entity carries a
        // user id.
        return entity.getUser_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the AbstractDao base that entities of this type may be updated and refreshed in
        // place.
        return true;
    }

}
