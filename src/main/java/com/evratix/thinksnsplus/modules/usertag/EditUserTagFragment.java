/*
 * Edits the logged-in user's tags by redrawing the whole screen from two lists: mMineTags holds
 * the user's tags and mCategories holds every tag by category. After getAllTags the presenter
 * fills both lists, then reports each add or delete the server confirms. Every change goes through
 * showTags, which rebuilds the chosen-tag grid and one titled four-column grid per category. Taps
 * only send requests to the presenter, and the lists change when its answer arrives, so the screen
 * only ever shows what the server accepted.
 */
package com.evratix.thinksnsplus.modules.usertag;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.TagCategoryBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's tags on top (a tap takes one away) over the tags of each category (a tap gives one);
 * a user has at most {@link #MAX_TAG_COUNT} tags.
 */
public class EditUserTagFragment extends TSFragment<EditUserTagContract.Presenter> implements EditUserTagContract.View {
    public static final int MAX_TAG_COUNT = 5;

    /**
     * Final and changed in place; tags in it are matched by id through indexOfMine, not by object
     * identity.
     */
    private final List<UserTagBean> mMineTags = new ArrayList<>();
    /**
     * updateTagCategories replaces it wholesale; it starts empty so showTags can run before the
     * categories arrive.
     */
    private List<TagCategoryBean> mCategories = new ArrayList<>();
    private TextView mTvChoosedCount;
    private GridLayout mGlChoosedTags;
    private LinearLayout mLlCategories;

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_edit_user_tag;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.user_tag_title);
    }

    @Override
    public void initView(View rootView) {
        mTvChoosedCount = rootView.findViewById(R.id.tv_choosed_tag_count);
        mGlChoosedTags = rootView.findViewById(R.id.gl_choosed_tags);
        mLlCategories = rootView.findViewById(R.id.ll_tag_categories);
    }

    @Override
    public void initData() {
        mPresenter.getAllTags();
    }

    @Override
    public void updateTagCategories(List<TagCategoryBean> categories) {
        mCategories = categories;
        showTags();
    }

    @Override
    public void updateMineTags(List<UserTagBean> tags) {
        mMineTags.clear();
        mMineTags.addAll(tags);
        showTags();
    }

    @Override
    public void onTagAdded(UserTagBean tag) {
        mMineTags.add(tag);
        showTags();
    }

    @Override
    public void onTagDeleted(UserTagBean tag) {
        // The tag is located by id, the same way showTags decides which tags are chosen.
        mMineTags.remove(indexOfMine(tag));
        showTags();
    }

    /**
     * Linear search by id. It returns -1 when the user does not hold the tag, and showTags reads
     * that as not chosen.
     */
    private int indexOfMine(UserTagBean tag) {
        for (int i = 0; i < mMineTags.size(); i++) {
            if (mMineTags.get(i).getId().equals(tag.getId())) {
                return i;
            }
        }
        return -1;
    }

    private void showTags() {
        mTvChoosedCount.setText(getString(R.string.user_tag_choosed_count, mMineTags.size(), MAX_TAG_COUNT));
        // Both containers are emptied first because each call rebuilds every view; without this,
        // tags would repeat after every update.
        mGlChoosedTags.removeAllViews();
        for (UserTagBean tag : mMineTags) {
            mGlChoosedTags.addView(tagView(tag, true, v -> mPresenter.deleteTag(tag)));
        }
        mLlCategories.removeAllViews();
        for (TagCategoryBean category : mCategories) {
            TextView title = new TextView(getContext());
            title.setText(category.getName());
            title.setTextColor(getColor(R.color.base_tip_text));
            int spacing = getResources().getDimensionPixelOffset(R.dimen.user_tag_spacing);
            title.setPadding(spacing, spacing, spacing, spacing);
            mLlCategories.addView(title);
            GridLayout tags = new GridLayout(getContext());
            tags.setColumnCount(4);
            for (UserTagBean tag : category.getTags()) {
                // Worked out while the views are built: a tag the user already holds is drawn as
                // chosen and its tap here does nothing, so it can only be removed from the top
                // grid.
                boolean mine = indexOfMine(tag) >= 0;
                tags.addView(tagView(tag, mine, v -> {
                    if (mine) {
                        return;
                    }
                    // Checked before any request is sent. With 5 tags held, the tap only shows the
                    // warning; with 4 held, it asks the presenter to add the tag.
                    if (mMineTags.size() >= MAX_TAG_COUNT) {
                        showSnackWarningMessage(getString(R.string.user_tag_max_tip, MAX_TAG_COUNT));
                        return;
                    }
                    mPresenter.addTags(tag);
                }));
            }
            mLlCategories.addView(tags);
        }
    }

    /**
     * Chosen tags get white text on the chosen background. Padding is double the spacing on the
     * sides, and every tag has a one-spacing margin all round, so tags in a grid sit evenly apart.
     */
    private TextView tagView(UserTagBean tag, boolean choosed, View.OnClickListener listener) {
        TextView view = new TextView(getContext());
        view.setText(tag.getTagName());
        view.setTextColor(getColor(choosed ? R.color.white : R.color.base_toolbar_text));
        view.setBackgroundResource(choosed ? R.drawable.shape_user_tag_choosed : R.drawable.shape_user_tag_normal);
        int spacing = getResources().getDimensionPixelOffset(R.dimen.user_tag_spacing);
        view.setPadding(spacing * 2, spacing, spacing * 2, spacing);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.setMargins(spacing, spacing, spacing, spacing);
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(params);
        view.setOnClickListener(listener);
        return view;
    }
}
