/*
 * Glide request manager whose builders are all GlideRequest. It overrides as(Class) to build one,
 * and the inherited as*, load and download methods reach that method and have their results cast
 * back. Requests made here start, pause and clear with the lifecycle passed to the constructor.
 * setRequestOptions converts plain RequestOptions into GlideOptions before storing them.
 */
package com.evratix.thinksnsplus.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request manager that hands out {@link GlideRequest} builders.
 */
public class GlideRequests extends RequestManager{

    /**
     * The lifecycle drives the start, pause and clearing of this manager's requests, and the tree
     * node lets it reach child managers.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode,
                         @NonNull Context context){
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> downloadOnly(){
        // The cast holds only because the base manager builds its builders through as(Class) below,
        // which always returns a GlideRequest.
        return (GlideRequest<File>) super.downloadOnly();
    }
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> asGif(){
        // Decodes only animated GIF data, so a model that is not a GIF makes the load fail.
        return (GlideRequest<GifDrawable>) super.asGif();
    }
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> asFile(){
        return (GlideRequest<File>) super.asFile();
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions toAdd){
        if (toAdd instanceof GlideOptions){
            // Options that are already GlideOptions are stored as given.
            super.setRequestOptions(toAdd);
        }else {
            // Plain options are wrapped so the manager always holds GlideOptions
            super.setRequestOptions(new GlideOptions().apply(toAdd));
        }
    }

    @NonNull
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions){
        // Merges into the current defaults: fields set on requestOptions win and the rest stay, so
        // an existing centerCrop survives when a placeholder is applied.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);

    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable String string){
        // Equivalent to asDrawable().load(string); a Drawable result can display either a bitmap
        // or a GIF.
        return (GlideRequest<Drawable>) super.load(string);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Bitmap> asBitmap(){
        // Decodes to a Bitmap, so an animated image gives only its first frame.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap){
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable){
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri){
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable File file){
        return (GlideRequest<Drawable>) super.load(file);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId){
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL url){
        return (GlideRequest<Drawable>) super.load(url);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model){
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable(){
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> download(@Nullable Object o){
        // Equivalent to downloadOnly().load(o); the result is the File holding the cached source
        // data.
        return (GlideRequest<File>) super.download(o);
    }

    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> listener){
        // The listener is called for every request this manager starts, alongside each request's
        // own listeners.
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass){
        // Each builder gets this manager's inherited glide and context fields plus the manager
        // itself, which ties the builder to this lifecycle and these default options.
        return new GlideRequest<>(glide,this,resourceClass,context);
    }

    @NonNull
    @Override
    public  synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions defaultOptions){
        // Replaces the defaults entirely, whereas applyDefaultRequestOptions merges into them.
        return (GlideRequests) super.setDefaultRequestOptions(defaultOptions);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model){
        return (GlideRequest<Drawable>) super.load(model);
    }
}
