/*
 * Wraps the user and follow clients in Rx calls for log-in, registration, third-party accounts,
 * invites, notices, profiles, follows, tags and delivery addresses. Each public method builds its
 * request body as a map of field names to values and hands it to UserInfoClient or
 * FollowFansClient. It then passes the result through onMain, so the request runs on an IO thread
 * and subscribers are called on the Android main thread. The third-party calls all start from the
 * body that tokenBody makes, and the two address calls share addressBody. Beyond the two clients,
 * the only state this class touches is the device's user cache, which getLocalUserInfoBeforeNet
 * reads and refreshes.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.InvitedBean;
import com.evratix.thinksnsplus.data.beans.NearbyBean;
import com.evratix.thinksnsplus.data.beans.UserCertificationInfo;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserNoticeContainerBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.FollowFansClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Accounts and users on the server: log-in, registration, third-party accounts and profiles.
 */
public class UserInfoRepository {
    /**
     * Filled by field injection after the constructor has returned, so it is still null while the
     * constructor runs.
     */
    @Inject
    AuthRepository mAuthRepository;

    /**
     * Both clients are taken once from ServiceManager in the constructor and are then shared by
     * every call.
     */
    private final UserInfoClient mUserInfoClient;
    private final FollowFansClient mFollowFansClient;

    @Inject
    public UserInfoRepository(ServiceManager serviceManager) {
        this.mUserInfoClient = serviceManager.getUserInfoClient();
        this.mFollowFansClient = serviceManager.getFollowFansClient();
    }

    /**
     * subscribeOn moves the subscription, and so the request, to the IO scheduler, and observeOn
     * moves emissions to the main thread. Operators chained after the returned Observable, such as
     * the map in handleFollow, therefore run on the main thread, while those chained before it,
     * such as the doOnNext in getLocalUserInfoBeforeNet, run on the IO thread.
     */
    private static <T> Observable<T> onMain(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Logs in with an account (phone, email or name) and its password.
     */
    public Observable<AuthBean> loginV2(String account, String password) {
        Map<String, Object> body = new HashMap<>();
        // The login endpoint takes either password or verifiable_code next to login;
        // loginByVertifyCode makes the same call with the code in place of the password.
        body.put("login", account);
        body.put("password", password);
        return onMain(mUserInfoClient.login(body));
    }

    /**
     * Logs in with a phone and the code sent to it.
     */
    public Observable<AuthBean> loginByVertifyCode(String phone, String vertifyCode) {
        Map<String, Object> body = new HashMap<>();
        body.put("login", phone);
        body.put("verifiable_code", vertifyCode);
        return onMain(mUserInfoClient.login(body));
    }

    /**
     * Sends name, phone, the code sent to that phone and the password in one body, and answers an
     * AuthBean just as the log-in calls do.
     */
    public Observable<AuthBean> registerByPhone(String name, String phone, String vertifyCode, String password) {
        Map<String, Object> body = new HashMap<>();
        body.put("name", name);
        body.put("phone", phone);
        body.put("verifiable_code", vertifyCode);
        body.put("password", password);
        return onMain(mUserInfoClient.register(body));
    }

    public Observable<UserInfoBean> getCurrentLoginUserInfo() {
        return onMain(mUserInfoClient.getCurrentLoginUserInfo());
    }

    /**
     * The code is the one texted to this phone, which VertifyCodeRepository asks for.
     */
    public Observable<Object> bindPhone(String phone, String vertifyCode) {
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        body.put("verifiable_code", vertifyCode);
        return onMain(mUserInfoClient.bindPhone(body));
    }

    /**
     * Logs in with a third-party account; the server refuses one that no user is bound to.
     */
    public Observable<AuthBean> checkThridIsRegitser(String provider, String accessToken) {
        return onMain(mUserInfoClient.checkThridIsRegitser(provider, tokenBody(accessToken)));
    }

    /**
     * Binds the third-party token to an account given by its login and password; the body is
     * tokenBody's access_token plus these two keys.
     */
    public Observable<AuthBean> bindWithInput(String provider, String accessToken, String login, String password) {
        Map<String, Object> body = tokenBody(accessToken);
        body.put("login", login);
        body.put("password", password);
        return onMain(mUserInfoClient.bindWithInput(provider, body));
    }

    /**
     * With {@code check} the server only checks that {@code name} is free; without it, it creates
     * the user.
     */
    public Observable<AuthBean> checkUserOrRegisterUser(String provider, String accessToken, String name, Boolean check) {
        Map<String, Object> body = tokenBody(accessToken);
        body.put("name", name);
        // A null or false check leaves the key out of the body rather than sending false, so the
        // server takes the path that creates the user.
        if (check != null && check) {
            body.put("check", true);
        }
        return onMain(mUserInfoClient.checkUserOrRegisterUser(provider, body));
    }

    /**
     * Same token body as the other third-party calls, with a phone and its code in place of a
     * login and password.
     */
    public Observable<AuthBean> thridRegisterOrBindByPhone(String provider, String accessToken, String phone, String vertifyCode) {
        Map<String, Object> body = tokenBody(accessToken);
        body.put("phone", phone);
        body.put("verifiable_code", vertifyCode);
        return onMain(mUserInfoClient.thridRegisterOrBindByPhone(provider, body));
    }

    /**
     * Sends only the token, with the provider as a separate argument.
     */
    public Observable<Object> bindThird(String provider, String accessToken) {
        return onMain(mUserInfoClient.bindThird(provider, tokenBody(accessToken)));
    }

    /**
     * Tells the server who invited the logged-in user: the invite code of another user, once.
     */
    public Observable<Object> fillInviteCode(String inviteCode) {
        Map<String, Object> body = new HashMap<>();
        body.put("invite_code", inviteCode);
        return onMain(mUserInfoClient.fillInviteCode(body));
    }

    /**
     * {@code limit} of the users the logged-in user invited, from {@code offset}, with the totals.
     */
    public Observable<InvitedBean> getInvitedUsers(int limit, long offset) {
        return onMain(mUserInfoClient.getInvitedUsers(limit, offset));
    }

    /**
     * Marks the logged-in user's notices of {@code type} read ("reward", "review", "system",
     * "adoption", "selling_knowledge", ...): the server's unread count of that type becomes 0.
     */
    public Observable<Object> clearUserMessageCount(String type) {
        return onMain(mUserInfoClient.clearUserMessageCount(type));
    }

    /**
     * A page of the logged-in user's notices of {@code type}: {@code url} is the first page's
     * address or the {@code links.next} of the page before.
     */
    public Observable<UserNoticeContainerBean> getUserNoticeList(String url, String type) {
        return onMain(mUserInfoClient.getUserNoticeList(url, type));
    }

    /**
     * Every third-party body starts from a fresh mutable map holding access_token, so callers can
     * add their own keys without affecting other calls.
     */
    private static Map<String, Object> tokenBody(String accessToken) {
        Map<String, Object> body = new HashMap<>();
        body.put("access_token", accessToken);
        return body;
    }

    /**
     * The user kept on this device first (when there is one), then the server's, which is kept.
     */
    public Observable<UserInfoBean> getLocalUserInfoBeforeNet(Long userId) {
        // A new DAO is made on every call, over the application context.
        UserInfoBeanGreenDaoImpl dao = new UserInfoBeanGreenDaoImpl(AppApplication.getContext());
        // Read synchronously on the calling thread at the moment the method is called, not when
        // the result is subscribed to.
        UserInfoBean local = dao.getSingleDataFromCache(userId);
        // doOnNext sits before onMain, so the fetched user is written to the cache on the IO
        // thread before the subscriber sees it; if the request fails, nothing is written.
        Observable<UserInfoBean> net = onMain(mUserInfoClient.getSpecifiedUserInfo(userId).doOnNext(dao::insertOrReplace));
        // With a cached user the subscriber gets two items: the cached one, then the server's,
        // because concatWith subscribes to net only after just completes. With no cached user it
        // gets only the server's. The cached item is emitted on the subscribing thread, since only
        // net goes through onMain.
        return local == null ? net : Observable.just(local).concatWith(net);
    }

    /**
     * The logged-in user's certification as the server keeps it.
     */
    public Observable<UserCertificationInfo> getCertificationInfo() {
        return onMain(mUserInfoClient.getCertificationInfo());
    }

    /**
     * A user as the server has it, with the logged-in user's follow state.
     */
    public Observable<UserInfoBean> getSpecifiedUserInfo(long userId) {
        return onMain(mUserInfoClient.getSpecifiedUserInfo(userId));
    }

    public Observable<Object> followUser(long userId) {
        return onMain(mFollowFansClient.followUser(userId));
    }

    public Observable<Object> cancleFollowUser(long userId) {
        return onMain(mFollowFansClient.cancleFollowUser(userId));
    }

    /**
     * Follows the user, or stops following when the logged-in user follows already; answers the
     * user with the new state once the server took it.
     */
    public Observable<UserInfoBean> handleFollow(UserInfoBean user) {
        // follow is the state to reach, so a user with isFollower true gets the cancel call and
        // one with false gets the follow call.
        boolean follow = !user.isFollower();
        return (follow ? followUser(user.getUser_id()) : cancleFollowUser(user.getUser_id()))
                .map(o -> {
                    // The bean is changed in place, only after the server answered, and on the
                    // main thread because this map follows onMain. If the request fails, the bean
                    // keeps its old state.
                    user.setFollower(follow);
                    return user;
                });
    }

    /**
     * A page of a user's fans ({@code fans}) or of the users the user follows.
     */
    public Observable<List<UserInfoBean>> getFollowFansList(long userId, boolean fans, int offset, int limit) {
        // fans chooses which endpoint is called; offset and limit are passed through unchanged to
        // either one.
        return onMain(fans ? mFollowFansClient.getUserFansList(userId, offset, limit)
                : mFollowFansClient.getUserFollowsList(userId, offset, limit));
    }

    public Observable<List<com.evratix.thinksnsplus.data.beans.UserRankBean>> getUserRank(String type, String location, Integer limit) {
        return onMain(mUserInfoClient.getUserRank(type, location, limit));
    }

    public Observable<List<UserInfoBean>> searchUser(String keyword, int offset, int limit) {
        return onMain(mUserInfoClient.searchUser(keyword, offset, limit));
    }

    public Observable<List<UserInfoBean>> getRecommendUsers(int offset, int limit) {
        return onMain(mUserInfoClient.getRecommendUsers(offset, limit));
    }

    /**
     * A page of the users around the position, the nearest first.
     */
    public Observable<List<NearbyBean>> getNearbyData(double longitude, double latitude, int offset, int limit) {
        return onMain(mUserInfoClient.getNearbyData(longitude, latitude, offset, limit));
    }

    /**
     * Tells the server where the logged-in user is.
     */
    public Observable<Object> updateUserLocation(double longitude, double latitude) {
        Map<String, Object> body = new HashMap<>();
        body.put("longitude", longitude);
        body.put("latitude", latitude);
        return onMain(mUserInfoClient.updateUserLocation(body));
    }

    public Observable<List<UserTagBean>> getCurrentUserTags() {
        return onMain(mUserInfoClient.getCurrentUserTags());
    }

    public Observable<Object> addTag(long tagId) {
        return onMain(mUserInfoClient.addTag(tagId));
    }

    public Observable<Object> deleteTag(long tagId) {
        return onMain(mUserInfoClient.deleteTag(tagId));
    }

    /**
     * Changes the logged-in user's profile with the fields given, then answers the user as the
     * server now has it.
     */
    public Observable<UserInfoBean> updateUserInfo(Map<String, Object> fields) {
        // flatMap waits for the update to succeed and then fetches the current user, so the answer
        // shows what the server saved. A failed update ends the chain before the second request.
        // Both requests run on the IO thread.
        return onMain(mUserInfoClient.updateUserInfo(fields).flatMap(o -> mUserInfoClient.getCurrentLoginUserInfo()));
    }
    public Observable<List<GoodsAddressBean>> getGoodsAddress() {
        return onMain(mUserInfoClient.getGoodsAddress());
    }

    /** Adds a delivery address; {@code userId} is sent only when given. */
    public Observable<GoodsAddressBean> createGoodsAddress(String userId, String name, String phone, String province, String city,
                                                           String county, String detail, String postcode, boolean isDefault) {
        // Create and update build the same body through addressBody; update also passes the
        // address id to the client.
        return onMain(mUserInfoClient.createGoodsAddress(addressBody(userId, name, phone, province, city, county, detail, postcode, isDefault)));
    }

    public Observable<GoodsAddressBean> updateGoodsAddress(String id, String userId, String name, String phone, String province, String city,
                                                           String county, String detail, String postcode, boolean isDefault) {
        return onMain(mUserInfoClient.updateGoodsAddress(id, addressBody(userId, name, phone, province, city, county, detail, postcode, isDefault)));
    }

    public Observable<Object> deleteGoodsAddress(String id) {
        return onMain(mUserInfoClient.deleteGoodsAddress(id));
    }

    private static Map<String, Object> addressBody(String userId, String name, String phone, String province, String city,
                                                   String county, String detail, String postcode, boolean isDefault) {
        Map<String, Object> body = new HashMap<>();
        // A null userId is left out of the body rather than sent as null; every other field is put
        // even when it is null.
        if (userId != null) {
            body.put("user_id", userId);
        }
        body.put("name", name);
        body.put("phone", phone);
        body.put("province", province);
        body.put("city", city);
        body.put("county", county);
        body.put("detail", detail);
        body.put("postcode", postcode);
        body.put("is_default", isDefault);
        return body;
    }
}
