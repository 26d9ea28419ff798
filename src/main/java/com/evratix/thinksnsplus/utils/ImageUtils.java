/*
 * Static helpers that load pictures and user heads into views through GlideApp, always with the
 * app's placeholder and error images. Addresses pass through fullUrl, which puts the app domain in
 * front of the server's relative paths. avatarImageOf finds heads inside composite avatar views,
 * and bordered heads use CircleBorderTransformation, whose cache keys keep each width and colour
 * apart. getImageResizeUrl adds size and quality parameters for the server's own storage only.
 */
package com.evratix.thinksnsplus.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.GlideApp;
import com.evratix.thinksnsplus.base.GlideRequest;
import com.evratix.thinksnsplus.config.ApiConfig;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Loads pictures and user heads into image views with Glide, with the app's placeholders, and
 * builds the addresses of resized pictures.
 */
public final class ImageUtils {
    /** Verification type of a person; any other type is an organisation. */
    private static final String VERIFY_TYPE_USER = "user";
    /** Storage vendor of the server's own files, the only storage that resizes pictures. */
    private static final String VENDOR_LOCAL = "local";
    /** Border of a user head when the caller gives none, in dp. */
    private static final int DEFAULT_BORDER_DP = 2;

    private ImageUtils() {
    }

    /**
     * Loads a picture; the default image shows while it loads and when it can't be had.
     */
    public static void loadImageDefault(ImageView imageView, @Nullable String url) {
        // A null or empty address ends in the default image.
        loadDefault(imageView, fullUrl(url));
    }

    /**
     * Loads a picture from a prepared address (for example {@link #getImageResizeGlideUrl}).
     */
    public static void loadImageDefault(ImageView imageView, @Nullable GlideUrl url) {
        loadDefault(imageView, url);
    }

    /**
     * Loads a picture with rounded corners of the given radius, cut to width x height (0 keeps the
     * view's size), with the default image as placeholder.
     */
    public static void loadRoundImageDefault(ImageView imageView, @Nullable String url, int radius, int width,
                                             int height) {
        loadRoundImageDefault(imageView, url, radius, width, height, R.drawable.glide_default_image,
                R.drawable.glide_default_image);
    }

    /**
     * Loads a picture with rounded corners, showing placeholderRes while it loads and errorRes when
     * it can't be had.
     */
    public static void loadRoundImageDefault(ImageView imageView, @Nullable String url, int radius, int width,
                                             int height, @DrawableRes int placeholderRes,
                                             @DrawableRes int errorRes) {
        // The radius is in pixels, as RoundedCorners takes it.
        GlideRequest<android.graphics.drawable.Drawable> request = GlideApp.with(imageView)
                .load(fullUrl(url))
                .placeholder(placeholderRes)
                .error(errorRes);
        // RoundedCorners refuses a radius of 0, so square corners only get the crop.
        request = radius > 0 ? request.transform(new CenterCrop(), new RoundedCorners(radius))
                : request.centerCrop();
        // A size is forced only when both sides are positive; otherwise Glide sizes the picture to
        // the view.
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        request.into(imageView);
    }

    /**
     * Loads the user's head as a circle into an avatar view (an ImageView, or a view holding the
     * head image and a verification badge).
     */
    public static void loadCircleUserHeadPic(@Nullable UserInfoBean user, View avatarView) {
        ImageView imageView = avatarImageOf(avatarView);
        // A view with no ImageView inside is left untouched.
        if (imageView == null) {
            return;
        }
        // circleCrop centre-crops the head and masks it to a circle.
        GlideApp.with(imageView)
                .load(headUrl(user))
                .placeholder(R.drawable.glide_default_head)
                .error(R.drawable.glide_default_head)
                .circleCrop()
                .into(imageView);
    }

    /**
     * Loads the user's head as a circle, framed with a white border.
     */
    public static void loadCircleUserHeadPicWithBorder(@Nullable UserInfoBean user, View avatarView) {
        // Converts 2 dp to pixels, so at density 3 the border is 6 px; a size of 0 leaves the
        // view's size.
        int border = Math.round(DEFAULT_BORDER_DP * avatarView.getResources().getDisplayMetrics().density);
        loadCircleUserHeadPicWithBorder(user, avatarView, border, Color.WHITE, 0);
    }

    /**
     * Loads the user's head as a circle framed with a border of the given width (px) and colour,
     * at size x size px (0 keeps the view's size).
     */
    public static void loadCircleUserHeadPicWithBorder(@Nullable UserInfoBean user, View avatarView, int borderWidth,
                                                       int borderColor, int size) {
        ImageView imageView = avatarImageOf(avatarView);
        if (imageView == null) {
            return;
        }
        // The border transformation does the circle crop itself, so no circleCrop is added here.
        GlideRequest<android.graphics.drawable.Drawable> request = GlideApp.with(imageView)
                .load(headUrl(user))
                .placeholder(R.drawable.glide_default_head)
                .error(R.drawable.glide_default_head)
                .transform(new CircleBorderTransformation(borderWidth, borderColor));
        if (size > 0) {
            // override(size) asks Glide for a square of size x size px.
            request = request.override(size);
        }
        request.into(imageView);
    }

    /**
     * Loads the user's head as a circle, with a white border when withBorder is set.
     */
    public static void loadUserHead(@Nullable UserInfoBean user, View avatarView, boolean withBorder) {
        if (withBorder) {
            loadCircleUserHeadPicWithBorder(user, avatarView);
        } else {
            loadCircleUserHeadPic(user, avatarView);
        }
    }

    /**
     * The badge shown on the home page for a verification type: a person's or an organisation's.
     */
    @DrawableRes
    public static int getVerifyResourceIdForHome(@Nullable String type) {
        // A null type also gives the organisation badge.
        return VERIFY_TYPE_USER.equals(type) ? R.drawable.glide_verify_user : R.drawable.glide_verify_org;
    }

    /**
     * Whether a picture of this MIME type is a GIF.
     */
    public static boolean imageIsGif(@Nullable String mimeType) {
        // Matches case-insensitively on a substring: "image/GIF" is true and null is false.
        return mimeType != null && mimeType.toLowerCase().contains("gif");
    }

    /**
     * The address of the picture resized to width x height px at the given quality (1-100). Only
     * the server's own storage resizes; the address of a picture kept elsewhere is returned as it
     * is, and so is an empty one.
     */
    public static String getImageResizeUrl(@Nullable String vendor, @Nullable String url, int width, int height,
                                           int quality) {
        String full = fullUrl(url);
        // An empty vendor counts as local storage, so only a named vendor other than "local" keeps
        // the address unchanged.
        if (TextUtils.isEmpty(full) || (!TextUtils.isEmpty(vendor) && !VENDOR_LOCAL.equals(vendor))) {
            return full;
        }
        // Parameters are joined to any query already present: "a?x=1" gains "&" and "a" gains "?".
        StringBuilder resized = new StringBuilder(full).append(full.contains("?") ? '&' : '?');
        // Width and height are sent only as a pair; if either is 0 or less, only the quality is
        // asked for.
        if (width > 0 && height > 0) {
            resized.append("w=").append(width).append("&h=").append(height).append('&');
        }
        // Quality is clamped to 1..100, so 0 gives 1 and 150 gives 100. For example, "files/p"
        // from local storage at 200 x 100 and quality 80 becomes the domain +
        // "files/p?w=200&h=100&q=80".
        resized.append("q=").append(Math.max(1, Math.min(100, quality)));
        return resized.toString();
    }

    /**
     * The same address as {@link #getImageResizeUrl} for Glide, or null when there is no picture.
     */
    @Nullable
    public static GlideUrl getImageResizeGlideUrl(@Nullable String vendor, @Nullable String url, int width,
                                                  int height, int quality) {
        String resized = getImageResizeUrl(vendor, url, width, height, quality);
        // GlideUrl is built only for a non-empty address.
        return TextUtils.isEmpty(resized) ? null : new GlideUrl(resized);
    }

    private static void loadDefault(ImageView imageView, @Nullable Object model) {
        GlideApp.with(imageView)
                .load(model)
                .placeholder(R.drawable.glide_default_image)
                .error(R.drawable.glide_default_image)
                .into(imageView);
    }

    /** The user's head address, or null when the user has none (the placeholder then shows). */
    @Nullable
    private static String headUrl(@Nullable UserInfoBean user) {
        if (user == null || user.getAvatar() == null) {
            return null;
        }
        return fullUrl(user.getAvatar().getUrl());
    }

    /**
     * The server gives its own files as paths relative to its address; other addresses (with a
     * scheme, or absolute file paths) are kept.
     */
    @Nullable
    private static String fullUrl(@Nullable String url) {
        // A null or empty value comes back unchanged. "files/a.png" becomes the app domain +
        // "files/a.png", while anything containing "://" or starting with "/" is kept.
        if (TextUtils.isEmpty(url) || url.contains("://") || url.startsWith("/")) {
            return url;
        }
        return ApiConfig.getAppDomain() + url;
    }

    /** The view itself when it is an ImageView, else the first ImageView inside it (the head). */
    @Nullable
    private static ImageView avatarImageOf(View view) {
        // Searches depth-first in child order, so the head's ImageView must come before the
        // badge's in the layout, or the badge gets the picture.
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView child = avatarImageOf(group.getChildAt(i));
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Crops a picture to a circle and draws a ring of the given width and colour on its edge.
     */
    private static final class CircleBorderTransformation extends BitmapTransformation {
        /**
         * Part of both hashCode and the disk cache key, so this transformation never shares cache
         * entries with another class.
         */
        private static final String ID = "com.evratix.thinksnsplus.utils.ImageUtils.CircleBorderTransformation";
        private final int borderWidth;
        private final int borderColor;

        CircleBorderTransformation(int borderWidth, int borderColor) {
            // A negative width counts as 0, which returns the plain circle.
            this.borderWidth = Math.max(0, borderWidth);
            this.borderColor = borderColor;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
                                   int outHeight) {
            Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
            if (borderWidth == 0) {
                return circle;
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            // The stroke is centred on its path, so drawing at the radius minus half the width
            // keeps all of it inside. A 100 px circle with a 6 px border is drawn at radius 47 and
            // covers 44 to 50.
            float radius = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
            new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f,
                    radius - borderWidth / 2f, paint);
            return circle;
        }

        @Override
        public boolean equals(Object o) {
            // Equal width and colour give equal results, which Glide's memory cache relies on
            // together with hashCode.
            if (!(o instanceof CircleBorderTransformation)) {
                return false;
            }
            CircleBorderTransformation other = (CircleBorderTransformation) o;
            return borderWidth == other.borderWidth && borderColor == other.borderColor;
        }

        @Override
        public int hashCode() {
            // Mixes the ID, width and colour, so different borders get different keys.
            return (ID.hashCode() * 31 + borderWidth) * 31 + borderColor;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
            // Adds width and colour as 8 bytes after the ID bytes, so the disk cache keeps each
            // border apart.
            messageDigest.update(ByteBuffer.allocate(8).putInt(borderWidth).putInt(borderColor).array());
        }
    }
}
