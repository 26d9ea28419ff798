package com.evratix.thinksnsplus.modules.shortvideo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evratix.thinksnsplus.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.fenrerix.shortvideo.media.VideoInfo;
import com.fenrerix.shortvideo.utils.DateUtil;

import java.util.List;

public class VideoGridViewAdapter extends CommonAdapter<VideoInfo> {

  public VideoGridViewAdapter(Context context, int layoutId, List<VideoInfo> models) {
    super(context, layoutId, models);
  }


  @Override
  public void convert(ViewHolder holder, VideoInfo info, int position) {
    ImageView iv_cover = holder.getView(R.id.iv_cover);
    // The duration label is shown only when the path is non-empty; the path stands in as the
    // thumbnail when there is no thumb path.
    if (!TextUtils.isEmpty(info.getVideoPath())) {
      holder.setVisible(R.id.tv_duration, View.VISIBLE);
      // The duration (ms) is divided by 1000 before formatting, for example 65000 becomes 65.
      holder.setText(R.id.tv_duration, DateUtil.convertSecondsToTime((long) (info.getDuration() / 1000)));
    } else {
      holder.setVisible(R.id.tv_duration, View.GONE);
    }

    String thumbPath = info.getThumbPath();
    if (TextUtils.isEmpty(info.getThumbPath())) {
      thumbPath = info.getVideoPath();
    }
    // Glide falls back to the first drawable while loading and to the second one on failure.
    Glide.with(mContext)
        .load(thumbPath)
        .placeholder(R.drawable.shape_default_image)
        .error(R.mipmap.pic_shootvideo)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(iv_cover);
  }

  @Override
  public void onViewRecycled(ViewHolder holder) {
    super.onViewRecycled(holder);
  }
}
