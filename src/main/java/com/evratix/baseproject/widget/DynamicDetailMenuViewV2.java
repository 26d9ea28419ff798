/*
 * Bottom action menu for a dynamic's detail page that keeps the parent menu's item handling but
 * inflates its own layout. That layout adds a circle block, a comment entry and reward, follow and
 * adopt controls. The overrides supply the layout, bind its views and wire their clicks, and each
 * click reaches the shared mOnItemListener as a position code. setItemState redraws one item per
 * call. showCircleState switches between circle mode and plain comment mode.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.thinksnsplus.R;
import com.evratix.common.utils.SkinUtils;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class DynamicDetailMenuViewV2 extends DynamicDetailMenuView{

    public View mCircleView;
    public View mAdoptContianer;
    public ImageView mIvAdopt;
    public ImageView mIvCircleAvatar;
    public TextView mTvCircleName;
    public TextView mTvCircleFollow;
    public TextView mTvComment;
    public View mFollow;
    public View mReward;
    public View mFlMenuComment;

    public DynamicDetailMenuViewV2(Context context) {
        super(context);
    }

    public DynamicDetailMenuViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLyaoutId() {
        // Every id looked up in initChildView must exist in this layout; otherwise the matching
        // field is null and later listeners or setters using it fail.
        return R.layout.view_dynamic_detail_menuv2;
    }

    @Override
    public void initChildView() {
        mFollow = findViewById(R.id.fl_follow);
        mReward = findViewById(R.id.fl_reward);
        mTvCircleFollow = (TextView) findViewById(R.id.tv_follow);
        mIvCircleAvatar = findViewById(R.id.iv_tag_head);
        mTvCircleName = findViewById(R.id.tv_name);
        mTvComment = (TextView) findViewById(R.id.tv_comment);
        mCircleView = findViewById(R.id.ll_circle_container);
        mAdoptContianer = findViewById(R.id.ll_dynamic_detail_adopt);
        mIvAdopt = (ImageView) findViewById(R.id.iv_dynamic_detail_adopt);
        mFlMenuComment = findViewById(R.id.fl_menu_comment);
    }

    @Override
    public void initListener() {
        // The parent's listeners are wired first, and only the views this layout adds are wired
        // below.
        super.initListener();
        // 圈子
        RxView.clicks(mIvCircleAvatar).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // throttleFirst drops repeat taps within one second of the first. An avatar tap
                // reports code 5 but passes the parent's like container and icon as the view
                // arguments.
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick((ViewGroup)mLlDynamicDetailLike,mIvDynamicDetailLike, 5);
                }
            }
        });
        // 评论
        RxView.clicks(mTvComment).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A comment tap reports code 1 with the parent's comment container and this
                // layout's comment text.
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick((ViewGroup)mLlDynamicDetailComment,mTvComment, 1);
                }
            }
        });
        // 打赏
        RxView.clicks(mReward).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A reward tap reports code 2 with the parent's share container and icon.
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick((ViewGroup)mLlDynamicDetailShare ,mIvDynamicDetailShare , 2);
                }
            }
        });
        // 采纳
        RxView.clicks(mAdoptContianer).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // An adopt tap reports code 6 with its own container and icon.
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick((ViewGroup) mAdoptContianer, mIvAdopt, 6);
                }
            }
        });
        // 关注
        RxView.clicks(mFollow).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A follow tap reports code 4, the position setItemState treats as the edit item,
                // with the parent's edit views.
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick((ViewGroup)mLlDynamicDetailEdit, mIvDynamicDetailEdit, 4);
                }
            }
        });
    }

    /**
     * 设置采纳区域的可见性
     *
     * @param isNeedShow 可见性
     */
    public void setAdoptContainerVisible(int isNeedShow) {
        // Takes a View visibility constant (VISIBLE, INVISIBLE or GONE), not a boolean, and passes
        // it straight through.
        mAdoptContianer.setVisibility(isNeedShow);
    }

    public void setAdoptImageResource(int imgResId) {
        mIvAdopt.setImageResource(imgResId);

    }

    /**
     * 设置关注按钮文字
     * @param text
     */
    public void setCircleFollowButtonText(String text){
        mTvCircleFollow.setText(text);
    }

    @Override
    public void setItemState(boolean pIsChecked, View pView, ImageView pImageView, TextView pTextView, int pViewPosition, boolean pIsChangeImage) {
        // 如果资源为-1，则直接隐藏
        if (pViewPosition < mImageNormalResourceIds.length && mImageNormalResourceIds[pViewPosition] == -1) {
            // A normal resource of -1 marks a hidden slot, and the length check lets positions
            // beyond the array continue to normal drawing. With a placeholder the slot keeps its
            // space (INVISIBLE); otherwise it collapses (GONE). The early return skips all other
            // styling.
            if (isNeedPlaceholder()) {
                pView.setVisibility(INVISIBLE);
            } else {
                pView.setVisibility(GONE);
            }
            return;
        }
        if (pIsChecked) {
            // The checked colour is set first so that position 0 can override it with the skin
            // colour below.
            pTextView.setTextColor(ContextCompat.getColor(getContext(), mTextCheckedColor));
            if (pViewPosition == 0) {//like
                pTextView.setTextColor(SkinUtils.getColor(R.color.feed_liked));
                // isClick marks a user tap, so only then does the animation play. Clearing the
                // flag means the next redraw that is not a tap only loads the animation without
                // playing it.
                if (isClick) {
                    mIvDynamicDetailLike.setAnimation(R.raw.like);
                    mIvDynamicDetailLike.playAnimation();
                    isClick = false;
                } else {
                    mIvDynamicDetailLike.setAnimation(R.raw.dislike);
                }
            } else if (4 == pViewPosition) { // 编辑效果不同
                // Position 4 uses its resource as the text background, with white text when
                // checked and black text when unchecked.
                pTextView.setBackgroundResource(mImageCheckedResourceIds[pViewPosition]);
                pTextView.setTextColor(Color.WHITE);
            } else {
                pImageView.setImageResource(mImageCheckedResourceIds[pViewPosition]);
            }
        } else {
            pTextView.setTextColor( ContextCompat.getColor(getContext(), mTextNormalColor));
            if (pViewPosition == 0) {//like
                if (isClick) {
                    mIvDynamicDetailLike.setAnimation(R.raw.dislike);
                    mIvDynamicDetailLike.playAnimation();
                    isClick = false;
                } else {
                    mIvDynamicDetailLike.setAnimation(R.raw.like);
                }
            } else if (4 == pViewPosition) { // 编辑效果不同
                pTextView.setBackgroundResource(mImageNormalResourceIds[pViewPosition]);
                pTextView.setTextColor(Color.BLACK);
            } else {
                pImageView.setImageResource(mImageNormalResourceIds[pViewPosition]);
            }
        }
        // The label is replaced only if pIsChangeImage is set and mTexts has an entry; for
        // example, position 3 with three texts keeps its current label.
        if (pIsChangeImage && pViewPosition < mTexts.length) {
            pTextView.setText(mTexts[pViewPosition]);
        }
    }

    /**
     * 评论ipunt是否显示
     * @param isshow
     */
    public void setcommentIpunt(int isshow){
        // Also takes a View visibility constant rather than a boolean.
        mFlMenuComment.setVisibility(isshow);
    }

    /**
     * 根据当前话题相关信息改变ui状态
     * @param belongCircle 是否归属圈子
     * @param circleIsCommentPaied 圈子动态是否付费
     * @param tagName 归属圈子名称
     * @param headgUrl 标签头像
     */
    public void showCircleState(boolean belongCircle,boolean circleIsCommentPaied,String tagName,String headgUrl){
        // 归属圈子，则显示圈子名字，头像
        mCircleView.setVisibility(belongCircle?VISIBLE:GONE);
        // The circle block and the comment entry are mutually exclusive: belongCircle shows
        // exactly one of them.
        mTvComment.setVisibility(belongCircle?GONE:VISIBLE);
        // 如果设置了圈子动态评论付费，则隐藏关注和打赏按钮
        if (circleIsCommentPaied){
            // Only hides: a false flag leaves follow and reward as they were, so once hidden they
            // stay hidden until something else shows them.
            mFollow.setVisibility(GONE);
            mReward.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(tagName)){
            // A null or empty name keeps the previously shown name.
            mTvCircleName.setText(tagName);
        }
        // The avatar is loaded only in circle mode, showing a placeholder while loading and an
        // error image if the load fails.
        if (belongCircle){
            // 设置头像
            Glide.with(mCircleView.getContext()).load(headgUrl).placeholder(R.drawable.shape_default_image)
                    .error(R.drawable.shape_default_error_image).into( mIvCircleAvatar);
        }
    }
}
