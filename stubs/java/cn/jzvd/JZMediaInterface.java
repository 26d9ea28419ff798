/*
 * Stand-in for the JZ video player (cn.jzvd, built on the old support library, which doesn't run
 * here): a player backend. JZMediaManager calls it; it tells JzvdMgr.getCurrentJzvd() what
 * happened.
 */
package cn.jzvd;

import android.view.Surface;

public abstract class JZMediaInterface {
    /** What to play. */
    public JZDataSource jzDataSource;

    public abstract void start();

    public abstract void prepare();

    public abstract void pause();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void setSurface(Surface surface);

    public abstract void setVolume(float leftVolume, float rightVolume);

    public abstract void setSpeed(float speed);
}
