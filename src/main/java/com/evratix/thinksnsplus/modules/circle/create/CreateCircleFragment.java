/*
 * Builds the circle form. A tap on the logo opens a photo selector for one image; its path becomes
 * mLogoPath and is previewed. The create button sends the name, summary and that path to the
 * presenter. Activity results reach the selector through onActivityResult. On success the screen
 * either reports pending review or opens the new circle's detail, and then closes.
 */
package com.evratix.thinksnsplus.modules.circle.create;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CreateCircleResultBean;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.util.List;

/**
 * The form of a new circle: logo (from the album), name and summary.
 */
public class CreateCircleFragment extends TSFragment<CreateCircleContract.Presenter>
        implements CreateCircleContract.View, PhotoSelectorImpl.IPhotoBackListener {
    /**
     * Created on the first logo tap and reused afterwards. It stays null if the logo is never
     * tapped, which is why onActivityResult checks it.
     */
    private PhotoSelectorImpl mPhotoSelector;
    /**
     * Stays null until a photo is picked, and then the presenter creates the circle without a
     * logo.
     */
    private String mLogoPath;
    private ImageView mIvLogo;

    public static CreateCircleFragment newInstance() {
        return new CreateCircleFragment();
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_create_circle;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.create_circle);
    }

    @Override
    public void initView(View rootView) {
        mIvLogo = rootView.findViewById(R.id.iv_circle_logo);
        EditText name = rootView.findViewById(R.id.et_circle_name);
        EditText summary = rootView.findViewById(R.id.et_circle_summary);
        mIvLogo.setOnClickListener(v -> {
            if (mPhotoSelector == null) {
                // Built lazily, so the selector only exists once the user asks for a logo.
                mPhotoSelector = DaggerPhotoSelectorImplComponent.builder()
                        .photoSeletorImplModule(new PhotoSeletorImplModule(this, this, 1))
                        .build()
                        .photoSelectorImpl();
            }
            mPhotoSelector.getPhotoListFromSelector(1, null);
        });
        // The fields are read when the button is tapped, so the latest text and logo are sent. No
        // check is made here; the presenter rejects an empty name.
        rootView.findViewById(R.id.tv_create_circle).setOnClickListener(v ->
                mPresenter.createCircle(name.getText().toString(), summary.getText().toString(), mLogoPath));
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // Expects at least one photo and uses only the first; with an empty list, get(0) throws
        // IndexOutOfBoundsException.
        mLogoPath = photoList.get(0).getImgUrl();
        ImageUtils.loadImageDefault(mIvLogo, mLogoPath);
    }

    @Override
    public void getPhotoFailure(String errorMsg) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mPhotoSelector != null) {
            mPhotoSelector.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void createCircleSuccess(CreateCircleResultBean result) {
        // A circle under review only brings a message; otherwise the new circle's detail opens.
        // Both paths close this screen.
        if (result.isNeed_review()) {
            showSnackSuccessMessage(getString(R.string.circle_need_review));
        } else {
            CircleDetailActivity.startCreateTopic(mActivity, (long) result.getId());
        }
        mActivity.finish();
    }
}
