/*
 * Asks PhotoPickerStandIn for photos from the album or the camera for a Fragment, turns the
 * returned paths into ImageBean objects and hands the list to the IPhotoBackListener. The picker's
 * callback always lands in onPhotos, which reports either success with the list or failure. The
 * page's onActivityResult reaches the picker through this class, so the page has to forward it
 * here.
 */
package com.evratix.baseproject.impl.photoselector;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets pictures for a page from the album or the camera and hands them to the page's
 * {@link IPhotoBackListener}, as local files ({@link ImageBean#getImgUrl()}).
 */
public class PhotoSelectorImpl {
    /** The page that asked for pictures last, by its class's simple name. */
    public static String CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = "";

    private final IPhotoBackListener mPhotoBackListener;
    private final Fragment mFragment;
    private final int mCropShape;

    public PhotoSelectorImpl(IPhotoBackListener photoBackListener, Fragment fragment, int cropShape) {
        this.mPhotoBackListener = photoBackListener;
        this.mFragment = fragment;
        this.mCropShape = cropShape;
    }

    /**
     * Up to {@code maxCount} pictures from the album; {@code selectedPhotos} are the ones chosen
     * before.
     */
    public void getPhotoListFromSelector(int maxCount, ArrayList<String> selectedPhotos) {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while the page is attached.
        PhotoPickerStandIn.pickFromAlbum(mFragment.requireContext(), maxCount, this::onPhotos);
    }

    /**
     * A picture taken with the camera; {@code selectedPhotos} are the ones chosen before.
     */
    public void getPhotoFromCamera(ArrayList<String> selectedPhotos) {
        PhotoPickerStandIn.takePhoto(mFragment.requireContext(), this::onPhotos);
    }

    /** A result of the album or the camera for the page. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PhotoPickerStandIn.onActivityResult(requestCode, resultCode, data);
    }

    private void onPhotos(List<String> paths) {
        // A null or empty list is reported as a failure with an empty message, never as a success
        // with no photos.
        if (paths == null || paths.isEmpty()) {
            mPhotoBackListener.getPhotoFailure("");
            return;
        }
        List<ImageBean> photos = new ArrayList<>();
        for (String path : paths) {
            // Only the local path is set; url, width, height and the other fields keep their
            // defaults.
            ImageBean image = new ImageBean();
            image.setImgUrl(path);
            photos.add(image);
        }
        mPhotoBackListener.getPhotoSuccess(photos);
    }

    /**
     * Told of the pictures got, or of the failure.
     */
    public interface IPhotoBackListener {
        void getPhotoSuccess(List<ImageBean> photoList);

        void getPhotoFailure(String errorMsg);
    }
}
