/*
 * Presenter for the container screen: it keeps the view from the module and an injected advert
 * cache, and adds no calls of its own to AppBasePresenter.
 */
package com.evratix.thinksnsplus.modules.users.container;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;

import javax.inject.Inject;

public class UsersContainerPresenter extends AppBasePresenter<UsersContainerContract.View>
        implements UsersContainerContract.Presenter {
    @Inject
    public AllAdvertListBeanGreenDaoImpl advertListBeanGreenDao;

    @Inject
    public UsersContainerPresenter(UsersContainerContract.View rootView) {
        super(rootView);
    }
}
