/*
 * Ties the app's twenty DAO classes to one SQLite database at schema version 5. The constructor
 * registers each DAO class so the base class builds a configuration for each table, and newSession
 * passes those configurations to a DaoSession, which creates the DAO objects. createAllTables and
 * dropAllTables run each DAO's table statement in the same list order. DevOpenHelper uses them to
 * build the schema on first open and rebuild it on an upgrade. Adding a table means adding it to
 * all three lists here and to DaoSession.
 */
package com.evratix.thinksnsplus.data.beans;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app's database: creates and drops its tables and opens sessions on it.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value goes both to the base class and to DevOpenHelper. Raising it sends every existing
     * install through onUpgrade, which drops all tables together with their rows.
     */
    public static final int SCHEMA_VERSION = 5;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, the first table that already exists makes execSQL throw, and the
        // tables after it in this list are not created.
        FeedTypeBeanDao.createTable(db, ifNotExists);
        com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBeanDao.createTable(db, ifNotExists);
        UserInfoBeanDao.createTable(db, ifNotExists);
        DynamicDetailBeanDao.createTable(db, ifNotExists);
        TopDynamicBeanDao.createTable(db, ifNotExists);
        DynamicToolBeanDao.createTable(db, ifNotExists);
        DynamicCommentBeanDao.createTable(db, ifNotExists);
        HotExcluedIdBeanDao.createTable(db, ifNotExists);
        DigedBeanDao.createTable(db, ifNotExists);
        CommentedBeanDao.createTable(db, ifNotExists);
        SystemConversationBeanDao.createTable(db, ifNotExists);
        RechargeSuccessBeanDao.createTable(db, ifNotExists);
        CircleListBeanDao.createTable(db, ifNotExists);
        UserTagBeanDao.createTable(db, ifNotExists);
        AccountBeanDao.createTable(db, ifNotExists);
        WalletBeanDao.createTable(db, ifNotExists);
        ChatGroupBeanDao.createTable(db, ifNotExists);
        SearchHistoryBeanDao.createTable(db, ifNotExists);
        WithdrawalsListBeanDao.createTable(db, ifNotExists);
        SendDynamicDataBeanV2Dao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a missing table is skipped instead of stopping the remaining drops.
        FeedTypeBeanDao.dropTable(db, ifExists);
        com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBeanDao.dropTable(db, ifExists);
        UserInfoBeanDao.dropTable(db, ifExists);
        DynamicDetailBeanDao.dropTable(db, ifExists);
        TopDynamicBeanDao.dropTable(db, ifExists);
        DynamicToolBeanDao.dropTable(db, ifExists);
        DynamicCommentBeanDao.dropTable(db, ifExists);
        HotExcluedIdBeanDao.dropTable(db, ifExists);
        DigedBeanDao.dropTable(db, ifExists);
        CommentedBeanDao.dropTable(db, ifExists);
        SystemConversationBeanDao.dropTable(db, ifExists);
        RechargeSuccessBeanDao.dropTable(db, ifExists);
        CircleListBeanDao.dropTable(db, ifExists);
        UserTagBeanDao.dropTable(db, ifExists);
        AccountBeanDao.dropTable(db, ifExists);
        WalletBeanDao.dropTable(db, ifExists);
        ChatGroupBeanDao.dropTable(db, ifExists);
        SearchHistoryBeanDao.dropTable(db, ifExists);
        WithdrawalsListBeanDao.dropTable(db, ifExists);
        SendDynamicDataBeanV2Dao.dropTable(db, ifExists);
    }

    /**
     * Wraps a platform SQLiteDatabase in greenDAO's StandardDatabase so that both constructors
     * share one setup path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registerDaoClass call puts a DaoConfig for that DAO into daoConfigMap. DaoSession's
     * constructor looks every class up in that map, so a class left out here makes session
     * construction throw when it clones a null entry.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(FeedTypeBeanDao.class);
        registerDaoClass(com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBeanDao.class);
        registerDaoClass(UserInfoBeanDao.class);
        registerDaoClass(DynamicDetailBeanDao.class);
        registerDaoClass(TopDynamicBeanDao.class);
        registerDaoClass(DynamicToolBeanDao.class);
        registerDaoClass(DynamicCommentBeanDao.class);
        registerDaoClass(HotExcluedIdBeanDao.class);
        registerDaoClass(DigedBeanDao.class);
        registerDaoClass(CommentedBeanDao.class);
        registerDaoClass(SystemConversationBeanDao.class);
        registerDaoClass(RechargeSuccessBeanDao.class);
        registerDaoClass(CircleListBeanDao.class);
        registerDaoClass(UserTagBeanDao.class);
        registerDaoClass(AccountBeanDao.class);
        registerDaoClass(WalletBeanDao.class);
        registerDaoClass(ChatGroupBeanDao.class);
        registerDaoClass(SearchHistoryBeanDao.class);
        registerDaoClass(WithdrawalsListBeanDao.class);
        registerDaoClass(SendDynamicDataBeanV2Dao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session scope gives each table its own per-session cache keyed by primary key, so
        // loading the same row twice in one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the scope; IdentityScopeType.None, for example, builds the
        // session with no entity cache.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Opens the database; on a schema change all tables are dropped and built again, since they
     * cache what the server holds (only the log-in screen's account history is lost with them).
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        /**
         * name is the database file name. SCHEMA_VERSION is handed to the helper so it can compare
         * it with the version stored in the file.
         */
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs when the database has no schema yet, so there are no tables to collide with and
            // false is used.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Ignores oldVersion and newVersion: every upgrade drops all tables and loses their
            // rows. ifExists true keeps a table that is missing in the old schema from stopping
            // the drop.
            dropAllTables(db, true);
            // Reusing onCreate makes the rebuilt schema identical to that of a fresh install.
            onCreate(db);
        }
    }
}
