/*
 * Builds the object graph for the chat info screen. Builder takes an AppComponent and a
 * ChatInfoPresenterModule, and build refuses to go on unless both are set. The constructor then
 * runs initialize once, which chains providers from the app-level Application and ServiceManager
 * through the repositories and DAOs up to the presenter. inject hands a ChatInfoActivity to the
 * last injector in that chain, which gets its presenter from the presenter provider.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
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

public final class DaggerChatInfoComponent implements ChatInfoComponent {
    public Provider<Application> applicationProvider;
    public Provider<ServiceManager> serviceManagerProvider;
    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    public Provider<UpLoadRepository> upLoadRepositoryProvider;
    public Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;
    public Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoImplProvider;
    public MembersInjector<ChatInfoRepository> chatInfoRepositoryMembersInjector;
    public Provider<ChatInfoRepository> chatInfoRepositoryProvider;
    public MembersInjector<ChatInfoPresenter> chatInfoPresenterMembersInjector;
    public Provider<ChatInfoContract.View> provideChatInfoContractViewProvider;
    public Provider<ChatInfoPresenter> chatInfoPresenterProvider;
    public MembersInjector<ChatInfoActivity> chatInfoActivityMembersInjector;

    public static Builder builder() {
        return new Builder();
    }

    private DaggerChatInfoComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Fields are filled in dependency order, and each later provider takes the earlier ones as
     * arguments, so a provider must be assigned before any line that passes it on.
     */
    private void initialize(final Builder builder) {
        // Bridges the parent AppComponent: each get asks it for the Application, and Dagger's
        // Preconditions throws a NullPointerException with this message if it returns null.
        applicationProvider = new Factory<Application>() {
            // Copies the Builder's AppComponent when the provider is created, so reassigning the
            // Builder field after build does not affect this provider.
            public final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Same bridge as applicationProvider, for the ServiceManager, with the same null check on
        // every get.
        serviceManagerProvider = new Factory<ServiceManager>() {
            public final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Both repositories are built only from the ServiceManager bridge.
        baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
        upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);
        // The two DAOs get no-op members injectors, so the Application provider passed to their
        // factories is their only dependency here.
        userInfoBeanGreenDaoImplProvider = UserInfoBeanGreenDaoImpl_Factory.create(
                MembersInjectors.<UserInfoBeanGreenDaoImpl>noOp(), applicationProvider);
        chatGroupBeanGreenDaoImplProvider = ChatGroupBeanGreenDaoImpl_Factory.create(
                MembersInjectors.<ChatGroupBeanGreenDaoImpl>noOp(), applicationProvider);
        // ChatInfoRepository gets the upload repository and both DAOs through member injection,
        // and the ServiceManager through its factory below.
        chatInfoRepositoryMembersInjector = ChatInfoRepository_MembersInjector.create(upLoadRepositoryProvider,
                userInfoBeanGreenDaoImplProvider, chatGroupBeanGreenDaoImplProvider);
        chatInfoRepositoryProvider = ChatInfoRepository_Factory.create(chatInfoRepositoryMembersInjector,
                serviceManagerProvider);
        // The presenter's injected members are the Application, the dynamic and chat info
        // repositories and the chat group DAO.
        chatInfoPresenterMembersInjector = ChatInfoPresenter_MembersInjector.create(applicationProvider,
                baseDynamicRepositoryProvider, chatInfoRepositoryProvider, chatGroupBeanGreenDaoImplProvider);
        // The presenter's view comes from the module supplied to the Builder, which build has
        // already checked is non-null.
        provideChatInfoContractViewProvider = ChatInfoPresenterModule_ProvideChatInfoContractViewFactory.create(
                builder.chatInfoPresenterModule);
        chatInfoPresenterProvider = ChatInfoPresenter_Factory.create(chatInfoPresenterMembersInjector,
                provideChatInfoContractViewProvider);
        chatInfoActivityMembersInjector = ChatInfoActivity_MembersInjector.create(chatInfoPresenterProvider);
    }

    @Override
    public void inject(ChatInfoActivity activity) {
        chatInfoActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        public ChatInfoPresenterModule chatInfoPresenterModule;
        public AppComponent appComponent;

        private Builder() {}

        /**
         * Checks the module first and then the AppComponent, so when both are missing the
         * exception names the module.
         */
        public ChatInfoComponent build() {
            if (chatInfoPresenterModule == null) {
                throw new IllegalStateException(ChatInfoPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerChatInfoComponent(this);
        }

        /**
         * Rejects null at once, so build's null check only catches a setter that was never called.
         */
        public Builder chatInfoPresenterModule(ChatInfoPresenterModule module) {
            chatInfoPresenterModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent component) {
            appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
