/*
 * Static helpers for the device's files and media store: choose the app's cache folder, write a
 * bitmap to a picture file, register such a file with the photo album, and create, test or delete
 * paths. saveBitmapToFile relies on createOrExistsFile to make the folders before it opens the
 * stream. The path it returns can then be wrapped in a File for insertPhotoToAlbumAndRefresh.
 * Every method reports failure through its return value rather than by throwing.
 */
package com.evratix.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Files on the device: cache folder, saving bitmaps, the photo album, existence and deletion.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * The app's cache folder: the external one when {@code preferExternal} is true and external
     * storage is mounted, else the internal one.
     */
    public static File getCacheFile(Context context, boolean preferExternal) {
        // getExternalCacheDir can still return null when shared storage isn't available, hence the
        // fallback to the internal folder below.
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File external = context.getExternalCacheDir();
            if (external != null) {
                return external;
            }
        }
        return context.getCacheDir();
    }

    /**
     * Saves a bitmap as a JPEG (PNG when the name ends with .png) named {@code fileName} in the
     * app's pictures folder and returns its absolute path; null when the bitmap is null or the
     * file can't be written.
     */
    public static String saveBitmapToFile(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null || TextUtils.isEmpty(fileName)) {
            return null;
        }
        // This is the app's own pictures folder on external storage; when that is unavailable, a
        // Pictures folder inside the internal files folder is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        File file = new File(dir, fileName.trim());
        // Missing parent folders are created (a name like sub/x.jpg makes a sub folder too), and a
        // path that is already a folder fails. An existing file is overwritten, since
        // FileOutputStream truncates it.
        if (!createOrExistsFile(file.getAbsolutePath())) {
            return null;
        }
        Bitmap.CompressFormat format = fileName.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 is the best JPEG quality, and PNG, being lossless, ignores it; compress
            // returns false when it can't encode, which is reported as null.
            if (!bitmap.compress(format, 100, out)) {
                return null;
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // nothing more to do
                }
            }
        }
    }

    /**
     * Adds an image file to the system photo album and tells the media scanner, so galleries show
     * it at once.
     */
    public static void insertPhotoToAlbumAndRefresh(Context context, File file) {
        if (file == null || !file.exists()) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.TITLE, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE,
                file.getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg");
        // DATE_ADDED counts seconds, so the millisecond clock is divided by 1000.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        try {
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            // The album may refuse the row (no provider, no permission); the scan below still runs.
        }
        // Asks the media scanner to read this one file, so galleries list it with its metadata.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * True when the path names an existing file or folder.
     */
    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Makes sure a file exists at the path, creating its parent folders and an empty file when
     * needed; false when the path is a folder or can't be created.
     */
    public static boolean createOrExistsFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.exists()) {
            // An existing path counts only when it is a plain file, so a folder of that name makes
            // this false.
            return file.isFile();
        }
        File parent = file.getParentFile();
        // Parents are made only when missing, and a failed mkdirs stops here before createNewFile
        // would throw for a missing parent.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deletes the file or folder (with its content) at the path; true when nothing is left there.
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        // A missing path already counts as deleted, which also ends the recursion.
        if (!file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            // Children are deleted first, depth first, because File.delete removes only empty
            // folders. Their results are ignored, but any child left behind makes the folder's
            // delete below return false. listFiles gives null for a folder that can't be read.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }
}
