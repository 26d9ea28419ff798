/*
 * Finds video files by walking two public storage folders, sorts them newest first, and reads each
 * file's length. The results show in a grid whose click either returns the chosen VideoInfo as the
 * activity result or opens the cut screen with the fragment's own arguments. The scan runs once in
 * initView, on the calling thread, and fills mVideos, which the adapter holds by reference, so
 * notifyDataSetChanged must follow the addAll.
 */
package com.evratix.thinksnsplus.modules.shortvideo.videostore;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.EmptyView;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.shortvideo.adapter.VideoGridViewAdapter;
import com.evratix.thinksnsplus.modules.shortvideo.cut.CutVideoActivity;
import com.fenrerix.shortvideo.media.VideoInfo;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The videos of the device (its Movies and DCIM folders, newest first), four in a row with their
 * length; a tap cuts the clip, or hands the video back to the screen that asked for one.
 */
public class VideoSelectFragment extends TSFragment<IBasePresenter> {
    /**
     * Matched with endsWith against the lowercased file name, so a file named clip.MP4 matches
     * .mp4.
     */
    private static final String[] VIDEO_SUFFIXES = {".mp4", ".3gp", ".mov", ".mkv", ".webm"};

    /**
     * The adapter holds this same list, and click positions index into it, so it must match what
     * the grid shows.
     */
    private final List<VideoInfo> mVideos = new ArrayList<>();

    public static VideoSelectFragment newInstance(Bundle bundle) {
        VideoSelectFragment fragment = new VideoSelectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_video_select;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.video_select_title);
    }

    @Override
    public void initView(View rootView) {
        RecyclerView list = rootView.findViewById(R.id.rv_video_select);
        list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        VideoGridViewAdapter adapter = new VideoGridViewAdapter(getContext(), R.layout.item_select_video, mVideos);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Missing arguments count as not for result, so a fragment with no bundle always
                // goes to the cut screen.
                if (getArguments() != null && getArguments().getBoolean(VideoSelectActivity.BUNDLE_FOR_RESULT)) {
                    mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(VideoSelectActivity.BUNDLE_VIDEO_INFO, mVideos.get(position)));
                } else {
                    // The whole arguments bundle, including the reload flag and the source, is
                    // handed to the cut screen.
                    CutVideoActivity.startCutVideoActivity(mActivity, mVideos.get(position).getVideoPath(), getArguments());
                }
                // The activity closes in both branches: the result set above is delivered, and the
                // picker does not stay behind the cut screen.
                mActivity.finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        list.setAdapter(adapter);
        // Returns only when every file has been read; the empty view shows the no-data state only
        // when nothing was found.
        mVideos.addAll(findVideos());
        adapter.notifyDataSetChanged();
        ((EmptyView) rootView.findViewById(R.id.ev_video_select)).setErrorType(mVideos.isEmpty()
                ? EmptyView.STATE_NODATA : EmptyView.STATE_HIDE_LAYOUT);
    }

    private List<VideoInfo> findVideos() {
        List<File> files = new ArrayList<>();
        for (String folder : new String[]{Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DCIM}) {
            collect(Environment.getExternalStoragePublicDirectory(folder), files);
        }
        // b is compared with a, which reverses the order: a file with lastModified 200 comes
        // before one with 100.
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<VideoInfo> videos = new ArrayList<>();
        for (File file : files) {
            VideoInfo info = new VideoInfo();
            info.path = file.getAbsolutePath();
            info.name = file.getName();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(info.path);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // The duration is a string of milliseconds. A missing value gives 0. A non-numeric
                // value throws NumberFormatException, a RuntimeException, which is caught below,
                // so the file still appears.
                info.duration = duration == null ? 0 : Integer.parseInt(duration);
            } catch (RuntimeException e) {
                // a file the device can't read: shown without its length
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // released already
                }
            }
            // Every file found is added, readable or not; only its duration may be 0.
            videos.add(info);
        }
        return videos;
    }

    private static void collect(File dir, List<File> files) {
        // A null dir, or a listFiles that returns null (not a folder, or unreadable), returns with
        // nothing added.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, files);
            } else {
                for (String suffix : VIDEO_SUFFIXES) {
                    if (child.getName().toLowerCase(Locale.US).endsWith(suffix)) {
                        files.add(child);
                        // Stops at the first matching suffix, so each file is added once.
                        break;
                    }
                }
            }
        }
    }
}
