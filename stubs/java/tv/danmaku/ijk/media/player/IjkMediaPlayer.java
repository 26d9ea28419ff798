/*
 * Stand-in for ijkplayer (tv.danmaku.ijk.media.player; not served, native code, its decoder is a
 * device's): a player that decodes nothing but keeps a player's state. prepareAsync reads the
 * duration and size of the source with MediaMetadataRetriever (where the host gives them) and
 * reports prepared; start plays (the position runs with the clock, the first picture is reported
 * as shown) until the end is reported as completed; pause, seek and release work as on a player.
 * A source on the device that is not there is reported as an error. Its own cache protocol
 * ("async:ijkio:cache:ffio:") is understood; options are kept.
 */
package tv.danmaku.ijk.media.player;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int SDL_FCC_RV32 = 0x32335652;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> mOptions = new HashMap<>();
    private OnPreparedListener mOnPrepared;
    private OnCompletionListener mOnCompletion;
    private OnBufferingUpdateListener mOnBuffering;
    private OnSeekCompleteListener mOnSeekComplete;
    private OnVideoSizeChangedListener mOnSizeChanged;
    private OnErrorListener mOnError;
    private OnInfoListener mOnInfo;
    private String mSource;
    private boolean mPrepared;
    private boolean mPlaying;
    private boolean mRendered;
    private boolean mReleased;
    private boolean mLooping;
    private long mDuration;
    private long mPosition;
    private long mStartedAt;
    private int mWidth;
    private int mHeight;
    private final Runnable mEnd = this::onEnd;

    /**
     * Options are only kept in a map; ijkplayer hands them to its native player, where they change
     * how it opens and decodes.
     */
    public void setOption(int category, String name, long value) {
        mOptions.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, String value) {
        mOptions.put(category + ":" + name, value);
    }

    public void setDataSource(String path) throws IOException {
        String source = path;
        for (String prefix : new String[]{"async:", "ijkio:cache:ffio:"}) {
            if (source.startsWith(prefix)) {
                source = source.substring(prefix.length());
            }
        }
        mSource = source;
    }

    public void prepareAsync() {
        mHandler.post(() -> {
            if (mReleased) {
                return;
            }
            boolean remote = mSource.startsWith("http://") || mSource.startsWith("https://");
            String localPath = mSource.startsWith("file://") ? mSource.substring(7) : mSource;
            if (!remote && !new File(localPath).exists()) {
                if (mOnError != null) {
                    mOnError.onError(this, 1, -1004);
                }
                return;
            }
            readMetadata(remote ? mSource : localPath, remote);
            mPrepared = true;
            if (mOnPrepared != null) {
                mOnPrepared.onPrepared(this);
            }
            if (mWidth > 0 && mOnSizeChanged != null) {
                // The sample aspect ratio is always 1:1 here; ijkplayer reports the stream's own.
                mOnSizeChanged.onVideoSizeChanged(this, mWidth, mHeight, 1, 1);
            }
        });
    }

    private void readMetadata(String source, boolean remote) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (remote) {
                retriever.setDataSource(source, new HashMap<>());
            } else {
                retriever.setDataSource(source);
            }
            mDuration = number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            mWidth = (int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            mHeight = (int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            // nothing the host can read: no duration, no size
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // already released
            }
        }
    }

    private static long number(String value) {
        return value == null ? 0 : Long.parseLong(value);
    }

    public void start() {
        if (!mPrepared || mPlaying) {
            return;
        }
        mPlaying = true;
        mStartedAt = SystemClock.uptimeMillis();
        if (!mRendered) {
            mRendered = true;
            mHandler.post(() -> {
                if (mOnInfo != null && !mReleased) {
                    mOnInfo.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            });
        }
        scheduleEnd();
    }

    private void scheduleEnd() {
        mHandler.removeCallbacks(mEnd);
        if (mPlaying && mDuration > 0) {
            mHandler.postDelayed(mEnd, Math.max(0, mDuration - getCurrentPosition()));
        }
    }

    private void onEnd() {
        mPosition = mDuration;
        mPlaying = false;
        if (mLooping) {
            mPosition = 0;
            start();
        } else if (mOnCompletion != null) {
            mOnCompletion.onCompletion(this);
        }
    }

    public void pause() {
        if (mPlaying) {
            mPosition = getCurrentPosition();
            mPlaying = false;
            mHandler.removeCallbacks(mEnd);
        }
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void seekTo(long msec) {
        mPosition = mDuration > 0 ? Math.min(Math.max(0, msec), mDuration) : Math.max(0, msec);
        mStartedAt = SystemClock.uptimeMillis();
        scheduleEnd();
        mHandler.post(() -> {
            if (mOnSeekComplete != null && !mReleased) {
                mOnSeekComplete.onSeekComplete(this);
            }
        });
    }

    public long getCurrentPosition() {
        long position = mPosition + (mPlaying ? SystemClock.uptimeMillis() - mStartedAt : 0);
        return mDuration > 0 ? Math.min(position, mDuration) : position;
    }

    public long getDuration() {
        return mDuration;
    }

    @Override
    public int getVideoWidth() {
        return mWidth;
    }

    @Override
    public int getVideoHeight() {
        return mHeight;
    }

    /**
     * Only flags the player; ijkplayer also frees its native player here.
     */
    public void release() {
        mReleased = true;
        mPlaying = false;
        mHandler.removeCallbacks(mEnd);
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    /**
     * Volume is ignored here; ijkplayer applies it to its audio output.
     */
    public void setVolume(float leftVolume, float rightVolume) {
    }

    /**
     * No frames are drawn: ijkplayer renders video onto this surface, while this stub ignores it.
     */
    public void setSurface(Surface surface) {
    }

    public void setAudioStreamType(int streamType) {
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPrepared = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletion = listener;
    }

    /**
     * The listener is stored but never called, while ijkplayer reports buffering progress for
     * streamed sources.
     */
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBuffering = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekComplete = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mOnSizeChanged = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnError = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfo = listener;
    }

    /**
     * The listener is dropped, so no subtitle lines arrive, whereas ijkplayer passes each timed
     * text to it.
     */
    public void setOnTimedTextListener(OnTimedTextListener listener) {
    }
}
