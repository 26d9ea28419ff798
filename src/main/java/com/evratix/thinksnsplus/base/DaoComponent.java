/*
 * Two local-cache getters handed out by AppComponent.daoComponent(); in DaggerAppComponent each
 * call builds a new DAO on the shared Application.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;

/**
 * The local caches that code outside the screens' components reaches through
 * {@link AppComponent#daoComponent()}.
 */
public interface DaoComponent {
    CircleListBeanGreenDaoImpl circleListBeanGreenDao();

    DynamicDetailBeanGreenDaoImpl dynamicDetailBeanGreenDao();
}
