/*
 * Fills the fourteen injectable fields of AuthRepository from their providers. injectMembers sets
 * all of them at once, while each static inject method sets a single field. AuthRepository_Factory
 * hands an instance here right after constructing it, and AuthRepository's clearCaches later uses
 * whichever DAOs are set and builds its own for the rest. Every value is taken with Provider.get()
 * at injection time, so whether two repositories share a DAO depends on how that provider is
 * bound.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthRepository_MembersInjector implements MembersInjector<AuthRepository> {
  /**
   * There is one provider per injectable field, each kept final so that the same providers serve
   * every instance this injector fills.
   */
  private final Provider<Application> mContextProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  private final Provider<DynamicDetailBeanGreenDaoImpl> mDynamicDetailBeanGreenDaoProvider;

  private final Provider<TopDynamicBeanGreenDaoImpl> mTopDynamicBeanGreenDaoProvider;

  private final Provider<DynamicToolBeanGreenDaoImpl> mDynamicToolBeanGreenDaoProvider;

  private final Provider<DynamicCommentBeanGreenDaoImpl> mDynamicCommentBeanGreenDaoProvider;

  private final Provider<HotExcluedIdGreenDaoImpl> mHotExcluedIdGreenDaoProvider;

  private final Provider<FeedTypeGreenDaoImpl> mFeedTypeGreenDaoProvider;

  private final Provider<DigedBeanGreenDaoImpl> mDigedBeanGreenDaoProvider;

  private final Provider<CommentedBeanGreenDaoImpl> mCommentedBeanGreenDaoProvider;

  private final Provider<SystemConversationBeanGreenDaoImpl> mSystemConversationBeanGreenDaoProvider;

  private final Provider<RechargeSuccessBeanGreenDaoImpl> mRechargeSuccessBeanGreenDaoProvider;

  private final Provider<CircleListBeanGreenDaoImpl> mCircleListBeanGreenDaoProvider;

  private final Provider<UserTagBeanGreenDaoImpl> mUserTagBeanGreenDaoProvider;

  /**
   * Takes the providers in the order the fields are declared in AuthRepository. Each has a
   * distinct Provider type, so passing two in swapped positions would not compile.
   */
  public AuthRepository_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<DynamicDetailBeanGreenDaoImpl> mDynamicDetailBeanGreenDaoProvider,
      Provider<TopDynamicBeanGreenDaoImpl> mTopDynamicBeanGreenDaoProvider,
      Provider<DynamicToolBeanGreenDaoImpl> mDynamicToolBeanGreenDaoProvider,
      Provider<DynamicCommentBeanGreenDaoImpl> mDynamicCommentBeanGreenDaoProvider,
      Provider<HotExcluedIdGreenDaoImpl> mHotExcluedIdGreenDaoProvider,
      Provider<FeedTypeGreenDaoImpl> mFeedTypeGreenDaoProvider,
      Provider<DigedBeanGreenDaoImpl> mDigedBeanGreenDaoProvider,
      Provider<CommentedBeanGreenDaoImpl> mCommentedBeanGreenDaoProvider,
      Provider<SystemConversationBeanGreenDaoImpl> mSystemConversationBeanGreenDaoProvider,
      Provider<RechargeSuccessBeanGreenDaoImpl> mRechargeSuccessBeanGreenDaoProvider,
      Provider<CircleListBeanGreenDaoImpl> mCircleListBeanGreenDaoProvider,
      Provider<UserTagBeanGreenDaoImpl> mUserTagBeanGreenDaoProvider) {
    this.mContextProvider = mContextProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mDynamicDetailBeanGreenDaoProvider = mDynamicDetailBeanGreenDaoProvider;
    this.mTopDynamicBeanGreenDaoProvider = mTopDynamicBeanGreenDaoProvider;
    this.mDynamicToolBeanGreenDaoProvider = mDynamicToolBeanGreenDaoProvider;
    this.mDynamicCommentBeanGreenDaoProvider = mDynamicCommentBeanGreenDaoProvider;
    this.mHotExcluedIdGreenDaoProvider = mHotExcluedIdGreenDaoProvider;
    this.mFeedTypeGreenDaoProvider = mFeedTypeGreenDaoProvider;
    this.mDigedBeanGreenDaoProvider = mDigedBeanGreenDaoProvider;
    this.mCommentedBeanGreenDaoProvider = mCommentedBeanGreenDaoProvider;
    this.mSystemConversationBeanGreenDaoProvider = mSystemConversationBeanGreenDaoProvider;
    this.mRechargeSuccessBeanGreenDaoProvider = mRechargeSuccessBeanGreenDaoProvider;
    this.mCircleListBeanGreenDaoProvider = mCircleListBeanGreenDaoProvider;
    this.mUserTagBeanGreenDaoProvider = mUserTagBeanGreenDaoProvider;
  }

  /**
   * A static factory that forwards its fourteen providers to the constructor in the same order.
   */
  public static MembersInjector<AuthRepository> create(
      Provider<Application> mContextProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<DynamicDetailBeanGreenDaoImpl> mDynamicDetailBeanGreenDaoProvider,
      Provider<TopDynamicBeanGreenDaoImpl> mTopDynamicBeanGreenDaoProvider,
      Provider<DynamicToolBeanGreenDaoImpl> mDynamicToolBeanGreenDaoProvider,
      Provider<DynamicCommentBeanGreenDaoImpl> mDynamicCommentBeanGreenDaoProvider,
      Provider<HotExcluedIdGreenDaoImpl> mHotExcluedIdGreenDaoProvider,
      Provider<FeedTypeGreenDaoImpl> mFeedTypeGreenDaoProvider,
      Provider<DigedBeanGreenDaoImpl> mDigedBeanGreenDaoProvider,
      Provider<CommentedBeanGreenDaoImpl> mCommentedBeanGreenDaoProvider,
      Provider<SystemConversationBeanGreenDaoImpl> mSystemConversationBeanGreenDaoProvider,
      Provider<RechargeSuccessBeanGreenDaoImpl> mRechargeSuccessBeanGreenDaoProvider,
      Provider<CircleListBeanGreenDaoImpl> mCircleListBeanGreenDaoProvider,
      Provider<UserTagBeanGreenDaoImpl> mUserTagBeanGreenDaoProvider) {
    return new AuthRepository_MembersInjector(
        mContextProvider,
        mUserInfoBeanGreenDaoProvider,
        mDynamicDetailBeanGreenDaoProvider,
        mTopDynamicBeanGreenDaoProvider,
        mDynamicToolBeanGreenDaoProvider,
        mDynamicCommentBeanGreenDaoProvider,
        mHotExcluedIdGreenDaoProvider,
        mFeedTypeGreenDaoProvider,
        mDigedBeanGreenDaoProvider,
        mCommentedBeanGreenDaoProvider,
        mSystemConversationBeanGreenDaoProvider,
        mRechargeSuccessBeanGreenDaoProvider,
        mCircleListBeanGreenDaoProvider,
        mUserTagBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(AuthRepository instance) {
    // Fails at once with a NullPointerException instead of leaving the fields of a null target
    // unset.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mContext is set first, but the order has no effect on the result, because each assignment
    // reads only its own provider.
    instance.mContext = mContextProvider.get();
    // From here on, each DAO field receives whatever its provider returns. A provider that returns
    // null leaves its field null, and clearCaches then builds a DAO of its own for that table.
    instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
    instance.mDynamicDetailBeanGreenDao = mDynamicDetailBeanGreenDaoProvider.get();
    instance.mTopDynamicBeanGreenDao = mTopDynamicBeanGreenDaoProvider.get();
    instance.mDynamicToolBeanGreenDao = mDynamicToolBeanGreenDaoProvider.get();
    instance.mDynamicCommentBeanGreenDao = mDynamicCommentBeanGreenDaoProvider.get();
    instance.mHotExcluedIdGreenDao = mHotExcluedIdGreenDaoProvider.get();
    instance.mFeedTypeGreenDao = mFeedTypeGreenDaoProvider.get();
    instance.mDigedBeanGreenDao = mDigedBeanGreenDaoProvider.get();
    instance.mCommentedBeanGreenDao = mCommentedBeanGreenDaoProvider.get();
    instance.mSystemConversationBeanGreenDao = mSystemConversationBeanGreenDaoProvider.get();
    instance.mRechargeSuccessBeanGreenDao = mRechargeSuccessBeanGreenDaoProvider.get();
    instance.mCircleListBeanGreenDao = mCircleListBeanGreenDaoProvider.get();
    // This is the last assignment. Once it returns, every injected field holds its provider's
    // value and the caller of injectMembers can use the repository.
    instance.mUserTagBeanGreenDao = mUserTagBeanGreenDaoProvider.get();
  }

  /**
   * Each static inject method sets exactly one field and leaves the rest as they were, so a caller
   * can fill some fields and let clearCaches cover the others.
   */
  public static void injectMContext(AuthRepository instance, Provider<Application> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }

  /**
   * Sets the user info DAO, whose table clearCaches empties first, right after it resolves a
   * context.
   */
  public static void injectMUserInfoBeanGreenDao(AuthRepository instance, Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
    instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
  }

  /**
   * Sets mDynamicDetailBeanGreenDao. If this is never called, clearCaches opens a new
   * DynamicDetailBeanGreenDaoImpl on the context it resolved.
   */
  public static void injectMDynamicDetailBeanGreenDao(AuthRepository instance, Provider<DynamicDetailBeanGreenDaoImpl> mDynamicDetailBeanGreenDaoProvider) {
    instance.mDynamicDetailBeanGreenDao = mDynamicDetailBeanGreenDaoProvider.get();
  }

  /**
   * Sets only mTopDynamicBeanGreenDao. The provider's get() runs once per call, so calling this
   * twice can replace the field with another object.
   */
  public static void injectMTopDynamicBeanGreenDao(AuthRepository instance, Provider<TopDynamicBeanGreenDaoImpl> mTopDynamicBeanGreenDaoProvider) {
    instance.mTopDynamicBeanGreenDao = mTopDynamicBeanGreenDaoProvider.get();
  }

  /**
   * Sets mDynamicToolBeanGreenDao. Like the other static methods it does not check the instance
   * for null, so a null instance throws a NullPointerException on the assignment.
   */
  public static void injectMDynamicToolBeanGreenDao(AuthRepository instance, Provider<DynamicToolBeanGreenDaoImpl> mDynamicToolBeanGreenDaoProvider) {
    instance.mDynamicToolBeanGreenDao = mDynamicToolBeanGreenDaoProvider.get();
  }

  /**
   * Sets mDynamicCommentBeanGreenDao, whose table is the fifth that clearCaches empties.
   */
  public static void injectMDynamicCommentBeanGreenDao(AuthRepository instance, Provider<DynamicCommentBeanGreenDaoImpl> mDynamicCommentBeanGreenDaoProvider) {
    instance.mDynamicCommentBeanGreenDao = mDynamicCommentBeanGreenDaoProvider.get();
  }

  /**
   * Sets mHotExcluedIdGreenDao, the sixth table emptied at log-out. The value is read from the
   * provider now, not later when clearCaches runs.
   */
  public static void injectMHotExcluedIdGreenDao(AuthRepository instance, Provider<HotExcluedIdGreenDaoImpl> mHotExcluedIdGreenDaoProvider) {
    instance.mHotExcluedIdGreenDao = mHotExcluedIdGreenDaoProvider.get();
  }

  /**
   * Sets mFeedTypeGreenDao, the seventh table that clearCaches empties.
   */
  public static void injectMFeedTypeGreenDao(AuthRepository instance, Provider<FeedTypeGreenDaoImpl> mFeedTypeGreenDaoProvider) {
    instance.mFeedTypeGreenDao = mFeedTypeGreenDaoProvider.get();
  }

  /**
   * Sets mDigedBeanGreenDao. The field is package-private in AuthRepository, which is why this
   * method can assign it directly from the same package.
   */
  public static void injectMDigedBeanGreenDao(AuthRepository instance, Provider<DigedBeanGreenDaoImpl> mDigedBeanGreenDaoProvider) {
    instance.mDigedBeanGreenDao = mDigedBeanGreenDaoProvider.get();
  }

  /**
   * Sets mCommentedBeanGreenDao, ninth in the clearCaches order.
   */
  public static void injectMCommentedBeanGreenDao(AuthRepository instance, Provider<CommentedBeanGreenDaoImpl> mCommentedBeanGreenDaoProvider) {
    instance.mCommentedBeanGreenDao = mCommentedBeanGreenDaoProvider.get();
  }

  /**
   * Sets mSystemConversationBeanGreenDao, tenth in the clearCaches order.
   */
  public static void injectMSystemConversationBeanGreenDao(AuthRepository instance, Provider<SystemConversationBeanGreenDaoImpl> mSystemConversationBeanGreenDaoProvider) {
    instance.mSystemConversationBeanGreenDao = mSystemConversationBeanGreenDaoProvider.get();
  }

  /**
   * Sets mRechargeSuccessBeanGreenDao, the eleventh table. When this field is set, clearCaches
   * empties the table through the injected object.
   */
  public static void injectMRechargeSuccessBeanGreenDao(AuthRepository instance, Provider<RechargeSuccessBeanGreenDaoImpl> mRechargeSuccessBeanGreenDaoProvider) {
    instance.mRechargeSuccessBeanGreenDao = mRechargeSuccessBeanGreenDaoProvider.get();
  }

  /**
   * Sets mCircleListBeanGreenDao, twelfth in the clearCaches order.
   */
  public static void injectMCircleListBeanGreenDao(AuthRepository instance, Provider<CircleListBeanGreenDaoImpl> mCircleListBeanGreenDaoProvider) {
    instance.mCircleListBeanGreenDao = mCircleListBeanGreenDaoProvider.get();
  }

  /**
   * Sets mUserTagBeanGreenDao, the last injected table. After it, clearCaches still empties the
   * wallet table through a DAO it always builds itself.
   */
  public static void injectMUserTagBeanGreenDao(AuthRepository instance, Provider<UserTagBeanGreenDaoImpl> mUserTagBeanGreenDaoProvider) {
    instance.mUserTagBeanGreenDao = mUserTagBeanGreenDaoProvider.get();
  }
}
