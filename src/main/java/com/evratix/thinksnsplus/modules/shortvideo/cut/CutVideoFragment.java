/*
 * Reads a video through the trimmer library's shared MediaHandleManager. The user picks a part
 * with two seek bars whose progress is in milliseconds, chooses a filter and watches a preview
 * played on a TextureView. keepRange keeps the bars in order and within the longest clip after
 * every move. Finish hands the range to VideoClipper, whose trim callbacks return here; on success
 * the new file, its size, length and a cover frame go into a video feed for the send page.
 */
package com.evratix.thinksnsplus.modules.shortvideo.cut;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.videotrimmerlibrary.DefaultConfig;
import com.cydatra.videotrimmerlibrary.MediaHandleManager;
import com.cydatra.videotrimmerlibrary.ThumbAdapter;
import com.cydatra.videotrimmerlibrary.callback.GetFrameListener;
import com.cydatra.videotrimmerlibrary.vo.ThumbVo;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.FileUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.shortvideo.adapter.EffectFilterAdapter;
import com.fenrerix.shortvideo.filter.helper.MagicFilterType;
import com.fenrerix.shortvideo.interfaces.TrimVideoListener;
import com.fenrerix.shortvideo.media.MediaPlayerWrapper;
import com.fenrerix.shortvideo.media.VideoInfo;
import com.fenrerix.shortvideo.utils.DateUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Cuts a clip of a video: the strip of its frames, the start and the end of the part kept (at most
 * the trimmer's longest clip), a filter, and a preview that plays the video. "完成" cuts the part
 * into a new file and writes the feed with it.
 */
public class CutVideoFragment extends TSFragment<IBasePresenter> implements MediaPlayerWrapper.IMediaCallback, TrimVideoListener {
    public static final String BUNDLE_VIDEO_PATH = "video_path";

    private String mVideoPath;
    /**
     * mDuration stays 0 when the video could not be read, and that stops the finish button.
     */
    private long mDuration;
    private long mMaxDuration;
    private MagicFilterType mFilter = MagicFilterType.NONE;
    private final MediaPlayerWrapper mPlayer = new MediaPlayerWrapper();
    /**
     * Set only after prepare succeeds; every seek and pause checks it, so a video without a
     * preview never touches the player.
     */
    private boolean mPlayerReady;
    private SeekBar mSbStart;
    private SeekBar mSbEnd;
    private TextView mTvRange;
    private TextView mTvPlay;
    private TextView mTvFilter;
    private int mVideoWidth;
    private int mVideoHeight;

    public static CutVideoFragment newInstance(Bundle bundle) {
        CutVideoFragment fragment = new CutVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_cut_video;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.video_cut_title);
    }

    @Override
    public String setRightTitle() {
        return getString(R.string.video_cut_finish);
    }

    @Override
    public void initView(View rootView) {
        mVideoPath = getArguments().getString(BUNDLE_VIDEO_PATH);
        mSbStart = rootView.findViewById(R.id.sb_cut_start);
        mSbEnd = rootView.findViewById(R.id.sb_cut_end);
        mTvRange = rootView.findViewById(R.id.tv_cut_range);
        mTvPlay = rootView.findViewById(R.id.tv_cut_play);
        mTvFilter = rootView.findViewById(R.id.tv_cut_filter);
        MediaHandleManager manager = MediaHandleManager.Companion.getInstance();
        // On a throw the content is hidden and the rest of setup is skipped, so no listeners,
        // frames or player exist and mDuration stays 0.
        try {
            manager.setConfig(new DefaultConfig()).setVideoPath(mVideoPath);
        } catch (RuntimeException e) {
            // the device can't read this video
            showSnackErrorMessage(getString(R.string.video_cut_unreadable));
            rootView.findViewById(R.id.ll_cut_content).setVisibility(View.GONE);
            return;
        }
        mDuration = manager.getConfig().getDuration();
        mMaxDuration = manager.getConfig().getMaxDuration();
        mVideoWidth = manager.getConfig().getVideoWidth();
        mVideoHeight = manager.getConfig().getVideoHeight();
        mSbStart.setMax((int) mDuration);
        mSbEnd.setMax((int) mDuration);
        // Both bars span the whole video, and the end starts at the longest clip or the video's
        // end, whichever comes first: a 60000 ms video with a 15000 ms limit starts at 0 to 15000.
        mSbEnd.setProgress((int) Math.min(mDuration, mMaxDuration));
        SeekBar.OnSeekBarChangeListener rangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // One listener serves both bars and tells keepRange which one moved. keepRange's
                // own setProgress calls come back here for the other bar, and that second pass
                // finds the range valid and only redraws the label.
                keepRange(seekBar == mSbStart);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mPlayerReady) {
                    // When either bar is let go, the preview jumps to the part's start.
                    mPlayer.seekTo(mSbStart.getProgress());
                }
            }
        };
        mSbStart.setOnSeekBarChangeListener(rangeListener);
        mSbEnd.setOnSeekBarChangeListener(rangeListener);
        // Run once so the label shows the starting range before any touch.
        keepRange(true);
        showThumbs(rootView.findViewById(R.id.rv_cut_thumbs));
        showFilters(rootView.findViewById(R.id.rv_cut_filters));
        preparePreview(rootView.findViewById(R.id.tv_cut_preview));
    }

    /** The end stays after the start, and the part no longer than the longest clip. */
    private void keepRange(boolean startMoved) {
        // With a 15000 ms limit: moving the start to 5000 with the end at 25000 pulls the end to
        // 20000. Moving the start to 20000 past an end at 10000 sets the end equal to the start.
        // Moving the end to 30000 with the start at 5000 pushes the start to 15000. Moving the end
        // to 3000, below a start of 5000, sets the start to 0.
        int start = mSbStart.getProgress();
        int end = mSbEnd.getProgress();
        if (end - start > mMaxDuration || end < start) {
            if (startMoved) {
                mSbEnd.setProgress((int) Math.min(mDuration, start + Math.min(mMaxDuration, Math.max(0, end - start))));
                if (mSbEnd.getProgress() < start) {
                    mSbEnd.setProgress((int) Math.min(mDuration, start + mMaxDuration));
                }
            } else {
                mSbStart.setProgress((int) Math.max(0, end - mMaxDuration));
            }
        }
        // Only whole seconds are shown: dividing by 1000 drops the rest, so 14999 ms is passed as
        // 14.
        mTvRange.setText(getString(R.string.video_cut_range, DateUtil.convertSecondsToTime(mSbStart.getProgress() / 1000),
                DateUtil.convertSecondsToTime(mSbEnd.getProgress() / 1000)));
    }

    private void showThumbs(RecyclerView thumbs) {
        thumbs.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ThumbAdapter adapter = new ThumbAdapter();
        thumbs.setAdapter(adapter);
        MediaHandleManager manager = MediaHandleManager.Companion.getInstance();
        // The frame size is set before frames are requested: the screen's width by the strip's
        // height in pixels.
        manager.updateSize(new Integer[]{DeviceUtils.getScreenWidth(getContext()),
                getResources().getDimensionPixelSize(R.dimen.video_cut_thumb_height)});
        manager.getFrameThumb(new GetFrameListener() {
            @Override
            public void onFrameLoaded(@NonNull ArrayList<ThumbVo> thumbList) {
                adapter.addThumbs(thumbList);
            }

            @Override
            public void onLoadFinished() {
            }
        });
    }

    private void showFilters(RecyclerView filters) {
        filters.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        EffectFilterAdapter adapter = new EffectFilterAdapter(getContext(), R.layout.item_effect_filter,
                Arrays.asList(MagicFilterType.values()));
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The adapter lists MagicFilterType.values() in the same order, so the position is
                // the type's index.
                mFilter = MagicFilterType.values()[position];
                mTvFilter.setText(getString(R.string.video_cut_filter, mFilter.getName()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        filters.setAdapter(adapter);
        mTvFilter.setText(getString(R.string.video_cut_filter, mFilter.getName()));
    }

    /** The preview plays the video on the picture's surface; a tap on play starts or pauses it. */
    private void preparePreview(TextureView preview) {
        preview.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                // The player draws onto a Surface wrapping the TextureView's texture once it
                // exists; prepare below does not wait for it.
                mPlayer.setSurface(new Surface(surface));
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // Returning true lets the TextureView release the texture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            }
        });
        mPlayer.setCallback(this);
        try {
            mPlayer.setVideoSource(Collections.singletonList(mVideoPath));
            mPlayer.prepare();
            mPlayerReady = true;
        } catch (IOException | RuntimeException e) {
            mTvPlay.setText(R.string.video_cut_no_preview);
            return;
        }
        // One button both starts and pauses; its label is set by onStarted, onPaused and
        // onCompletion, not by this click.
        mTvPlay.setOnClickListener(v -> {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
            } else {
                mPlayer.start();
            }
        });
    }

    @Override
    public void onVideoInfoChanged(VideoInfo videoInfo) {
    }

    @Override
    public void onPaused() {
        mTvPlay.setText(R.string.video_cut_play);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mTvPlay.setText(R.string.video_cut_play);
    }

    @Override
    public void onStarted() {
        mTvPlay.setText(R.string.video_cut_pause);
    }

    @Override
    public void onPrepared() {
    }

    /** Cuts the part into a new file. */
    @Override
    public void setRightClick() {
        // There is nothing to cut when setup failed.
        if (mVideoPath == null || mDuration == 0) {
            return;
        }
        if (mPlayerReady && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
        // The timestamp keeps each cut file apart in the cache folder; the bars give the range in
        // milliseconds, and VideoClipper reports back through this fragment's trim callbacks.
        File out = new File(FileUtils.getCacheFile(getContext(), false), "clip_" + System.currentTimeMillis() + ".mp4");
        VideoClipper.clip(mVideoPath, out.getAbsolutePath(), mSbStart.getProgress(), mSbEnd.getProgress(), this);
    }

    @Override
    public void onTrimStarted() {
        showSnackLoadingMessage(getString(R.string.video_cut_doing));
    }

    /** The clip is cut: the feed is written with it (its cover the frame at the start). */
    @Override
    public void onTrimFinished(String dstPath) {
        dismissSnackBar();
        VideoInfo info = new VideoInfo();
        info.path = dstPath;
        info.width = mVideoWidth;
        info.height = mVideoHeight;
        // The kept part's length in ms: bars at 5000 and 20000 give 15000. The width and height
        // are the source video's.
        info.duration = mSbEnd.getProgress() - mSbStart.getProgress();
        info.thumbPath = cover(mSbStart.getProgress());
        SendDynamicDataBean bean = new SendDynamicDataBean();
        bean.setDynamicType(SendDynamicDataBean.VIDEO_TEXT_DYNAMIC);
        bean.setVideoInfo(info);
        // The cutting screen closes once the send page opens, so pressing back skips it.
        SendDynamicActivity.startToSendDynamicActivity(mActivity, bean);
        mActivity.finish();
    }

    /** The frame at the time (ms) as a picture file; a black one of the video's size when the device gives none. */
    private String cover(long timeMs) {
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mVideoPath);
            // getFrameAtTime takes microseconds, hence the factor of 1000; OPTION_CLOSEST_SYNC
            // takes the nearest key frame, which may lie a little before or after the start.
            frame = retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            // no frame: the black one stands in
        } finally {
            // The retriever is released whatever happened above, and a failing release is
            // swallowed so the cover is still produced.
            try {
                retriever.release();
            } catch (Exception ignored) {
                // released already
            }
        }
        if (frame == null) {
            // Each side is at least 1 pixel, because a bitmap can't be created with a size of 0
            // when the video's size was never read.
            frame = Bitmap.createBitmap(Math.max(1, mVideoWidth), Math.max(1, mVideoHeight), Bitmap.Config.RGB_565);
            frame.eraseColor(Color.BLACK);
        }
        return FileUtils.saveBitmapToFile(getContext(), frame, "cover_" + System.currentTimeMillis() + ".jpg");
    }

    @Override
    public void onCancel() {
        // After this error the screen stays open, so the user can try the cut again.
        showSnackErrorMessage(getString(R.string.video_cut_failed));
    }

    @Override
    public void onDestroy() {
        // The player and the shared trimmer manager are freed before the base class tears down.
        mPlayer.release();
        MediaHandleManager.Companion.getInstance().release2();
        super.onDestroy();
    }
}
