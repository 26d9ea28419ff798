/*
 * Connects Glide's startup to the app's own module. The constructor makes one MyGlideModel, and
 * every configuration callback Glide makes here is passed unchanged to that same instance.
 * getRequestManagerFactory makes every request manager Glide builds a GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evratix.thinksnsplus.base.MyGlideModel;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module as Glide finds it: Glide loads this class by name when it is first built
 * and hands every call on to {@link MyGlideModel}.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule{
    private final MyGlideModel appGlideModule;

    /**
     * The context is not used; the delegate is built without it.
     */
    public GeneratedAppGlideModuleImpl(Context context){
        appGlideModule = new MyGlideModel();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder){
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry){
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled(){
        return appGlideModule.isManifestParsingEnabled();
    }

    /**
     * An empty set means every library module Glide finds stays active alongside the app's module.
     */
    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses(){
        // No library modules are excluded.
        return Collections.emptySet();
    }

    /**
     * Each call returns a new factory with no state of its own, so how many are made does not
     * matter.
     */
    @Override
    @NonNull
    GeneratedRequestManagerFactory getRequestManagerFactory(){
        return new GeneratedRequestManagerFactory();
    }
}
