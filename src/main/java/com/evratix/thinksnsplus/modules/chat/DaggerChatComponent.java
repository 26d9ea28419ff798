/*
 * Wires the chat screen's object graph. The Builder takes a ChatPresenterModule and an
 * AppComponent, and build() creates the component, whose constructor links every provider and
 * injector once. Application and ServiceManager come from the AppComponent, and the repositories
 * and DAOs are built from them. The presenter's members injector and the module's view feed
 * ChatPresenter_Factory, which in turn feeds the activity injector. inject() then runs this chain
 * for one ChatActivity. No provider here is wrapped in a cache, so each injection builds a fresh
 * presenter.
 */
package com.evratix.thinksnsplus.modules.chat;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseFriendsRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseFriendsRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseFriendsRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ChatInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ChatInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatComponent implements ChatComponent {
    public MembersInjector<BaseFriendsRepository> baseFriendsRepositoryMembersInjector;

    public Provider<Application> applicationProvider;

    public Provider<ServiceManager> serviceManagerProvider;

    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoImplProvider;

    public Provider<UpLoadRepository> upLoadRepositoryProvider;

    public Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

    public Provider<BaseFriendsRepository> baseFriendsRepositoryProvider;

    public MembersInjector<ChatInfoRepository> chatInfoRepositoryMembersInjector;

    public Provider<ChatInfoRepository> chatInfoRepositoryProvider;

    public Provider<ActivitiesRepository> activitiesRepositoryProvider;

    public MembersInjector<ChatPresenter> chatPresenterMembersInjector;

    public Provider<ChatContract.View> chatContractViewProvider;

    public Provider<ChatPresenter> chatPresenterProvider;

    public MembersInjector<ChatActivity> chatActivityMembersInjector;

    /**
     * The constructor is private, so instances come only from Builder.build(), which has already
     * checked that both inputs are set.
     */
    private DaggerChatComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Copies builder.appComponent into a field when the factory is created. It then asks the
        // AppComponent on every get() and throws NullPointerException if the result is null.
        this.applicationProvider =
                new Factory<Application>() {
                    public final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return Preconditions.checkNotNull(
                                appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // ServiceManager uses the same pattern, and every repository factory below takes it.
        this.serviceManagerProvider =
                new Factory<ServiceManager>() {
                    public final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ServiceManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.serviceManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.baseDynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(serviceManagerProvider);

        // Both DAO factories receive MembersInjectors.noOp(), which does nothing when called,
        // along with the Application provider.
        this.chatGroupBeanGreenDaoImplProvider =
                ChatGroupBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);

        this.userInfoBeanGreenDaoImplProvider =
                UserInfoBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        // Each create call is handed the current field values, so a provider must be assigned
        // before anything that uses it is created. Moving this line above upLoadRepositoryProvider
        // or the DAO providers would pass null fields.
        this.baseFriendsRepositoryMembersInjector =
                BaseFriendsRepository_MembersInjector.create(
                        upLoadRepositoryProvider,
                        userInfoBeanGreenDaoImplProvider,
                        chatGroupBeanGreenDaoImplProvider);

        // BaseFriendsRepository and ChatInfoRepository are each constructed from ServiceManager,
        // then field-injected with the upload repository, the user info DAO and the chat group
        // DAO.
        this.baseFriendsRepositoryProvider =
                BaseFriendsRepository_Factory.create(
                        baseFriendsRepositoryMembersInjector, serviceManagerProvider);

        this.chatInfoRepositoryMembersInjector =
                ChatInfoRepository_MembersInjector.create(
                        upLoadRepositoryProvider,
                        userInfoBeanGreenDaoImplProvider,
                        chatGroupBeanGreenDaoImplProvider);

        this.chatInfoRepositoryProvider =
                ChatInfoRepository_Factory.create(
                        chatInfoRepositoryMembersInjector, serviceManagerProvider);

        this.activitiesRepositoryProvider = ActivitiesRepository_Factory.create(serviceManagerProvider);

        // The presenter injector reuses the repository and DAO providers built above, so the
        // presenter and the repositories it holds draw from one set of factories.
        this.chatPresenterMembersInjector =
                ChatPresenter_MembersInjector.create(
                        applicationProvider,
                        baseDynamicRepositoryProvider,
                        chatGroupBeanGreenDaoImplProvider,
                        baseFriendsRepositoryProvider,
                        chatInfoRepositoryProvider, activitiesRepositoryProvider);

        // Reads builder.presenterModule, which build() has ensured is non-null; the view it holds
        // is only checked when it is requested.
        this.chatContractViewProvider =
                ChatPresenterModule_ProvideChatContractViewFactory.create(builder.presenterModule);

        // For one injection, the activity injector calls this provider, which gets the view,
        // constructs ChatPresenter, and then injects the values of its six providers.
        this.chatPresenterProvider =
                ChatPresenter_Factory.create(chatPresenterMembersInjector, chatContractViewProvider);

        this.chatActivityMembersInjector =
                ChatActivity_MembersInjector.create(chatPresenterProvider);
    }

    @Override
    public void inject(ChatActivity chatActivity) {
        // Each call asks chatPresenterProvider for a presenter, so every injected activity gets a
        // newly constructed ChatPresenter.
        chatActivityMembersInjector.injectMembers(chatActivity);
    }

    public static final class Builder {
        public ChatPresenterModule presenterModule;

        public AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are mandatory. A missing one fails here with an IllegalStateException naming
         * the class, instead of later when a provider is first used.
         */
        public ChatComponent build() {
            if (presenterModule == null) {
                throw new IllegalStateException(
                        ChatPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerChatComponent(this);
        }

        public Builder presenterModule(ChatPresenterModule presenterModule) {
            // Rejects null at once with a NullPointerException. build() still checks, since the
            // fields are public and may be left unset.
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
