/*
 * Static entry points that forward to Glide and cast its request managers to GlideRequests, so
 * callers get the app's typed request builders; each manager follows Glide's lifecycle rule for
 * the argument passed.
 */
package com.evratix.thinksnsplus.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Entry point to Glide for the app: the same as {@link Glide}, but the request managers it hands
 * out are {@link GlideRequests}, whose builders are {@link GlideRequest}s.
 */
public final class GlideApp{
    /**
     * Private, so no instance can be made; all use goes through the static methods.
     */
    private GlideApp(){
    }

    /**
     * The Glide singleton; the first call builds it, running {@link MyGlideModel}.
     */
    @NonNull
    public static Glide get(@NonNull Context context){
        return Glide.get(context);
    }

    /**
     * A request manager tied to the application's lifecycle when the context is not an activity.
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context){
        // The cast holds because Glide builds its managers through GeneratedRequestManagerFactory.
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity){
        // Tied to the activity's lifecycle, so its loads pause and clear along with the activity.
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity){
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment){
        // Tied to the fragment's lifecycle rather than to its activity's.
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * A request manager for the fragment or activity that holds the view.
     */
    @NonNull
    public static GlideRequests with(@NonNull View view){
        return (GlideRequests) Glide.with(view);
    }
}
