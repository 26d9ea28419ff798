/*
 * Stand-in for the JZ video player (cn.jzvd, built on the old support library, which doesn't run
 * here): the one player of the app, which hands its calls to the backend (a JZMediaInterface;
 * the platform's media player, JZMediaSystem, until the app sets another).
 */
package cn.jzvd;

import android.os.Handler;
import android.os.Looper;

public class JZMediaManager {
    private static JZMediaManager sInstance;

    /** The picture surface the player views share. */
    public static JZTextureView textureView;

    public JZMediaInterface jzMediaInterface = new JZMediaSystem();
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

    public static void setDataSource(JZDataSource dataSource) {
        instance().jzMediaInterface.jzDataSource = dataSource;
    }

    public static JZDataSource getDataSource() {
        return instance().jzMediaInterface.jzDataSource;
    }

    /**
     * In this stub, release, the size reset and the backend's prepare all run at once on the
     * calling thread. JZVD's own JZMediaManager instead posts prepare and release to a worker
     * thread of its own.
     */
    public void prepare() {
        releaseMediaPlayer();
        currentVideoWidth = 0;
        currentVideoHeight = 0;
        jzMediaInterface.prepare();
    }

    public void releaseMediaPlayer() {
        jzMediaInterface.release();
    }

    public static void start() {
        instance().jzMediaInterface.start();
    }

    public static void pause() {
        instance().jzMediaInterface.pause();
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
