/*
 * Builds a user's profile page as a ViewPager container. Page 0 is a PersonalCenterFragment,
 * created once from this fragment's arguments. onUserInfoUpdate appends goods, knowledge, activity
 * and Q&A list pages filtered by the user's id, then fills the header through bindUserInfo. Header
 * actions such as "more", follow and circle follow are forwarded to page 0 when it implements
 * PersonalCenterContract.View. The app bar's PersonalCenterBehavior fades the toolbar and triggers
 * pull refresh on the current page through RefreshListener. One DynamicCommentFragment is created
 * lazily, added into comment_content as a bottom sheet, reused for later dynamics, and hidden when
 * the sheet reaches STATE_HIDDEN.
 */
package com.evratix.thinksnsplus.modules.personal_center.container;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.ColorPhrase;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.SkinUtils;
import com.evratix.common.utils.TextViewUtils;
import com.evratix.common.utils.UIUtils;
import com.evratix.commonconfig.utils.AndroidBug5497Workaround;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.modules.activities.list.ActivitiesListFragment;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.gallery.GalleryActivity;
import com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListFragment;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterContract;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.qa.list.QAListFragment;
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListFragment;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.widget.MineCircleView;
import com.evratix.thinksnsplus.widget.coordinatorlayout.PersonalCenterBehavior;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 个人中心容器页面，承载 PersonalCenterFragment 以及商品、知识、活动、问答等列表页面
 */

public class PersonalCenterContainerFragment extends TSViewPagerFragment implements
        DynamicFragment.OnCommentClickListener, CommentFragment.OnCommentHideListener, OnUserInfoChangeLisener {

    @Override
    public boolean usePermisson() {
        return true;
    }

    /**
     * The layout params of this app bar must carry a PersonalCenterBehavior, because bindListeners
     * casts the behavior read from them to that type.
     */
    @BindView(com.evratix.thinksnsplus.R.id.al_appbar)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.bt_follow)
    public TextView mBtFollow;// 关注
    @BindView(com.evratix.thinksnsplus.R.id.iv_back)
    public ImageView mIvBack;// 返回
    @BindView(com.evratix.thinksnsplus.R.id.iv_share)
    public ImageView mIvShare;// 分享
    @BindView(com.evratix.thinksnsplus.R.id.iv_more)
    public ImageView mIvMore;// 更多
    @BindView(com.evratix.thinksnsplus.R.id.tv_user_name)
    public TextView tv_user_name;// 姓名
    @BindView(R.id.tv_dynamic_count)
    public TextView mTvDynamicCount;// 动态数粮
    @BindView(com.evratix.thinksnsplus.R.id.bt_chat)
    public TextView mBtChat;// 私信
    /**
     * Wraps the chat button; bindUserInfo hides it when the shown user id equals the logged-in
     * user's id.
     */
    @BindView(R.id.ll_chat_container)
    public View mLlChatContainer;// 私信也包裹
    @BindView(R.id.iv_head_icon)
    public UserAvatarView mIvHeadIcon;// 头像
    @BindView(R.id.iv_verify_icon)
    public ImageView mIvCertify;// 认证图标
    @BindView(R.id.ll_verify)
    public LinearLayout mLlCertify;
    @BindView(R.id.tv_verify)
    public TextView mTvCertify;
    /**
     * The refresh indicator's drawable must be an AnimationDrawable, since stopRefresh,
     * stopHeaderRefresh and the left-top loading methods all cast it before starting or stopping
     * it.
     */
    @BindView(R.id.iv_refresh)
    public ImageView mIvRefresh;
    @BindView(com.evratix.thinksnsplus.R.id.rl_toolbar)
    public View mRlToolbar;
    @BindView(com.evratix.thinksnsplus.R.id.v_line_toolbar)
    public View mVLineToolbar;// 工具条底部的分隔线
    @BindView(com.evratix.thinksnsplus.R.id.tv_name)
    public TextView mTvToolbarCenter;
    @BindView(R.id.ll_user_tags)
    public LinearLayout mLlUserTags;
    @BindView(R.id.tv_user_intro)
    public TextView mTvUserIntro;
    @BindView(R.id.ll_dynamic_count_container)
    public View mLlDynamicCountContainer;
    @BindView(R.id.mine_mcv_view)
    public MineCircleView mMineCircleView;
    @BindView(R.id.tv_circle_count)
    public TextView mTvUserCircleCount;
    /**
     * Overlay shown by showDeletedView; initView gives it a top margin of toolbar height plus
     * status bar height, so it sits below the toolbar. Nothing in this class hides it again.
     */
    @BindView(com.evratix.thinksnsplus.R.id.fl_deleted) public View mFlDeleted;
    @BindView(R.id.ll_address)
    public LinearLayout mLlAddress;
    @BindView(com.evratix.thinksnsplus.R.id.tv_address) public TextView mTvAddres;
    /**
     * Divider above the circle view, hidden by updateCircles when the circle list is null or
     * empty.
     */
    @BindView(R.id.ll_line)public View mLlineView;
    /**
     * Null until bindListeners reads it from the app bar; stopHeaderRefresh checks for null so it
     * can run before that.
     */
    public PersonalCenterBehavior behavior;

    /**
     * Set by onUserInfoUpdate. isSelf dereferences it, so isSelf may only be called after the
     * first update.
     */
    public UserInfoBean userInfo;

    public static final int INDEX_FIRST_TAB = 0;
    public static final int INDEX_SECOND_TAB = 1;

    /**
     * The bundle is later passed as is to PersonalCenterFragment.newInstance in initFragments, so
     * page 0 gets the same arguments.
     */
    public static PersonalCenterContainerFragment newInstance(Bundle data) {
        PersonalCenterContainerFragment personalCenterContainerFragment = new PersonalCenterContainerFragment();
        personalCenterContainerFragment.setArguments(data);
        return personalCenterContainerFragment;
    }




    /**
     * throttleFirst drops any further taps within one second of a handled tap, and bindToLifecycle
     * ends each subscription with the fragment's lifecycle.
     */
    private void bindListeners() {
        RxView.clicks(mIvBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(aVoid -> setLeftClick());

        RxView.clicks(mIvMore)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(aVoid -> {
                    // The more menu lives on page 0; the guard does nothing if the list is empty
                    // or page 0 does not implement the contract view.
                    if (mFragmentList != null && !mFragmentList.isEmpty() && mFragmentList.get(0) instanceof PersonalCenterContract.View) {
                        ((PersonalCenterContract.View) mFragmentList.get(0)).showTopBarMorePopWindow();
                    }
                });


        // 头部滑动行为：工具栏渐变与下拉刷新
        CoordinatorLayout.LayoutParams layoutParams = ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams());
        // The cast fails at runtime if the layout declares another behavior class on the app bar.
        behavior = (PersonalCenterBehavior) layoutParams.getBehavior();
        behavior.setOnRefreshChangeListener(new PersonalCenterBehavior.onRefreshChangeListener() {
            @Override
            public void alphaChange(float alfast
                    , int tvColor, int backgroundColorString, int ivColorString) {
                // Above an alpha of 0.4 the toolbar turns solid white and shows its divider; at
                // 0.4 or below it takes the color supplied by the behavior and hides the divider.
                // For example, 0.5 gives white with a divider, and 0.3 gives the behavior's color
                // with no divider.
                mTvToolbarCenter.setTextColor(tvColor);
                if(alfast>0.4){
                    mRlToolbar.setBackgroundResource(R.color.white);
                    mVLineToolbar.setVisibility(View.VISIBLE);
                }else {
                    mVLineToolbar.setVisibility(View.GONE);
                    mRlToolbar.setBackgroundColor(backgroundColorString);
                }
            }

            @Override
            public void doRefresh() {
                // Only the visible page is refreshed, and only when it implements RefreshListener;
                // other pages ignore the pull.
                if (mFragmentList.get(mVpFragment.getCurrentItem()) instanceof RefreshListener) {
                    ((RefreshListener) mFragmentList.get(mVpFragment.getCurrentItem())).onRefresh();
                }
                // 停止动画
                stopHeaderRefresh();
            }

            @Override
            public void onRefreshShow() {

            }

            // Stops the spinner and removes it with GONE, while stopHeaderRefresh uses INVISIBLE
            // and keeps its space.
            @Override
            public void stopRefresh() {
                // 停止动画
                AnimationDrawable animationDrawable = (AnimationDrawable) mIvRefresh.getDrawable();
                animationDrawable.stop();
                mIvRefresh.setVisibility(View.GONE);
            }

        });
    }

    /**
     * Because setUseSatusbar returns true, this always runs. The toolbar grows by the status bar
     * height, and that height becomes its top padding, so the icons stay below the status bar.
     */
    private void applyStatusBarPadding() {
        if (setUseSatusbar()) {
            mRlToolbar.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(mActivity);
            mRlToolbar.setPadding(
                    mRlToolbar.getPaddingLeft(),
                    DeviceUtils.getStatuBarHeight(mActivity),
                    mRlToolbar.getPaddingRight(),
                    mRlToolbar.getPaddingBottom());
        }
    }

    public void showDeletedView(){
        mFlDeleted.setVisibility(View.VISIBLE);
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_personal_center_container;
    }

    /**
     * One title matching the single page initFragments creates; onUserInfoUpdate replaces both
     * titles and pages later.
     */
    @Override
    public List<String> initTitles() {
        List<String> titles = new ArrayList<>();

        titles.add(getString(R.string.rank_dynamic));
        return titles;
    }

    public DynamicCommentFragment commentFragment;


    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public void initView(View rootView) {
        // super.initView must run first so the bound views exist before the steps below touch
        // them.
        super.initView(rootView);
        applyBug5497Workaround();
        // The feed count row stays hidden until bindUserInfo learns the count is above zero.
        mLlDynamicCountContainer.setVisibility(View.GONE);

        // Full header height in pixels: toolbar dimension plus status bar height, used as the
        // deleted overlay's top margin.
        final int mHearderMaxHeight = getResources().getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils
                .getStatuBarHeight(mActivity);

        mTvToolbarCenter.setTextColor(Color.BLACK);
        mMineCircleView.setCurrentStyleType(1);

        // Circle follow taps are routed to page 0, which owns the follow logic, when it implements
        // the contract view.
        mMineCircleView.setOnMineCircleFollowClickListener((imageView, circleInfo) -> {
            if (mFragmentList != null && !mFragmentList.isEmpty() && mFragmentList.get(0) instanceof PersonalCenterContract.View) {
                ((PersonalCenterContract.View) mFragmentList.get(0)).onFollowClick(imageView, circleInfo);
            }
        });
        // Hidden until updateCircles delivers data.
        mMineCircleView.setVisibility(View.GONE);


        // bindListeners needs mAppBarLayout bound and its behavior attached, which is why it runs
        // after super.initView.
        bindListeners();
        applyStatusBarPadding();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFlDeleted.getLayoutParams();
        // The params object is changed in place, moving the overlay below the header.
        layoutParams.setMargins(0,mHearderMaxHeight,0,0);
    }


    @Override
    public void initViewPager(View rootView) {
        super.initViewPager(rootView);
        mTsvToolbar.setLeftImg(0);
        // Turns off both scrollbars on the tab strip.
        mTsvToolbar.setHorizontalScrollBarEnabled(false);
        mTsvToolbar.setVerticalScrollBarEnabled(false);
    }

    @Override
    public void upDateUserFollowState(UserInfoBean userInfoBean) {
        // When isFollower is true the button gets the followed stroke and assist text color, and
        // isFollowing picks the mutual label over the plain followed label. When isFollower is
        // false it shows the add-follow label with the follow stroke.
        if (userInfoBean.isFollower()) {
           if (userInfoBean.isFollowing()) {
               mBtFollow.setBackgroundResource(R.drawable.shape_button_user_followed_stroke);
               mBtFollow.setText(R.string.followed_eachother);
               mBtFollow.setTextColor(SkinUtils.getColor(R.color.normal_for_assist_text));
           }else{
               mBtFollow.setBackgroundResource(R.drawable.shape_button_user_followed_stroke);
               mBtFollow.setText(R.string.followed);
               mBtFollow.setTextColor(SkinUtils.getColor(R.color.normal_for_assist_text));
           }
        } else {
            // 未关注
            mBtFollow.setBackgroundResource(R.drawable.shape_button_user_follow_stroke);
            mBtFollow.setText(R.string.add_follow);
            mBtFollow.setTextColor(SkinUtils.getColor(R.color.important_for_content));
        }
    }

    @Override
    public void updateCircles(List<CircleListBean> circleinfo, boolean myfollows, UserInfoBean userInfo, final boolean isNeedAddMineBt) {
        mMineCircleView.setNeedBtAddMine(isNeedAddMineBt);
        // With no circles, the divider is hidden and the top padding is set to zero. The view is
        // still made visible, and the list is passed on unchanged.
        if (circleinfo == null || circleinfo.isEmpty()) {
            mLlineView.setVisibility(View.GONE);
            mMineCircleView.setPadding(mMineCircleView.getPaddingLeft()
                    , 0
                    , mMineCircleView.getPaddingRight()
                    , mMineCircleView.getPaddingBottom());
        }
        mMineCircleView.setVisibility(View.VISIBLE);
        mMineCircleView.initData(circleinfo, myfollows, userInfo, null);
    }

    @Override
    public void updatecircleNums(int joinNum) {
            // The count is wrapped in "<" and ">" so ColorPhrase, using "<>" as separator, colors
            // it important_for_content and the rest color8080. For example, 3 becomes "<3>" inside
            // the formatted string, and only "3" gets the inner color.
            String spannnedString = "<" + joinNum + ">";
            String msg = mActivity.getString(R.string.user_has_circle_count, spannnedString);
            CharSequence strFinal = ColorPhrase.from(msg).withSeparator("<>")
                    .innerColor(ContextCompat.getColor(mActivity, R.color.important_for_content))
                    .outerColor(ContextCompat.getColor(mActivity, R.color.color8080))
                    .format();
            mTvUserCircleCount.setText(strFinal);
    }

    @Override
    public boolean setUseStatusView() {
        return false;
    }


    /**
     * Selected and normal tabs return the same dimension, so tab text does not change size on
     * selection.
     */
    @Override
    public int getTabChoosedTextSize() {
        return R.dimen.size_content_assist;
    }

    @Override
    public int getTabNormalTextSize() {
        return R.dimen.size_content_assist;
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }

    @Override
    public int getYOffset() {
        return 15;
    }

    @Override
    public boolean setUseRewardSuccessView() {
        return true;
    }

    @Override
    public int setDefaultTabLineHeight() {
        return R.integer.line_height;
    }

    @Override
    public int tabSpacing() {
        return getResources().getDimensionPixelOffset(R.dimen.spacing_mid);
    }

    /**
     * Delegates back to the current page; the cast requires every page in the list to be a
     * TSFragment.
     */
    @Override
    public void onBackPressed() {
        ((TSFragment) mFragmentList.get(mVpFragment.getCurrentItem())).onBackPressed();
    }

    @Override
    public void onLoadError() {
        showLoadViewLoadError();
    }

    @Override
    public List<Fragment> initFragments() {
        // The list is built once. Later calls return the same list, which onUserInfoUpdate then
        // trims and extends in place.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            mFragmentList.add(PersonalCenterFragment.newInstance(getArguments()));
        }
        return mFragmentList;
    }

    @Override
    public boolean setUseCenterLoading() {
        return true;
    }

    @Override
    public void onUserInfoUpdate(UserInfoBean userInfoBean, boolean pushStrategicArticle, boolean show_kownledge) {
        // Each call rebuilds the tabs after the first one, which initFragments made.
        mFragmentList.subList(1, mFragmentList.size()).clear();
        closeLoadingView();
        this.userInfo = userInfoBean;

        // Titles are rebuilt in the same order pages are added, so index i in titles matches index
        // i in mFragmentList. For example, pushStrategicArticle true and show_kownledge false give
        // dynamic, goods, activity and question: four pages.
        List<String> titles = new ArrayList<>();

        titles.add(getString(R.string.rank_dynamic));

        if (pushStrategicArticle) {
            titles.add(getString(R.string.goods));
            mFragmentList.add(GoodsListFragment.Companion.newInstance(null, 4,userInfoBean.getUser_id()));
        }


        if (show_kownledge) {
            titles.add(getString(R.string.kownledge));
            mFragmentList.add(KownledgeListFragment.Companion.newInstance(null, 4,userInfoBean.getUser_id()));
        }


        // Activity and question pages are added on every update; only goods and knowledge depend
        // on the flags.
        titles.add(getString(R.string.activity));
        mFragmentList.add(ActivitiesListFragment.Companion.newInstance(-4l,userInfoBean.getUser_id()));


        titles.add(getString(R.string.question));
        mFragmentList.add(QAListFragment.Companion.newInstance(4, userInfoBean.getUser_id()));




        // Tabs are refreshed before the adapter gets the new list, so the strip and pager show the
        // same titles.
        mTsvToolbar.notifyDataSetChanged(titles);
        tsViewPagerAdapter.bindData(mFragmentList, titles.toArray(new String[]{}));
        // A limit of size minus 1 keeps every page alive off screen; with four pages the limit is
        // 3, so switching tabs never recreates a page.
        mVpFragment.setOffscreenPageLimit(titles.size() - 1);
        bindUserInfo(userInfoBean, pushStrategicArticle);
    }


    @Override
    public void onDestroyView() {
        // The callback is an inner class holding this fragment, so it is detached; the field is
        // nulled so the next showCommentView builds a new comment fragment.
        if (commentFragment != null) {
            commentFragment.setBottomSheetCallback(null);
            commentFragment = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCommentHide() {
        // 评论隐藏事件
    }

    @Override
    public void upDateUserCover(UserInfoBean userInfoBean) {
    }

    @Override
    public void showCommentView(DynamicDetailBean dynamicBean, int replyUserId, CommentFragment.OnCommentCountUpdateListener onCommentCountUpdateListener) {
        // A null dynamic is ignored and leaves the sheet as it was.
        if (dynamicBean == null) {
            return;
        }
        // The first call creates the comment fragment with the dynamic under the "dynamic" key;
        // later calls reuse it and only swap the bean.
        if (commentFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("dynamic", dynamicBean);
            commentFragment = DynamicCommentFragment.newInstance(bundle);
        } else {
            commentFragment.setDynamicDetailBean(dynamicBean);
        }
        // Listeners and a fresh BottomSheetCallback are set on every call, before the
        // fragment-manager check, so they are in place even when nothing is shown.
        commentFragment.setOnCommentCountUpdateListener(onCommentCountUpdateListener);
        commentFragment.setOnCommentHideListener(this);
        commentFragment.setBottomSheetCallback(new BottomSheetCallback());
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        // Not yet added: add it into comment_content. Already added: show it, refresh the dynamic
        // only if its id differs from the last one, then open the sheet.
        if (!commentFragment.isAdded()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.comment_content, commentFragment);
            ft.commit();
        } else {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.show(commentFragment);
            ft.commit();
            if (dynamicId != dynamicBean.getId()) {
                // 此处没必要更新两次相同的信息
                commentFragment.updateDynamic(dynamicBean);
            }
            commentFragment.showCommentSheet();
        }
        // Records the shown id so the next call with the same dynamic skips updateDynamic.
        dynamicId = dynamicBean.getId();
    }

    /**
     * Id of the dynamic last passed to the comment sheet. It stays 0 until the first
     * showCommentView.
     */
    public long dynamicId;

    /**
     * Compares the shown user's id with the logged-in user's id and returns a boxed Boolean.
     */
    public Boolean isSelf(){
        return userInfo.getUser_id() == AppApplication.getMyUserId();
    }


    public void applyBug5497Workaround() {
        // Applies the helper to the host activity. initView calls it before any other setup.
        AndroidBug5497Workaround.assistActivity(mActivity);
    }

    /**
     * Does nothing before bindListeners has set behavior. Otherwise it ends the behavior's refresh
     * state and stops the spinner, leaving its space reserved with INVISIBLE.
     */
    public void stopHeaderRefresh() {
        if (behavior != null) {
            behavior.stopRefreshing();
            AnimationDrawable animationDrawable = (AnimationDrawable) mIvRefresh.getDrawable();
            animationDrawable.stop();
            mIvRefresh.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Toolbar image setters target this fragment's own header icons: left is back, right is more,
     * right-left is share. Each tinted overload passes its color through to UIUtils.
     */
    @Override
    public void setToolBarLeftImage(@DrawableRes int imgId) {
        mIvBack.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), imgId));
    }

    @Override
    public void setToolBarRightImage(@DrawableRes int imgId) {
        mIvMore.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), imgId));
    }

    @Override
    public void setToolBarRightLeftImage(@DrawableRes int imgId) {
        mIvShare.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), imgId));
    }

    @Override
    public void setToolBarLeftImage(@DrawableRes int imgId, @ColorInt int tintColor) {
        mIvBack.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), imgId, tintColor));
    }

    @Override
    public void setToolBarRightImage(@DrawableRes int imgId, @ColorInt int tintColor) {
        mIvMore.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), imgId, tintColor));
    }

    @Override
    public void setToolBarRightLeftImage(@DrawableRes int imgId, @ColorInt int tintColor) {
        mIvShare.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), imgId, tintColor));
    }


    /**
     * 绑定用户信息
     */
    private void bindUserInfo(final UserInfoBean userInfoBean, boolean pushStrategicArticle) {
        // The feed count row is managed whenever the user's counts came with the user.
        if (userInfoBean.getExtra() != null) {
            // The feed count decides the row. For example, 5 shows the row with dynamic_count
            // filled with "5" and removes the top container's bottom padding. A value of 0 hides
            // the row and sets that padding to spacing_normal.
            String strategicArticleCount = String.valueOf(userInfoBean.getExtra().getFeeds_count());
            int dynamic = TextUtils.isEmpty(strategicArticleCount) ? 0 : Integer.parseInt(strategicArticleCount);
            // getView() is only non-null after the view is created, so this method must run after
            // initView.
            View personal_top = getView().findViewById(R.id.ll_coantinaer);
            if (dynamic<=0) {
                mLlDynamicCountContainer.setVisibility(View.GONE);
                personal_top.setPadding(personal_top.getPaddingLeft()
                        , personal_top.getPaddingTop()
                        , personal_top.getPaddingRight()
                        , getResources().getDimensionPixelOffset(R.dimen.spacing_normal));
            } else {
                mLlDynamicCountContainer.setVisibility(View.VISIBLE);
                mTvDynamicCount.setText(mActivity.getString(R.string.dynamic_count, String.valueOf(dynamic)));
                personal_top.setPadding(personal_top.getPaddingLeft()
                        , personal_top.getPaddingTop()
                        , personal_top.getPaddingRight()
                        , 0);
            }
        }

        // 自己的主页不显示聊天按钮
        mLlChatContainer.setVisibility(AppApplication.getMyUserId() == userInfoBean.getUser_id() ? View.GONE : View.VISIBLE);
        mBtChat.setOnClickListener(v1 -> {
            ChatActivity.startChatActivity(mActivity,
                    String.valueOf(userInfoBean.getUser_id()),
                    1);
        });
        // The listener is replaced on each bind, so a tap always sends the latest user bean to
        // page 0.
        mBtFollow.setOnClickListener(v -> {
            if (mFragmentList != null && !mFragmentList.isEmpty() && mFragmentList.get(0) instanceof PersonalCenterContract.View) {
                ((PersonalCenterContract.View) mFragmentList.get(0)).onUserFollowClick(v, userInfoBean);
            }
        });
        ImageUtils.loadCircleUserHeadPicWithBorder(userInfoBean, mIvHeadIcon);
        mIvHeadIcon.setVerifyVisible(View.GONE);
        // 账户
        tv_user_name.setText(userInfoBean.getName());

        tv_user_name.post(() -> {
            int[] location = new int[2];
            if (tv_user_name != null) {
                tv_user_name.getLocationOnScreen(location);
            }
        });

        // 性别
        switch (userInfoBean.getSex()) {
            case 1:
                tv_user_name.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(getContext(),
                        R.mipmap.ico_gender_boy), null);
                break;
            case 2:
                tv_user_name.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(getContext(),
                        R.mipmap.ico_gender_girl), null);
                break;
            default:
                tv_user_name.setCompoundDrawables(null, null, null, null);
        }
        mTvToolbarCenter.setText(userInfoBean.getName());
        mTvUserIntro.setText(userInfoBean.getIntro());
        String followerCount = userInfoBean.getExtra() != null ? String.valueOf(userInfoBean.getExtra().getFeeds_count()) : "";

        // 头像预览
        mIvHeadIcon.setOnClickListener(v -> {
            // The preview opens only after the avatar image has loaded. It starts the gallery at
            // index 0 with a single image built from the avatar URL.
            Drawable avatar = mIvHeadIcon.getIvAvatar().getDrawable();
            if (avatar == null) {
                return;
            }
            ImageBean avatarImage = new ImageBean();
            avatarImage.setUrl(userInfoBean.getAvatar().getUrl());
            GalleryActivity.startToGallery(mActivity, 0, Collections.singletonList(avatarImage), null);
        });
        // Tags are built only when the user has tags and the container is still empty, so a later
        // bind neither duplicates them nor replaces them.
        if (userInfoBean.getTags() == null
                || mLlUserTags.getChildCount() != 0) {
        } else {
            final int tagTextVerticlePadding = getResources().getDimensionPixelOffset(R.dimen.personal_tag_paddingTop);
            final int tagTextHorizontalPadding = getResources().getDimensionPixelOffset(R.dimen.personal_tag_paddingLeft);
            final int tagArgin = getResources().getDimensionPixelOffset(R.dimen.personal_tag_margin);
            // 标签栏宽度 = 屏幕宽度 - spacing_normal * 8
            final int tagWidth = DeviceUtils.getScreenWidth(mIvHeadIcon.getContext()) - getResources().getDimensionPixelOffset(R.dimen.spacing_normal) * 8;

            // Running width of tag text plus horizontal padding; margins are not counted.
            float textWith = 0f;
            mLlUserTags.setVisibility(View.VISIBLE);
            mLlUserTags.setOrientation(LinearLayout.HORIZONTAL);
            List<TextView> tags = new ArrayList<>();
            for (UserTagBean userTagBean : userInfoBean.getTags()) {
                TextView textview = new TextView(mIvHeadIcon.getContext());
                textview.setText(userTagBean.getTagName());
                textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                textview.setPadding(tagTextHorizontalPadding, tagTextVerticlePadding, tagTextHorizontalPadding, tagTextVerticlePadding);
                textview.setTextColor(ContextCompat.getColor(mIvHeadIcon.getContext(), R.color.important_for_content));
                textview.setBackgroundResource(R.drawable.item_react_bg_gray);
                tags.add(textview);
            }
            // Stays -1 when all tags fit on one line; otherwise it holds the index of the first
            // tag whose addition passes tagWidth. For example, with tagWidth 600 and tag widths of
            // 250, 250 and 200, the running sums are 250, 500 and 700, so index is 2.
            int index = -1;
            for (int i = 0; i < tags.size(); i++) {
                String tag = tags.get(i).getText().toString();
                textWith += TextViewUtils.getTextWith(tag, tags.get(i).getPaint()) + 2 * tagTextHorizontalPadding; // 这里需要加上padding
                if (textWith > tagWidth) {
                    index = i;
                    break;
                }
            }
            if (index == -1) {
                // 不需要换行,直接添加就好
                for (int i = 0; i < tags.size(); i++) {
                    mLlUserTags.setOrientation(LinearLayout.HORIZONTAL);
                    // Margins are set after addView because a TextView created in code has no
                    // LayoutParams until its parent assigns them.
                    mLlUserTags.addView(tags.get(i));
                    ((LinearLayout.LayoutParams) tags.get(i).getLayoutParams()).setMarginEnd(tagArgin);
                    ((LinearLayout.LayoutParams) tags.get(i).getLayoutParams()).setMarginStart(tagArgin);
                }
            } else {
                // At most two rows: tags before index go on top, and every tag from index on goes
                // to the bottom row, even if that row is also too wide.
                mLlUserTags.setOrientation(LinearLayout.VERTICAL);
                LinearLayout topTag = new LinearLayout(mLlUserTags.getContext());
                topTag.setOrientation(LinearLayout.HORIZONTAL);
                topTag.setGravity(Gravity.CENTER_HORIZONTAL);
                LinearLayout bottomTag = new LinearLayout(mLlUserTags.getContext());
                bottomTag.setOrientation(LinearLayout.HORIZONTAL);
                bottomTag.setGravity(Gravity.CENTER_HORIZONTAL);
                // Top padding on the second row sets the gap between the two rows.
                bottomTag.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.spacing_mid_small_6dp), 0, 0);
                for (int i = 0; i < index; i++) {
                    topTag.addView(tags.get(i));
                    ((LinearLayout.LayoutParams) tags.get(i).getLayoutParams()).setMarginEnd(tagArgin);
                    ((LinearLayout.LayoutParams) tags.get(i).getLayoutParams()).setMarginStart(tagArgin);
                }
                for (int i = index; i < tags.size(); i++) {
                    bottomTag.addView(tags.get(i));
                    ((LinearLayout.LayoutParams) tags.get(i).getLayoutParams()).setMarginEnd(tagArgin);
                    ((LinearLayout.LayoutParams) tags.get(i).getLayoutParams()).setMarginStart(tagArgin);
                }
                mLlUserTags.addView(topTag);
                mLlUserTags.addView(bottomTag);
            }
        }

         // 认证
        if (userInfoBean.getVerified() != null && userInfoBean.getVerified().getStatus() == 1) {
            mLlCertify.setVisibility(View.VISIBLE);
            mTvCertify.setText(userInfoBean.getVerified().getSlogan());
            mIvCertify.setImageResource(ImageUtils.getVerifyResourceIdForHome(userInfoBean.getVerified().getType()));
        } else {
            mLlCertify.setVisibility(View.GONE);
        }
        // 地址
        if (TextUtils.isEmpty(userInfoBean.getLocation())) {
            mLlAddress.setVisibility(View.GONE);
        } else {
            mLlAddress.setVisibility(View.VISIBLE);
            mTvAddres.setText(userInfoBean.getLocation());
        }
    }

    @Override
    public void setLoadingViewHolderClick() {
        // Also forwards the loading placeholder click to page 0, which must be a
        // PersonalCenterFragment.
        super.setLoadingViewHolderClick();
        ((PersonalCenterFragment) mFragmentList.get(0)).setLoadingViewHolderClick();
    }

    @Override
    public Bitmap getUserHeadPic() {
        // Returns null when the avatar view has no inner image view. Otherwise it converts the
        // current avatar drawable with a white background, passing R.mipmap.icon along.
        if (mIvHeadIcon.getIvAvatar() == null) {
            return null;
        }

        return ConvertUtils.drawable2BitmapWithWhiteBg(
                getContext(), mIvHeadIcon.getIvAvatar().getDrawable(), R.mipmap.icon);
    }

    /**
     * Returns true when back was handled. A visible comment sheet is closed first; otherwise page
     * 0 decides, and false is returned if page 0 is absent or of another type.
     */
    public boolean backPressed() {
        if (commentFragment != null && commentFragment.isAdded() && commentFragment.isVisible()) {
            commentFragment.hideCommentSheet();
            return true;
        }

        if (mFragmentList != null && !mFragmentList.isEmpty() && mFragmentList.get(0) instanceof PersonalCenterFragment) {
            return ((PersonalCenterFragment) mFragmentList.get(0)).backPressed();

        } else {
            return false;
        }
    }

    /**
     * Pages implement this to be refreshed when the header pull refresh fires in doRefresh.
     */
    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * 评论面板状态回调：隐藏时隐藏评论页，收起或展开时通知评论页
     */
    public class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

        /**
         * On STATE_HIDDEN the comment fragment is hidden, not removed, so showCommentView can show
         * it again. commitAllowingStateLoss lets this run even after state was saved, where commit
         * would throw.
         */
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (commentFragment != null && newState == BottomSheetBehavior.STATE_HIDDEN) {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.hide(commentFragment);
                    transaction.commitAllowingStateLoss();
                }
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // Only the exact end values act: 0 means fully collapsed and 1 means fully expanded,
            // and any offset in between is ignored.
            if (slideOffset == 0) {
                onCommentHide();
                if (commentFragment != null) {
                    commentFragment.onSheetCollapsed();// 退出
                }
            } else if (slideOffset == 1 && commentFragment != null) {
                commentFragment.onSheetExpanded();
            }
        }
    }

    @Override
    public void showLeftTopLoading() {
        // Shows the top-left spinner and starts its frame animation.
        mIvRefresh.setVisibility(View.VISIBLE);
        AnimationDrawable animationDrawable = (AnimationDrawable) mIvRefresh.getDrawable();
        animationDrawable.start();
    }

    @Override
    public void hideLeftTopLoading() {
        // Removes the spinner with GONE and stops its animation, the reverse of
        // showLeftTopLoading.
        mIvRefresh.setVisibility(View.GONE);
        AnimationDrawable animationDrawable = (AnimationDrawable) mIvRefresh.getDrawable();
        animationDrawable.stop();
    }

}
