package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The circles: what the find tab and the circle screens ask the server about circles.
 */
public class BaseCircleRepository {
    protected final ServiceManager mServiceManager;

    @Inject
    public BaseCircleRepository(ServiceManager serviceManager) {
        this.mServiceManager = serviceManager;
    }
}
