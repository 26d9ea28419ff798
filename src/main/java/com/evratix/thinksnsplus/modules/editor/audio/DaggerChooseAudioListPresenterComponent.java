/*
 * Builds the object graph for the audio-list screen from an AppComponent and a
 * ChooseAudioListPresenterModule, both required by the Builder. initialize() wires Application and
 * ServiceManager lookups on the AppComponent, a BaseDynamicRepository factory fed by the
 * ServiceManager, and the module's contract view. From those it builds a single memoized
 * presenter, which the activity injector hands out. Unlike the editor component it has no upload
 * repository, so the presenter injector takes only two providers.
 */
package com.evratix.thinksnsplus.modules.editor.audio;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChooseAudioListPresenterComponent implements ChooseAudioListPresenterComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public MembersInjector<ChooseAudioListPresenter> chooseAudioListPresenterMembersInjector;

  public Provider<ChooseAudioListContract.View> provideContractView$app_releaseProvider;

  public Provider<ChooseAudioListPresenter> chooseAudioListPresenterProvider;

  public MembersInjector<ChooseAudioListActivity> chooseAudioListActivityMembersInjector;

  private DaggerChooseAudioListPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These anonymous factories call the AppComponent on every get() and turn a null answer into a
    // NullPointerException. The component reference is taken from the builder once, during
    // initialize().
    this.applicationProvider =
        new Factory<Application>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    // Fields are assigned in dependency order because each create call stores the provider
    // references it receives. Moving a line above the one that sets its input would capture null.
    this.chooseAudioListPresenterMembersInjector =
        ChooseAudioListPresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider);

    this.provideContractView$app_releaseProvider =
        ChooseAudioListPresenterModule_ProvideContractView$app_releaseFactory.create(builder.module);

    // DoubleCheck makes sure the presenter is built at most once per component, on the first
    // get(), so every inject through this component reuses it.
    this.chooseAudioListPresenterProvider =
        DoubleCheck.provider(
            ChooseAudioListPresenter_Factory.create(
                chooseAudioListPresenterMembersInjector, provideContractView$app_releaseProvider));

    this.chooseAudioListActivityMembersInjector =
        ChooseAudioListActivity_MembersInjector.create(chooseAudioListPresenterProvider);
  }

  @Override
  public void inject(ChooseAudioListActivity activity) {
    chooseAudioListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    public AppComponent appComponent;

    public ChooseAudioListPresenterModule module;

    private Builder() {
    }

    public ChooseAudioListPresenterComponent build() {
      // The module check comes first, so a builder missing both dependencies reports
      // ChooseAudioListPresenterModule. Each setter rejects null at once through checkNotNull, so
      // a null passed to a setter fails there rather than here.
      if (module == null) {
        throw new IllegalStateException(ChooseAudioListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChooseAudioListPresenterComponent(this);
    }

    public Builder setModule(ChooseAudioListPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
