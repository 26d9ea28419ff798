package com.evratix.thinksnsplus.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * Request builder whose chained calls keep returning {@link GlideRequest}.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable{
    /**
     * Creates a request for another transcode type, copying the settings of an existing builder.
     */
    public GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other){
        // Copies the other builder's options and model into a request for a different transcode
        // type; the other builder is left as it was.
        super(transcodeClass, other);
    }

    /**
     * Creates a request bound to the given Glide instance and request manager.
     */
    public GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass,
                        @NonNull Context context){
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> O(){
        // The cast holds because every chained call on this builder returns the same GlideRequest
        // instance, so callers keep the subclass type through the chain.
        return (GlideRequest<TranscodeType>) super.O();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> P(){
        return (GlideRequest<TranscodeType>) super.P();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> Q(){
        return (GlideRequest<TranscodeType>) super.Q();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> R(){
        return (GlideRequest<TranscodeType>) super.R();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> S(){
        // A new GlideRequest with File as its transcode type is built from this one's settings, so
        // later edits to the result do not change the type of this builder; the V0 options are
        // then applied on top.
        return new GlideRequest<>(File.class, this).apply(RequestBuilder.V0);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> g(){
        return (GlideRequest<TranscodeType>) super.g();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> h(){
        return (GlideRequest<TranscodeType>) super.h();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> e(@DrawableRes int resourceId){
        return (GlideRequest<TranscodeType>) super.e(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> f(@IntRange(from = 0L) int timeout){
        // The timeout must not be negative.
        return (GlideRequest<TranscodeType>) super.f(timeout);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable String string){
        return (GlideRequest<TranscodeType>) super.load(string);
    }
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone(){
        // The clone is a GlideRequest because the superclass clone keeps the runtime class, so the
        // result can be changed without touching this builder.
        return (GlideRequest<TranscodeType>) super.clone();
    }
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> e(){
        return (GlideRequest<TranscodeType>) super.e();
    }
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> f(){
        return (GlideRequest<TranscodeType>) super.f();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> c(boolean flag){
        return (GlideRequest<TranscodeType>) super.c(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> d(boolean flag){
        return (GlideRequest<TranscodeType>) super.d(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> c(@Nullable Drawable errorDrawable){
        return (GlideRequest<TranscodeType>) super.c(errorDrawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> d(@Nullable Drawable errorDrawable){
        return (GlideRequest<TranscodeType>) super.d(errorDrawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> c(@DrawableRes int resourceId){
        return (GlideRequest<TranscodeType>) super.c(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> d(int fallbackId){
        return (GlideRequest<TranscodeType>) super.d(fallbackId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> c(){
        return (GlideRequest<TranscodeType>) super.c();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> d(){
        return (GlideRequest<TranscodeType>) super.d();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> b(@Nullable Drawable placeholderDrawable){
        return (GlideRequest<TranscodeType>) super.b(placeholderDrawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> b(@DrawableRes int resourceId){
        return (GlideRequest<TranscodeType>) super.b(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> b(boolean isVisible){
        return (GlideRequest<TranscodeType>) super.b(isVisible);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> b(){
        return (GlideRequest<TranscodeType>) super.b();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> b(@NonNull Transformation<Bitmap> transformation){
        return (GlideRequest<TranscodeType>) super.b(transformation);
    }

    @Override
    @Deprecated
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> b(@NonNull Transformation<Bitmap>... transformations){
        // Deprecated in the superclass and kept here only so callers still get a GlideRequest
        // back.
        return (GlideRequest<TranscodeType>) super.b(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> b(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation){
        return (GlideRequest<TranscodeType>) super.b(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> b(@Nullable RequestListener<TranscodeType> targetListener){
        return (GlideRequest<TranscodeType>) super.b(targetListener);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> b(@Nullable RequestBuilder<TranscodeType> thumbnailRequest){
        return (GlideRequest<TranscodeType>) super.b(thumbnailRequest);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> b(float sizeMultiplier){
        return (GlideRequest<TranscodeType>) super.b(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> a(
            @FloatRange(from = 0.0D,to = 1.0D) float sizeMultiplier){
        // The size multiplier must be between 0 and 1; for example, 0.5 on a 200 by 100 target
        // loads at 100 by 50.
        return (GlideRequest<TranscodeType>) super.a(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> a(boolean b){
        return (GlideRequest<TranscodeType>) super.a(b);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy){
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority){
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme){
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> override(int width, int height){
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> signature(@NonNull Key signature){
        return (GlideRequest<TranscodeType>) super.signature(signature);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option,@NonNull Y value){
        return (GlideRequest<TranscodeType>) super.set(option,value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> decodeClass){
        return (GlideRequest<TranscodeType>) super.decode(decodeClass);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format){
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> a(@IntRange(from = 0L,to = 100L) int value){
        // The value must be between 0 and 100 inclusive.
        return (GlideRequest<TranscodeType>) super.a(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0L) long value){
        // The frame value must not be negative.
        return (GlideRequest<TranscodeType>) super.frame(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat decodeFormat){
        return (GlideRequest<TranscodeType>) super.format(decodeFormat);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy){
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> a(@NonNull Transformation<Bitmap>... transformations){
        return (GlideRequest<TranscodeType>) super.a(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> a(@NonNull Transformation<Bitmap> transformation){
        return (GlideRequest<TranscodeType>) super.a(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> a(@NonNull Class<Y> resourceClass,@NonNull Transformation<Y> transformation){
        return (GlideRequest<TranscodeType>) super.a(resourceClass,transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions){
        // Options are merged into this builder; options set later win over ones set earlier.
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?,?super TranscodeType> transitionOptions){
        // The transition must accept this builder's transcode type or a supertype of it.
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> a(@Nullable RequestListener<TranscodeType> listener){
        return (GlideRequest<TranscodeType>) super.a(listener);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> a(@Nullable RequestBuilder<TranscodeType> builder){
        // Not marked CheckResult, unlike the other overrides, so callers are not warned when the
        // result is ignored.
        return (GlideRequest<TranscodeType>) super.a(builder);
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... builders){
        // Final because SafeVarargs on an instance method is only allowed when it cannot be
        // overridden.
        return (GlideRequest<TranscodeType>) super.thumbnail(builders);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Object model){
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap){
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> a(@Nullable Drawable drawable){
        return (GlideRequest<TranscodeType>) super.a(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Uri uri){
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable File file){
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId){
        // The resource id may name either a drawable or a raw resource.
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @Override
    @CheckResult
    @Deprecated
    public GlideRequest<TranscodeType> load(@Nullable URL url){
        // Deprecated in the superclass; a null URL is still accepted.
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable byte[] model){
        // The byte array is passed on as the model for this request.
        return (GlideRequest<TranscodeType>) super.load(model);
    }
}
