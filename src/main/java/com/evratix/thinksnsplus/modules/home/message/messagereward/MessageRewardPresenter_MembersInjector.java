/*
 * Fills the injected fields of a MessageRewardPresenter that has already been constructed. It sets
 * the application and base-presenter setup first, then the dynamic repository from
 * AppBasePresenter, then the presenter's own userInfoRepository. Each provider is queried again on
 * every injectMembers call.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereward;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageRewardPresenter_MembersInjector implements MembersInjector<MessageRewardPresenter> {
    public final Provider<Application> applicationProvider;
    public final Provider<BaseDynamicRepository> dynamicRepositoryProvider;
    public final Provider<UserInfoRepository> userInfoRepositoryProvider;

    public MessageRewardPresenter_MembersInjector(Provider<Application> applicationProvider,Provider<BaseDynamicRepository> dynamicRepositoryProvider,Provider<UserInfoRepository> userInfoRepositoryProvider){
        this.applicationProvider = applicationProvider;
        this.dynamicRepositoryProvider = dynamicRepositoryProvider;
        this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    }

    @Override
    public void injectMembers(MessageRewardPresenter instance) {
        // A null instance fails at once with a NullPointerException, before any field is touched.
        if (instance==null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected first, in the order application, inject methods, dynamic
        // repository, and the subclass field comes last.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider);
        // requestNetData uses this field, so a presenter used before injection would find it null.
        instance.userInfoRepository = userInfoRepositoryProvider.get();
    }

    public static MembersInjector<MessageRewardPresenter> create(Provider<Application>applicationProvider,Provider<BaseDynamicRepository>dynamicRepositoryProvider,Provider<UserInfoRepository> userInfoRepositoryProvider){
        return new MessageRewardPresenter_MembersInjector(applicationProvider,dynamicRepositoryProvider,userInfoRepositoryProvider);
    }

    /**
     * Sets only userInfoRepository and leaves the base-class fields as they are.
     */
    public static void injectUserInfoRepository(MessageRewardPresenter instance,Provider<UserInfoRepository> userInfoRepositoryProvider){
        instance.userInfoRepository = userInfoRepositoryProvider.get();
    }
}
