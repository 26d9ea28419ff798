package com.evratix.thinksnsplus.modules.shortvideo.helper;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdMgr;

/**
 * MediaPlayer backend for the JZ player; every callback is reposted to the JZMediaManager handler
 * so that the current player view is touched on that handler's thread.
 */
public class CustomMediaPlayerAssertFolder extends JZMediaInterface implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
  MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener,
  MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {

  public MediaPlayer mediaPlayer;

  @Override
  public void a(long time) {
    // The long position is cast to int, so values above Integer.MAX_VALUE milliseconds wrap.
    mediaPlayer.seekTo((int) time);
  }

  @Override
  public long b() {
    if (mediaPlayer != null) return mediaPlayer.getDuration();
    return 0;
  }

  @Override
  public boolean c() {
    return mediaPlayer.isPlaying();
  }

  @Override
  public void d() {
    // Pauses before stopping; both calls assume e() has already created the player.
    mediaPlayer.pause();
    mediaPlayer.stop();
  }

  @Override
  public void e() {
    // A failure in setup or setDataSource is only printed, which leaves the player created but
    // never prepared.
    try {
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
      // The data source is the current URL of the manager's source object a, converted to a
      // String.
      String url = (String) a.b();
      mediaPlayer.setDataSource(url);
      mediaPlayer.prepareAsync();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void f() {
    if (mediaPlayer != null) mediaPlayer.release();
  }

  @Override
  public void g() {
    mediaPlayer.start();
  }

  @Override
  public void onBufferingUpdate(final MediaPlayer mp, final int percent) {
    JZMediaManager.g().g.post(new Runnable() {
      @Override
      public void run() {
        // The current player view can be gone by the time the post runs, so it is checked again
        // inside the runnable.
        if (JzvdMgr.b() != null)
          JzvdMgr.b().setBufferProgress(percent);
      }
    });
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    JZMediaManager.g().g.post(new Runnable() {
      @Override
      public void run() {
        if (JzvdMgr.b() != null) JzvdMgr.b().l();
      }
    });
  }

  @Override
  public boolean onError(final MediaPlayer mp, final int what, final int extra) {
    JZMediaManager.g().g.post(new Runnable() {
      @Override
      public void run() {
        if (JzvdMgr.b() != null)
          JzvdMgr.b().a(what, extra);
      }
    });
    // Returning true marks the error as handled, so MediaPlayer does not also call onCompletion.
    return true;
  }

  @Override
  public boolean onInfo(final MediaPlayer mp, final int what, final int extra) {
    JZMediaManager.g().g.post(new Runnable() {
      @Override
      public void run() {
        if (JzvdMgr.b() != null) {
          // The start of video rendering is reported as a separate event; all other info codes are
          // passed through with their extras.
          if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            JzvdMgr.b().n();
          } else {
            JzvdMgr.b().b(what, extra);
          }
        }
      }
    });

    // Returning false leaves the info event unhandled, as far as MediaPlayer is concerned.
    return false;
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    mp.start();
    // Audio-only URLs containing "mp3" never send a rendering-start info event, so that event is
    // raised here after start.
    if (a.b().toString().toLowerCase().contains("mp3")) {
      JZMediaManager.g().g.post(new Runnable() {
        @Override
        public void run() {
          if (JzvdMgr.b() != null)
            JzvdMgr.b().n();
        }
      });
    }
  }

  @Override
  public void onSeekComplete(MediaPlayer mp) {
    JZMediaManager.g().g.post(new Runnable() {
      @Override
      public void run() {
        if (JzvdMgr.b() != null) JzvdMgr.b().o();
      }
    });
  }

  @Override
  public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    // The video size is stored on the manager before the view is notified, because w() reads these
    // fields.
    JZMediaManager.g().c = width;
    JZMediaManager.g().d = height;
    JZMediaManager.g().g.post(new Runnable() {
      @Override
      public void run() {
        if (JzvdMgr.b() != null) JzvdMgr.b().w();
      }
    });
  }

  @Override
  public long a() {
    if (mediaPlayer != null) return mediaPlayer.getCurrentPosition();
    return 0;
  }

  @Override
  public void a(Surface surface) {
    mediaPlayer.setSurface(surface);
  }

  /**
   * Playback speed is not applied by this backend.
   */
  @Override
  public void a(float speed) {

  }

  @Override
  public void a(float leftVolume, float rightVolume) {
    mediaPlayer.setVolume(leftVolume, rightVolume);
  }
}
