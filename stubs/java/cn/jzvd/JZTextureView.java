/*
 * Stand-in for the JZ video player (cn.jzvd, built on the old support library, which doesn't run
 * here): the surface a video shows on, sized to the video's width and height.
 */
package cn.jzvd;

import android.content.Context;
import android.view.TextureView;

/**
 * Unlike the library's view, this one never measures itself to the video's size.
 */
public class JZTextureView extends TextureView {
    public int currentVideoWidth;
    public int currentVideoHeight;

    public JZTextureView(Context context) {
        super(context);
    }

    public void setVideoSize(int currentVideoWidth, int currentVideoHeight) {
        if (this.currentVideoWidth != currentVideoWidth || this.currentVideoHeight != currentVideoHeight) {
            this.currentVideoWidth = currentVideoWidth;
            this.currentVideoHeight = currentVideoHeight;
            requestLayout();
        }
    }
}
