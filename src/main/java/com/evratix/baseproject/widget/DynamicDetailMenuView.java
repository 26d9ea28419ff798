/*
 * Inflates the action bar, finds the groups for positions 0, 1, 2 and 4 (a container, an icon and
 * a text each) and wires their taps to OnItemClickListener with that position. The owner sets each
 * position's look through setItemIsChecked or setItemTextAndStatus, which pick the icon array and
 * the text colour by the same flag. Any group missing from the layout stays null and is skipped
 * everywhere, and position 3 has no views here, so calls for it do nothing.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.evratix.thinksnsplus.R;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * The bar under a feed's detail: like (0), comment (1), share (2), more (3) and edit (4), each an
 * icon and a text that show whether it is on. A tap is handed to {@link #mOnItemListener} with its
 * position. Subclasses give their own layout ({@link #getLyaoutId()}) and views.
 */
public class DynamicDetailMenuView extends FrameLayout {
    public OnItemClickListener mOnItemListener;

    public View mLlDynamicDetailLike;
    public LottieAnimationView mIvDynamicDetailLike;
    public TextView mTvDynamicDetailLike;
    public View mLlDynamicDetailComment;
    public ImageView mIvDynamicDetailComment;
    public TextView mTvDynamicDetailComment;
    public View mLlDynamicDetailShare;
    public ImageView mIvDynamicDetailShare;
    public TextView mTvDynamicDetailShare;
    public View mLlDynamicDetailEdit;
    public ImageView mIvDynamicDetailEdit;
    public TextView mTvDynamicDetailEdit;

    /** Each position's icon when off and when on; -1 hides the position. */
    public int[] mImageNormalResourceIds = {R.mipmap.ico_momentslist_zan, R.mipmap.ico_dynamic_comment,
            R.mipmap.ico_dynamic_reward, -1, R.drawable.shape_dynamic_follow_normal};
    public int[] mImageCheckedResourceIds = {R.mipmap.ico_momentslist_zan_on, R.mipmap.ico_dynamic_comment,
            R.mipmap.ico_dynamic_reward, -1, R.drawable.shape_dynamic_follow_checked};
    /**
     * Default texts by position, from a string array resource; only positions below its length get
     * one.
     */
    public String[] mTexts;
    /**
     * These are colour resource ids, resolved with ContextCompat.getColor when applied, not colour
     * values.
     */
    public int mTextNormalColor = R.color.normal_for_disable_button_text;
    public int mTextCheckedColor = R.color.themeColor;
    /** The like was changed by a tap (its animation plays), not by a refresh. */
    public boolean isClick;

    public DynamicDetailMenuView(Context context) {
        this(context, null);
    }

    public DynamicDetailMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getLyaoutId, initChildView and initListener run inside this constructor, before a
        // subclass's own field initialisers. Overrides must not rely on subclass fields that are
        // set in their declarations.
        mTexts = context.getResources().getStringArray(R.array.dynamic_detail_menu_texts);
        // Inflated into this view, so the ids below are looked up among its children, and ids
        // absent from the layout give null.
        LayoutInflater.from(context).inflate(getLyaoutId(), this);
        mLlDynamicDetailLike = findViewById(R.id.ll_dynamic_detail_like);
        mIvDynamicDetailLike = findViewById(R.id.iv_dynamic_detail_like);
        mTvDynamicDetailLike = findViewById(R.id.tv_dynamic_detail_like);
        mLlDynamicDetailComment = findViewById(R.id.ll_dynamic_detail_comment);
        mIvDynamicDetailComment = findViewById(R.id.iv_dynamic_detail_comment);
        mTvDynamicDetailComment = findViewById(R.id.tv_dynamic_detail_comment);
        mLlDynamicDetailShare = findViewById(R.id.ll_dynamic_detail_share);
        mIvDynamicDetailShare = findViewById(R.id.iv_dynamic_detail_share);
        mTvDynamicDetailShare = findViewById(R.id.tv_dynamic_detail_share);
        mLlDynamicDetailEdit = findViewById(R.id.ll_dynamic_detail_edit);
        mIvDynamicDetailEdit = findViewById(R.id.iv_dynamic_detail_edit);
        mTvDynamicDetailEdit = findViewById(R.id.tv_dynamic_detail_edit);
        initChildView();
        initListener();
    }

    public int getLyaoutId() {
        return R.layout.view_dynamic_detail_menu;
    }

    /** Finds the subclass's own views; the base ones are found already. */
    public void initChildView() {
    }

    /** The like is tapped: position 0, its animation plays once the state is set. */
    public void initListener() {
        if (mLlDynamicDetailLike != null) {
            // throttleFirst lets the first tap through and drops taps in the following second, so
            // two quick taps give one callback. mOnItemListener is read at tap time, so it can be
            // set after construction; this class never resets isClick.
            RxView.clicks(mLlDynamicDetailLike).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                if (mOnItemListener != null) {
                    isClick = true;
                    // The container must be a ViewGroup in the layout, both here and in wireItem,
                    // or the cast throws ClassCastException on the first tap.
                    mOnItemListener.onItemClick((ViewGroup) mLlDynamicDetailLike, mIvDynamicDetailLike, 0);
                }
            });
        }
        wireItem(mLlDynamicDetailComment, mIvDynamicDetailComment, 1);
        wireItem(mLlDynamicDetailShare, mIvDynamicDetailShare, 2);
        wireItem(mLlDynamicDetailEdit, mIvDynamicDetailEdit, 4);
    }

    /**
     * Uses the same throttling as the like; a null item is skipped.
     */
    private void wireItem(View item, View icon, int position) {
        if (item != null) {
            RxView.clicks(item).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick((ViewGroup) item, icon, position);
                }
            });
        }
    }

    public void setItemOnClick(OnItemClickListener onItemListener) {
        mOnItemListener = onItemListener;
    }

    /** Whether a hidden position keeps its room (the others don't move). */
    public boolean isNeedPlaceholder() {
        // A subclass that returns true here gets a -1 position made INVISIBLE, which keeps its
        // space, instead of GONE.
        return false;
    }

    /** Shows a position on or off, with its text. */
    public void setItemIsChecked(boolean isChecked, int position) {
        // Any position without views gives three nulls, so the call does nothing. Otherwise the
        // text is reset to the default from mTexts.
        View[] views = viewsOf(position);
        if (views[0] != null) {
            setItemState(isChecked, views[0], (ImageView) views[1], (TextView) views[2], position, true);
        }
    }

    /** Shows a position on or off, with this text (a count, for instance). */
    public void setItemTextAndStatus(String text, boolean isChecked, int position) {
        // Passing false keeps setItemState from writing the default text, which setText then
        // replaces. For a -1 position the group is hidden, but its text is still set.
        View[] views = viewsOf(position);
        if (views[0] != null) {
            setItemState(isChecked, views[0], (ImageView) views[1], (TextView) views[2], position, false);
            ((TextView) views[2]).setText(text);
        }
    }

    private View[] viewsOf(int position) {
        switch (position) {
            case 0:
                return new View[]{mLlDynamicDetailLike, mIvDynamicDetailLike, mTvDynamicDetailLike};
            case 1:
                return new View[]{mLlDynamicDetailComment, mIvDynamicDetailComment, mTvDynamicDetailComment};
            case 2:
                return new View[]{mLlDynamicDetailShare, mIvDynamicDetailShare, mTvDynamicDetailShare};
            case 4:
                return new View[]{mLlDynamicDetailEdit, mIvDynamicDetailEdit, mTvDynamicDetailEdit};
            default:
                return new View[3];
        }
    }

    public void setItemState(boolean pIsChecked, View pView, ImageView pImageView, TextView pTextView, int pViewPosition, boolean pIsChangeImage) {
        // Example: pIsChecked true at position 0 picks index 0 of mImageCheckedResourceIds and
        // mTextCheckedColor. pIsChangeImage only decides whether the default text is written; the
        // image is always set.
        int[] images = pIsChecked ? mImageCheckedResourceIds : mImageNormalResourceIds;
        if (images[pViewPosition] == -1) {
            // This method never sets VISIBLE, so a group hidden here stays hidden until something
            // else shows it.
            pView.setVisibility(isNeedPlaceholder() ? INVISIBLE : GONE);
            return;
        }
        pImageView.setImageResource(images[pViewPosition]);
        pTextView.setTextColor(ContextCompat.getColor(getContext(), pIsChecked ? mTextCheckedColor : mTextNormalColor));
        if (pIsChangeImage && pViewPosition < mTexts.length) {
            pTextView.setText(mTexts[pViewPosition]);
        }
    }

    public interface OnItemClickListener {
        /**
         * @param position 0 like, 1 comment, 2 share, 3 more, 4 edit (subclasses add their own)
         */
        void onItemClick(ViewGroup parent, View v, int position);
    }
}
