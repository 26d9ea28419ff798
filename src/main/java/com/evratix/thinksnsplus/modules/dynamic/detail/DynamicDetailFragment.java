/*
 * Draws one feed from the bean the presenter hands it and turns taps into presenter calls or other
 * screens. The feed id comes from the arguments, and initData asks the presenter for the feed.
 * Every later load (on resume, after a purchase, an adoption or a comment change) goes through
 * setDynamic again, which redraws everything and keeps the bean in mDynamicBean for the menu, the
 * popups and the taps. Likes, follows, tips and comments each arrive through their own update
 * method. The comment sheet is a child fragment that is created once and afterwards shown and
 * hidden.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.widget.DynamicDetailMenuView;
import com.evratix.baseproject.widget.DynamicDetailMenuViewV2;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.RewardsListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.qa.QABean;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment;
import com.evratix.thinksnsplus.modules.dynamic.tollcomment.DynamicCommentTollActivity;
import com.evratix.thinksnsplus.modules.gallery.GalleryActivity;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;
import com.evratix.thinksnsplus.modules.wallet.reward.RewardActivity;
import com.evratix.thinksnsplus.modules.wallet.reward.RewardType;
import com.evratix.thinksnsplus.modules.wallet.reward.list.RewardListActivity;
import com.evratix.thinksnsplus.modules.wallet.sticktop.StickTopActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.fenrerix.shortvideo.media.IJKMediaplayer;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.trycatch.mysnackbar.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * A feed's detail: the author, the text (a paid text shows what the server lets the user read,
 * and a button to buy the rest), the pictures (a paid one to buy, the others open the gallery), the
 * video, who tipped it (a tap opens the tip list), the newest comments, and the bar under it. A
 * comment opens the comment sheet; the author pins the feed, and a comment of the author's own,
 * for pay.
 */
public class DynamicDetailFragment extends TSFragment<DynamicDetailContract.Presenter> implements DynamicDetailContract.View,
        DynamicDetailMenuView.OnItemClickListener, CommentFragment.OnCommentHideListener {
    /**
     * Arguments key for the feed id, a long, read in initData.
     */
    public static final String BUNDLE_DYNAMIC_ID = "dynamic_id";

    /**
     * The feed last drawn; it stays null until the first load succeeds, which is why the bar and
     * more-menu handlers return early on null.
     */
    private DynamicDetailBean mDynamicBean;
    private DynamicDetailMenuViewV2 mMenuView;
    private TextView mTvName;
    private TextView mTvTime;
    private ImageView mIvHead;
    private TextView mTvContent;
    private TextView mTvPay;
    private LinearLayout mLlImages;
    private JzvdStd mVideoView;
    private TextView mTvReward;
    private TextView mTvCommentTitle;
    private LinearLayout mLlComments;
    /**
     * The comment sheet; it is created on the first comment tap and reused after that.
     */
    private DynamicCommentFragment mCommentFragment;

    /**
     * Uses the bundle as the arguments, so the bundle must carry BUNDLE_DYNAMIC_ID.
     */
    public static DynamicDetailFragment newInstance(Bundle bundle) {
        DynamicDetailFragment fragment = new DynamicDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_dynamic_detail;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.dynamic_detail);
    }

    @Override
    public String setRightTitle() {
        return getString(R.string.dynamic_more);
    }

    @Override
    public void initView(View rootView) {
        mMenuView = rootView.findViewById(R.id.dd_dynamic_tool);
        mTvName = rootView.findViewById(R.id.tv_dynamic_detail_name);
        mTvTime = rootView.findViewById(R.id.tv_dynamic_detail_time);
        mIvHead = rootView.findViewById(R.id.iv_dynamic_detail_head);
        mTvContent = rootView.findViewById(R.id.tv_dynamic_detail_content);
        mTvPay = rootView.findViewById(R.id.tv_dynamic_detail_pay);
        mLlImages = rootView.findViewById(R.id.ll_dynamic_detail_images);
        mVideoView = rootView.findViewById(R.id.jz_dynamic_detail_video);
        mTvReward = rootView.findViewById(R.id.tv_dynamic_detail_reward);
        // The listener reads mDynamicBean when tapped, so it always acts on the feed last drawn.
        mTvReward.setOnClickListener(v -> RewardListActivity.startRewardActivity(mActivity, RewardType.DYNAMIC, mDynamicBean.getId()));
        mTvCommentTitle = rootView.findViewById(R.id.tv_dynamic_detail_comment_title);
        mLlComments = rootView.findViewById(R.id.ll_dynamic_detail_comments);
        mMenuView.setItemOnClick(this);
        // The adopt button starts hidden; setDynamic shows it only to the question's author.
        mMenuView.setAdoptContainerVisible(View.GONE);
        mMenuView.setAdoptImageResource(R.drawable.ico_qa_adopt);
        // Video playback in the Jzvd player goes through IJKMediaplayer.
        Jzvd.setMediaInterface(new IJKMediaplayer(getContext()));
    }

    @Override
    public void initData() {
        // Arguments must already be set, as newInstance does, or this call throws.
        mPresenter.getDynamicDetail(getArguments().getLong(BUNDLE_DYNAMIC_ID));
    }

    /** Back from the comment toll: the feed shows as the server has it now. */
    @Override
    public void onResume() {
        super.onResume();
        // On the first resume no feed is drawn yet, so initData's load is the only one; on later
        // resumes the feed, its tips and its comments are all loaded again.
        if (mDynamicBean != null) {
            mPresenter.getDynamicDetail(mDynamicBean.getId());
        }
    }

    private boolean isMine() {
        // Returns false when the feed has no user id; otherwise it compares that id with the
        // signed-in user's id.
        return mDynamicBean.getUser_id() != null && mDynamicBean.getUser_id() == AppApplication.getMyUserId();
    }

    @Override
    public void setDynamic(DynamicDetailBean dynamicBean) {
        mDynamicBean = dynamicBean;
        UserInfoBean user = dynamicBean.getUserInfoBean();
        mTvName.setText(user == null ? "" : user.getName());
        ImageUtils.loadCircleUserHeadPic(user, mIvHead);
        mTvTime.setText(TimeUtils.getTimeFriendlyNormal(dynamicBean.getCreated_at()));
        mTvContent.setText(dynamicBean.getFriendlyContent());
        QABean question = dynamicBean.getQaBean();
        // The adopt button shows only when the feed answers a question, the user wrote that
        // question, and no answer has been adopted yet; a null adoption flag counts as not
        // adopted.
        mMenuView.setAdoptContainerVisible(question != null && question.getAuthor_id() == AppApplication.getMyUserId()
                && !Boolean.TRUE.equals(question.getAdoption()) ? View.VISIBLE : View.GONE);
        mTvContent.setVisibility(TextUtils.isEmpty(dynamicBean.getFriendlyContent()) ? View.GONE : View.VISIBLE);
        DynamicDetailBean.PaidNote paidNote = dynamicBean.getPaid_node();
        // The buy button shows only for a paid text not yet bought; a feed with no paid node has
        // nothing to buy.
        boolean unpaid = paidNote != null && !paidNote.isPaid();
        mTvPay.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        if (unpaid) {
            mTvPay.setText(getString(R.string.dynamic_pay_to_read, paidNote.getAmount(), mPresenter.getGoldName()));
            // Buying passes this paid text's node; the presenter reloads the feed on success, and
            // the redraw hides the button.
            mTvPay.setOnClickListener(v -> mPresenter.payNode(mDynamicBean, paidNote.getNode()));
        }
        showImages(dynamicBean.getImages());
        DynamicDetailBean.Video video = dynamicBean.getVideo();
        // setUp is called only when there is a video, and the title passed is empty.
        mVideoView.setVisibility(video == null ? View.GONE : View.VISIBLE);
        if (video != null) {
            mVideoView.setUp(video.getUrl(), "");
        }
        boolean inCircle = dynamicBean.getTopics() != null && !dynamicBean.getTopics().isEmpty();
        // A null comment toll counts as 0, so only a toll above 0 counts as charging for comments.
        long commentToll = dynamicBean.getComment_toll() == null ? 0 : dynamicBean.getComment_toll().getAmount();
        // The first topic decides the circle shown. For example, topics [A, B] with a toll of 5
        // pass (true, true, A's name, A's logo); no topics pass (false, false, null, null)
        // whatever the toll is.
        mMenuView.showCircleState(inCircle, inCircle && commentToll > 0,
                inCircle ? dynamicBean.getTopics().get(0).getName() : null,
                inCircle ? dynamicBean.getTopics().get(0).getLogoUrl() : null);
        // Follow is hidden for one's own feed or a feed without a user; otherwise its current
        // visibility is kept.
        mMenuView.mFollow.setVisibility(isMine() || user == null ? View.GONE : mMenuView.mFollow.getVisibility());
        updateLike(dynamicBean);
        if (user != null) {
            // updateFollow reads the user's follow flag, so it is skipped when there is no user.
            updateFollow(user);
        }
        // Shows the comment count as the server sent it; the comment sheet's listener also updates
        // this title.
        mTvCommentTitle.setText(getString(R.string.comment_count_format, dynamicBean.getFeed_comment_count()));
    }

    /**
     * The pictures one under the other; one still to buy shows its toll and is bought on a tap, the
     * others open the gallery of them at the one tapped.
     */
    private void showImages(List<DynamicDetailBean.ImagesBean> images) {
        // Clears the old rows first, because setDynamic runs again on every reload.
        mLlImages.removeAllViews();
        if (images == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        List<ImageBean> gallery = new ArrayList<>();
        for (DynamicDetailBean.ImagesBean image : images) {
            View item = inflater.inflate(R.layout.item_dynamic_detail_image, mLlImages, false);
            ImageView imageView = item.findViewById(R.id.iv_dynamic_detail_image);
            TextView toll = item.findViewById(R.id.tv_dynamic_detail_image_toll);
            if (image.isPaid()) {
                toll.setVisibility(View.GONE);
                Glide.with(this).load(image.getUrl()).placeholder(R.drawable.shape_default_image)
                        .error(R.drawable.shape_default_error_image).into(imageView);
                ImageBean galleryImage = new ImageBean();
                galleryImage.setUrl(image.getUrl());
                // The gallery index counts bought pictures only. With [bought A, unpaid B, bought
                // C], A opens at 0 and C opens at 1 in the gallery [A, C]. All clicks share the
                // one list, which is complete once the loop ends.
                int index = gallery.size();
                gallery.add(galleryImage);
                item.setOnClickListener(v -> GalleryActivity.startToGallery(mActivity, index, gallery, null));
            } else {
                toll.setVisibility(View.VISIBLE);
                toll.setText(getString(R.string.dynamic_pay_to_see, image.getAmount(), mPresenter.getGoldName()));
                // A picture not yet bought shows only the placeholder; a tap buys its node, and
                // the reload that follows redraws it.
                imageView.setImageResource(R.drawable.shape_default_image);
                item.setOnClickListener(v -> mPresenter.payNode(mDynamicBean, image.getNode()));
            }
            mLlImages.addView(item);
        }
    }

    @Override
    public void updateComments(List<DynamicCommentBean> comments) {
        // Rows are rebuilt from scratch on each call.
        mLlComments.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (DynamicCommentBean comment : comments) {
            View row = inflater.inflate(R.layout.item_dynamic_comment, mLlComments, false);
            ((TextView) row.findViewById(R.id.tv_comment_user)).setText(comment.getCommentUser() == null ? "" : comment.getCommentUser().getName());
            ((TextView) row.findViewById(R.id.tv_comment_content)).setText(comment.getReplyUser() == null ? comment.getComment_content()
                    : getString(R.string.comment_reply_format, comment.getReplyUser().getName(), comment.getComment_content()));
            ((TextView) row.findViewById(R.id.tv_comment_time)).setText(TimeUtils.getTimeFriendlyNormal(comment.getCreated_at()));
            // Rows react only on one's own feed, and only for a comment that has an id and was
            // written by the signed-in user; other rows get no click listener.
            if (isMine() && comment.getId() != null && comment.getUser_id() != null && comment.getUser_id() == AppApplication.getMyUserId()) {
                row.setOnClickListener(v -> showCommentMenu(comment));
            }
            mLlComments.addView(row);
        }
    }

    /** The author's own comment on the feed is pinned for pay. */
    private void showCommentMenu(DynamicCommentBean comment) {
        // A one-slot array lets the item lambdas reach the popup that is built in the same
        // statement.
        ActionPopupWindow[] popup = new ActionPopupWindow[1];
        popup[0] = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(R.string.dynamic_stick_top))
                .item1ClickListener(() -> {
                    popup[0].hide();
                    // Pins this comment, identified by both the feed id and the comment id.
                    StickTopActivity.startSticTopActivity(mActivity, StickTopActivity.TYPE_DYNAMIC, mDynamicBean.getId(), comment.getId());
                })
                .bottomStr(getString(R.string.cancel))
                .bottomClickListener(() -> popup[0].hide())
                .isOutsideTouch(true)
                .build();
        popup[0].show();
    }

    @Override
    public void updateRewards(List<RewardsListBean> rewards) {
        List<String> names = new ArrayList<>();
        for (RewardsListBean reward : rewards) {
            // Names are deduplicated, so a user who tipped twice is listed once; tips without a
            // user are skipped.
            if (reward.getUser() != null && !names.contains(reward.getUser().getName())) {
                names.add(reward.getUser().getName());
            }
        }
        mTvReward.setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
        // Names are joined with 、, for example A、B; the text is set even when the row is hidden.
        mTvReward.setText(getString(R.string.dynamic_detail_rewards, TextUtils.join("、", names)));
    }

    @Override
    public void updateLike(DynamicDetailBean dynamicBean) {
        int count = dynamicBean.getFeed_digg_count();
        // A count of 0 shows the empty-like text instead of a number; other counts go through
        // ConvertUtils.numberConvert.
        mMenuView.setItemTextAndStatus(count == 0 ? getString(R.string.digg_emty_str) : ConvertUtils.numberConvert(count),
                dynamicBean.isHas_digg(), 0);
    }

    @Override
    public void updateFollow(UserInfoBean user) {
        // The button text follows isFollower on the user the presenter passes in.
        mMenuView.setCircleFollowButtonText(getString(user.isFollower() ? R.string.followed : R.string.follow));
    }

    @Override
    public void onItemClick(ViewGroup parent, View v, int position) {
        // Taps that come before the first feed is drawn are ignored.
        if (mDynamicBean == null) {
            return;
        }
        // Bar positions: 0 like, 1 comment sheet, 2 tip, 4 follow, 5 the first topic's circle, 6
        // adopt; any other position does nothing.
        switch (position) {
            case 0:
                mPresenter.handleLike(mDynamicBean);
                break;
            case 1:
                showCommentSheet();
                break;
            case 2:
                RewardActivity.startRewardActivity(mActivity, RewardType.DYNAMIC, mDynamicBean.getId());
                break;
            case 4:
                // The follow button is hidden when there is no user, so the user passed here is
                // expected to be non-null.
                mPresenter.handleFollow(mDynamicBean.getUserInfoBean());
                break;
            case 5:
                CircleDetailActivity.startTopic(mActivity, mDynamicBean.getTopics().get(0).getId());
                break;
            case 6:
                mPresenter.adoptAnswer(mDynamicBean);
                break;
            default:
                break;
        }
    }

    /** More: share; for the author also the toll on comments and pinning the feed for pay. */
    @Override
    public void setRightClick() {
        // There is nothing to share or manage before the feed has loaded.
        if (mDynamicBean == null) {
            return;
        }
        ActionPopupWindow[] popup = new ActionPopupWindow[1];
        popup[0] = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(R.string.dynamic_share))
                .item1ClickListener(() -> {
                    popup[0].hide();
                    // Shares a bitmap taken from the fragment's root view as it is drawn at that
                    // moment.
                    mPresenter.shareDynamic(mActivity, ScreenUtil.getCacheBitmapFromView(mRootView));
                })
                .item2Str(isMine() ? getString(R.string.dynamic_comment_toll) : null)
                .item2ClickListener(() -> {
                    popup[0].hide();
                    DynamicCommentTollActivity.startDynamicCommentTollActivity(mActivity, mDynamicBean);
                })
                .item3Str(isMine() ? getString(R.string.dynamic_stick_top) : null)
                .item3ClickListener(() -> {
                    popup[0].hide();
                    // Pins the whole feed; unlike the comment popup, no comment id is passed.
                    StickTopActivity.startSticTopActivity(mActivity, StickTopActivity.TYPE_DYNAMIC, mDynamicBean.getId());
                })
                .bottomStr(getString(R.string.cancel))
                .bottomClickListener(() -> popup[0].hide())
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .build();
        popup[0].show();
    }

    /** The comment sheet over the page: added the first time, shown again after. */
    private void showCommentSheet() {
        if (mCommentFragment == null) {
            Bundle bundle = new Bundle();
            // The sheet gets the bean as it is when first created; later openings hand it the
            // current bean through setDynamicDetailBean.
            bundle.putParcelable(CommentFragment.BUNDLE_DYNAMIC, mDynamicBean);
            mCommentFragment = DynamicCommentFragment.newInstance(bundle);
            mCommentFragment.setOnCommentCountUpdateListener(dynamicBean -> {
                mTvCommentTitle.setText(getString(R.string.comment_count_format, dynamicBean.getFeed_comment_count()));
                // A change in comments updates the title at once, then reloads the feed along with
                // its tips and comments.
                mPresenter.getDynamicDetail(dynamicBean.getId());
            });
            mCommentFragment.setOnCommentHideListener(this);
            mCommentFragment.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN && mCommentFragment != null && mCommentFragment.isAdded()) {
                        // A hidden sheet also hides its fragment, using commitAllowingStateLoss so
                        // that the commit does not fail if state was already saved.
                        getChildFragmentManager().beginTransaction().hide(mCommentFragment).commitAllowingStateLoss();
                        mCommentFragment.onSheetCollapsed();
                    } else if (newState == BottomSheetBehavior.STATE_EXPANDED && mCommentFragment != null) {
                        mCommentFragment.onSheetExpanded();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
            // Added with a plain commit; later taps take the other branch, which shows the
            // existing fragment and reopens its sheet.
            getChildFragmentManager().beginTransaction().add(R.id.comment_content, mCommentFragment).commit();
        } else {
            mCommentFragment.setDynamicDetailBean(mDynamicBean);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.show(mCommentFragment).commit();
            mCommentFragment.showCommentSheet();
        }
    }

    @Override
    public void onCommentHide() {
    }
}
