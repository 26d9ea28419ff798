/*
 * Form for creating or editing a knowledge item. initView reads the item to edit from the
 * arguments, fills the fields from it, and sets up the category row, the publish button and the
 * admin-only category adder. initData then asks the presenter for categories, which come back
 * through showCategoriesView. The cover path, the chosen category id and the cover-changed flag
 * live in fields until submit sends them with the trimmed field texts. After a successful edit it
 * posts update events, and the screen closes when a success snackbar times out.
 */
package com.evratix.thinksnsplus.modules.kownledge.create;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;
import com.trycatch.mysnackbar.Prompt;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 创建或编辑知识：封面、标题、副标题、简介、价格、积分、分类，发布或存草稿
 */
public class CreateKownledgeFragment extends TSFragment<CreateKownledgeContract.Presenter>
        implements CreateKownledgeContract.View, PhotoSelectorImpl.IPhotoBackListener {
    public static final String BUNDLE_KOWNLEDGE = "bundle_kownledge";

    TextView mTvKownCover;
    ImageView mIvKownCover;
    View mVTransparent;
    EditText mEtKownTitle;
    EditText mEtSimpleIntro;
    EditText mEtKownDesc;
    TextView mTvLimitLip;
    View mDvViewGroup;
    TextView mTvChangeRules;
    View mIvPriceAdd;
    EditText mEtTakePrice;
    EditText mEtTakeGold;
    RecyclerView mRvKindList;
    TextView mTvPublish;

    /**
     * Null when creating, and every create-versus-edit choice depends on it: the title, the
     * prefill and getKownledgeId.
     */
    private KownledgeBean mKownledgeBean;
    private PhotoSelectorImpl mPhotoSelector;
    private final List<KownCategorysBean> mCategories = new ArrayList<>();
    /**
     * The selected category's id, 0 until one is chosen or loaded from an edited item. The
     * category row highlights the item with this id.
     */
    private int mCurrentCategoryId;
    /**
     * Either the edited item's cover URL or the path of a newly picked photo; null when creating
     * without a cover.
     */
    private String mCurrentImgPath;
    /**
     * True only after a new photo is picked, so an edit that keeps its cover sends the existing
     * URL with false.
     */
    private boolean mIsModifyCover;

    public static CreateKownledgeFragment newInstance(Bundle bundle) {
        CreateKownledgeFragment fragment = new CreateKownledgeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_create_kownledge;
    }

    @Override
    public String setCenterTitle() {
        return getString(getModifyKownledge() == null ? R.string.create_kownledge : R.string.edit_kownledge);
    }

    @Override
    public String setRightTitle() {
        return getString(R.string.save_draft);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        if (getArguments() != null) {
            mKownledgeBean = getArguments().getParcelable(BUNDLE_KOWNLEDGE);
        }
        // This fragment is given as both the host and the listener, so picks arrive in
        // getPhotoSuccess.
        mPhotoSelector = new PhotoSelectorImpl(this, this, 0);
        // The rules link shows only when the knowledge price policy is "both".
        mTvChangeRules.setVisibility("both".equals(TSUerPerMissonUtil.getInstance().getKnowledgePricePolicy()) ? View.VISIBLE : View.GONE);
        mRvKindList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRvKindList.setAdapter(new CommonAdapter<KownCategorysBean>(getContext(), R.layout.item_create_kownledge_category, mCategories) {
            @Override
            protected void convert(ViewHolder holder, KownCategorysBean category, int position) {
                TextView name = holder.getView(R.id.tv_category);
                name.setText(category.getName());
                // Rows with a null id are never selected. The click below redraws every row, so
                // only the newly chosen id shows as selected.
                name.setSelected(category.getId() != null && category.getId() == mCurrentCategoryId);
                name.setOnClickListener(v -> {
                    mCurrentCategoryId = category.getId().intValue();
                    notifyDataSetChanged();
                });
            }
        });
        // Publishing submits status 1, while the right-hand title submits 0 as a draft.
        mTvPublish.setOnClickListener(v -> submit(1));
        // 知识管理员可在表单里添加分类（名称、价格），添加后分类列表重新取
        rootView.findViewById(R.id.ll_add_category).setVisibility(TSUerPerMissonUtil.getInstance().hasKownMAdmin() ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.tv_add_category).setOnClickListener(v -> {
            String name = ((EditText) rootView.findViewById(R.id.et_category_name)).getText().toString().trim();
            String price = ((EditText) rootView.findViewById(R.id.et_category_price)).getText().toString().trim();
            float yuan;
            try {
                // An empty or unparseable price becomes 0. For example, "12.5" parses to 12.5
                // before ConvertUtils.yuan2fen, while an empty field skips the conversion and
                // sends 0.
                yuan = price.isEmpty() ? 0 : Float.parseFloat(price);
            } catch (NumberFormatException e) {
                yuan = 0;
            }
            mPresenter.createKownledgeCategory(name, price.isEmpty() ? 0 : ConvertUtils.yuan2fen(yuan));
        });
        if (mKownledgeBean != null) {
            mEtKownTitle.setText(mKownledgeBean.title);
            mEtSimpleIntro.setText(mKownledgeBean.subtitle);
            mEtKownDesc.setText(mKownledgeBean.intro);
            // The stored price is shown divided by 100, so 1250 shows as 12.5. A price or score of
            // 0 or less leaves its field empty.
            mEtTakePrice.setText(mKownledgeBean.price > 0 ? String.valueOf(mKownledgeBean.price / 100f) : "");
            mEtTakeGold.setText(mKownledgeBean.score > 0 ? String.valueOf(mKownledgeBean.score) : "");
            // The long category id is narrowed to int to match mCurrentCategoryId.
            mCurrentCategoryId = (int) mKownledgeBean.category_id;
            if (mKownledgeBean.cover != null) {
                // The existing cover URL becomes the path to send, and the placeholder text is
                // hidden.
                mCurrentImgPath = mKownledgeBean.cover.getUrl();
                ImageUtils.loadImageDefault(mIvKownCover, mCurrentImgPath);
                mTvKownCover.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData() {
        mPresenter.getCategories();
    }

    public void onViewClicked(View view) {
        // The cover and the overlay on it both choose a new cover from the album.
        mPhotoSelector.getPhotoListFromSelector(1, null);
    }

    @Override
    public void setRightClick() {
        submit(0);
    }

    private void submit(int status) {
        mPresenter.createOrModifyKownledge(mEtKownTitle.getText().toString().trim(),
                mEtSimpleIntro.getText().toString().trim(),
                mEtKownDesc.getText().toString().trim(),
                mEtTakePrice.getText().toString().trim(),
                mEtTakeGold.getText().toString().trim(),
                mCurrentCategoryId, mCurrentImgPath, mIsModifyCover, status);
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // Only the first picked photo is used, and the cover is marked as changed so the presenter
        // knows the path is new.
        mCurrentImgPath = photoList.get(0).getImgUrl();
        mIsModifyCover = true;
        mTvKownCover.setVisibility(View.GONE);
        ImageUtils.loadImageDefault(mIvKownCover, mCurrentImgPath);
    }

    @Override
    public void getPhotoFailure(String errorMsg) {
    }

    @Override
    public KownledgeBean getModifyKownledge() {
        return mKownledgeBean;
    }

    @Override
    public Long getKownledgeId() {
        // Null when creating, and also whenever the edited item has no id.
        return mKownledgeBean == null ? null : mKownledgeBean.id;
    }

    @Override
    public void showCategoriesView(List<KownCategorysBean> categories) {
        // Refills the same list the adapter was built on, so a notify is enough to show the new
        // categories.
        mCategories.clear();
        mCategories.addAll(categories);
        mRvKindList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void createOrEditSuccess(boolean isEdit, KownledgeBean data) {
        // Only an edit posts the list and detail update events, one carrying the saved item and
        // the other an empty payload. A create posts nothing here.
        if (isEdit) {
            EventBus.getDefault().post(data, "event_update_kownledge_list");
            EventBus.getDefault().post("", "event_update_kownledge_detail");
        }
    }

    @Override
    public void snackViewDismissWhenTimeOut(Prompt prompt, String message) {
        super.snackViewDismissWhenTimeOut(prompt, message);
        // The screen closes once the success snackbar has been seen.
        if (mActivity != null && prompt == Prompt.SUCCESS) {
            mActivity.finish();
        }
    }
}
