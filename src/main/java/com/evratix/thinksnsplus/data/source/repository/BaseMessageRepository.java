/*
 * Reads the logged-in user's unread notice counts from the user-info client as an observable run
 * on io and delivered on the main thread. It also holds a field-injected chat-group DAO beside the
 * constructor-injected ServiceManager.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The user's messages and conversations: what the home screen's message tab shows, with the chat
 * groups kept on this device.
 */
public class BaseMessageRepository {
    /** Notice types, the keys of {@link #getUnreadCounts()}. */
    public static final String NOTICE_REWARD = "reward";
    /**
     * Map.get with one of these keys gives null when the server sent no entry for that type, so
     * unboxing the result into an int needs a check first.
     */
    public static final String NOTICE_REVIEW = "review";
    public static final String NOTICE_SYSTEM = "system";

    /**
     * Set by the members injector after construction, so it is null while the constructor runs.
     */
    @Inject
    ChatGroupBeanGreenDaoImpl mChatGroupBeanGreenDao;

    protected final ServiceManager mServiceManager;

    @Inject
    public BaseMessageRepository(ServiceManager serviceManager) {
        this.mServiceManager = serviceManager;
    }

    /**
     * The logged-in user's unread notices per type ("reward", "review", "system", "adoption",
     * "selling_knowledge", ...), as the server counts them; {@code UserInfoRepository
     * .clearUserMessageCount(type)} sets a type's count to 0.
     */
    public Observable<Map<String, Integer>> getUnreadCounts() {
        return mServiceManager.getUserInfoClient().getUnreadCounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
