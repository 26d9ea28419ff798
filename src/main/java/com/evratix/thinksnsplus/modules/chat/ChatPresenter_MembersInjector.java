/*
 * Fills a ChatPresenter's injectable fields from six providers after the presenter has been
 * constructed. injectMembers first runs the injections belonging to BasePresenter and
 * AppBasePresenter through their own injectors. It then assigns the four chat fields: the chat
 * group DAO and the friends, chat info and activities repositories. The providers are held from
 * construction and queried again on each injection, so whether instances are shared depends on how
 * each provider was built. Each static inject method sets one of those four fields on its own.
 */
package com.evratix.thinksnsplus.modules.chat;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseFriendsRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatPresenter_MembersInjector implements MembersInjector<ChatPresenter> {
    /**
     * Providers are set once in the constructor and stored as passed, without a null check. A null
     * provider only fails when injectMembers calls get() on it.
     */
    public final Provider<Application> applicationProvider;

    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public final Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoImplProvider;

    public final Provider<BaseFriendsRepository> baseFriendsRepositoryProvider;

    public final Provider<ChatInfoRepository> chatInfoRepositoryProvider;

    public final Provider<ActivitiesRepository> activitiesRepositoryProvider;

    public ChatPresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoImplProvider,
            Provider<BaseFriendsRepository> baseFriendsRepositoryProvider,
            Provider<ChatInfoRepository> chatInfoRepositoryProvider,
            Provider<ActivitiesRepository> activitiesRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.chatGroupBeanGreenDaoImplProvider = chatGroupBeanGreenDaoImplProvider;
        this.baseFriendsRepositoryProvider = baseFriendsRepositoryProvider;
        this.chatInfoRepositoryProvider = chatInfoRepositoryProvider;
        this.activitiesRepositoryProvider = activitiesRepositoryProvider;
    }

    public static MembersInjector<ChatPresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoImplProvider,
            Provider<BaseFriendsRepository> baseFriendsRepositoryProvider,
            Provider<ChatInfoRepository> chatInfoRepositoryProvider,
            Provider<ActivitiesRepository> activitiesRepositoryProvider) {
        return new ChatPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider,
                chatGroupBeanGreenDaoImplProvider, baseFriendsRepositoryProvider, chatInfoRepositoryProvider, activitiesRepositoryProvider);
    }

    @Override
    public void injectMembers(ChatPresenter instance) {
        // Throws before any provider is queried, so a null presenter causes no provider calls.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The inherited injections run in this order: the application, then injectMethods, which
        // takes no provider, then the dynamic repository. After that come the chat presenter's own
        // fields.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // Each get() is a fresh request. With unscoped factories, as in DaggerChatComponent, a
        // presenter gets its own repository and DAO objects unless those factories cache.
        instance.chatGroupBeanGreenDao = chatGroupBeanGreenDaoImplProvider.get();
        instance.baseFriendsRepository = baseFriendsRepositoryProvider.get();
        instance.chatInfoRepository = chatInfoRepositoryProvider.get();
        instance.activitiesRepository = activitiesRepositoryProvider.get();
    }

    /**
     * Sets only chatGroupBeanGreenDao, using the same provider call as injectMembers, for callers
     * that inject fields one at a time.
     */
    public static void injectChatGroupBeanGreenDaoImpl(
            ChatPresenter instance,
            Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoImplProvider) {
        instance.chatGroupBeanGreenDao = chatGroupBeanGreenDaoImplProvider.get();
    }

    public static void injectBaseFriendsRepository(
            ChatPresenter instance,
            Provider<BaseFriendsRepository> baseFriendsRepositoryProvider) {
        instance.baseFriendsRepository = baseFriendsRepositoryProvider.get();
    }

    public static void injectChatInfoRepository(
            ChatPresenter instance, Provider<ChatInfoRepository> chatInfoRepositoryProvider) {
        instance.chatInfoRepository = chatInfoRepositoryProvider.get();
    }

    public static void injectActivitiesRepository(
            ChatPresenter instance, Provider<ActivitiesRepository> activitiesRepositoryProvider) {
        instance.activitiesRepository = activitiesRepositoryProvider.get();
    }
}
