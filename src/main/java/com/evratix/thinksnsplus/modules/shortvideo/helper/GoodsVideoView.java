/*
 * Extends the JZ standard player with its own layout, a first-start button, a thumbnail
 * placeholder and a row of share views, all routed to the same click handler. onClick dispatches
 * by view id to start, pause or resume, fullscreen, retry, clarity selection and back actions.
 * startWindowFullscreen() places a second instance of the same class over the activity content,
 * moves the shared texture view to it, copies the data source and state, and registers it as the
 * second floor. setUp and updateStartImage set icons and control visibility for each screen mode
 * and state. Preparation hides the thumbnail, and size changes resize and rotate the shared
 * texture view.
 */
package com.evratix.thinksnsplus.modules.shortvideo.helper;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZTextureView;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JzvdStd;

import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.utils.log.LogUtils;
import com.evratix.thinksnsplus.R;
import com.fenrerix.shortvideo.view.CydatraResizeTextureView;

import rx.Subscription;

public class GoodsVideoView extends JzvdStd {

  public boolean shareShowing = false;
  public ImageView shareButton;
  public ImageView firstStartButton;
  public TextView shareQqText;
  public TextView shareQqZoneText;
  public TextView shareWxText;
  public TextView shareWxZoneText;
  public TextView shareWeiboText;
  public LinearLayout shareContainer, shareLineContainer;
  public ActionPopupWindow actionPopup;
  public View firstStartShadow;
  public String shareContent;
  public TextView shareText;

  public Subscription rxSubscription;

  public ImageView loadingImage;
  public boolean shareEnabled = true;
  /**
   * Covers the video until onStatePrepared() hides it.
   */
  public ImageView thumbHolder;

  public GoodsVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GoodsVideoView(Context context) {
    super(context);
  }

  /**
   * The parent inflates this layout in init(), so every id looked up there must exist in it. A
   * missing id returns null and fails at setOnClickListener.
   */
  @Override
  public int getLayoutId() {
    return R.layout.goods_video_standard;
  }

  @Override
  public void init(Context context) {
    super.init(context);
    shareButton = (ImageView) findViewById(R.id.share);
    firstStartButton = (ImageView) findViewById(R.id.first_start);
    loadingImage = (ImageView) findViewById(R.id.iv_loading);
    shareLineContainer = (LinearLayout) findViewById(R.id.ll_share_line_container);
    shareContainer = (LinearLayout) findViewById(R.id.ll_share_container);
    thumbHolder = (ImageView) findViewById(R.id.thumb_holder);
    shareQqText = (TextView) findViewById(R.id.share_qq);
    shareQqZoneText = (TextView) findViewById(R.id.share_qq_zone);
    shareWxText = (TextView) findViewById(R.id.share_wx);
    shareWxZoneText = (TextView) findViewById(R.id.share_wx_zone);
    shareWeiboText = (TextView) findViewById(R.id.share_weibo);
    shareText = (TextView) findViewById(R.id.share_text);
    firstStartShadow = findViewById(R.id.first_start_shadow);
    shareButton.setOnClickListener(this);
    shareQqText.setOnClickListener(this);
    shareQqZoneText.setOnClickListener(this);
    shareWxZoneText.setOnClickListener(this);
    shareWeiboText.setOnClickListener(this);
    shareWxText.setOnClickListener(this);
    // Click listeners are attached here after super.init() has inflated the layout, since
    // findViewById needs those views to exist.
    batteryLevel.setOnClickListener(this);
  }

  /**
   * Shows a fullscreen copy of this player on top of the activity content.
   */
  @Override
  public void startWindowFullscreen() {
    LogUtils.d("startWindowFullscreen::: [" + this.hashCode() + "] ");
    Jzvd.hideSupportActionBar(getContext());
    ViewGroup contentView = (ViewGroup) JZUtils.scanForActivity(getContext()).findViewById(android.R.id.content);
    // Any earlier fullscreen copy carrying the same id is removed first, so at most one exists at
    // a time.
    View oldFullscreen = contentView.findViewById(R.id.jz_fullscreen_id);
    if (oldFullscreen != null) {
      contentView.removeView(oldFullscreen);
    }
    // The shared texture view must leave this inline container before the copy's addTextureView()
    // can attach it, because an Android view can have only one parent.
    textureViewContainer.removeView(JZMediaManager.textureView);
    try {
      // Reflection calls the (Context) constructor of the runtime class, so a subclass gets a copy
      // of its own type. A subclass without that constructor throws, which is only printed after
      // the texture view has already been detached.
      GoodsVideoView fullscreenView = (GoodsVideoView) getClass().getConstructor(Context.class).newInstance(getContext());
      fullscreenView.setId(R.id.jz_fullscreen_id);
      contentView.addView(fullscreenView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      // The system UI flags are chosen by API level: one value for 19 and above, another below it.
      if (Build.VERSION.SDK_INT >= 19) {
        fullscreenView.setSystemUiVisibility(4102);
      } else {
        fullscreenView.setSystemUiVisibility(6);
      }
      // Screen 2 is the fullscreen mode; state and positionInList are copied over so the copy continues from
      // the same point.
      fullscreenView.setUp(jzDataSource, 2);
      fullscreenView.setState(currentState);
      fullscreenView.positionInList = positionInList;
      fullscreenView.addTextureView();
      JzvdMgr.setSecondFloor(fullscreenView);
      if (JZMediaManager.textureView instanceof CydatraResizeTextureView) {
        ((CydatraResizeTextureView) JZMediaManager.textureView).getRotation();
      }
      // Orientation 1 is requested for the fullscreen copy; onStateNormal() then resets this inline view.
      JZUtils.setRequestedOrientation(getContext(), 1);
      onStateNormal();
      // The buffered amount from this bar is carried over. The copy's timer is then started so its
      // progress keeps updating.
      fullscreenView.progressBar.setSecondaryProgress(progressBar.getSecondaryProgress());
      fullscreenView.startProgressTimer();
      Jzvd.CLICK_QUIT_FULLSCREEN_TIME = System.currentTimeMillis();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void setUp(JZDataSource jzDataSource, int screen) {
    // After the parent's setup, mode 2 gets the minimize icon, the back button and the battery and
    // time row. Modes 0 and 1 get the maximize icon with those extras hidden. Mode 3 hides every
    // control except the tiny back button. Any other mode changes nothing here.
    super.setUp(jzDataSource, screen);
    if (currentScreen == 2) {
      fullscreenButton.setImageResource(R.mipmap.ico_video_minimize);
      backButton.setVisibility(VISIBLE);
      tinyBackImageView.setVisibility(INVISIBLE);
      batteryTimeLayout.setVisibility(VISIBLE);
      // Example: with two URLs in urlsMap, the clarity label is shown with the current key. With
      // one URL it is hidden.
      if (jzDataSource.urlsMap.size() == 1) {
        clarity.setVisibility(GONE);
      } else {
        clarity.setText(jzDataSource.getCurrentKey().toString());
        clarity.setVisibility(VISIBLE);
      }
      changeStartButtonSize((int) getResources().getDimension(R.dimen.jz_start_button_w_h_fullscreen));
    } else if (currentScreen == 0 || currentScreen == 1) {
      fullscreenButton.setImageResource(R.mipmap.ico_video_maximize);
      backButton.setVisibility(GONE);
      tinyBackImageView.setVisibility(INVISIBLE);
      changeStartButtonSize((int) getResources().getDimension(R.dimen.jz_start_button_w_h_normal));
      batteryTimeLayout.setVisibility(GONE);
      clarity.setVisibility(GONE);
    } else if (currentScreen == 3) {
      tinyBackImageView.setVisibility(VISIBLE);
      setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
      batteryTimeLayout.setVisibility(GONE);
      clarity.setVisibility(GONE);
    }
    // Refreshes the time and battery display for every mode.
    setSystemTimeAndBattery();
  }

  @Override
  public void updateStartImage() {
    // Playing shows the pause icon, and error hides the start button. Completion shows the replay
    // icon and replay text. Every other state, such as normal, preparing or paused, shows the play
    // icon sized for the screen mode on both start buttons.
    if (currentState == CURRENT_STATE_PLAYING) {
      startButton.setVisibility(VISIBLE);
      startButton.setImageResource(R.mipmap.icon_video_suspend);
      replayTextView.setVisibility(GONE);
    } else if (currentState == CURRENT_STATE_ERROR) {
      startButton.setVisibility(GONE);
      replayTextView.setVisibility(GONE);
    } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
      startButton.setVisibility(VISIBLE);
      startButton.setImageResource(R.mipmap.ico_video_replay);
      replayTextView.setVisibility(VISIBLE);
    } else {
      if (currentScreen == 2) {
        startButton.setImageResource(R.mipmap.ico_video_play_fullscreen);
        firstStartButton.setImageResource(R.mipmap.ico_video_play_fullscreen);
      } else {
        startButton.setImageResource(R.mipmap.ico_video_play_list);
        firstStartButton.setImageResource(R.mipmap.ico_video_play_list);
      }
      replayTextView.setVisibility(GONE);
    }
    // The share text is hidden in every state.
    shareText.setVisibility(GONE);
  }

  @Override
  public void onAutoCompletion() {
    // In fullscreen, completion hides the share UI and leaves fullscreen through quitFullscreenOrTinyWindow() instead
    // of running the default completion.
    if (currentScreen == 2) {
      onStateAutoComplete();

      shareButton.setVisibility(GONE);
      shareText.setVisibility(GONE);
      replayTextView.setVisibility(GONE);
      shareLineContainer.setVisibility(GONE);
      shareContainer.setVisibility(GONE);
      Jzvd.quitFullscreenOrTinyWindow();

    } else {
      super.onAutoCompletion();
      shareButton.setVisibility(GONE);
    }
    // The first-start button is hidden after completion in both modes.
    firstStartButton.setVisibility(GONE);
  }

  @Override
  public void onStatePrepared() {
    // This override does not call super; it only applies a pending seek and removes the thumbnail.
    // The seek position is used once, then cleared, so a later prepare does not seek again. For
    // example, 5000 seeks to 5000 ms, then becomes 0.
    if (seekToInAdvance != 0) {
      JZMediaManager.seekTo(seekToInAdvance);
      seekToInAdvance = 0;
    }
    if (thumbHolder != null) {
      thumbHolder.setVisibility(GONE);
    }
  }

  @Override
  public void onVideoSizeChanged() {
    LogUtils.i("JZVD", "onVideoSizeChanged  [" + this.hashCode() + "] ");
    final JZTextureView textureView = JZMediaManager.textureView;
    if (textureView != null) {
      // Rotation is applied only when videoRotation is non-zero, and is set before the texture view is resized
      // to the stored video size.
      if (videoRotation != 0) {
        textureView.setRotation(videoRotation);
      }
      // The width and height come from the shared manager, where the media interface stored them
      // before posting this callback.
      JZMediaManager.textureView.setVideoSize(JZMediaManager.instance().currentVideoWidth, JZMediaManager.instance().currentVideoHeight);
    }
  }

  @Override
  public void onClick(View v) {
    int i = v.getId();
    if (i == R.id.start) {
      Log.i("JZVD", "onClick start [" + this.hashCode() + "] ");
      // With no data source, no URLs or no current URL, a toast is shown and nothing starts.
      if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
        Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
        return;
      }
      // The start button works as a state machine: normal starts playback after the WiFi check,
      // playing pauses, paused resumes and completed restarts. Preparing and error states are
      // ignored.
      if (currentState == CURRENT_STATE_NORMAL) {
        // Remote URLs over a non-WiFi connection show the mobile-data prompt unless WIFI_TIP_DIALOG_SHOWED already
        // allows them; local "file" and "/" paths skip this check.
        if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !
            jzDataSource.getCurrentUrl().toString().startsWith("/") &&
            !JZUtils.isWifiConnected(getContext()) &&
            !Jzvd.WIFI_TIP_DIALOG_SHOWED) {
          showWifiDialog();
          return;
        }
        startVideo();
        onEvent(0);
      } else if (currentState == CURRENT_STATE_PLAYING) {
        onEvent(3);
        Log.d("JZVD", "pauseVideo [" + this.hashCode() + "] ");
        JZMediaManager.pause();
        onStatePause();
      } else if (currentState == CURRENT_STATE_PAUSE) {
        onEvent(4);
        JZMediaManager.start();
        onStatePlaying();
      } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
        onEvent(2);
        startVideo();
      }
    } else if (i == R.id.fullscreen) {
      Log.i("JZVD", "onClick fullscreen [" + this.hashCode() + "] ");
      // Ignored after completion. In fullscreen it acts as a back press; otherwise it opens the
      // fullscreen copy.
      if (currentState == CURRENT_STATE_AUTO_COMPLETE) return;
      if (currentScreen == 2) {
        Jzvd.backPress();
      } else {
        Log.d("JZVD", "toFullscreenActivity [" + this.hashCode() + "] ");
        onEvent(7);
        startWindowFullscreen();
      }
    } else if (i == R.id.thumb) {
      // Unlike the start button, this branch does not null-check jzDataSource.
      if (jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
        Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
        return;
      }
      if (currentState == CURRENT_STATE_NORMAL) {
        if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !
            jzDataSource.getCurrentUrl().toString().startsWith("/") &&
            !JZUtils.isWifiConnected(getContext()) &&
            !Jzvd.WIFI_TIP_DIALOG_SHOWED) {
          showWifiDialog();
          return;
        }
        startVideo();
        onEvent(101);
      } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
        // After completion, a tap on the thumbnail toggles the controls. Any state other than
        // normal or completed is ignored.
        onClickUiToggle();
      }
    } else if (i == R.id.surface_container) {
      // A tap on the video restarts the timer that hides the controls.
      startDismissControlViewTimer();
    } else if (i == R.id.back) {
      Jzvd.backPress();
    } else if (i == R.id.back_tiny) {
      // If the first-floor player is in mode 1, the tiny window is closed. Otherwise it behaves
      // like the back button.
      if (JzvdMgr.getFirstFloor().currentScreen == 1) {
        Jzvd.quitFullscreenOrTinyWindow();
      } else {
        Jzvd.backPress();
      }
    } else if (i == R.id.clarity) {
      // Builds the popup with one TextView per URL in index order. Each item's tag is its index,
      // and the current index is highlighted.
      LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      final LinearLayout clarityLayout = (LinearLayout) inflater.inflate(R.layout.jz_layout_clarity, null);
      View.OnClickListener clarityListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
          // The tag is the index given to the item at inflation, and changeUrl() switches to that URL at
          // the current position.
          int index = (int) v.getTag();
          changeUrl(index, getCurrentPositionWhenPlaying());
          clarity.setText(jzDataSource.getCurrentKey().toString());
          // Every item is recoloured so that only the newly current index stays highlighted.
          for (int j = 0; j < clarityLayout.getChildCount(); j++) {
            if (j == jzDataSource.currentUrlIndex) {
              ((TextView) clarityLayout.getChildAt(j)).setTextColor(Color.parseColor("#fff85959"));
            } else {
              ((TextView) clarityLayout.getChildAt(j)).setTextColor(Color.parseColor("#ffffff"));
            }
          }
          if (clarityPopWindow != null) {
            clarityPopWindow.dismiss();
          }
        }
      };

      for (int j = 0; j < jzDataSource.urlsMap.size(); j++) {
        String clarityGradeName = jzDataSource.getKeyFromDataSource(j);
        TextView itemView = (TextView) View.inflate(getContext(), R.layout.jz_layout_clarity_item, null);
        itemView.setText(clarityGradeName);
        itemView.setTag(j);
        clarityLayout.addView(itemView, j);
        itemView.setOnClickListener(clarityListener);
        if (j == jzDataSource.currentUrlIndex) {
          itemView.setTextColor(Color.parseColor("#fff85959"));
        }
      }
      // The popup is focusable, so it takes touches and can be dismissed by touching outside it.
      clarityPopWindow = new PopupWindow(clarityLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
      clarityPopWindow.setContentView(clarityLayout);
      clarityPopWindow.showAsDropDown(clarity);
      // The content is measured after showing so the popup can be moved and resized. Example: a
      // 90x60 clarity button gives offsets of -30 and -20, and a layout measured 100 wide gives a
      // popup 200 wide.
      clarityLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
      int offsetX = clarity.getMeasuredWidth() / 3;
      int offsetY = clarity.getMeasuredHeight() / 3;
      clarityPopWindow.update(clarity, -offsetX, -offsetY, Math.round(clarityLayout.getMeasuredWidth() * 2), clarityLayout.getMeasuredHeight());
    } else if (i == R.id.retry_btn) {
      if (jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
        Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
        return;
      }
      // This is the negation of the start button's WiFi rule. A local path, WiFi, or an earlier
      // approval retries at once by rebuilding and attaching the texture view, handing the data
      // source to the manager and entering the preparing state. Otherwise the mobile-data prompt
      // is shown.
      if (jzDataSource.getCurrentUrl().toString().startsWith("file") || jzDataSource.getCurrentUrl().toString().startsWith("/") ||
          JZUtils.isWifiConnected(getContext()) || Jzvd.WIFI_TIP_DIALOG_SHOWED) {
        initTextureView();
        addTextureView();
        JZMediaManager.setDataSource(jzDataSource);
        onStatePreparing();
        onEvent(1);
      } else {
        showWifiDialog();
      }
    }
  }

}
