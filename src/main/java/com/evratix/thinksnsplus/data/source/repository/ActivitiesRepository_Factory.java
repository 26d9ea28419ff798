/*
 * A Dagger factory that builds an ActivitiesRepository, pulling a ServiceManager from its provider
 * on each get() call.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitiesRepository_Factory implements Factory<ActivitiesRepository> {

    public final Provider<ServiceManager> serviceManagerProvider;

    public ActivitiesRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public ActivitiesRepository get() {
        // Builds a new repository on every call; this class keeps no cached instance.
        return new ActivitiesRepository(serviceManagerProvider.get());
    }

    /**
     * Only wraps the provider; the ServiceManager is not resolved until get() runs.
     */
    public static Factory<ActivitiesRepository> create(Provider<ServiceManager> serviceManagerProvider) {
        return new ActivitiesRepository_Factory(serviceManagerProvider);
    }
}
