/*
 * Shows one row per filter type, with a thumbnail decoded from the asset "thumbs/<lowercase
 * constant name>.jpg" and the type's display name. Decoded thumbnails are kept in a per-position
 * list of weak references, so a row that is bound again reuses its bitmap while it is still
 * reachable and not recycled. Otherwise the asset is decoded again.
 */
package com.evratix.thinksnsplus.modules.shortvideo.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.evratix.thinksnsplus.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.fenrerix.shortvideo.filter.helper.MagicFilterType;
import com.fenrerix.shortvideo.utils.BitmapUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EffectFilterAdapter extends CommonAdapter<MagicFilterType> {

  /**
   * Holds one slot per adapter position. A null slot, or a cleared reference, means the thumbnail
   * must be decoded again.
   */
  public List<WeakReference<Bitmap>> thumbCache = new ArrayList<>();

  public EffectFilterAdapter(Context context, int layoutId, List<MagicFilterType> models) {
    super(context, layoutId, models);
    // Pre-filling with nulls makes the size equal models.size(), so convert() takes the set() path
    // for every initial position.
    for (int i = 0; i < models.size(); i++) {
      thumbCache.add(i, null);
    }
  }

  @Override
  public void convert(ViewHolder holder, MagicFilterType type, int position) {
    if (thumbCache.size() > position && thumbCache.get(position) != null && thumbCache.get(position).get() != null && !thumbCache.get(position)
        .get()
        .isRecycled()) {
      holder.getImageViwe(R.id.effect_image).setImageBitmap(thumbCache.get(position).get());
    } else {
      String fileName = "thumbs/" + type.name().toLowerCase() + ".jpg";
      // If decoding returns null, the image view is left untouched, so a reused holder keeps its
      // previous picture.
      Bitmap bitmap = BitmapUtils.getImageFromAssetsFile(mContext, fileName);
      if (bitmap != null) {
        // replace the slot of this position instead of shifting the following entries
        if (thumbCache.size() > position) {
          thumbCache.set(position, new WeakReference<Bitmap>(bitmap));
        } else {
          thumbCache.add(position, new WeakReference<Bitmap>(bitmap));
        }
        holder.getImageViwe(R.id.effect_image).setImageBitmap(bitmap);
      }
    }
    holder.setText(R.id.effect_name, type.getName());
  }
}
