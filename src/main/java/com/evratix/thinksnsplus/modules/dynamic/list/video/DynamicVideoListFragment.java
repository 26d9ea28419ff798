/*
 * Shows video feeds in a two-column staggered grid and leaves loading and likes to
 * DynamicVideoListPresenter. DynamicVideoListAdapter draws each item, and its heart taps come back
 * through onLikeClicked; a tap on an item opens its detail page. The title bar's right button
 * opens a popup for posting text, pictures or a video. Picked pictures return through
 * getPhotoSuccess, which opens the send page. The event bus delivers sent feeds, and a
 * successfully sent video feed refreshes the list.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.List;

/**
 * The feeds with a video, in two columns: a tap opens a feed, the heart likes it. "发布" posts a
 * feed of text, pictures or a video; a feed sent from here shows when the server has it.
 */
public class DynamicVideoListFragment extends TSListFragment<DynamicVideoListContract.Presenter, DynamicDetailBean>
        implements DynamicVideoListContract.View, DynamicVideoListAdapter.OnLikeClickLisenler, PhotoSelectorImpl.IPhotoBackListener {
    /**
     * Created at the first picture pick. Until then, activity results are not forwarded to it.
     */
    private PhotoSelectorImpl mPhotoSelector;
    /**
     * Built at the first tap and reused afterwards.
     */
    private ActionPopupWindow mSendPopup;

    @Override
    public String setCenterTitle() {
        return getString(R.string.dynamic_video_list);
    }

    @Override
    public String setRightTitle() {
        return getString(R.string.dynamic_send);
    }

    @Override
    public boolean useEventBus() {
        // Needed so that onSendDynamic is registered on the event bus.
        return true;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two vertical columns, whose items may differ in height.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // One delegate draws every item, and the fragment listens for its like taps.
        MultiItemTypeAdapter<DynamicDetailBean> adapter = new MultiItemTypeAdapter<>(getContext(), mListDatas);
        DynamicVideoListAdapter videoDelegate = new DynamicVideoListAdapter();
        videoDelegate.setOnLikeClickListener(this);
        adapter.addItemViewDelegate(videoDelegate);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                DynamicDetailBean feed = mListDatas.get(position);
                // A feed without a positive id does not open a detail page.
                if (feed.getId() != null && feed.getId() > 0) {
                    DynamicDetailActivity.startDynamicDetailActivity(mActivity, feed.getId());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long presses are not consumed.
                return false;
            }
        });
        return adapter;
    }

    @Override
    public void onLikeClicked(LottieAnimationView view, int position, DynamicDetailBean data) {
        mPresenter.handleLike(position, data);
    }

    /** Posts a feed: of text, of pictures (chosen first) or of a video (chosen and cut first). */
    @Override
    public void setRightClick() {
        // A guest is stopped here, before the popup is built or shown.
        if (mPresenter.handleTouristControl()) {
            return;
        }
        if (mSendPopup == null) {
            mSendPopup = ActionPopupWindow.builder()
                    .with(mActivity)
                    .item1Str(getString(R.string.dynamic_send_word))
                    .item1ClickListener(() -> {
                        // Each choice hides the popup before leaving the page.
                        mSendPopup.hide();
                        SendDynamicDataBean bean = new SendDynamicDataBean();
                        bean.setDynamicType(SendDynamicDataBean.TEXT_ONLY_DYNAMIC);
                        SendDynamicActivity.startToSendDynamicActivity(getContext(), bean);
                    })
                    .item2Str(getString(R.string.dynamic_send_picture))
                    .item2ClickListener(() -> {
                        mSendPopup.hide();
                        if (mPhotoSelector == null) {
                            // The fragment is both the host of the picker and the listener for the
                            // picked photos.
                            mPhotoSelector = new PhotoSelectorImpl(this, this, 0);
                        }
                        // At most MAX_PHOTOS pictures can be picked. The result comes back in
                        // getPhotoSuccess or getPhotoFailure.
                        mPhotoSelector.getPhotoListFromSelector(SendDynamicDataBean.MAX_PHOTOS, null);
                    })
                    .item3Str(getString(R.string.dynamic_send_video))
                    .item3ClickListener(() -> {
                        mSendPopup.hide();
                        // Goes to the video picker page.
                        VideoSelectActivity.startVideoSelectActivity(mActivity, false, null);
                    })
                    .bottomStr(getString(R.string.cancel))
                    .bottomClickListener(() -> mSendPopup.hide())
                    .isOutsideTouch(true)
                    .isFocus(true)
                    .backgroundAlpha(0.8f)
                    .build();
        }
        mSendPopup.show();
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // Opens the send page with the picked pictures, as a picture-and-text feed.
        SendDynamicDataBean bean = new SendDynamicDataBean();
        bean.setDynamicType(SendDynamicDataBean.PHOTO_TEXT_DYNAMIC);
        bean.setDynamicPrePhotos(photoList);
        SendDynamicActivity.startToSendDynamicActivity(getContext(), bean);
    }

    @Override
    public void getPhotoFailure(String errorMsg) {
        showSnackErrorMessage(errorMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the selector only once it exists, so a result before any picture pick goes
        // no further here.
        if (mPhotoSelector != null) {
            mPhotoSelector.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** A video feed sent from here reached the server: the list shows it. */
    @Subscriber(tag = "event_send_dynamic_to_List", mode = ThreadMode.MAIN)
    public void onSendDynamic(DynamicDetailBean dynamicBean) {
        // Only a successfully sent feed with a video reloads the list. Text and picture feeds, and
        // failed sends, do not.
        if (dynamicBean.getState() == DynamicDetailBean.SEND_SUCCESS && dynamicBean.getVideo() != null) {
            startRefresh();
        }
    }
}
