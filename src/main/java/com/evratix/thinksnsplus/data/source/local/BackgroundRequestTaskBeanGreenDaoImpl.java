/*
 * The injectable constructor keeps nothing from its Application, and the class has no fields or
 * methods, so an instance holds no state.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * Where the app would keep its background requests; the background tasks are queued in memory by
 * BackgroundTaskManager, so nothing is read from here yet.
 */
public class BackgroundRequestTaskBeanGreenDaoImpl {

    @Inject
    public BackgroundRequestTaskBeanGreenDaoImpl(Application context) {
    }
}
