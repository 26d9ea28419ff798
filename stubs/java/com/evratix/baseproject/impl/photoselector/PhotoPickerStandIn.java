/*
 * Stand-in for the device's album and camera (the photo picker and cropper), which need a device:
 * nothing is opened. Each picture "taken" or "chosen" is a new small PNG in the app's cache, a
 * solid colour square, handed back at once on the main thread. How many pictures the user chooses
 * from the album is the setting "app.photo.count" (a system property, 1 when unset), at most as many
 * as the app asks for.
 */
package com.evratix.baseproject.impl.photoselector;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class PhotoPickerStandIn {
    interface OnPhotos {
        void onPhotos(List<String> paths);
    }

    private static int sCount;

    private PhotoPickerStandIn() {
    }

    static void pickFromAlbum(Context context, int maxCount, OnPhotos listener) {
        deliver(context, Math.min(Integer.getInteger("app.photo.count", 1), maxCount), listener);
    }

    static void takePhoto(Context context, OnPhotos listener) {
        deliver(context, 1, listener);
    }

    static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static void deliver(Context context, int count, OnPhotos listener) {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(context.getCacheDir(), "photo_" + (++sCount) + ".png");
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.HSVToColor(new float[]{(sCount * 67) % 360, 0.6f, 0.9f}));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                paths.add(file.getAbsolutePath());
            } catch (IOException e) {
                // no picture: the listener gets an empty list
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onPhotos(paths));
    }
}
