/*
 * Sets up the app on start and keeps app-wide state in static fields: the application, the built
 * AppComponent, the logged-in account and the feed-type list. onCreate installs the component
 * before anything reads it, then loads the saved account through AuthRepository. The static
 * getters return null until then. updateUserScore changes the account in memory and also saves it.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.cydatra.rxdownload3.core.DownloadConfig;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.FeedTypeBean;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;

import java.util.List;

/**
 * The app: builds the app-wide {@link AppComponent} and keeps the logged-in account.
 */
public class AppApplication extends Application {
    private static AppApplication sAppApplication;
    private static AuthBean mCurrentLoginAuth;
    private static final FeedTypeHolder sFeedTypeHolder = new FeedTypeHolder();

    @Override
    public void onCreate() {
        super.onCreate();
        sAppApplication = this;
        DownloadConfig.init(this);
        AppComponentHolder.setAppComponent(DaggerAppComponent.builder()
                .httpClientModule(new HttpClientModule(this))
                .serviceModule(new ServiceModule())
                .build());
        // This needs the component installed just above, since AppComponentHolder returns null
        // before setAppComponent.
        mCurrentLoginAuth = new AuthRepository(AppComponentHolder.getAppComponent().serviceManager()).getAuthBean();
        AppConfigDataHandler.getInstance().updateAppConfig();
    }

    public static AppApplication getContext() {
        return sAppApplication;
    }

    /** The users' repository, for screens without a presenter of their own. */
    public com.evratix.thinksnsplus.data.source.repository.UserInfoRepository getUserInfoRepository() {
        // Assembled on each call from suppliers that read the app component when invoked, so it
        // works only after onCreate.
        return com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory.create(
                com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector.create(
                        () -> new AuthRepository(AppComponentHolder.getAppComponent().serviceManager())),
                () -> AppComponentHolder.getAppComponent().serviceManager()).get();
    }

    /**
     * The logged-in account, or null when nobody is logged in.
     */
    public static AuthBean getmCurrentLoginAuth() {
        return mCurrentLoginAuth;
    }

    public static void setmCurrentLoginAuth(AuthBean authBean) {
        mCurrentLoginAuth = authBean;
    }

    /**
     * The logged-in user's id, or -1 when nobody is logged in.
     */
    public static long getMyUserId() {
        return mCurrentLoginAuth == null ? -1 : mCurrentLoginAuth.getUser_id();
    }

    /**
     * A new feed or comment mark: the logged-in user's id followed by the time, or the time alone
     * where the two don't fit in a long.
     */
    public static long newMark() {
        long time = System.currentTimeMillis();
        try {
            // Example: user 12 and a 13-digit time T give the digits 12 followed by T. With nobody
            // logged in, the text starts with -1 and parses as a negative number. A long holds at
            // most 19 digits, so an id of six or more digits can overflow and return the time
            // alone.
            return Long.parseLong(getMyUserId() + "" + time);
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /**
     * Adds {@code change} (negative to spend) to the logged-in user's points and keeps the result.
     */
    public static void updateUserScore(int change) {
        if (mCurrentLoginAuth == null || mCurrentLoginAuth.getUser() == null
                || mCurrentLoginAuth.getUser().getCurrency() == null) {
            return;
        }
        // The sum changes on the cached account in place, so every holder of this AuthBean sees it
        // before it is saved.
        mCurrentLoginAuth.getUser().getCurrency().setSum(mCurrentLoginAuth.getUser().getCurrency().getSum() + change);
        new AuthRepository(AppComponentHolder.getAppComponent().serviceManager()).saveAuthBean(mCurrentLoginAuth);
    }

    public static FeedTypeHolder getFeedTypeHolder() {
        return sFeedTypeHolder;
    }

    /**
     * Holds the app-wide component once the app has built it.
     */
    public static class AppComponentHolder {
        /**
         * This is null until onCreate calls the package-private setAppComponent.
         */
        private static AppComponent sAppComponent;

        public static AppComponent getAppComponent() {
            return sAppComponent;
        }

        static void setAppComponent(AppComponent appComponent) {
            sAppComponent = appComponent;
        }
    }

    /**
     * The feed types read from the local cache at start.
     */
    public static class FeedTypeHolder {
        /**
         * This is null until setFeedTypeBeans is called; the list is stored as given.
         */
        private List<FeedTypeBean> mFeedTypeBeans;

        public List<FeedTypeBean> getFeedTypeBeans() {
            return mFeedTypeBeans;
        }

        public void setFeedTypeBeans(List<FeedTypeBean> feedTypeBeans) {
            this.mFeedTypeBeans = feedTypeBeans;
        }
    }
}
