/*
 * Banner ImageLoader that hands each path to Glide unchanged, so any model Glide accepts, such as
 * a String address, can be drawn into the banner's ImageView.
 */
package com.evratix.thinksnsplus.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Draws a banner picture (its address) with Glide.
 */
public class BannerImageLoaderUtil extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
