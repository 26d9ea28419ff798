/*
 * Adapts Android's MediaPlayer to the JZ player interface. prepare() creates a new player,
 * registers this object as each of its listeners, sets the current URL of jzDataSource and
 * prepares asynchronously. Most player callbacks are reposted to JZMediaManager's main-thread
 * handler and forwarded to the current Jzvd, if there is one at run time. seekTo, isPlaying,
 * pause, start, setSurface and setVolume call the player directly, so prepare() must have run
 * first.
 */
package com.evratix.thinksnsplus.modules.shortvideo.helper;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdMgr;

public class CustomMediaPlayerAssertFolder extends JZMediaInterface implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
  MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener,
  MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {

  public MediaPlayer mediaPlayer;

  @Override
  public void seekTo(long time) {
    // The long is narrowed to int milliseconds, so a time above Integer.MAX_VALUE would wrap after
    // the cast.
    mediaPlayer.seekTo((int) time);
  }

  @Override
  public long getDuration() {
    // Returns 0 until prepare() has created a player.
    if (mediaPlayer != null) return mediaPlayer.getDuration();
    return 0;
  }

  @Override
  public boolean isPlaying() {
    return mediaPlayer.isPlaying();
  }

  @Override
  public void pause() {
    // Pauses only, so start() can resume; assumes prepare() has already created the player.
    mediaPlayer.pause();
  }

  @Override
  public void prepare() {
    try {
      // Each call replaces the field with a new player, and release() acts only on the one
      // currently stored.
      mediaPlayer = new MediaPlayer();
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mediaPlayer.setOnPreparedListener(this);
      mediaPlayer.setOnCompletionListener(this);
      mediaPlayer.setOnBufferingUpdateListener(this);
      mediaPlayer.setScreenOnWhilePlaying(true);
      mediaPlayer.setOnSeekCompleteListener(this);
      mediaPlayer.setOnErrorListener(this);
      mediaPlayer.setOnInfoListener(this);
      mediaPlayer.setOnVideoSizeChangedListener(this);
      // The cast expects the current URL to be a String. Any exception here is only printed, which
      // leaves the player unprepared with no error sent to the view.
      String url = (String) jzDataSource.getCurrentUrl();
      mediaPlayer.setDataSource(url);
      // Returns at once; onPrepared() follows later on success.
      mediaPlayer.prepareAsync();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void release() {
    if (mediaPlayer != null) mediaPlayer.release();
  }

  @Override
  public void start() {
    mediaPlayer.start();
  }

  @Override
  public void onBufferingUpdate(final MediaPlayer mp, final int percent) {
    // The Jzvd is looked up when the Runnable runs on the main thread, not when the callback
    // fires, so the update goes to whichever player is current at that moment.
    JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
      @Override
      public void run() {
        if (JzvdMgr.getCurrentJzvd() != null)
          JzvdMgr.getCurrentJzvd().setBufferProgress(percent);
      }
    });
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
      @Override
      public void run() {
        if (JzvdMgr.getCurrentJzvd() != null) JzvdMgr.getCurrentJzvd().onAutoCompletion();
      }
    });
  }

  @Override
  public boolean onError(final MediaPlayer mp, final int what, final int extra) {
    JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
      @Override
      public void run() {
        if (JzvdMgr.getCurrentJzvd() != null)
          JzvdMgr.getCurrentJzvd().onError(what, extra);
      }
    });
    // Returning true marks the error as handled, which stops MediaPlayer from also calling
    // onCompletion.
    return true;
  }

  @Override
  public boolean onInfo(final MediaPlayer mp, final int what, final int extra) {
    JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
      @Override
      public void run() {
        if (JzvdMgr.getCurrentJzvd() != null) {
          // The view's onPrepared() is driven by the first rendered video frame. Every other info
          // code is passed through unchanged.
          if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            JzvdMgr.getCurrentJzvd().onPrepared();
          } else {
            JzvdMgr.getCurrentJzvd().onInfo(what, extra);
          }
        }
      }
    });

    return false;
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    // Playback starts as soon as preparation ends. Audio has no rendered frame to trigger onInfo,
    // so a URL containing "mp3" in any case, for example one ending in ".MP3", notifies the view
    // here instead.
    mp.start();
    if (jzDataSource.getCurrentUrl().toString().toLowerCase().contains("mp3")) {
      JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
        @Override
        public void run() {
          if (JzvdMgr.getCurrentJzvd() != null)
            JzvdMgr.getCurrentJzvd().onPrepared();
        }
      });
    }
  }

  @Override
  public void onSeekComplete(MediaPlayer mp) {
    JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
      @Override
      public void run() {
        if (JzvdMgr.getCurrentJzvd() != null) JzvdMgr.getCurrentJzvd().onSeekComplete();
      }
    });
  }

  @Override
  public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    // The size is stored on the shared manager before posting, so
    // GoodsVideoView.onVideoSizeChanged can read it from there.
    JZMediaManager.instance().currentVideoWidth = width;
    JZMediaManager.instance().currentVideoHeight = height;
    JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
      @Override
      public void run() {
        if (JzvdMgr.getCurrentJzvd() != null) JzvdMgr.getCurrentJzvd().onVideoSizeChanged();
      }
    });
  }

  @Override
  public long getCurrentPosition() {
    if (mediaPlayer != null) return mediaPlayer.getCurrentPosition();
    return 0;
  }

  @Override
  public void setSurface(Surface surface) {
    mediaPlayer.setSurface(surface);
  }

  /**
   * Does nothing, so speed requests have no effect with this player.
   */
  @Override
  public void setSpeed(float speed) {

  }

  @Override
  public void setVolume(float leftVolume, float rightVolume) {
    mediaPlayer.setVolume(leftVolume, rightVolume);
  }
}
