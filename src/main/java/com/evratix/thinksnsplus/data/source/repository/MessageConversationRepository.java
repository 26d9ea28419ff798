/*
 * Loads the user's conversation list from the IM client in ServiceManager and stores each
 * conversation's group through the chat-group DAO; both are inherited from BaseMessageRepository.
 * The save happens in doOnNext on the io pool before the main thread sees the list. The DAO is set
 * by members injection after construction.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.MessageConversationBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The message tab's data: the user's conversations and the unread notice counts.
 */
public class MessageConversationRepository extends BaseMessageRepository {

    @Inject
    public MessageConversationRepository(ServiceManager serviceManager) {
        super(serviceManager);
    }

    /**
     * The logged-in user's conversations as the server has them; empty when there are none. The
     * groups among them are kept on this device.
     */
    public Observable<List<MessageConversationBean>> getConversationList() {
        return mServiceManager.getEasemobClient().getConversationList()
                .doOnNext(list -> {
                    for (MessageConversationBean conversation : list) {
                        // Conversations without a group are skipped, so only groups are written,
                        // and an existing row is replaced.
                        if (conversation.getGroup() != null) {
                            mChatGroupBeanGreenDao.insertOrReplace(conversation.getGroup());
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
