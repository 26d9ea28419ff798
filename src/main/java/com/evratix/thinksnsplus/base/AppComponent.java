/*
 * Dagger component for the app-wide singletons from HttpClientModule and ServiceModule: it hands
 * out the Application, the ServiceManager with its clients, the QA client, the feed-type cache and
 * the DAO getters, and injects two fragments directly.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.QAClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Singleton;

import dagger.Component;

/**
 * What the whole app shares: the Application, the server clients and the local caches. Every
 * screen's component depends on it.
 */
@Singleton
@Component(modules = {HttpClientModule.class, ServiceModule.class})
public interface AppComponent {
    Application Application();

    ServiceManager serviceManager();

    QAClient qaclient();

    FeedTypeGreenDaoImpl getFeedTypeDao();

    DaoComponent daoComponent();

    void inject(com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsDetailFragment fragment);

    void inject(com.evratix.thinksnsplus.modules.kownledge.container.KownledgeContainerViewPagerFragment fragment);
}
