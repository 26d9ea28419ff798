/*
 * Shows the circle's current logo, name and summary in the create-circle layout and lets the
 * founder pick one new logo picture. On save it passes the typed text and the picked picture's
 * path to the presenter. mLogoPath stays null until a picture is picked, which tells the presenter
 * to keep the old logo. After a successful save the activity finishes with RESULT_OK.
 */
package com.evratix.thinksnsplus.modules.circle.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.util.List;

/**
 * The circle's form (the create screen's layout) filled with the circle: logo, name and summary.
 */
public class EditCircleFragment extends TSFragment<EditCircleContract.Presenter>
        implements EditCircleContract.View, PhotoSelectorImpl.IPhotoBackListener {
    public static final String CIRCLE = "circle";

    private PhotoSelectorImpl mPhotoSelector;
    /**
     * Local path of the picked logo, or null while none has been picked; only the latest pick is
     * kept.
     */
    private String mLogoPath;
    private ImageView mIvLogo;

    public static EditCircleFragment newInstance(Bundle bundle) {
        EditCircleFragment fragment = new EditCircleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_create_circle;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.circle_edit);
    }

    @Override
    public CircleListBean getCircle() {
        // Read from the arguments on every call; the activity passes its intent extras as those
        // arguments.
        return getArguments().getParcelable(CIRCLE);
    }

    @Override
    public void initView(View rootView) {
        CircleListBean circle = getCircle();
        mIvLogo = rootView.findViewById(R.id.iv_circle_logo);
        EditText name = rootView.findViewById(R.id.et_circle_name);
        EditText summary = rootView.findViewById(R.id.et_circle_summary);
        name.setText(circle.getName());
        summary.setText(circle.getDesc());
        // A circle without a logo leaves the image view as the layout sets it.
        if (circle.getLogo() != null) {
            ImageUtils.loadImageDefault(mIvLogo, circle.getLogo().getUrl());
        }
        mIvLogo.setOnClickListener(v -> {
            // Built on the first tap and reused on later taps, so onActivityResult has a single
            // selector to forward to.
            if (mPhotoSelector == null) {
                mPhotoSelector = DaggerPhotoSelectorImplComponent.builder()
                        .photoSeletorImplModule(new PhotoSeletorImplModule(this, this, 1))
                        .build()
                        .photoSelectorImpl();
            }
            mPhotoSelector.getPhotoListFromSelector(1, null);
        });
        TextView save = rootView.findViewById(R.id.tv_create_circle);
        save.setText(R.string.circle_edit_save);
        // The text is read when save is tapped, not when the view was built, so the latest edits
        // are sent.
        save.setOnClickListener(v ->
                mPresenter.updateCircle(name.getText().toString(), summary.getText().toString(), mLogoPath));
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // Only the first picture is used, which matches the single picture requested.
        mLogoPath = photoList.get(0).getImgUrl();
        ImageUtils.loadImageDefault(mIvLogo, mLogoPath);
    }

    @Override
    public void getPhotoFailure(String errorMsg) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Before the first tap there is no selector, and results are then ignored.
        if (mPhotoSelector != null) {
            mPhotoSelector.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void updateCircleSuccess(CircleListBean circle) {
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }
}
