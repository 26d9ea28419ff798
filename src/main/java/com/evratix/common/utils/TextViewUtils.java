/*
 * Measures text width and per-line character capacity with a given Paint, so text can be sized
 * before layout.
 */
package com.evratix.common.utils;

import android.graphics.Paint;
import android.text.TextUtils;

/**
 * Measures texts as a TextView's paint draws them.
 */
public class TextViewUtils {

    private TextViewUtils() {
    }

    /**
     * Width in pixels of a text drawn with the paint.
     */
    public static float getTextWith(String text, Paint paint) {
        // An empty text returns here before the paint is used.
        if (TextUtils.isEmpty(text)) {
            return 0f;
        }
        return paint.measureText(text);
    }

    /**
     * How many characters of this text fit on one line of the given width. When the whole text
     * fits, the count is extended at the text's mean character width, so it stays the capacity of
     * a full line. 0 for an empty text or no width.
     */
    public static int getLineMaxNumber(String text, Paint paint, int lineWidth) {
        if (TextUtils.isEmpty(text) || lineWidth <= 0) {
            return 0;
        }
        // breakText counts how many characters from the start fit within lineWidth, measuring
        // forwards.
        int count = paint.breakText(text, true, lineWidth, null);
        if (count < text.length()) {
            return count;
        }
        float textWidth = paint.measureText(text);
        // With a zero total width the mean would be zero and the division would blow up, so the
        // plain count is kept.
        if (textWidth <= 0) {
            return count;
        }
        // Example: four characters 40 pixels wide give a mean of 10, so a 100-pixel line reports
        // 10 rather than 4.
        return Math.max(count, (int) (lineWidth / (textWidth / text.length())));
    }
}
