/*
 * Request options that keep the GlideOptions type through apply and clone, so a chain of option
 * calls never falls back to plain RequestOptions.
 */
package com.evratix.thinksnsplus.base;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls keep returning {@link GlideOptions}; the default options a
 * {@link GlideRequests} manager holds are always of this type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable{

    /**
     * The cast holds because the superclass returns either this object or a clone of it, and
     * either one is a GlideOptions.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options){
        // Options are merged into these; options set later win over ones set earlier.
        return (GlideOptions) super.apply(options);
    }

    /**
     * The narrower return type lets callers copy options without casting.
     */
    @Override
    @CheckResult
    public GlideOptions clone(){
        // The superclass clone keeps the runtime class, so the copy is a GlideOptions too.
        return (GlideOptions) super.clone();
    }
}
