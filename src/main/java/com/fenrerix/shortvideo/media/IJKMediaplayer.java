/*
 * Adapts an IjkMediaPlayer to the JZ video player's media interface, caching each network stream
 * on disk and passing player events to the current JZ video view. prepare builds a fresh player
 * and points its cache at files named by the MD5 of the URL. It then trims old cache files, sets
 * decoding options and starts asynchronous preparation. Every listener callback is posted to the
 * JZ main-thread handler and dropped when no current view exists. Control methods other than
 * pause, release and start use mediaPlayer without a null check, so prepare must run first.
 */
package com.fenrerix.shortvideo.media;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdMgr;

import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.FileUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

public class IJKMediaplayer extends JZMediaInterface implements IMediaPlayer.OnPreparedListener,
    IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnCompletionListener,
    IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener,
    IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnTimedTextListener {
  /**
   * Prepended to every URL in prepare so the player reads through its caching IO layer. If cache
   * setup throws, it is cleared to empty, and because it is static this holds for all later
   * instances too.
   */
  public static String dataSourcePrefix = "async:ijkio:cache:ffio:";
  /**
   * Passed to trimCacheFiles as the limit when the cache directories are pruned after each
   * prepare.
   */
  public  static int cacheSizeLimit = 100;
  /**
   * Appended to the MD5 key to form cache data file names, and passed to the trim step to pick out
   * cache files.
   */
  public  static  String  cacheFileSuffix = "_northwind_video_cache_file_path";
  /**
   * Appended to the MD5 key to form the name of the cache map file that sits beside each data
   * file.
   */
  public  static  String cacheMapSuffix = "_northwind_video_cache_map_path";

  /**
   * Replaced with a new instance on every prepare and null until the first one.
   */
  public IjkMediaPlayer mediaPlayer;

  /**
   * Set only by the Context constructor, under the directory that FileUtils.getCacheFile returns.
   */
  public String cacheFileDir;
  public String cacheMapDir;
  /**
   * Builds two cache directories from one base, for example base/shortvideo/file/ and
   * base/shortvideo/map/.
   */
  public IJKMediaplayer(Context context) {
    String baseDir = FileUtils.getCacheFile(context,false).getAbsolutePath() + "/";
    cacheFileDir= baseDir + "shortvideo/file/";
    cacheMapDir = baseDir + "shortvideo/map/";
  }

  public IJKMediaplayer() {
  }

  /**
   * Seek, duration, position, playing state, volume and surface calls go straight to the player
   * and need a prior prepare.
   */
  @Override
  public void seekTo(long time) {
    mediaPlayer.seekTo(time);
  }

  @Override
  public long getDuration() {
    return mediaPlayer.getDuration();
  }

  @Override
  public long getCurrentPosition() {
    return mediaPlayer.getCurrentPosition();
  }

  @Override
  public boolean isPlaying() {
    return mediaPlayer.isPlaying();
  }

  /**
   * Guarded, so a call before prepare or while already paused does nothing.
   */
  @Override
  public void pause() {
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
      mediaPlayer.pause();
    }
  }

  /**
   * Pending 200 ms delay that forwards a buffering-start event; it is cancelled if buffering ends
   * first.
   */
  public Subscription bufferingSubscription;

  @Override
  public void prepare() {
    // Each prepare creates a new player, so the options and listeners below apply only to this
    // instance.
    mediaPlayer = new IjkMediaPlayer();
    mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);

    String currentUrl = jzDataSource.getCurrentUrl().toString();
    try {
      // The MD5 of the URL keys the cache files, so the same URL reuses the same data and map
      // files across sessions.
      String cacheFileKey = ConvertUtils.getStringMD5(currentUrl);
      // With an empty key no cache options are set, but the prefix is still added to the data
      // source below.
      if(!TextUtils.isEmpty(cacheFileKey)) {
        String cacheFilePath = cacheFileDir + cacheFileKey + cacheFileSuffix;
        String cacheMapFilePath = cacheMapDir + cacheFileKey + cacheMapSuffix;
        FileUtils.createOrExistsFile(cacheFilePath);
        FileUtils.createOrExistsFile(cacheMapFilePath);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "cache_file_path", cacheFilePath);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "cache_map_path", cacheMapFilePath);

        // Asks the player to load an existing cache map and save it automatically, so a partly
        // cached stream can resume from disk.
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "parse_cache_map",1);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "auto_save_map", 1);

      /**
       * 清除超出限制的文件
       **/
        com.fenrerix.shortvideo.utils.FileUtils.trimCacheFiles(cacheFileDir, cacheMapDir, cacheSizeLimit, cacheFileSuffix);
      }
    } catch (Exception e) {
      // Any failure in hashing, file creation or trimming disables caching by clearing the prefix,
      // so the URL is then opened directly.
      e.printStackTrace();
      dataSourcePrefix = "";
    }
    // These decoding and playback options apply whether or not caching succeeded;
    // start-on-prepared set to 0 leaves starting to onPrepared.
    mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
    mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1);
    mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
    mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);

    mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
    mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
    mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
    mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);
    mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);
    // This object handles every player event and passes it to the JZ view on the main thread.
    mediaPlayer.setOnPreparedListener(this);
    mediaPlayer.setOnVideoSizeChangedListener(this);
    mediaPlayer.setOnCompletionListener(this);
    mediaPlayer.setOnErrorListener(this);
    mediaPlayer.setOnInfoListener(this);
    mediaPlayer.setOnBufferingUpdateListener(this);
    mediaPlayer.setOnSeekCompleteListener(this);
    mediaPlayer.setOnTimedTextListener(this);

    mediaPlayer.setLooping(false);

    try {
      // The URL is joined to the prefix as it stands now; an IOException here is only printed.
      mediaPlayer.setDataSource(dataSourcePrefix + jzDataSource.getCurrentUrl().toString());
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mediaPlayer.setScreenOnWhilePlaying(true);
      // Preparation runs asynchronously and ends in onPrepared.
      mediaPlayer.prepareAsync();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onPrepared(IMediaPlayer iMediaPlayer) {
    // Playback starts as soon as preparation finishes, because automatic start was turned off.
    mediaPlayer.start();
    // 如果是音频，主动调用
    if(jzDataSource.getCurrentUrl().toString().toLowerCase().contains("mp3")) {
      JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
        @Override
        public void run() {
          if (JzvdMgr.getCurrentJzvd() != null) {
            JzvdMgr.getCurrentJzvd().onPrepared();
          }
        }
      });
    }
  }

  @Override
  public void onCompletion(IMediaPlayer iMediaPlayer) {
    // Tells the current view that playback ended on its own.
    JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
      @Override
      public void run() {
        if (JzvdMgr.getCurrentJzvd() != null) {
          JzvdMgr.getCurrentJzvd().onAutoCompletion();
        }
      }
    });
  }

  @Override
  public void onBufferingUpdate(IMediaPlayer iMediaPlayer, final int percent) {
    JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
      @Override
      public void run() {
        if (JzvdMgr.getCurrentJzvd() != null) {
          JzvdMgr.getCurrentJzvd().setBufferProgress(percent);
        }
      }
    });
  }

  @Override
  public void onSeekComplete(IMediaPlayer iMediaPlayer) {
    JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
      @Override
      public void run() {
        if (JzvdMgr.getCurrentJzvd() != null) {
          JzvdMgr.getCurrentJzvd().onSeekComplete();

        }
      }
    });
  }

  @Override
  public boolean onError(IMediaPlayer iMediaPlayer, final int what, final int extra) {
    JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
      @Override
      public void run() {
        if (JzvdMgr.getCurrentJzvd() != null) {
          JzvdMgr.getCurrentJzvd().onError(what, extra);
        }
      }
    });
    // Returning true reports the error as handled.
    return true;
  }

  @Override
  public boolean onInfo(IMediaPlayer iMediaPlayer, final int what, final int extra) {
    JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
      @Override
      public void run() {
        if (JzvdMgr.getCurrentJzvd() != null) {
          // The view treats rendering of the first video frame as the point when the media is
          // prepared.
          if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            JzvdMgr.getCurrentJzvd().onPrepared();
          } else {
            // A buffering end that arrives while a start delay is pending cancels that delay, so
            // the view never sees the start of a short stall. The end event itself is still
            // forwarded by the else branch below.
            if (bufferingSubscription != null&&!bufferingSubscription.isUnsubscribed()) {
             if( what == IMediaPlayer.MEDIA_INFO_BUFFERING_END){
               bufferingSubscription.unsubscribe();
             }
            }
            // Buffering start reaches the view only after 200 ms. For example, a stall that ends
            // after 150 ms is cancelled above, and the view sees only the end event.
            if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            //网络太差200 毫秒内还没有回复的加载动画还是显示
              bufferingSubscription = Observable.timer(200, TimeUnit.MILLISECONDS)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                      if (JzvdMgr.getCurrentJzvd() != null) {
                        JzvdMgr.getCurrentJzvd().onInfo(what, extra);
                      }
                    }
                  }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                      throwable.printStackTrace();
                    }
                  });
            } else {
              // All other info codes, including buffering end, go straight to the view.
              if (JzvdMgr.getCurrentJzvd() != null) {
                JzvdMgr.getCurrentJzvd().onInfo(what, extra);
              }
            }
          }
        }
      }
    });
    // Returning false leaves the info event unconsumed.
    return false;
  }

  @Override
  public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int i2, int i3) {
    // The size is read from the player rather than from the callback arguments. It is stored on
    // the shared manager before the view is told on the main thread.
    JZMediaManager.instance().currentVideoWidth = iMediaPlayer.getVideoWidth();
    JZMediaManager.instance().currentVideoHeight = iMediaPlayer.getVideoHeight();
    JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
      @Override
      public void run() {
        if (JzvdMgr.getCurrentJzvd() != null) {
          JzvdMgr.getCurrentJzvd().onVideoSizeChanged();
        }
      }
    });
  }

  /**
   * Has no effect, so playback speed stays unchanged.
   */
  @Override
  public void setSpeed(float speed) {

  }

  @Override
  public void setVolume(float left, float right) {
    mediaPlayer.setVolume(left, right);
  }

  @Override
  public void setSurface(Surface surface) {
    mediaPlayer.setSurface(surface);
  }

  /**
   * Releases the native player, but the field keeps the released instance.
   */
  @Override
  public void release() {
    if (mediaPlayer != null) {
      mediaPlayer.release();
    }
  }

  @Override
  public void start() {
    if (mediaPlayer != null) {
      mediaPlayer.start();
    }
  }

  @Override
  public void onTimedText(IMediaPlayer iMediaPlayer, IjkTimedText ijkTimedText) {

  }
}
