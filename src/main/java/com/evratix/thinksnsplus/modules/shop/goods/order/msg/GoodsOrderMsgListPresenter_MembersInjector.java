/*
 * Fills a presenter's fields after it has been constructed. The application and the base dynamic
 * repository are set through the BasePresenter and AppBasePresenter injector helpers, and the
 * BasePresenter method injection runs between them. After that, the shop repository and the DAO
 * are written straight into the presenter's own fields. The four providers come from the component
 * and are kept unchanged in final fields.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsOrderMsgListPresenter_MembersInjector implements MembersInjector<GoodsOrderMsgListPresenter> {

    public final Provider<Application> applicationProvider;

    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public final Provider<ShopRepository> shopRepositoryProvider;

    public final Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplProvider;

    public GoodsOrderMsgListPresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<ShopRepository> shopRepositoryProvider,
            Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.shopRepositoryProvider = shopRepositoryProvider;
        this.dynamicDetailBeanGreenDaoImplProvider = dynamicDetailBeanGreenDaoImplProvider;
    }

    @SuppressWarnings("unchecked")
    public static MembersInjector<GoodsOrderMsgListPresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<ShopRepository> shopRepositoryProvider, Provider<DynamicDetailBeanGreenDaoImpl>
                    dynamicDetailBeanGreenDaoImplProvider) {
        return new GoodsOrderMsgListPresenter_MembersInjector(
                applicationProvider,
                baseDynamicRepositoryProvider,
                shopRepositoryProvider,
                dynamicDetailBeanGreenDaoImplProvider);
    }

    @Override
    public void injectMembers(GoodsOrderMsgListPresenter instance) {
        // The null check comes first, so no provider is called and no partial injection happens
        // for a null instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Order matters here. The application is set first and injectMethods runs next, so any
        // injected method can use the application. It runs before the base dynamic repository,
        // shop repository and DAO are assigned, so it must not rely on any of them.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // Each call takes a value from the provider. The component does not scope these providers,
        // so whether two presenters share a repository or DAO depends only on the factories behind
        // them.
        instance.shopRepository = shopRepositoryProvider.get();
        instance.dynamicDetailBeanGreenDaoImpl = dynamicDetailBeanGreenDaoImplProvider.get();
    }
}
