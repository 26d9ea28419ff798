/*
 * Fixed set of filter choices, listed in the order of their ordinals, each holding only its
 * display text.
 */
package com.fenrerix.shortvideo.filter.helper;

/**
 * The filters a clip can be given; each has a thumb in the assets, thumbs/&lt;name in lower
 * case&gt;.jpg, and a name to show.
 */
public enum MagicFilterType {
    NONE("原图"),
    WARM("温暖"),
    COOL("清凉"),
    SUNSET("日落"),
    ANTIQUE("复古"),
    SKETCH("素描");

    private final String mName;

    MagicFilterType(String name) {
        this.mName = name;
    }

    /** The name shown under its thumb. */
    public String getName() {
        return mName;
    }
}
