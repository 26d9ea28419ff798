/*
 * Builds its rows in code: initData clears the vertical layout and adds one horizontal row per
 * circle. Each row has a name that takes the free width and, only for circles the viewer neither
 * owns nor follows, a join image. A tap on that image is handed to the listener set with
 * setOnMineCircleFollowClickListener, together with the image and its circle.
 */
package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

/**
 * The circles a user joined, one row each: the circle's name and, for a circle the viewer is not
 * in, a join button that the host handles.
 */
public class MineCircleView extends LinearLayout {

    /** The join button of a circle's row was tapped. */
    public interface OnMineCircleFollowClickListener {
        void onFollowClick(ImageView imageView, CircleListBean circleInfo);
    }

    private OnMineCircleFollowClickListener mListener;
    private int mStyleType;
    private boolean mNeedBtAddMine;

    public MineCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCurrentStyleType(int styleType) {
        mStyleType = styleType;
    }

    public void setNeedBtAddMine(boolean needBtAddMine) {
        mNeedBtAddMine = needBtAddMine;
    }

    public void setOnMineCircleFollowClickListener(OnMineCircleFollowClickListener listener) {
        mListener = listener;
    }

    /**
     * Shows the circles; {@code myfollows}: they are the viewer's own, which need no join button.
     */
    public void initData(List<CircleListBean> circles, boolean myfollows, UserInfoBean userInfo, OnClickListener addMineListener) {
        // Earlier rows are dropped first, so calling initData again replaces the list rather than
        // adding to it; a null list leaves the view empty.
        removeAllViews();
        if (circles == null) {
            return;
        }
        for (CircleListBean circle : circles) {
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView name = new TextView(getContext());
            name.setText(circle.getName());
            name.setTextColor(getResources().getColor(R.color.important_for_content));
            // Width 0 with weight 1 lets the name take the space left after the join image, which
            // stays at the row's end.
            row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (!myfollows && !circle.getHas_followed()) {
                ImageView join = new ImageView(getContext());
                join.setImageResource(R.drawable.shape_button_user_follow_stroke);
                join.setContentDescription(getResources().getString(R.string.add_follow));
                // The listener is looked up at tap time, so it may be set after initData; the
                // lambda keeps this row's own circle and image.
                join.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onFollowClick(join, circle);
                    }
                });
                row.addView(join, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
