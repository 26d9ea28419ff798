/*
 * Builds one feed from the arguments bean and the user's input, and hands it to the presenter as a
 * DynamicDetailBean. initView reads the bean: it takes the preset circle, measures the pictures
 * from their files and shows the video cover. It also sets up the toll checkbox. initData asks for
 * the first page of circles, which arrives in updateMyCircles. mImages carries each picture's
 * toll, which is set through PictureTollActivity and written back in onActivityResult.
 * mChosenCircles holds the ids of tapped circle tags. The contract methods
 * packageDynamicStorageDataV2, hasTollVerify, wordsNumLimit and getTollMoney read that same state.
 * mSent decides in onDestroy whether a video feed is kept as a draft.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.modules.circle.create.CreateCircleActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.picture_toll.PictureTollActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.picture_toll.PictureTollFragment;
import com.fenrerix.shortvideo.media.VideoInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Writes a feed: the text, the pictures or the video it was opened with, the circles to post it
 * into, and the toll: on the text of a feed of text only, or on each picture (a tap on a picture
 * prices it). A video feed left unsent stays as a draft.
 */
public class SendDynamicFragment extends TSFragment<SendDynamicContract.Presenter> implements SendDynamicContract.View {
    /**
     * Argument key for the SendDynamicDataBean that initView requires; initView casts it without a
     * null check, so it must be present.
     */
    public static final String SEND_DYNAMIC_DATA = "send_dynamic_data";
    /**
     * Request code that ties a PictureTollActivity result back to onActivityResult.
     */
    private static final int REQUEST_PICTURE_TOLL = 1001;
    /**
     * Circle lists are always asked for as one page of 20 from offset 0.
     */
    private static final int CIRCLE_PAGE_SIZE = 20;

    /**
     * The bean the fragment was opened with. onDestroy saves this same object as the video draft.
     */
    private SendDynamicDataBean mSendDynamicDataBean;
    /**
     * One entry per picture, in the order they were passed in. The list index is the index sent to
     * and returned from PictureTollActivity, so entries are never reordered or removed here.
     */
    private final List<DynamicDetailBean.ImagesBean> mImages = new ArrayList<>();
    private final List<CircleListBean> mCircles = new ArrayList<>();
    /**
     * Ids of the chosen circles. Kept apart from mCircles, so a choice survives each reload of the
     * list.
     */
    private final Set<Long> mChosenCircles = new HashSet<>();
    private boolean mCanCreateCircle;
    /**
     * Set when the create-circle tag is tapped. onResume consumes it once to reload the circles
     * after creation.
     */
    private boolean mCreatingCircle;
    private EditText mEtContent;
    private EditText mEtTollMoney;
    private CheckBox mCbToll;
    private TextView mTvTollTip;
    private LinearLayout mLlPhotos;
    private LinearLayout mLlCircles;
    private ActionPopupWindow mInstructionsPopupWindow;
    /**
     * Becomes true once the presenter reports the feed as sent. After that, onDestroy no longer
     * stores a draft.
     */
    private boolean mSent;

    public static SendDynamicFragment newInstance(Bundle bundle) {
        SendDynamicFragment fragment = new SendDynamicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_send_dynamic;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.dynamic_send_title);
    }

    @Override
    public String setLeftTitle() {
        return getString(R.string.cancel);
    }

    @Override
    public int setLeftImg() {
        return 0;
    }

    @Override
    public String setRightTitle() {
        return getString(R.string.dynamic_send_publish);
    }

    @Override
    public void initView(View rootView) {
        mSendDynamicDataBean = (SendDynamicDataBean) getArguments().getSerializable(SEND_DYNAMIC_DATA);
        // A feed opened from inside a circle starts with that circle chosen.
        if (mSendDynamicDataBean.getCircleId() != null) {
            mChosenCircles.add(mSendDynamicDataBean.getCircleId());
        }
        mEtContent = rootView.findViewById(R.id.et_send_dynamic_content);
        mEtTollMoney = rootView.findViewById(R.id.et_send_dynamic_toll_money);
        mCbToll = rootView.findViewById(R.id.cb_send_dynamic_toll);
        mTvTollTip = rootView.findViewById(R.id.tv_send_dynamic_toll_tip);
        mLlPhotos = rootView.findViewById(R.id.ll_send_dynamic_photos);
        mLlCircles = rootView.findViewById(R.id.ll_send_dynamic_circles);
        if (mSendDynamicDataBean.getDynamicPrePhotos() != null) {
            // inJustDecodeBounds reads only each file's width and height without decoding pixels.
            // The size goes into an ImagesBean that has no toll yet.
            for (ImageBean photo : mSendDynamicDataBean.getDynamicPrePhotos()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(photo.getImgUrl(), options);
                mImages.add(new DynamicDetailBean.ImagesBean(photo.getImgUrl(), options.outWidth, options.outHeight));
            }
        }
        showPhotos();
        VideoInfo video = mSendDynamicDataBean.getVideoInfo();
        View videoContainer = rootView.findViewById(R.id.fl_send_dynamic_video);
        videoContainer.setVisibility(video == null ? View.GONE : View.VISIBLE);
        if (video != null) {
            Glide.with(this).load(video.getThumbPath()).placeholder(R.drawable.shape_default_image)
                    .into((ImageView) rootView.findViewById(R.id.iv_send_dynamic_video_cover));
        }
        // a video feed has no toll
        mCbToll.setVisibility(video == null ? View.VISIBLE : View.GONE);
        // Any change of the checkbox re-applies the visibility of the toll box, the tip and the
        // per-picture labels.
        mCbToll.setOnCheckedChangeListener((buttonView, isChecked) -> updateToll());
        ((TextView) rootView.findViewById(R.id.tv_send_dynamic_toll_unit)).setText(mPresenter.getGoldName());
        // Run once here so the toll views match the initial checkbox state before any tap.
        updateToll();
    }

    @Override
    public void initData() {
        mPresenter.getTopicListBean(null, null, null, CIRCLE_PAGE_SIZE, 0L, null);
    }

    /**
     * Chooses which toll input shows. A text-only feed gets the amount box; a feed with pictures
     * gets the tip and per-picture tolls. For example, toll on with 3 pictures hides the box and
     * shows the tip; toll on with none shows the box.
     */
    private void updateToll() {
        boolean toll = mCbToll.isChecked();
        getView().findViewById(R.id.ll_send_dynamic_toll_money).setVisibility(toll && mImages.isEmpty() ? View.VISIBLE : View.GONE);
        mTvTollTip.setVisibility(toll && !mImages.isEmpty() ? View.VISIBLE : View.GONE);
        showPhotos();
    }

    /** The pictures; with the toll on, each shows its toll and a tap prices it. */
    private void showPhotos() {
        // Rebuilt from scratch on every call, so each row always reflects the current amount and
        // checkbox state.
        mLlPhotos.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < mImages.size(); i++) {
            DynamicDetailBean.ImagesBean image = mImages.get(i);
            View item = inflater.inflate(R.layout.item_send_dynamic_photo, mLlPhotos, false);
            Glide.with(this).load(image.getUrl()).placeholder(R.drawable.shape_default_image)
                    .into((ImageView) item.findViewById(R.id.iv_send_dynamic_photo));
            TextView toll = item.findViewById(R.id.tv_send_dynamic_photo_toll);
            // The label appears only when the toll is on and this picture has been priced.
            toll.setVisibility(mCbToll.isChecked() && image.getAmount() != null ? View.VISIBLE : View.GONE);
            if (image.getAmount() != null) {
                toll.setText(getString(R.string.dynamic_picture_toll_format, image.getAmount(), mPresenter.getGoldName()));
            }
            // Copied into a final local so each click listener keeps its own position for the
            // request.
            int index = i;
            item.setOnClickListener(v -> {
                // With the toll off, tapping a picture does nothing.
                if (mCbToll.isChecked()) {
                    startActivityForResult(PictureTollActivity.newIntent(getContext(), index, image.getAmount(), image.getType()),
                            REQUEST_PICTURE_TOLL);
                }
            });
            mLlPhotos.addView(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICTURE_TOLL && resultCode == Activity.RESULT_OK && data != null) {
            // The returned index selects the entry to update, falling back to 0 when absent. The
            // amount falls back to 0 and the type to null. For example, index 2, amount 5 and
            // "download" price the third picture at 5 for download.
            DynamicDetailBean.ImagesBean image = mImages.get(data.getIntExtra(PictureTollFragment.BUNDLE_INDEX, 0));
            image.setAmount(data.getLongExtra(PictureTollFragment.BUNDLE_AMOUNT, 0));
            image.setType(data.getStringExtra(PictureTollFragment.BUNDLE_TYPE));
            showPhotos();
        }
    }

    @Override
    public void updateMyCircles(List<CircleListBean> circles, boolean canCreateCircle) {
        // Replaces the list wholesale but leaves mChosenCircles untouched, so earlier choices stay
        // selected when they reappear.
        mCanCreateCircle = canCreateCircle;
        mCircles.clear();
        mCircles.addAll(circles);
        showCircles();
    }

    /** Back from creating a circle: the circles are asked again and the first is chosen. */
    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the reload, so later resumes do not ask again.
        if (mCreatingCircle) {
            mCreatingCircle = false;
            // The trailing true selects the reload whose answer comes back through
            // updateMyCirclesAndChoosedFirst.
            mPresenter.getTopicListBeanByCreat(null, null, null, CIRCLE_PAGE_SIZE, 0L, null, true);
        }
    }

    @Override
    public void updateMyCirclesAndChoosedFirst(List<CircleListBean> circles) {
        mCircles.clear();
        mCircles.addAll(circles);
        // The first circle's id is added to the existing choices, never replacing them. An empty
        // list adds nothing.
        if (!circles.isEmpty()) {
            mChosenCircles.add(circles.get(0).getId());
        }
        showCircles();
    }

    /** One tag a circle; a tap chooses it or lets it go. */
    private void showCircles() {
        mLlCircles.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (CircleListBean circle : mCircles) {
            TextView tag = (TextView) inflater.inflate(R.layout.item_send_dynamic_circle, mLlCircles, false);
            tag.setText(circle.getName());
            tag.setSelected(mChosenCircles.contains(circle.getId()));
            tag.setOnClickListener(v -> {
                // Set.remove returns false when the id was absent, so one tap toggles: for
                // example, a chosen id is removed, an unchosen one is added.
                if (!mChosenCircles.remove(circle.getId())) {
                    mChosenCircles.add(circle.getId());
                }
                // Only the tapped view's selection is updated; the other tags are not rebuilt.
                v.setSelected(mChosenCircles.contains(circle.getId()));
            });
            mLlCircles.addView(tag);
        }
        // An extra tag at the end starts circle creation. The flag it sets makes onResume reload
        // the list afterwards.
        if (mCanCreateCircle) {
            TextView create = (TextView) inflater.inflate(R.layout.item_send_dynamic_circle, mLlCircles, false);
            create.setText(R.string.create_circle);
            create.setOnClickListener(v -> {
                mCreatingCircle = true;
                CreateCircleActivity.startCreateCircleActivity(getContext());
            });
            mLlCircles.addView(create);
        }
        // The section title hides only when there is nothing to pick and no way to create a
        // circle.
        getView().findViewById(R.id.tv_send_dynamic_circle_title).setVisibility(mCircles.isEmpty() && !mCanCreateCircle ? View.GONE : View.VISIBLE);
    }

    /** Sends the feed. */
    @Override
    public void setRightClick() {
        String content = mEtContent.getText().toString().trim();
        VideoInfo videoInfo = mSendDynamicDataBean.getVideoInfo();
        // A feed needs at least text, a picture or a video. Whitespace-only text counts as empty
        // because it was trimmed.
        if (TextUtils.isEmpty(content) && mImages.isEmpty() && videoInfo == null) {
            showSnackWarningMessage(getString(R.string.dynamic_send_empty));
            return;
        }
        DynamicDetailBean feed = new DynamicDetailBean();
        long mark = AppApplication.newMark();
        feed.setFeed_mark(mark);
        feed.setFeed_content(content);
        List<DynamicDetailBean.ImagesBean> images = new ArrayList<>();
        // With the toll on, the priced beans themselves go out. With it off, fresh beans built
        // from only url, width and height are sent, while mImages keeps its tolls for a later
        // re-check.
        if (mCbToll.isChecked()) {
            images.addAll(mImages);
        } else {
            for (DynamicDetailBean.ImagesBean image : mImages) {
                images.add(new DynamicDetailBean.ImagesBean(image.getUrl(), image.getWidth(), image.getHeight()));
            }
        }
        feed.setImages(images);
        feed.setCommodity(mSendDynamicDataBean.getGoodsBean());
        feed.setKnowledge(mSendDynamicDataBean.getmKownledgeBean());
        if (videoInfo != null) {
            DynamicDetailBean.Video video = new DynamicDetailBean.Video();
            video.setUrl(videoInfo.getVideoPath());
            video.setWidth(videoInfo.width);
            video.setHeight(videoInfo.height);
            video.setCover(new DynamicDetailBean.ImagesBean(videoInfo.getThumbPath(), videoInfo.width, videoInfo.height));
            feed.setVideo(video);
        }
        // Only a text-only feed with the toll on gets a paid note. The double amount is truncated
        // to long, so "12.7" becomes 12.
        if (wordsNumLimit()) {
            DynamicDetailBean.PaidNote paidNote = new DynamicDetailBean.PaidNote();
            paidNote.setAmount((long) getTollMoney());
            feed.setPaid_node(paidNote);
        }
        mPresenter.sendDynamicV2(feed);
    }

    @Override
    public void packageDynamicStorageDataV2(SendDynamicDataBeanV2 sendDynamicDataBean) {
        // Chosen circles are returned in mCircles order. A chosen id missing from the loaded list
        // is left out.
        List<CircleListBean> chosen = new ArrayList<>();
        for (CircleListBean circle : mCircles) {
            if (mChosenCircles.contains(circle.getId())) {
                chosen.add(circle);
            }
        }
        sendDynamicDataBean.setCircleListBeans(chosen);
    }

    @Override
    public boolean hasTollVerify() {
        // True only when the toll is on, pictures exist and not one of them has a price. Pricing
        // any single picture makes this false.
        if (!mCbToll.isChecked() || mImages.isEmpty()) {
            return false;
        }
        for (DynamicDetailBean.ImagesBean image : mImages) {
            if (image.getAmount() != null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void initInstructionsPop(String message) {
        // The earlier popup is hidden before a new one replaces it, so at most one shows.
        if (mInstructionsPopupWindow != null) {
            mInstructionsPopupWindow.hide();
        }
        mInstructionsPopupWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .desStr(message)
                .bottomStr(getString(R.string.dynamic_send_know))
                .bottomClickListener(() -> mInstructionsPopupWindow.hide())
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .build();
        mInstructionsPopupWindow.show();
    }

    @Override
    public boolean wordsNumLimit() {
        // True for a text-only feed with the toll on: no pictures and no video. This is the case
        // where the toll box is the price.
        return mCbToll.isChecked() && mImages.isEmpty() && mSendDynamicDataBean.getVideoInfo() == null;
    }

    @Override
    public double getTollMoney() {
        String money = mEtTollMoney.getText().toString().trim();
        // Gives 0 when the feed is not text-only tolled, when the box is empty, or when the text
        // does not parse as a number.
        if (!wordsNumLimit() || TextUtils.isEmpty(money)) {
            return 0;
        }
        try {
            return Double.parseDouble(money);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public SendDynamicDataBean getDynamicSendData() {
        return mSendDynamicDataBean;
    }

    @Override
    public void sendDynamicComplete(boolean isBack) {
        // Marked first so onDestroy skips saving. The stored video draft under the same key is
        // removed whether or not the screen closes.
        mSent = true;
        SharePreferenceUtils.remove(getContext(), SendDynamicDataBean.VIDEO_DYNAMIC_DRAFT);
        if (isBack) {
            mActivity.finish();
        }
    }

    /** Leaving with a video feed unsent keeps it as the draft. */
    @Override
    public void onDestroy() {
        // Only an unsent feed carrying a video is saved, under the key that sendDynamicComplete
        // clears.
        if (!mSent && mSendDynamicDataBean != null && mSendDynamicDataBean.getVideoInfo() != null) {
            SharePreferenceUtils.saveObject(AppApplication.getContext(), SendDynamicDataBean.VIDEO_DYNAMIC_DRAFT, mSendDynamicDataBean);
        }
        super.onDestroy();
    }
}
