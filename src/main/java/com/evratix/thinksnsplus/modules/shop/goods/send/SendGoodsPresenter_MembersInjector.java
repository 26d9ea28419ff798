/*
 * Fills a send goods presenter's fields after construction. The application goes in first through
 * the BasePresenter helper, the base presenter's method injection runs next, and the base dynamic
 * repository follows through the AppBasePresenter helper. The shop repository and goods categories
 * DAO are then written straight into the presenter's fields. The providers are fixed when the
 * injector is created and are never replaced.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.GoodsCategoriesBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendGoodsPresenter_MembersInjector implements MembersInjector<SendGoodsPresenter> {

    public final Provider<Application> applicationProvider;

    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public final Provider<ShopRepository> shopRepositoryProvider;

    public final Provider<GoodsCategoriesBeanGreenDaoImpl> goodsCategoriesBeanGreenDaoImplProvider;

    public SendGoodsPresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<ShopRepository> shopRepositoryProvider,
            Provider<GoodsCategoriesBeanGreenDaoImpl> goodsCategoriesBeanGreenDaoImplProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.shopRepositoryProvider = shopRepositoryProvider;
        this.goodsCategoriesBeanGreenDaoImplProvider = goodsCategoriesBeanGreenDaoImplProvider;
    }

    @SuppressWarnings("unchecked")
    public static MembersInjector<SendGoodsPresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<ShopRepository> shopRepositoryProvider, Provider<GoodsCategoriesBeanGreenDaoImpl>
                    goodsCategoriesBeanGreenDaoImplProvider) {
        return new SendGoodsPresenter_MembersInjector(
                applicationProvider,
                baseDynamicRepositoryProvider,
                shopRepositoryProvider,
                goodsCategoriesBeanGreenDaoImplProvider);
    }

    @Override
    public void injectMembers(SendGoodsPresenter instance) {
        // A null presenter throws before any provider is used, so injection never happens halfway
        // on a null instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Order matters. injectMethods runs after the application is set but before the base
        // dynamic repository, the shop repository and the DAO are assigned, so any method it calls
        // must not rely on those three.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // Direct field writes require these presenter fields to be visible from this package. Each
        // call takes a new value from its provider, since nothing here caches it.
        instance.shopRepository = shopRepositoryProvider.get();
        instance.goodsCategoriesBeanGreenDaoImpl = goodsCategoriesBeanGreenDaoImplProvider.get();
    }
}
