/*
 * Sends tips through the wallet client and reads who tipped a feed, user, news item, answer or
 * circle, plus a circle ranking from the circle client. The public methods differ only in the
 * target type string they hand to two private helpers, reward and rewardList. Both helpers go
 * through onMain, so requests run on io and results arrive on the main thread. The tip amount is
 * converted by PayConfig before it is sent.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.baseproject.config.PayConfig;
import com.evratix.thinksnsplus.data.beans.RewardsListBean;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankContainerBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.WalletClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Tips from the user's wallet (amounts in yuan here, fen on the server), and who tipped what.
 */
public class BaseRewardRepository {
    /**
     * Taken once from the ServiceManager in the constructor, so all tips and tip lists use the
     * same client object for the repository's lifetime.
     */
    private final WalletClient mWalletClient;
    private final ServiceManager mServiceManager;
    protected final UserInfoRepository mUserInfoRepository;

    @Inject
    public BaseRewardRepository(ServiceManager serviceManager, UserInfoRepository userInfoRepository) {
        this.mWalletClient = serviceManager.getWalletClient();
        this.mServiceManager = serviceManager;
        this.mUserInfoRepository = userInfoRepository;
    }

    /**
     * The one place the io and main-thread schedulers are applied for this class.
     */
    private static <T> Observable<T> onMain(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<Object> reward(String type, long id, double amount, String payPassword) {
        Map<String, Object> body = new HashMap<>();
        // realCurrencyYuan2Fen converts the amount, and the cast to long drops any fraction of its
        // result: a converted 150.7 is sent as 150.
        body.put("amount", (long) PayConfig.realCurrencyYuan2Fen(amount));
        // With a null password the password key is left out, and only the amount is sent.
        if (payPassword != null) {
            body.put("password", payPassword);
        }
        return onMain(mWalletClient.reward(type, id, body));
    }

    /** Tips the post {@code id}. */
    public Observable<Object> rewardDynamic(long id, double amount, String payPassword) {
        return reward("feeds", id, amount, payPassword);
    }

    /** Tips the user {@code id}. */
    public Observable<Object> rewardUser(long id, double amount, String payPassword) {
        return reward("users", id, amount, payPassword);
    }

    /**
     * order and orderType pass through unchanged and may be null, as rewardCircleList passes them.
     */
    private Observable<List<RewardsListBean>> rewardList(String type, long id, Integer limit, Integer offset, String order, String orderType) {
        return onMain(mWalletClient.rewardList(type, id, limit, offset, order, orderType));
    }

    /** Who tipped the post {@code id}: a page of {@code limit} from {@code offset}. */
    public Observable<List<RewardsListBean>> rewardDynamicList(long id, Integer limit, Integer offset, String order, String orderType) {
        return rewardList("feeds", id, limit, offset, order, orderType);
    }

    /**
     * The same list for tips to the user id, with target type "users".
     */
    public Observable<List<RewardsListBean>> rewardUserList(long id, Integer limit, Integer offset, String order, String orderType) {
        return rewardList("users", id, limit, offset, order, orderType);
    }

    /**
     * The same list for the target type "news".
     */
    public Observable<List<RewardsListBean>> rewardInfoList(long id, Integer limit, Integer offset, String order, String orderType) {
        return rewardList("news", id, limit, offset, order, orderType);
    }

    /**
     * The same list for the target type "answers".
     */
    public Observable<List<RewardsListBean>> rewardQAList(long id, Integer limit, Integer offset, String order, String orderType) {
        return rewardList("answers", id, limit, offset, order, orderType);
    }

    /** Who tipped the posts of the circle {@code id}, the most first: a page of {@code limit} from {@code offset}. */
    public Observable<List<RewardsListBean>> rewardCircleList(long id, Integer limit, Integer offset) {
        return rewardList("circles", id, limit, offset, null, null);
    }

    /** The circles ranked by the tips their posts got in a period (24hours, week, month, city). */
    public Observable<CircleRankContainerBean> getCircleRank(String type, String location, Integer limit) {
        // Unlike every other method here, this one skips onMain: the caller decides where the
        // request runs and where results arrive.
        return mServiceManager.getCircleClient().getCircleRank(type, location, limit);
    }
}
