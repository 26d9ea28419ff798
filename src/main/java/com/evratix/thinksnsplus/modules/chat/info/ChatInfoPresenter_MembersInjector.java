/*
 * Sets a ChatInfoPresenter's injected fields from four providers, and is used only after the
 * presenter's constructor has run. Base helpers set the application and the dynamic repository.
 * The two chat fields are assigned directly, which their public access allows. injectMembers goes
 * from the most general base class down to the presenter's own fields, so base state is in place
 * before the chat repository and DAO are set.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a ChatInfoPresenter's fields after construction: the base presenter fields first, then
 * the chat-info repository and the chat-group DAO.
 */
public final class ChatInfoPresenter_MembersInjector implements MembersInjector<ChatInfoPresenter> {
    /**
     * The four providers are read in injectMembers in the order they are declared here:
     * application, dynamic repository, chat-info repository, then DAO.
     */
    public final Provider<Application> applicationProvider;
    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    public final Provider<ChatInfoRepository> chatInfoRepositoryProvider;
    public final Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoImplProvider;

    public ChatInfoPresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<ChatInfoRepository> chatInfoRepositoryProvider,
            Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoImplProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.chatInfoRepositoryProvider = chatInfoRepositoryProvider;
        this.chatGroupBeanGreenDaoImplProvider = chatGroupBeanGreenDaoImplProvider;
    }

    public static MembersInjector<ChatInfoPresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<ChatInfoRepository> chatInfoRepositoryProvider,
            Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoImplProvider) {
        // Keeps the providers only; no value is fetched until injectMembers is called.
        return new ChatInfoPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider,
                chatInfoRepositoryProvider, chatGroupBeanGreenDaoImplProvider);
    }

    @Override
    public void injectMembers(ChatInfoPresenter instance) {
        // A null target fails here with a clear message, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        // Runs after the application is set and before the base repository and the chat fields,
        // keeping the general-to-specific order of the steps.
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // get() is called again for every injected presenter, so a provider that creates new
        // objects gives each presenter its own repository and DAO.
        instance.chatInfoRepository = chatInfoRepositoryProvider.get();
        instance.chatGroupBeanGreenDao = chatGroupBeanGreenDaoImplProvider.get();
    }
}
