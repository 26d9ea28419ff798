/*
 * Subclass of JZTextureView that adds only a context constructor.
 */
package com.fenrerix.shortvideo.view;

import android.content.Context;

import cn.jzvd.JZTextureView;

/**
 * The player's picture surface, resized to the video it shows.
 */
public class CydatraResizeTextureView extends JZTextureView {

    public CydatraResizeTextureView(Context context) {
        super(context);
    }
}
