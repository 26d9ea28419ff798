/*
 * Holds one reference to each server client and hands them out through plain getters, so a
 * repository needs only this one object injected instead of every client it uses. Dagger builds it
 * through the constructor below, and ActivitiesRepository and AuthRepository take it that way;
 * ActivitiesRepository reads its activities client once, when it is constructed.
 */
package com.evratix.thinksnsplus.data.source.remote;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hands the repositories the Retrofit clients of the server, one instance of each for the app.
 */
@Singleton
public class ServiceManager {
    /**
     * Every client field is final and is assigned only in the constructor, so each getter always
     * returns the reference passed in at construction; none of them is checked for null.
     */
    private final ActivitiesClient mActivitiesClient;
    private final CommonClient mCommonClient;
    private final DynamicClient mDynamicClient;
    private final EasemobClient mEasemobClient;
    private final FollowFansClient mFollowFansClient;
    private final InfoClient mInfoClient;
    private final KownledgeClient mKownledgeClient;
    private final PasswordClient mPasswordClient;
    private final QAClient mQAClient;
    private final ShopClient mShopClient;
    private final CircleClient mCircleClient;
    private final UserInfoClient mUserInfoClient;
    private final WalletClient mWalletClient;

    @Inject
    public ServiceManager(ActivitiesClient activitiesClient, CommonClient commonClient, DynamicClient dynamicClient,
                          EasemobClient easemobClient, FollowFansClient followFansClient, InfoClient infoClient,
                          KownledgeClient kownledgeClient, PasswordClient passwordClient, QAClient qaClient,
                          ShopClient shopClient, CircleClient circleClient, UserInfoClient userInfoClient,
                          WalletClient walletClient) {
        this.mActivitiesClient = activitiesClient;
        this.mCommonClient = commonClient;
        this.mDynamicClient = dynamicClient;
        this.mEasemobClient = easemobClient;
        this.mFollowFansClient = followFansClient;
        this.mInfoClient = infoClient;
        this.mKownledgeClient = kownledgeClient;
        this.mPasswordClient = passwordClient;
        this.mQAClient = qaClient;
        this.mShopClient = shopClient;
        this.mCircleClient = circleClient;
        this.mUserInfoClient = userInfoClient;
        this.mWalletClient = walletClient;
    }

    /**
     * The getters do no work of their own: nothing is built lazily and nothing is copied, so
     * calling one twice yields the same object.
     */
    public ActivitiesClient getActivitiesClient() {
        return mActivitiesClient;
    }

    public CommonClient getCommonClient() {
        return mCommonClient;
    }

    public DynamicClient getDynamicClient() {
        return mDynamicClient;
    }

    public EasemobClient getEasemobClient() {
        return mEasemobClient;
    }

    public FollowFansClient getFollowFansClient() {
        return mFollowFansClient;
    }

    public InfoClient getInfoClient() {
        return mInfoClient;
    }

    public KownledgeClient getKownledgeClient() {
        return mKownledgeClient;
    }

    public PasswordClient getPasswordClient() {
        return mPasswordClient;
    }

    public QAClient getQAClient() {
        return mQAClient;
    }

    public ShopClient getShopClient() {
        return mShopClient;
    }

    public CircleClient getCircleClient() {
        return mCircleClient;
    }

    public UserInfoClient getUserInfoClient() {
        return mUserInfoClient;
    }

    public WalletClient getWalletClient() {
        return mWalletClient;
    }
}
