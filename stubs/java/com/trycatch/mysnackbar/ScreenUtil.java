// Stand-in for the mysnackbar library (com.trycatch.mysnackbar), written from this app's calls.
package com.trycatch.mysnackbar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Screen helpers.
 */
public class ScreenUtil {

    private ScreenUtil() {
    }

    /**
     * A picture of the view as it is drawn now, at its laid-out size; a view not laid out yet is
     * measured to its wanted size first. Null when it has no size.
     */
    public static Bitmap getCacheBitmapFromView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
            view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
        }
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
