package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The user's messages and conversations: what the home screen's message tab shows, with the chat
 * groups kept on this device.
 */
public class BaseMessageRepository {
    @Inject
    ChatGroupBeanGreenDaoImpl mChatGroupBeanGreenDao;

    protected final ServiceManager mServiceManager;

    @Inject
    public BaseMessageRepository(ServiceManager serviceManager) {
        this.mServiceManager = serviceManager;
    }
}
