/*
 * Fetches a chat group from the IM SDK's EMClient and saves a ChatGroupBean copy through the
 * chat-group DAO before passing the EMGroup on. The @Inject fields are set by the members injector
 * only after construction, so the constructor cannot use them.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A chat's information: the group and its members, from the IM service; the group is kept on
 * this device (ChatGroupBean).
 */
public class ChatInfoRepository {
    @Inject
    UpLoadRepository upLoadRepository;
    @Inject
    UserInfoBeanGreenDaoImpl userInfoBeanGreenDao;
    @Inject
    ChatGroupBeanGreenDaoImpl chatGroupBeanGreenDao;

    protected final ServiceManager mServiceManager;

    @Inject
    public ChatInfoRepository(ServiceManager serviceManager) {
        this.mServiceManager = serviceManager;
    }

    /**
     * The group as the IM service has it (name, owner, members); kept on this device.
     */
    public Observable<EMGroup> getGroupFromServer(String groupId) {
        // fromCallable defers the blocking SDK call until subscription on the io pool, and
        // doOnNext saves on that pool too. An owner id that is not a number makes parseLong throw,
        // so nothing is saved and the error reaches the subscriber.
        return Observable.fromCallable(() -> EMClient.getInstance().groupManager().getGroupFromServer(groupId))
                .doOnNext(group -> chatGroupBeanGreenDao.insertOrReplace(new ChatGroupBean(group.getGroupId(),
                        group.getGroupName(), null, Long.parseLong(group.getOwner()), group.getMemberCount())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
