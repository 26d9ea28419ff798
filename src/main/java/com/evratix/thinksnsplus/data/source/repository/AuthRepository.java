/*
 * Keeps the logged-in account as Gson JSON in the "auth" preferences file and mirrors it into
 * AppApplication. saveAuthBean and clearAuthBean update the in-memory copy first and the file
 * second, and clearAuthBean also empties every per-user table through clearCaches. The table DAOs
 * arrive by field injection after construction; where that did not happen, clearCaches builds its
 * own. isLogin reads the file, not the in-memory copy, so it reflects the last successful commit.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.WalletBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * The logged-in account: kept in the app's preferences, so it outlives a restart, and handed to
 * {@link AppApplication}, whose network client sends its token.
 */
public class AuthRepository {
    /**
     * Both account keys live in this one file, so clearAuthBean and clearThridAuth each remove
     * only their own key.
     */
    public static final String SHAREPREFERENCE_NAME = "auth";
    public static final String SHAREPREFERENCE_AUTH_KEY = "auth_bean";
    /** The third-party login (provider and token) kept beside the account. */
    public static final String SHAREPREFERENCE_THRID_AUTH_KEY = "thrid_auth_bean";

    private final ServiceManager mServiceManager;

    /*
     * The local caches of the logged-in user's data, emptied on log-out. They are injected by the
     * screens' components; where this repository is built by hand they are null and clearAuthBean()
     * opens them itself.
     */
    @Inject
    Application mContext;
    /**
     * These fields are package-private and not final because the members injector in this package
     * assigns them after the constructor has run.
     */
    @Inject
    UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;
    @Inject
    DynamicDetailBeanGreenDaoImpl mDynamicDetailBeanGreenDao;
    @Inject
    TopDynamicBeanGreenDaoImpl mTopDynamicBeanGreenDao;
    @Inject
    DynamicToolBeanGreenDaoImpl mDynamicToolBeanGreenDao;
    @Inject
    DynamicCommentBeanGreenDaoImpl mDynamicCommentBeanGreenDao;
    @Inject
    HotExcluedIdGreenDaoImpl mHotExcluedIdGreenDao;
    @Inject
    FeedTypeGreenDaoImpl mFeedTypeGreenDao;
    @Inject
    DigedBeanGreenDaoImpl mDigedBeanGreenDao;
    @Inject
    CommentedBeanGreenDaoImpl mCommentedBeanGreenDao;
    @Inject
    SystemConversationBeanGreenDaoImpl mSystemConversationBeanGreenDao;
    @Inject
    RechargeSuccessBeanGreenDaoImpl mRechargeSuccessBeanGreenDao;
    @Inject
    CircleListBeanGreenDaoImpl mCircleListBeanGreenDao;
    @Inject
    UserTagBeanGreenDaoImpl mUserTagBeanGreenDao;

    /**
     * Only the ServiceManager comes through the constructor. The DAO fields are still null when it
     * returns and are filled afterwards by AuthRepository_MembersInjector, if a component runs it.
     */
    @Inject
    public AuthRepository(ServiceManager serviceManager) {
        this.mServiceManager = serviceManager;
    }

    /**
     * Opens the file on each call through the static AppApplication context, so reads and writes
     * work even when mContext was never injected.
     */
    private static SharedPreferences preferences() {
        return AppApplication.getContext().getSharedPreferences(SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored account, or null when nobody is logged in.
     */
    public AuthBean getAuthBean() {
        // The JSON is parsed again on every call, so each caller gets a new AuthBean object. A
        // stored value that Gson cannot parse throws instead of giving null.
        String json = preferences().getString(SHAREPREFERENCE_AUTH_KEY, null);
        return json == null ? null : new Gson().fromJson(json, AuthBean.class);
    }

    public boolean saveAuthBean(AuthBean authBean) {
        // The in-memory account is set before the write and stays set even if commit() returns
        // false.
        AppApplication.setmCurrentLoginAuth(authBean);
        // commit() writes synchronously and reports whether it succeeded, and that report is this
        // method's result.
        return preferences().edit().putString(SHAREPREFERENCE_AUTH_KEY, new Gson().toJson(authBean)).commit();
    }

    /**
     * Logs out: forgets the account and empties the local caches of the user's data, so nothing of
     * the old user is left for the next one. The accounts list of the log-in screen is kept.
     */
    public boolean clearAuthBean() {
        // The steps run in order: the in-memory account is cleared first, then the tables, then
        // the stored account. The result therefore reports only on the preferences commit.
        AppApplication.setmCurrentLoginAuth(null);
        clearCaches();
        return preferences().edit().remove(SHAREPREFERENCE_AUTH_KEY).commit();
    }

    /**
     * Forgets the stored third-party login.
     */
    public boolean clearThridAuth() {
        // Only the third-party key is removed; the main account under auth_bean is left untouched.
        return preferences().edit().remove(SHAREPREFERENCE_THRID_AUTH_KEY).commit();
    }

    private void clearCaches() {
        // The injected application is tried first, then the static one. With neither there is
        // nothing to open the tables with, so the method returns having cleared nothing.
        Application app = mContext != null ? mContext : AppApplication.getContext();
        if (app == null) {
            return;
        }
        (mUserInfoBeanGreenDao != null ? mUserInfoBeanGreenDao : new UserInfoBeanGreenDaoImpl(app)).clearTable();
        (mDynamicDetailBeanGreenDao != null ? mDynamicDetailBeanGreenDao : new DynamicDetailBeanGreenDaoImpl(app)).clearTable();
        (mTopDynamicBeanGreenDao != null ? mTopDynamicBeanGreenDao : new TopDynamicBeanGreenDaoImpl(app)).clearTable();
        (mDynamicToolBeanGreenDao != null ? mDynamicToolBeanGreenDao : new DynamicToolBeanGreenDaoImpl(app)).clearTable();
        (mDynamicCommentBeanGreenDao != null ? mDynamicCommentBeanGreenDao : new DynamicCommentBeanGreenDaoImpl(app)).clearTable();
        (mHotExcluedIdGreenDao != null ? mHotExcluedIdGreenDao : new HotExcluedIdGreenDaoImpl(app)).clearTable();
        (mFeedTypeGreenDao != null ? mFeedTypeGreenDao : new FeedTypeGreenDaoImpl(app)).clearTable();
        (mDigedBeanGreenDao != null ? mDigedBeanGreenDao : new DigedBeanGreenDaoImpl(app)).clearTable();
        (mCommentedBeanGreenDao != null ? mCommentedBeanGreenDao : new CommentedBeanGreenDaoImpl(app)).clearTable();
        (mSystemConversationBeanGreenDao != null ? mSystemConversationBeanGreenDao : new SystemConversationBeanGreenDaoImpl(app)).clearTable();
        (mRechargeSuccessBeanGreenDao != null ? mRechargeSuccessBeanGreenDao : new RechargeSuccessBeanGreenDaoImpl(app)).clearTable();
        (mCircleListBeanGreenDao != null ? mCircleListBeanGreenDao : new CircleListBeanGreenDaoImpl(app)).clearTable();
        (mUserTagBeanGreenDao != null ? mUserTagBeanGreenDao : new UserTagBeanGreenDaoImpl(app)).clearTable();
        // The wallet is the old user's too, though it is not injected here.
        new WalletBeanGreenDaoImpl(app).clearTable();
    }

    /**
     * Logged in when an account with a token is stored.
     */
    public boolean isLogin() {
        AuthBean authBean = getAuthBean();
        // A stored account with a null or empty token counts as logged out, because
        // TextUtils.isEmpty treats both cases alike.
        return authBean != null && !TextUtils.isEmpty(authBean.getToken());
    }
}
