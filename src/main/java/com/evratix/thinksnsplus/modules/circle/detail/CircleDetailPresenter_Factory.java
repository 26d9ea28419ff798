/*
 * Builds CircleDetailPresenter. get pulls the view, the send-dynamic DAO and the circle, reward
 * and comment repositories from their providers, passes them to the constructor, then runs
 * membersInjector on the new object. create only forwards to the constructor, which stores the
 * providers without calling them.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseRewardRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CircleDetailPresenter_Factory implements Factory<CircleDetailPresenter> {
    /**
     * Applied after construction, so nothing it injects is set yet while the presenter's
     * constructor runs.
     */
    public final MembersInjector<CircleDetailPresenter> membersInjector;

    /**
     * This and the next four are constructor arguments, in the order the presenter's constructor
     * takes them, and each get calls all five.
     */
    public final Provider<CircleDetailContract.View> viewProvider;

    public final Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataProvider;

    public final Provider<BaseCircleRepository> circleRepositoryProvider;

    public final Provider<BaseRewardRepository> rewardRepositoryProvider;

    public final Provider<CommentRepository> commentRepositoryProvider;

    /**
     * Stores the providers only; no value is requested until get.
     */
    public CircleDetailPresenter_Factory(
            MembersInjector<CircleDetailPresenter> membersInjector,
            Provider<CircleDetailContract.View> viewProvider,
            Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataProvider,
            Provider<BaseCircleRepository> circleRepositoryProvider,
            Provider<BaseRewardRepository> rewardRepositoryProvider,
            Provider<CommentRepository> commentRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.sendDynamicDataProvider = sendDynamicDataProvider;
        this.circleRepositoryProvider = circleRepositoryProvider;
        this.rewardRepositoryProvider = rewardRepositoryProvider;
        this.commentRepositoryProvider = commentRepositoryProvider;
    }

    @Override
    public CircleDetailPresenter get() {
        // Arguments are evaluated left to right, so viewProvider.get runs first and
        // commentRepositoryProvider.get last, and a provider that throws stops construction before
        // membersInjector runs. MembersInjectors.injectMembers returns the same instance after
        // injecting it, so each call yields a newly built presenter.
        return MembersInjectors.injectMembers(
                membersInjector,
                new CircleDetailPresenter(
                        viewProvider.get(),
                        sendDynamicDataProvider.get(),
                        circleRepositoryProvider.get(),
                        rewardRepositoryProvider.get(),
                        commentRepositoryProvider.get()));
    }

    /**
     * Static entry point that takes the same arguments in the same order as the constructor.
     */
    public static Factory<CircleDetailPresenter> create(
            MembersInjector<CircleDetailPresenter> membersInjector,
            Provider<CircleDetailContract.View> viewProvider,
            Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataProvider,
            Provider<BaseCircleRepository> circleRepositoryProvider,
            Provider<BaseRewardRepository> rewardRepositoryProvider,
            Provider<CommentRepository> commentRepositoryProvider) {
        return new CircleDetailPresenter_Factory(
                membersInjector, viewProvider, sendDynamicDataProvider,
                circleRepositoryProvider, rewardRepositoryProvider, commentRepositoryProvider);
    }
}
