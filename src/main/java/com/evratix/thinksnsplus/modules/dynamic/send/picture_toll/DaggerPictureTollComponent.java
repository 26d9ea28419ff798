/*
 * Builds the object graph that injects a PictureTollFragment, taking the Application and the
 * ServiceManager from a parent AppComponent. initialize wires providers in dependency order: the
 * application, two advert list DAOs, a SystemRepository members injector holding those DAOs, the
 * service manager, a SystemRepository provider, and finally the fragment injector. inject
 * delegates to that last injector, so each fragment receives a SystemRepository obtained through
 * this chain at inject time. A Builder must receive the AppComponent before build.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.picture_toll;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.RealAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RealAdvertListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerPictureTollComponent implements PictureTollComponent {
  public MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  public Provider<Application> applicationProvider;

  public Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImplProvider;

  public Provider<RealAdvertListBeanGreenDaoImpl> realAdvertListBeanGreenDaoImplProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<SystemRepository> systemRepositoryProvider;

  public MembersInjector<PictureTollFragment> pictureTollFragmentMembersInjector;

  /**
   * Private so that instances come only through Builder.build, which has already checked that
   * appComponent is set.
   */
  private DaggerPictureTollComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Adapts the parent's Application() to a Provider. The lookup happens on each get(), not here,
    // and a null result throws NullPointerException with the message below.
    this.applicationProvider =
        new Factory<Application>() {
          // Captured when this factory object is created, so later changes to the builder's field
          // do not reach this provider.
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each DAO receives no field injection here; the Application provider is the only input wired
    // to it.
    this.allAdvertListBeanGreenDaoImplProvider =
        AllAdvertListBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.realAdvertListBeanGreenDaoImplProvider =
        RealAdvertListBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    // Must be created after both DAO providers because it holds them. It is then handed to
    // SystemRepository_Factory below.
    this.systemRepositoryMembersInjector =
        SystemRepository_MembersInjector.create(
            allAdvertListBeanGreenDaoImplProvider, realAdvertListBeanGreenDaoImplProvider);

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

    // No scoping wrapper is applied in this class, so nothing here caches the repository between
    // get() calls.
    this.systemRepositoryProvider =
        SystemRepository_Factory.create(
            systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    this.pictureTollFragmentMembersInjector =
        PictureTollFragment_MembersInjector.create(systemRepositoryProvider);
  }

  /**
   * A null fragment throws NullPointerException inside the fragment injector.
   */
  @Override
  public void inject(PictureTollFragment fragment) {
    pictureTollFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    public AppComponent appComponent;

    private Builder() {}

    public PictureTollComponent build() {
      // Checked at build time rather than later, so a missing parent fails here instead of on the
      // first inject.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPictureTollComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Rejects null at once; calling this again replaces the earlier component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
