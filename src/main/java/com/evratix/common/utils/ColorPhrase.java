/*
 * Builds a coloured CharSequence from a pattern in a fluent chain. from() takes the text,
 * withSeparator, innerColor and outerColor set options, and format() scans the text once. Parts
 * between an opening mark and the next closing mark become spans of the inner colour, the rest
 * spans of the outer colour. The marks themselves are dropped.
 */
package com.evratix.common.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours a text in two colours: the parts between a pair of separator marks (for instance
 * "&lt;12&gt;" with separator "&lt;&gt;") take the inner colour, the rest the outer colour; the marks
 * are dropped. {@code ColorPhrase.from("点赞 <12>").withSeparator("<>").innerColor(a).outerColor(b).format()}
 */
public class ColorPhrase {

    /**
     * Used when withSeparator is never called, so "{a}" marks a by default.
     */
    private static final String DEFAULT_SEPARATOR = "{}";

    private final CharSequence mPattern;
    private String mSeparator = DEFAULT_SEPARATOR;
    private int mInnerColor = Color.BLACK;
    private int mOuterColor = Color.GRAY;

    private ColorPhrase(CharSequence pattern) {
        // A null pattern formats to an empty text rather than failing.
        this.mPattern = pattern == null ? "" : pattern;
    }

    public static ColorPhrase from(CharSequence pattern) {
        return new ColorPhrase(pattern);
    }

    /**
     * The two marks, opening then closing, as a text of two characters ("<>", "[]", ...).
     *
     * @throws IllegalArgumentException when it is not two characters long
     */
    public ColorPhrase withSeparator(String separator) {
        // Exactly two characters are needed because format reads the opening mark at index 0 and
        // the closing mark at index 1.
        if (separator == null || separator.length() != 2) {
            throw new IllegalArgumentException("The separator must be two characters: " + separator);
        }
        this.mSeparator = separator;
        return this;
    }

    public ColorPhrase innerColor(int color) {
        this.mInnerColor = color;
        return this;
    }

    public ColorPhrase outerColor(int color) {
        this.mOuterColor = color;
        return this;
    }

    /**
     * The coloured text. An opening mark without its closing mark is kept as a plain character.
     */
    public CharSequence format() {
        char open = mSeparator.charAt(0);
        char close = mSeparator.charAt(1);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Spans on the pattern are not kept: only its plain text is read.
        String text = mPattern.toString();
        int i = 0;
        while (i < text.length()) {
            // The search starts at i, the first character after the last closing mark. A closing
            // mark that appears before any opening mark stays as text: "x>y<z>" gives outer "x>y"
            // and inner "z".
            int start = text.indexOf(open, i);
            // The closing mark is searched only after the opening mark. Marks don't nest: "<a<b>"
            // gives the inner part "a<b".
            int end = start < 0 ? -1 : text.indexOf(close, start + 1);
            // No further pair: the rest is outer text. For "a<b" that is all of "a<b", opening
            // mark included.
            if (start < 0 || end < 0) {
                append(builder, text.substring(i), mOuterColor);
                break;
            }
            append(builder, text.substring(i, start), mOuterColor);
            append(builder, text.substring(start + 1, end), mInnerColor);
            // Trace of "点赞 <12>" with "<>": start 3, end 6, outer "点赞 ", inner "12". Then i
            // becomes 7, the length, so the loop ends.
            i = end + 1;
        }
        return builder;
    }

    private static void append(SpannableStringBuilder builder, String part, int color) {
        // Empty parts, such as "<>" or text starting with a mark, are skipped so no zero-length
        // spans are set.
        if (part.isEmpty()) {
            return;
        }
        int start = builder.length();
        builder.append(part);
        // EXCLUSIVE_EXCLUSIVE means text later inserted at either edge of a part does not take its
        // colour.
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
