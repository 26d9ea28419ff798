/*
 * Plays a list of local video files back to back as one timeline, keeping one prepared MediaPlayer
 * per file and moving the output surface between them. setVideoSource must run before prepare,
 * because prepare reads the metadata it collects. prepare then builds and synchronously prepares
 * every player and makes the first one current. Positions and seeks are mapped between the
 * combined timeline and a single file by summing per-file durations. When one file completes, the
 * next one starts, and the callback hears about clip changes, pauses, starts, the first prepare
 * and the final completion.
 */
package com.fenrerix.shortvideo.media;

import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.view.Surface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MediaPlayerWrapper implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnPreparedListener {

  /**
   * The player that owns the surface; the others stay prepared but detached.
   */
  public MediaPlayer currentPlayer;
  /**
   * Index-aligned with videoSources and videoInfos, which is how currentIndex selects a player.
   */
  public List<MediaPlayer> players = new ArrayList<>();
  public List<VideoInfo> videoInfos = new ArrayList<>();
  public List<String> videoSources;
  public int currentIndex;
  public Surface surface;
  public IMediaCallback callback;

  public void setCallback(IMediaCallback callback) {
    this.callback = callback;
  }

  /**
   * Reads rotation, size and duration for each path in order with one retriever. A file missing
   * any of these keys makes parseInt throw and stops the loop.
   */
  public void setVideoSource(List<String> videoSources) {
    this.videoSources = videoSources;
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    for (int i = 0; i < videoSources.size(); i++) {
      VideoInfo videoInfo = new VideoInfo();
      String source = videoSources.get(i);
      retriever.setDataSource(source);
      String rotationstr = retriever
          .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
      String widthstr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
      String heightstr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
      String durationstr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
      videoInfo.path = source;
      videoInfo.rotation = Integer.parseInt(rotationstr);
      videoInfo.width = Integer.parseInt(widthstr);
      videoInfo.height = Integer.parseInt(heightstr);
      videoInfo.duration = Integer.parseInt(durationstr);
      videoInfos.add(videoInfo);
    }
  }

  /**
   * Prepares each file synchronously in order, so an IOException partway leaves only the earlier
   * players in the list. The first player becomes current, and its info is reported at once.
   */
  public void prepare() throws IOException {
    for (int i = 0; i < videoSources.size(); i++) {
      MediaPlayer player = new MediaPlayer();
      player.setAudioStreamType(AudioManager.STREAM_MUSIC);
      player.setOnCompletionListener(this);
      player.setOnErrorListener(this);
      player.setOnPreparedListener(this);
      player.setDataSource(videoSources.get(i));
      player.prepare();
      players.add(player);
      if (i == 0) {
        currentPlayer = player;
        if (null != callback) {
          callback.onVideoInfoChanged(videoInfos.get(0));
        }
      }
    }
  }

  public void setSurface(Surface surface) {
    this.surface = surface;
  }

  /**
   * The surface is attached here because setSurface only stores it; onStarted fires even when
   * there is no current player.
   */
  public void start() {
    if (currentPlayer != null) {
      currentPlayer.setSurface(surface);
      currentPlayer.start();
    }
    if (null != callback) {
      callback.onStarted();
    }
  }

  public void stop() {
    if (currentPlayer != null) {
      currentPlayer.stop();
    }
  }

  public void release() {
    for (int i = 0; i < players.size(); i++) {
      players.get(i).release();
    }
  }

  public void pause() {
    if (currentPlayer != null) {
      currentPlayer.pause();
    }
    if (null != callback) {
      callback.onPaused();
    }
  }

  public boolean isPlaying() {
    if (currentPlayer == null) {
      return false;
    }
    return currentPlayer.isPlaying();
  }

  /**
   * Applied to every player, so the level carries over when playback moves to the next clip.
   */
  public void setVolume(float volume) {
    for (int i = 0; i < players.size(); i++) {
      players.get(i).setVolume(volume, volume);
    }
  }

  public int getCurrentDuration() {

    return videoInfos.get(currentIndex).duration;
  }

  /**
   * Throws when the source list is empty; otherwise it sums all clip durations.
   */
  public int getTotalDuration() {
    if (videoSources.size() == 0) {
      throw new IllegalStateException("please set video src first");
    }
    int totalDuration = 0;
    for (int i = 0; i < videoSources.size(); i++) {
      totalDuration = totalDuration + videoInfos.get(i).duration;

    }
    return totalDuration;
  }

  /**
   * Adds the durations of earlier clips to the current player's position. With durations 3000 and
   * 5000, clip 1 at 1200 gives 4200.
   */
  public int getCurrentPosition() {
    int totalDuration = 0;
    for (int i = 0; i < currentIndex; i++) {
      totalDuration = totalDuration + videoInfos.get(i).duration;

    }
    int finalDuration = totalDuration + currentPlayer.getCurrentPosition();
    return finalDuration;
  }

  /**
   * Finds the first clip whose running end exceeds msec. With durations 3000 and 5000, msec 4000
   * selects clip 1 at offset 1000, while msec 8000 or more matches no clip and does nothing.
   */
  public void seekTo(int msec) {
    int totalDuration = 0;
    for (int i = 0; i < videoInfos.size(); i++) {

      totalDuration = totalDuration + videoInfos.get(i).duration;
      if (totalDuration > msec) {
        int finalDuration = msec - (totalDuration - videoInfos.get(i).duration);
        currentIndex = i;
        // Switching clips detaches and rewinds the old player and reports the new clip and a
        // pause. It then attaches the new player at the offset without starting it.
        if (currentPlayer != players.get(i)) {
          currentPlayer.setSurface(null);
          currentPlayer.seekTo(0);
          if (currentPlayer.isPlaying()) {
            pause();
          }
          if (null != callback) {
            callback.onVideoInfoChanged(videoInfos.get(i));
            callback.onPaused();
          }

          currentPlayer = players.get(i);
          currentPlayer.setSurface(surface);
          currentPlayer.seekTo(finalDuration);

        } else {
          // On the same clip, it seeks in place and pauses if the clip was playing.
          currentPlayer.seekTo(finalDuration);
          if (currentPlayer.isPlaying()) {
            pause();
          }
        }
        break;
      }
    }
  }

  @Override
  public void onCompletion(MediaPlayer mediaPlayer) {
    // Moves to the next clip. Past the last one, the callback gets the final completion, and
    // currentIndex stays equal to the list size.
    currentIndex++;
    if (currentIndex >= videoSources.size()) {
      if (null != callback) {
        callback.onCompletion(mediaPlayer);
      }
    } else {
      playNext(mediaPlayer);
    }

  }

  @Override
  public void onPrepared(MediaPlayer mediaPlayer) {
    if (callback != null) {
      // Only the first player's prepare is reported to the callback.
      if (players.indexOf(mediaPlayer) == 0) {
        callback.onPrepared();
      }
    }
  }

  @Override
  public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
    // Returning false reports the error as unhandled, so the failing player goes on to
    // onCompletion and playback moves to the next clip.
    return false;
  }

  /**
   * Detaches the finished player and reports the new clip. It then moves the surface to the next
   * player and starts it from its current position.
   */
  private void playNext(MediaPlayer mediaPlayer) {
    mediaPlayer.setSurface(null);
    if (null != callback) {
      callback.onVideoInfoChanged(videoInfos.get(currentIndex));
    }
    currentPlayer = players.get(currentIndex);
    currentPlayer.setSurface(surface);
    currentPlayer.start();
  }

  public interface IMediaCallback {

    void onVideoInfoChanged(VideoInfo videoInfo);

    void onPaused();

    void onCompletion(MediaPlayer mp);

    void onStarted();

    void onPrepared();
  }

  public List<VideoInfo> getVideoInfos() {
    return videoInfos;
  }
}
