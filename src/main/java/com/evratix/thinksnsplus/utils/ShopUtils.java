package com.evratix.thinksnsplus.utils;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.evratix.common.utils.ColorPhrase;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Text helpers of the shop and wallet screens.
 */
public class ShopUtils {
    private ShopUtils() {
    }

    /**
     * The text with its parts between "&lt;" and "&gt;" in {@code innerColor}, the rest in
     * {@code outerColor}; the marks are dropped.
     */
    public static CharSequence getColorText(String text, @ColorRes int innerColor, @ColorRes int outerColor) {
        return ColorPhrase.from(text).withSeparator("<>")
                .innerColor(ContextCompat.getColor(AppApplication.getContext(), innerColor))
                .outerColor(ContextCompat.getColor(AppApplication.getContext(), outerColor))
                .format();
    }
}
