/*
 * Holds an upload repository and the local user-info and chat-group DAOs, set by field injection,
 * beside the ServiceManager given to the constructor. It defines no methods of its own.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The user's friends for the chat (the users and groups to chat with).
 */
public class BaseFriendsRepository {
    /**
     * Package-private so the members injector in this package can assign it; the field stays null
     * until that runs after construction.
     */
    @Inject
    UpLoadRepository upLoadRepository;
    @Inject
    UserInfoBeanGreenDaoImpl userInfoBeanGreenDao;
    @Inject
    ChatGroupBeanGreenDaoImpl chatGroupBeanGreenDao;

    protected final ServiceManager mServiceManager;

    @Inject
    public BaseFriendsRepository(ServiceManager serviceManager) {
        this.mServiceManager = serviceManager;
    }
}
