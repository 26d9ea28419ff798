/*
 * Wraps Glide's RequestBuilder so that every chained setter returns GlideRequest with the same
 * transcode type, which lets a chain such as load(url).placeholder(id).circleCrop() stay on this
 * type. Each override passes its arguments to the inherited method and casts the result. The cast
 * holds because the inherited call returns either this builder or a clone of it, and that object's
 * run-time class is still GlideRequest. GlideRequests creates these builders, and
 * getDownloadOnlyRequest is the only method here that builds a new instance with a different
 * result type. The setters only record options; no loading happens until into, submit or preload
 * is called.
 */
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
        // The base constructor carries over the model and the options of other, so only the result
        // type differs.
        super(transcodeClass, other);
    }

    /**
     * Creates a request bound to the given Glide instance and request manager.
     */
    public GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass,
                        @NonNull Context context){
        // Used by GlideRequests.as; the lifecycle of the request manager passed here later starts,
        // pauses and clears the requests built from this builder.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCircleCrop(){
        // Unlike circleCrop, this optional form is skipped instead of failing when the decoded
        // resource type has no transformation registered for it.
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontTransform(){
        // Drops every transformation set so far, including any that came in through apply, so no
        // crop or fit is applied after decoding.
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontAnimate(){
        // Sets the option that turns off GIF animation for this load.
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> disallowHardwareConfig(){
        // Keeps decoded bitmaps out of the hardware config, which matters when the pixels will be
        // read or drawn on a software canvas after loading.
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> getDownloadOnlyRequest(){
        // A new GlideRequest with File as its transcode type is built from this one's settings, so
        // later edits to the result do not change the type of this builder; the download-only
        // options are then applied on top.
        return new GlideRequest<>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterInside(){
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> circleCrop(){
        // A required transformation whose diameter follows the smaller side of the target; for
        // example, a 200x120 target gives a circle 120 pixels across.
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> override(@DrawableRes int resourceId){
        return (GlideRequest<TranscodeType>) super.override(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0L) int timeout){
        return (GlideRequest<TranscodeType>) super.timeout(timeout);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable String string){
        // Glide's string loaders turn an http(s) address into a GlideUrl, which is then fetched by
        // the loader that MyGlideModel registers.
        return (GlideRequest<TranscodeType>) super.load(string);
    }
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone(){
        // The cast is sound because clone keeps this object's run-time class, so one configured
        // builder can serve as the base for several loads.
        return (GlideRequest<TranscodeType>) super.clone();
    }
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalFitCenter(){
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerInside(){
        // Only scales down: a 100x100 image in a 300x300 target stays 100x100, while a 600x300
        // image becomes 300x150.
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag){
        // When true, source fetches run on an unbounded executor instead of the fixed-size source
        // pool, so many loads at once do not queue behind each other.
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag){
        // When true, source work for this load runs on the animation executor.
        return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(@Nullable Drawable errorDrawable){
        // Shown when the load fails; fallback covers the separate case of a null model.
        return (GlideRequest<TranscodeType>) super.error(errorDrawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable errorDrawable){
        // If no fallback is set, a null model shows the error drawable instead.
        return (GlideRequest<TranscodeType>) super.fallback(errorDrawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId){
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fallback(int fallbackId){
        return (GlideRequest<TranscodeType>) super.fallback(fallbackId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterCrop(){
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fitCenter(){
        // Scales the whole image to fit inside the target and keeps its aspect ratio, so 600x300
        // in a 300x300 target gives 300x150; unlike centerInside, this also scales small images
        // up.
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable placeholderDrawable){
        // Shown while the load is running; with a null model and neither a fallback nor an error
        // drawable set, it stays on screen.
        return (GlideRequest<TranscodeType>) super.placeholder(placeholderDrawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId){
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean isVisible){
        // When true, the source is never fetched: a miss in both the memory cache and the disk
        // cache ends the load as a failure, and the error drawable is shown.
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(isVisible);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop(){
        // Scales the image to fill the target and trims the overflow; for example, 600x300 in a
        // 300x300 target keeps a scale of 1 and cuts 150 pixels from each side.
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation){
        // Applies only to Bitmap-based resources; other resource types pass through unchanged.
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    @Override
    @Deprecated
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations){
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation){
        // Sets the transformation for resourceClass only; resources of any other class pass
        // through untouched.
        return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> targetListener){
        // Adds to the listeners already set, whereas listener below replaces all of them.
        return (GlideRequest<TranscodeType>) super.addListener(targetListener);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest){
        // The thumbnail request runs alongside the main one, and its result is shown only until
        // the full image arrives.
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier){
        // Loads the same model at a fraction of the target size to use as the thumbnail; for
        // example, 0.25 on a 400x400 target first shows a 100x100 copy.
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> sizeMultiplier(
            @FloatRange(from = 0.0D,to = 1.0D) float sizeMultiplier){
        // Scales the size this load asks for; for example, 0.5 on a 200x100 target decodes for
        // 100x50. The annotation limits the value to the range 0 to 1.
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> skipMemoryCache(boolean b){
        // When true, the in-memory cache is bypassed for both reads and writes, while the disk
        // cache still follows diskCacheStrategy.
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(b);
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
        // Orders this load against other loads that are waiting for the same executor.
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme){
        // The theme used to resolve theme-dependent drawable resources for this load.
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> override(int width, int height){
        // Fixes the decode size instead of measuring the target, so override(200, 200) decodes for
        // 200x200 whatever the view size is. The size is part of the cache key, so different sizes
        // are cached separately.
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> signature(@NonNull Key signature){
        // The key is mixed into the cache keys, so changing it, for example to a file's new
        // version number, makes the next load of the same model miss the cached copy.
        return (GlideRequest<TranscodeType>) super.signature(signature);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option,@NonNull Y value){
        // Stores a typed value that decoders and loaders look up by its Option key; setting the
        // same option again overwrites the earlier value.
        return (GlideRequest<TranscodeType>) super.set(option,value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> decodeClass){
        // Sets the resource class to decode into before any transcoding happens.
        return (GlideRequest<TranscodeType>) super.decode(decodeClass);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format){
        // The compression format used when a transformed bitmap is written to the disk cache.
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0L,to = 100L) int value){
        // The quality for that encoding, from 0 to 100; lossless formats such as PNG ignore it.
        return (GlideRequest<TranscodeType>) super.encodeQuality(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0L) long value){
        // The time of the video frame to decode, in microseconds; for example, 2000000 picks the
        // frame at about two seconds.
        return (GlideRequest<TranscodeType>) super.frame(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat decodeFormat){
        // The preferred bitmap config; for example, PREFER_RGB_565 uses half the memory per pixel
        // of ARGB_8888 when no alpha is needed.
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
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations){
        // Applies the transformations in the given order as one combined step, replacing earlier
        // ones; for example, centerCrop followed by rounded corners rounds the already cropped
        // image.
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation){
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> resourceClass,@NonNull Transformation<Y> transformation){
        // Marks the transformation as required, so a decoded resource whose class has no
        // transformation registered makes the load fail instead of passing through.
        return (GlideRequest<TranscodeType>) super.transform(resourceClass,transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions){
        // Only the fields set on requestOptions overwrite this builder's, so order matters: a
        // later apply with centerCrop replaces an earlier fitCenter, and unset fields keep their
        // values.
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?,?super TranscodeType> transitionOptions){
        // The animation used when the finished resource is set on the target.
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener){
        // Replaces every listener added before with this one.
        return (GlideRequest<TranscodeType>) super.listener(listener);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> builder){
        // The error request starts only after the main request fails, and its result takes the
        // place of the error drawable.
        return (GlideRequest<TranscodeType>) super.error(builder);
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... builders){
        // The method must be final, because an instance method can carry @SafeVarargs only when it
        // cannot be overridden.
        return (GlideRequest<TranscodeType>) super.thumbnail(builders);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Object model){
        // The model's class selects the loader from Glide's registry, so a GlideUrl model goes
        // straight to the OkHttp loader set up in MyGlideModel.
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap){
        // The base method turns disk caching off for this load, since the bitmap is already in
        // memory.
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable){
        return (GlideRequest<TranscodeType>) super.load(drawable);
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
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @Override
    @CheckResult
    @Deprecated
    public GlideRequest<TranscodeType> load(@Nullable URL url){
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable byte[] model){
        return (GlideRequest<TranscodeType>) super.load(model);
    }
}
