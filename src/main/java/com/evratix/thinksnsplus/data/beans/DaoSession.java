/*
 * Builds, for one database and one identity-scope choice, a DAO object for each of the app's
 * twenty tables and registers each DAO under its entity class. The constructor works in three
 * passes. It first clones every table's DaoConfig from the map DaoMaster built and gives each copy
 * this session's identity scope, then creates the DAOs on those copies, then registers them with
 * the base session so that calls taking only an entity find the right DAO. clear empties the
 * per-table caches without touching stored rows. The getters return the DAOs built once in the
 * constructor.
 */
package com.evratix.thinksnsplus.data.beans;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO for each table of the app's database.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * There is one cloned configuration per table, and each carries this session's identity scope,
     * so caches of other sessions on the same DaoMaster stay separate.
     */
    private final DaoConfig feedTypeBeanDaoConfig;
    private final DaoConfig userInfoBeanDaoConfig;
    private final DaoConfig dynamicDetailBeanDaoConfig;
    private final DaoConfig topDynamicBeanDaoConfig;
    private final DaoConfig dynamicToolBeanDaoConfig;
    private final DaoConfig dynamicCommentBeanDaoConfig;
    private final DaoConfig hotExcluedIdBeanDaoConfig;
    private final DaoConfig digedBeanDaoConfig;
    private final DaoConfig commentedBeanDaoConfig;
    private final DaoConfig systemConversationBeanDaoConfig;
    private final DaoConfig rechargeSuccessBeanDaoConfig;
    private final DaoConfig circleListBeanDaoConfig;
    private final DaoConfig userTagBeanDaoConfig;
    private final DaoConfig accountBeanDaoConfig;
    private final DaoConfig walletBeanDaoConfig;
    private final DaoConfig chatGroupBeanDaoConfig;
    private final DaoConfig searchHistoryBeanDaoConfig;
    private final DaoConfig withdrawalsListBeanDaoConfig;
    private final DaoConfig sendDynamicDataBeanV2DaoConfig;

    /**
     * The DAO fields are final and set once in the constructor, each on the configuration for the
     * same table.
     */
    private final FeedTypeBeanDao feedTypeBeanDao;
    /**
     * Although it is declared among the DAO fields, this configuration is handled like the others:
     * cloned and scoped in the constructor, and cleared in clear.
     */
    private final DaoConfig goodsCategoriesBeanDaoConfig;
    private final com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBeanDao goodsCategoriesBeanDao;
    private final UserInfoBeanDao userInfoBeanDao;
    private final DynamicDetailBeanDao dynamicDetailBeanDao;
    private final TopDynamicBeanDao topDynamicBeanDao;
    private final DynamicToolBeanDao dynamicToolBeanDao;
    private final DynamicCommentBeanDao dynamicCommentBeanDao;
    private final HotExcluedIdBeanDao hotExcluedIdBeanDao;
    private final DigedBeanDao digedBeanDao;
    private final CommentedBeanDao commentedBeanDao;
    private final SystemConversationBeanDao systemConversationBeanDao;
    private final RechargeSuccessBeanDao rechargeSuccessBeanDao;
    private final CircleListBeanDao circleListBeanDao;
    private final UserTagBeanDao userTagBeanDao;
    private final AccountBeanDao accountBeanDao;
    private final WalletBeanDao walletBeanDao;
    private final ChatGroupBeanDao chatGroupBeanDao;
    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final WithdrawalsListBeanDao withdrawalsListBeanDao;
    private final SendDynamicDataBeanV2Dao sendDynamicDataBeanV2Dao;

    /**
     * daoConfigMap must hold an entry for every DAO class looked up below, as DaoMaster's
     * constructor provides. A missing class makes get return null, and the following clone call
     * throws.
     */
    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // The base session keeps db and the entity-to-DAO map that the registerDao calls at the
        // end of this constructor fill.
        super(db);

        // The session works on its own copy of each table's configuration, so the identity scope
        // set up on the next line belongs to this session alone and not to the map that DaoMaster
        // shares with every session it opens.
        feedTypeBeanDaoConfig = daoConfigMap.get(FeedTypeBeanDao.class).clone();
        // type decides whether this table caches loaded entities in this session; with
        // IdentityScopeType.None, no cache is set up.
        feedTypeBeanDaoConfig.initIdentityScope(type);
        goodsCategoriesBeanDaoConfig = daoConfigMap.get(com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBeanDao.class).clone();
        goodsCategoriesBeanDaoConfig.initIdentityScope(type);

        userInfoBeanDaoConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoBeanDaoConfig.initIdentityScope(type);

        dynamicDetailBeanDaoConfig = daoConfigMap.get(DynamicDetailBeanDao.class).clone();
        dynamicDetailBeanDaoConfig.initIdentityScope(type);

        topDynamicBeanDaoConfig = daoConfigMap.get(TopDynamicBeanDao.class).clone();
        topDynamicBeanDaoConfig.initIdentityScope(type);

        dynamicToolBeanDaoConfig = daoConfigMap.get(DynamicToolBeanDao.class).clone();
        dynamicToolBeanDaoConfig.initIdentityScope(type);

        dynamicCommentBeanDaoConfig = daoConfigMap.get(DynamicCommentBeanDao.class).clone();
        dynamicCommentBeanDaoConfig.initIdentityScope(type);

        hotExcluedIdBeanDaoConfig = daoConfigMap.get(HotExcluedIdBeanDao.class).clone();
        hotExcluedIdBeanDaoConfig.initIdentityScope(type);

        digedBeanDaoConfig = daoConfigMap.get(DigedBeanDao.class).clone();
        digedBeanDaoConfig.initIdentityScope(type);

        commentedBeanDaoConfig = daoConfigMap.get(CommentedBeanDao.class).clone();
        commentedBeanDaoConfig.initIdentityScope(type);

        systemConversationBeanDaoConfig = daoConfigMap.get(SystemConversationBeanDao.class).clone();
        systemConversationBeanDaoConfig.initIdentityScope(type);

        rechargeSuccessBeanDaoConfig = daoConfigMap.get(RechargeSuccessBeanDao.class).clone();
        rechargeSuccessBeanDaoConfig.initIdentityScope(type);

        circleListBeanDaoConfig = daoConfigMap.get(CircleListBeanDao.class).clone();
        circleListBeanDaoConfig.initIdentityScope(type);

        userTagBeanDaoConfig = daoConfigMap.get(UserTagBeanDao.class).clone();
        userTagBeanDaoConfig.initIdentityScope(type);

        accountBeanDaoConfig = daoConfigMap.get(AccountBeanDao.class).clone();
        accountBeanDaoConfig.initIdentityScope(type);

        walletBeanDaoConfig = daoConfigMap.get(WalletBeanDao.class).clone();
        walletBeanDaoConfig.initIdentityScope(type);

        chatGroupBeanDaoConfig = daoConfigMap.get(ChatGroupBeanDao.class).clone();
        chatGroupBeanDaoConfig.initIdentityScope(type);

        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);

        withdrawalsListBeanDaoConfig = daoConfigMap.get(WithdrawalsListBeanDao.class).clone();
        withdrawalsListBeanDaoConfig.initIdentityScope(type);

        // Every configuration is cloned and scoped before any DAO is built below, because each DAO
        // takes its configuration when it is constructed.
        sendDynamicDataBeanV2DaoConfig = daoConfigMap.get(SendDynamicDataBeanV2Dao.class).clone();
        sendDynamicDataBeanV2DaoConfig.initIdentityScope(type);


        // Each DAO receives its table's scoped copy and this session as owner, so the DAOs of one
        // session share its database and its caches.
        feedTypeBeanDao = new FeedTypeBeanDao(feedTypeBeanDaoConfig, this);
        goodsCategoriesBeanDao = new com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBeanDao(goodsCategoriesBeanDaoConfig, this);
        userInfoBeanDao = new UserInfoBeanDao(userInfoBeanDaoConfig, this);
        dynamicDetailBeanDao = new DynamicDetailBeanDao(dynamicDetailBeanDaoConfig, this);
        topDynamicBeanDao = new TopDynamicBeanDao(topDynamicBeanDaoConfig, this);
        dynamicToolBeanDao = new DynamicToolBeanDao(dynamicToolBeanDaoConfig, this);
        dynamicCommentBeanDao = new DynamicCommentBeanDao(dynamicCommentBeanDaoConfig, this);
        hotExcluedIdBeanDao = new HotExcluedIdBeanDao(hotExcluedIdBeanDaoConfig, this);
        digedBeanDao = new DigedBeanDao(digedBeanDaoConfig, this);
        commentedBeanDao = new CommentedBeanDao(commentedBeanDaoConfig, this);
        systemConversationBeanDao = new SystemConversationBeanDao(systemConversationBeanDaoConfig, this);
        rechargeSuccessBeanDao = new RechargeSuccessBeanDao(rechargeSuccessBeanDaoConfig, this);
        circleListBeanDao = new CircleListBeanDao(circleListBeanDaoConfig, this);
        userTagBeanDao = new UserTagBeanDao(userTagBeanDaoConfig, this);
        accountBeanDao = new AccountBeanDao(accountBeanDaoConfig, this);
        walletBeanDao = new WalletBeanDao(walletBeanDaoConfig, this);
        chatGroupBeanDao = new ChatGroupBeanDao(chatGroupBeanDaoConfig, this);
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);
        withdrawalsListBeanDao = new WithdrawalsListBeanDao(withdrawalsListBeanDaoConfig, this);
        sendDynamicDataBeanV2Dao = new SendDynamicDataBeanV2Dao(sendDynamicDataBeanV2DaoConfig, this);

        // registerDao maps each entity class to its DAO, which lets session-level calls that take
        // an entity, such as insert or delete, reach the right table. An entity class missing from
        // this list is rejected by those calls.
        registerDao(FeedTypeBean.class, feedTypeBeanDao);
        registerDao(com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean.class, goodsCategoriesBeanDao);
        registerDao(UserInfoBean.class, userInfoBeanDao);
        registerDao(DynamicDetailBean.class, dynamicDetailBeanDao);
        registerDao(TopDynamicBean.class, topDynamicBeanDao);
        registerDao(DynamicToolBean.class, dynamicToolBeanDao);
        registerDao(DynamicCommentBean.class, dynamicCommentBeanDao);
        registerDao(HotExcluedIdBean.class, hotExcluedIdBeanDao);
        registerDao(DigedBean.class, digedBeanDao);
        registerDao(CommentedBean.class, commentedBeanDao);
        registerDao(SystemConversationBean.class, systemConversationBeanDao);
        registerDao(RechargeSuccessBean.class, rechargeSuccessBeanDao);
        registerDao(CircleListBean.class, circleListBeanDao);
        registerDao(UserTagBean.class, userTagBeanDao);
        registerDao(AccountBean.class, accountBeanDao);
        registerDao(WalletBean.class, walletBeanDao);
        registerDao(ChatGroupBean.class, chatGroupBeanDao);
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
        registerDao(WithdrawalsListBean.class, withdrawalsListBeanDao);
        registerDao(SendDynamicDataBeanV2.class, sendDynamicDataBeanV2Dao);
    }

    /**
     * Empties each table's identity scope, so later loads build fresh objects from the database
     * while the stored rows stay untouched. Objects already handed out keep their values but are
     * no longer returned for their keys.
     */
    public void clear() {
        feedTypeBeanDaoConfig.clearIdentityScope();
        userInfoBeanDaoConfig.clearIdentityScope();
        dynamicDetailBeanDaoConfig.clearIdentityScope();
        topDynamicBeanDaoConfig.clearIdentityScope();
        dynamicToolBeanDaoConfig.clearIdentityScope();
        dynamicCommentBeanDaoConfig.clearIdentityScope();
        hotExcluedIdBeanDaoConfig.clearIdentityScope();
        digedBeanDaoConfig.clearIdentityScope();
        commentedBeanDaoConfig.clearIdentityScope();
        systemConversationBeanDaoConfig.clearIdentityScope();
        rechargeSuccessBeanDaoConfig.clearIdentityScope();
        circleListBeanDaoConfig.clearIdentityScope();
        userTagBeanDaoConfig.clearIdentityScope();
        accountBeanDaoConfig.clearIdentityScope();
        walletBeanDaoConfig.clearIdentityScope();
        chatGroupBeanDaoConfig.clearIdentityScope();
        searchHistoryBeanDaoConfig.clearIdentityScope();
        withdrawalsListBeanDaoConfig.clearIdentityScope();
        sendDynamicDataBeanV2DaoConfig.clearIdentityScope();
        // A new table needs its configuration cleared here as well; otherwise its cache would
        // survive clear.
        goodsCategoriesBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO for the whole life of the session, and entities loaded
     * through it share the session's cache for that table.
     */
    public com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBeanDao getGoodsCategoriesBeanDao() {
        return goodsCategoriesBeanDao;
    }

    public FeedTypeBeanDao getFeedTypeBeanDao() {
        return feedTypeBeanDao;
    }

    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }

    public DynamicDetailBeanDao getDynamicDetailBeanDao() {
        return dynamicDetailBeanDao;
    }

    public TopDynamicBeanDao getTopDynamicBeanDao() {
        return topDynamicBeanDao;
    }

    public DynamicToolBeanDao getDynamicToolBeanDao() {
        return dynamicToolBeanDao;
    }

    public DynamicCommentBeanDao getDynamicCommentBeanDao() {
        return dynamicCommentBeanDao;
    }

    public HotExcluedIdBeanDao getHotExcluedIdBeanDao() {
        return hotExcluedIdBeanDao;
    }

    public DigedBeanDao getDigedBeanDao() {
        return digedBeanDao;
    }

    /**
     * Returns the DAO bound to this session's copy of the COMMENTED_BEAN configuration; rows read
     * through it are cached by _id when the session has a scope.
     */
    public CommentedBeanDao getCommentedBeanDao() {
        return commentedBeanDao;
    }

    public SystemConversationBeanDao getSystemConversationBeanDao() {
        return systemConversationBeanDao;
    }

    public RechargeSuccessBeanDao getRechargeSuccessBeanDao() {
        return rechargeSuccessBeanDao;
    }

    public CircleListBeanDao getCircleListBeanDao() {
        return circleListBeanDao;
    }

    public UserTagBeanDao getUserTagBeanDao() {
        return userTagBeanDao;
    }

    public AccountBeanDao getAccountBeanDao() {
        return accountBeanDao;
    }

    public WalletBeanDao getWalletBeanDao() {
        return walletBeanDao;
    }

    public ChatGroupBeanDao getChatGroupBeanDao() {
        return chatGroupBeanDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

    public WithdrawalsListBeanDao getWithdrawalsListBeanDao() {
        return withdrawalsListBeanDao;
    }

    /**
     * The last table in every list here. A table added after it must also get a configuration, a
     * DAO, a registerDao call, a clear line and a getter.
     */
    public SendDynamicDataBeanV2Dao getSendDynamicDataBeanV2Dao() {
        return sendDynamicDataBeanV2Dao;
    }
}
