package com.evratix.thinksnsplus.modules.home.message.messagelist;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.MessageConversationRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageConversationRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.MessageConversationRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageConversationComponent implements MessageConversationComponent {
  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoImplProvider;

  private MembersInjector<MessageConversationRepository> messageConversationRepositoryMembersInjector;

  private Provider<MessageConversationRepository> messageConversationRepositoryProvider;

  private MembersInjector<MessageConversationPresenter> messageConversationPresenterMembersInjector;

  private Provider<MessageConversationContract.View> provideMessageConversationContractViewProvider;

  private Provider<MessageConversationPresenter> messageConversationPresenterProvider;

  private DaggerMessageConversationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.chatGroupBeanGreenDaoImplProvider =
        ChatGroupBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<ChatGroupBeanGreenDaoImpl>noOp(), applicationProvider);

    this.messageConversationRepositoryMembersInjector =
        MessageConversationRepository_MembersInjector.create(chatGroupBeanGreenDaoImplProvider);

    this.messageConversationRepositoryProvider =
        MessageConversationRepository_Factory.create(
            messageConversationRepositoryMembersInjector, serviceManagerProvider);

    this.messageConversationPresenterMembersInjector =
        MessageConversationPresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider, messageConversationRepositoryProvider);

    this.provideMessageConversationContractViewProvider =
        MessageConversationPresenterModule_ProvideMessageConversationContractViewFactory.create(
            builder.messageConversationPresenterModule);

    this.messageConversationPresenterProvider =
        DoubleCheck.provider(
            MessageConversationPresenter_Factory.create(
                messageConversationPresenterMembersInjector,
                provideMessageConversationContractViewProvider));
  }

  @Override
  public MessageConversationPresenter presenter() {
    return messageConversationPresenterProvider.get();
  }

  public static final class Builder {
    private MessageConversationPresenterModule messageConversationPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public MessageConversationComponent build() {
      if (messageConversationPresenterModule == null) {
        throw new IllegalStateException(
            MessageConversationPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageConversationComponent(this);
    }

    public Builder messageConversationPresenterModule(
        MessageConversationPresenterModule messageConversationPresenterModule) {
      this.messageConversationPresenterModule =
          Preconditions.checkNotNull(messageConversationPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
