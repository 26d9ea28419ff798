package com.evratix.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;

/**
 * Facts about the device (screen, status bar, storage) and the soft keyboard.
 */
public class DeviceUtils {

    /**
     * Bytes in one megabyte of 1024 × 1024, used to divide free space.
     */
    private static final long BYTES_PER_MB = 1024L * 1024L;

    private DeviceUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        // A null context falls back to the system's resources, whose metrics describe the default
        // display.
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return resources.getDisplayMetrics();
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        // Follows the current orientation, so width and height swap when the screen turns.
        return metrics(context).widthPixels;
    }

    /**
     * Screen height in pixels.
     */
    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * Height of the system status bar in pixels (the system's dimension, else 25 dp).
     */
    public static int getStatuBarHeight(Context context) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        // The framework's dimension is looked up by name; getIdentifier returns 0 when it is not
        // found.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            int height = resources.getDimensionPixelSize(id);
            if (height > 0) {
                return height;
            }
        }
        // A fallback of 25 dp, which is 75 px at density 3.
        return Math.round(25 * resources.getDisplayMetrics().density);
    }

    /**
     * Hides the soft keyboard opened for the window of the view; nothing happens without a view.
     */
    public static void hideSoftKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }
        // Without a context, the view's own context supplies the input method service.
        Context ctx = context != null ? context : view.getContext();
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The request targets the window holding the view. Flags 0 sets no extra conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Free space, in MB, on the external storage (the data partition when none is mounted).
     */
    public static long getSDCardAvailableSize() {
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : Environment.getDataDirectory();
        if (dir == null) {
            return 0;
        }
        // Integer division rounds down, so 1.9 MB of free space reads as 1.
        return dir.getUsableSpace() / BYTES_PER_MB;
    }

    /**
     * A picture of the top of a view's content (a web page from its start): as wide as the view
     * and as high as the view, at most one screen. A view not laid out yet takes the screen's size.
     */
    public static Bitmap captureWebViewTop(Context context, View view) {
        // The view is read without a null test and must be non-null.
        Context ctx = context != null ? context : view.getContext();
        int width = view.getWidth() > 0 ? view.getWidth() : getScreenWidth(ctx);
        // A 1080 × 5000 view on a 1080 × 2340 screen gives a 1080 × 2340 picture. An unmeasured
        // view takes the full screen in both directions.
        int height = view.getHeight() > 0 ? Math.min(view.getHeight(), getScreenHeight(ctx)) : getScreenHeight(ctx);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // View.draw paints the content from its own origin, without the scroll the parent adds,
        // so this is the top of the page whatever is scrolled into sight.
        view.draw(canvas);
        return bitmap;
    }
}
