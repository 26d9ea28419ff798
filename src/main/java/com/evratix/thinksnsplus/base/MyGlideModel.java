/*
 * Configures the app's Glide instance: Glide picks up this AppGlideModule when it initialises.
 * Builder options and manifest parsing stay at the base settings, and the network loader is
 * replaced so that URL loads run through an OkHttp client carrying ProgressInterceptor.
 */
package com.evratix.thinksnsplus.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.evratix.baseproject.impl.imageloader.glide.progress1.OkHttpUrlLoader;
import com.evratix.baseproject.impl.imageloader.glide.progress1.ProgressInterceptor;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * 用于配置进度监听
 */
@GlideModule
public class MyGlideModel extends AppGlideModule{
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder){
        // Makes no builder changes, so the defaults stay as the base class sets them.
        super.applyOptions(context, builder);
    }

    @Override
    public boolean isManifestParsingEnabled(){
        return super.isManifestParsingEnabled();
    }


    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry){
        // 替换 ModelLoader为我们自定义的 OKHttpUrlLoader
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ProgressInterceptor()).build();
        // replace drops the loaders registered for GlideUrl to InputStream, so every URL load goes
        // through this single client and its interceptor.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
