/*
 * Performs field injection on a DynamicDetailPresenter after its constructor has run. The
 * component passes ten providers in the constructor's parameter order. injectMembers applies the
 * base presenter injectors for the application and the dynamic repository, then assigns the
 * screen-specific repositories, DAOs and share policy directly. The static setters each assign one
 * field from a provider, and injectMembers does not call them.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.app.Application;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FollowFansBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseRewardRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicDetailPresenter_MembersInjector implements MembersInjector<DynamicDetailPresenter> {
    /**
     * Providers are held rather than their values, so an object is obtained only when
     * injectMembers or a setter calls get.
     */
    public final Provider<Application> applicationProvider;
    public final Provider<BaseDynamicRepository> dynamicRepositoryProvider;
    public final Provider<BaseCircleRepository> circleRepositoryProvider;
    public final Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanDaoProvider;
    public final Provider<FollowFansBeanGreenDaoImpl> followFansBeanDaoProvider;
    public final Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanDaoProvider;
    public final Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanDaoProvider;
    public final Provider<BaseRewardRepository> rewardRepositoryProvider;
    public final Provider<SharePolicy> sharePolicyProvider;
    public final Provider<CommentRepository> commentRepositoryProvider;

    /**
     * Each argument is stored as given, with no null check here. A null provider only surfaces
     * when its get is called.
     */
    public DynamicDetailPresenter_MembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> dynamicRepositoryProvider, Provider<BaseCircleRepository> circleRepositoryProvider, Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanDaoProvider, Provider<FollowFansBeanGreenDaoImpl> followFansBeanDaoProvider, Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanDaoProvider, Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanDaoProvider, Provider<BaseRewardRepository> rewardRepositoryProvider, Provider<SharePolicy> sharePolicyProvider, Provider<CommentRepository> commentRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.dynamicRepositoryProvider = dynamicRepositoryProvider;
        this.circleRepositoryProvider = circleRepositoryProvider;
        this.dynamicToolBeanDaoProvider = dynamicToolBeanDaoProvider;
        this.followFansBeanDaoProvider = followFansBeanDaoProvider;
        this.dynamicCommentBeanDaoProvider = dynamicCommentBeanDaoProvider;
        this.dynamicDetailBeanDaoProvider = dynamicDetailBeanDaoProvider;
        this.rewardRepositoryProvider = rewardRepositoryProvider;
        this.sharePolicyProvider = sharePolicyProvider;
        this.commentRepositoryProvider = commentRepositoryProvider;
    }

    /**
     * Static entry point used by the component; it forwards to the constructor with the same
     * parameter order.
     */
    public static MembersInjector<DynamicDetailPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> dynamicRepositoryProvider, Provider<BaseCircleRepository> circleRepositoryProvider, Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanDaoProvider, Provider<FollowFansBeanGreenDaoImpl> followFansBeanDaoProvider, Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanDaoProvider, Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanDaoProvider, Provider<BaseRewardRepository> rewardRepositoryProvider, Provider<SharePolicy> sharePolicyProvider, Provider<CommentRepository> commentRepositoryProvider) {
        return new DynamicDetailPresenter_MembersInjector(applicationProvider, dynamicRepositoryProvider, circleRepositoryProvider, dynamicToolBeanDaoProvider, followFansBeanDaoProvider, dynamicCommentBeanDaoProvider, dynamicDetailBeanDaoProvider, rewardRepositoryProvider, sharePolicyProvider, commentRepositoryProvider);
    }

    @Override
    public void injectMembers(DynamicDetailPresenter instance) {
        // A null presenter is rejected before any provider is asked for a value, so no
        // dependencies are created for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class injection comes first, so the application is set before any other member.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        // injectMethods runs after the application is set and before every field assigned below.
        // Anything it triggers sees the application but not the repositories, DAOs or share
        // policy.
        BasePresenter_MembersInjector.injectMethods(instance);
        // The dynamic repository is set by the AppBasePresenter injector rather than by a direct
        // assignment here.
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider);
        // The remaining fields are assigned directly, one get call each. Injecting the same
        // presenter twice therefore replaces every one of them with whatever the providers return
        // the second time.
        instance.mCircleRepository = circleRepositoryProvider.get();
        instance.mDynamicToolBeanGreenDao = dynamicToolBeanDaoProvider.get();
        instance.mFollowFansBeanGreenDao = followFansBeanDaoProvider.get();
        instance.mDynamicCommentBeanGreenDao = dynamicCommentBeanDaoProvider.get();
        instance.mDynamicDetailBeanGreenDao = dynamicDetailBeanDaoProvider.get();
        // The reward repository goes to its own field; mRepository keeps the dynamic one.
        instance.mRewardRepository = rewardRepositoryProvider.get();
        // The share policy comes from the ShareModule that was passed to the component's builder.
        instance.mSharePolicy = sharePolicyProvider.get();
        instance.mCommentRepository = commentRepositoryProvider.get();
    }

    /**
     * Each static setter calls get once and assigns a single field. A null instance or provider
     * throws a NullPointerException.
     */
    public static void setCircleRepository(DynamicDetailPresenter instance, Provider<BaseCircleRepository> circleRepositoryProvider) {
        instance.mCircleRepository = circleRepositoryProvider.get();
    }

    public static void setDynamicToolBeanDao(DynamicDetailPresenter instance, Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanDaoProvider) {
        instance.mDynamicToolBeanGreenDao = dynamicToolBeanDaoProvider.get();
    }

    public static void setFollowFansBeanDao(DynamicDetailPresenter instance, Provider<FollowFansBeanGreenDaoImpl> followFansBeanDaoProvider) {
        instance.mFollowFansBeanGreenDao = followFansBeanDaoProvider.get();
    }

    public static void setDynamicCommentBeanDao(DynamicDetailPresenter instance, Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanDaoProvider) {
        instance.mDynamicCommentBeanGreenDao = dynamicCommentBeanDaoProvider.get();
    }

    public static void setDynamicDetailBeanDao(DynamicDetailPresenter instance, Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanDaoProvider) {
        instance.mDynamicDetailBeanGreenDao = dynamicDetailBeanDaoProvider.get();
    }

    public static void setRewardRepository(DynamicDetailPresenter instance, Provider<BaseRewardRepository> rewardRepositoryProvider) {
        instance.mRewardRepository = rewardRepositoryProvider.get();
    }

    public static void setCommentRepository(DynamicDetailPresenter instance, Provider<CommentRepository> commentRepositoryProvider) {
        instance.mCommentRepository = commentRepositoryProvider.get();
    }
}
