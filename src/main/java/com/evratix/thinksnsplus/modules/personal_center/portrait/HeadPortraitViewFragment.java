/*
 * Shows a user's avatar full size and offers a change button only when that user is the logged-in
 * one. The button opens a popup that is built once and reused; its items ask the photo selector
 * for an album picture or a camera shot. The selector answers in getPhotoSuccess, which hands the
 * first picture's path to the presenter for upload. The presenter replies through
 * setChangeUserInfoState, and on success the user is reread from the device and the avatar
 * redrawn.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.util.List;

/**
 * The avatar, large. On the logged-in user's own avatar, "change" takes a picture from the album or
 * the camera, uploads it and makes it the avatar.
 */
public class HeadPortraitViewFragment extends TSFragment<HeadPortraitViewContract.Presenter>
        implements HeadPortraitViewContract.View, PhotoSelectorImpl.IPhotoBackListener {
    /**
     * Key under which the starting activity stores the user; initView reads the user back with the
     * same key.
     */
    public static final String BUNDLE_USER = "user";

    /**
     * The user shown; it is replaced by the device copy after a successful change, so the new
     * avatar URL is used.
     */
    private UserInfoBean mUser;
    private ImageView mIvHeadPortrait;
    /**
     * Created lazily on the first tap of change and kept for later taps.
     */
    private PhotoSelectorImpl mPhotoSelector;
    /**
     * Built on first use and reused; onDestroyView dismisses it.
     */
    private ActionPopupWindow mPhotoPopupWindow;

    public static HeadPortraitViewFragment newInstance(Bundle bundle) {
        HeadPortraitViewFragment fragment = new HeadPortraitViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_head_portrait_view;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.head_portrait);
    }

    @Override
    public void initView(View rootView) {
        // Requires the BUNDLE_USER argument: without it mUser is null and the following lines
        // throw.
        mUser = getArguments().getParcelable(BUNDLE_USER);
        mIvHeadPortrait = rootView.findViewById(R.id.iv_head_portrait);
        View change = rootView.findViewById(R.id.tv_change_head_portrait);
        // Only the owner of the avatar may change it, so every other user gets no button.
        change.setVisibility(mUser.getUser_id() == AppApplication.getMyUserId() ? View.VISIBLE : View.GONE);
        change.setOnClickListener(v -> showPhotoPopup());
        showAvatar();
    }

    private void showAvatar() {
        // A user with no avatar object passes a null URL instead of dereferencing it.
        ImageUtils.loadImageDefault(mIvHeadPortrait, mUser.getAvatar() == null ? null : mUser.getAvatar().getUrl());
    }

    private void showPhotoPopup() {
        // The fragment serves as both the host and the photo callback listener of the selector.
        if (mPhotoSelector == null) {
            mPhotoSelector = DaggerPhotoSelectorImplComponent.builder()
                    .photoSeletorImplModule(new PhotoSeletorImplModule(this, this, 1))
                    .build()
                    .photoSelectorImpl();
        }
        if (mPhotoPopupWindow == null) {
            mPhotoPopupWindow = ActionPopupWindow.builder()
                    .item1Str(getString(R.string.choose_from_photo))
                    .item2Str(getString(R.string.choose_from_camera))
                    .bottomStr(getString(R.string.cancel))
                    .isOutsideTouch(true)
                    .isFocus(true)
                    .backgroundAlpha(0.8f)
                    .with(mActivity)
                    .item1ClickListener(() -> {
                        // The popup is hidden once the album request is made; the result arrives
                        // later in getPhotoSuccess or getPhotoFailure.
                        mPhotoSelector.getPhotoListFromSelector(1, null);
                        mPhotoPopupWindow.hide();
                    })
                    .item2ClickListener(() -> {
                        // Same as the album item, but the picture comes from the camera.
                        mPhotoSelector.getPhotoFromCamera(null);
                        mPhotoPopupWindow.hide();
                    })
                    .bottomClickListener(() -> mPhotoPopupWindow.hide())
                    .build();
        }
        mPhotoPopupWindow.show();
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // Only the first picture's path is used; the list is expected to hold at least one entry.
        mPresenter.changeUserHeadIcon(photoList.get(0).getImgUrl());
    }

    @Override
    public void getPhotoFailure(String errorMsg) {
        showSnackErrorMessage(errorMsg);
    }

    @Override
    public void setChangeUserInfoState(int flag, boolean success) {
        // A failed change leaves the old avatar on screen.
        if (!success) {
            return;
        }
        showSnackSuccessMessage(getString(R.string.head_portrait_changed));
        // Rereads the user from the device store, which holds the new avatar once the server has
        // it, so the avatar is not redrawn from the stale argument.
        mUser = mPresenter.getCurrentUser(mUser.getUser_id());
        showAvatar();
    }

    @Override
    public void onDestroyView() {
        // Dismisses the popup before the view goes, so it is not left attached to a destroyed
        // window.
        dismissPop(mPhotoPopupWindow);
        super.onDestroyView();
    }
}
