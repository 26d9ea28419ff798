/*
 * Pairs an empty view interface with an empty presenter interface for the container screen;
 * everything they offer comes from IBaseView and IBasePresenter.
 */
package com.evratix.thinksnsplus.modules.users.container;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * The suggested users' screen, which holds their list.
 */
public interface UsersContainerContract {

    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
