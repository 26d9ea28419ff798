/*
 * Stand-in for the JZ video player (cn.jzvd, built on the old support library, which doesn't run
 * here): the one player of the app, which hands its calls to the backend (a JZMediaInterface).
 */
package cn.jzvd;

import android.os.Handler;
import android.os.Looper;

public class JZMediaManager {
    private static JZMediaManager sInstance;

    /** The picture surface the player views share. */
    public static JZTextureView textureView;

    public JZMediaInterface jzMediaInterface;
    public int currentVideoWidth;
    public int currentVideoHeight;
    /** The backends post what they report to the player view on it. */
    public Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    public static synchronized JZMediaManager instance() {
        if (sInstance == null) {
            sInstance = new JZMediaManager();
        }
        return sInstance;
    }

    /** Without a backend (none set) there is nothing to hand it to. */
    public static void setDataSource(JZDataSource dataSource) {
        if (instance().jzMediaInterface != null) {
            instance().jzMediaInterface.jzDataSource = dataSource;
        }
    }

    public static JZDataSource getDataSource() {
        return instance().jzMediaInterface.jzDataSource;
    }

    /** Without a backend (none set) there is nothing to prepare: the view stays preparing. */
    public void prepare() {
        if (jzMediaInterface == null) {
            return;
        }
        releaseMediaPlayer();
        currentVideoWidth = 0;
        currentVideoHeight = 0;
        jzMediaInterface.prepare();
    }

    public void releaseMediaPlayer() {
        jzMediaInterface.release();
    }

    /** Without a backend (none set) there is nothing to start. */
    public static void start() {
        if (instance().jzMediaInterface != null) {
            instance().jzMediaInterface.start();
        }
    }

    /** Without a backend (none set) there is nothing to pause. */
    public static void pause() {
        if (instance().jzMediaInterface != null) {
            instance().jzMediaInterface.pause();
        }
    }

    public static boolean isPlaying() {
        return instance().jzMediaInterface.isPlaying();
    }

    public static void seekTo(long time) {
        instance().jzMediaInterface.seekTo(time);
    }

    public static long getCurrentPosition() {
        return instance().jzMediaInterface.getCurrentPosition();
    }

    public static long getDuration() {
        return instance().jzMediaInterface.getDuration();
    }
}
