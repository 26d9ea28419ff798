/*
 * Stand-in for the JZ video player (cn.jzvd, built on the old support library, which doesn't run
 * here): a player view with its state (normal, preparing, playing, paused, completed, error) and
 * screen (normal, list, full screen, tiny), a start button and a line telling the state and the
 * position. A subclass may give its own layout (getLayoutId) with the library's view ids; else the
 * view is built in code. The backend set with setMediaInterface plays (else the platform's media
 * player); the view shows no picture. Position and duration are read once the video is prepared.
 */
package cn.jzvd;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

import java.util.Locale;

public class Jzvd extends FrameLayout implements View.OnClickListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** The user allowed playing over mobile data. */
    public static boolean WIFI_TIP_DIALOG_SHOWED = false;
    public static long CLICK_QUIT_FULLSCREEN_TIME = 0;

    public int currentState = CURRENT_STATE_NORMAL;
    /** 0 normal, 1 list, 2 full screen, 3 tiny. */
    public int currentScreen = 0;
    /** Where to start when the video is prepared. */
    public long seekToInAdvance = 0;
    public int positionInList = -1;
    public int videoRotation = 0;
    public JZDataSource jzDataSource;
    public int bufferProgress;
    public ImageView startButton;
    public SeekBar progressBar;
    public ImageView fullscreenButton;
    public ViewGroup textureViewContainer;
    public TextView stateText;

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        updateViews();
    }

    /** A subclass's own layout; 0: the stand-in builds its views. */
    public int getLayoutId() {
        return 0;
    }

    public void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
            startButton = findViewById(R.id.start);
            fullscreenButton = findViewById(R.id.fullscreen);
            progressBar = findViewById(R.id.bottom_seek_progress);
            textureViewContainer = findViewById(R.id.surface_container);
            stateText = findViewById(R.id.current);
            fullscreenButton.setOnClickListener(this);
            textureViewContainer.setOnClickListener(this);
        } else {
            LinearLayout bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.VERTICAL);
            bar.setGravity(Gravity.CENTER);
            startButton = new ImageView(context);
            startButton.setBackgroundColor(0x99000000);
            stateText = new TextView(context);
            stateText.setTextColor(0xffffffff);
            bar.addView(startButton);
            bar.addView(stateText);
            addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            textureViewContainer = this;
            setBackgroundColor(0xff000000);
        }
        startButton.setOnClickListener(this);
    }

    /** The backend every player view plays with. */
    public static void setMediaInterface(JZMediaInterface mediaInterface) {
        JZMediaManager.instance().jzMediaInterface = mediaInterface;
    }

    /** Stops what plays and forgets it. */
    public static void releaseAllVideos() {
        // Unlike the library, this stops at once, with no delay check against
        // CLICK_QUIT_FULLSCREEN_TIME after leaving full screen.
        JzvdMgr.completeAll();
        JZMediaManager.instance().releaseMediaPlayer();
    }

    /** Leaves the full-screen copy: it goes, and what played stops. */
    public static void quitFullscreenOrTinyWindow() {
        Jzvd second = JzvdMgr.getSecondFloor();
        if (second != null && second.getParent() != null) {
            ((ViewGroup) second.getParent()).removeView(second);
        }
        JzvdMgr.setSecondFloor(null);
        releaseAllVideos();
    }

    /** Back: leaves the full-screen copy if one shows. */
    public static boolean backPress() {
        if (JzvdMgr.getSecondFloor() == null) {
            return false;
        }
        CLICK_QUIT_FULLSCREEN_TIME = System.currentTimeMillis();
        quitFullscreenOrTinyWindow();
        return true;
    }

    public static void hideSupportActionBar(Context context) {
        JZUtils.scanForActivity(context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void setUp(String url, String title) {
        setUp(new JZDataSource(url, title), currentScreen);
    }

    public void setUp(JZDataSource jzDataSource, int screen) {
        this.jzDataSource = jzDataSource;
        currentScreen = screen;
        onStateNormal();
    }

    public Object getCurrentUrl() {
        return jzDataSource == null ? null : jzDataSource.getCurrentUrl();
    }

    public void setState(int state) {
        currentState = state;
        updateViews();
    }

    /**
     * Unlike the library, no picture surface is made or added here, and neither audio focus nor
     * the keep-screen-on flag is taken.
     */
    public void startVideo() {
        if (JzvdMgr.getCurrentJzvd() != null && JzvdMgr.getCurrentJzvd() != this) {
            JzvdMgr.completeAll();
        }
        JzvdMgr.setFirstFloor(this);
        JZMediaManager.setDataSource(jzDataSource);
        onStatePreparing();
        JZMediaManager.instance().prepare();
    }

    /** Plays the address of the index given, from the position given. */
    public void changeUrl(int urlMapIndex, long seekToInAdvance) {
        jzDataSource.currentUrlIndex = urlMapIndex;
        this.seekToInAdvance = seekToInAdvance;
        startVideo();
    }

    /**
     * Only the start button acts here: taps on the full-screen button and the picture area are
     * listened to but do nothing. Playing over mobile data never asks first, unlike the library,
     * which shows showWifiDialog when not on Wi-Fi.
     */
    @Override
    public void onClick(View v) {
        if (v != startButton || jzDataSource == null) {
            return;
        }
        if (currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_AUTO_COMPLETE
                || currentState == CURRENT_STATE_ERROR) {
            startVideo();
        } else if (currentState == CURRENT_STATE_PLAYING) {
            JZMediaManager.pause();
            onStatePause();
        } else if (currentState == CURRENT_STATE_PAUSE) {
            JZMediaManager.start();
            onStatePlaying();
        }
    }

    /** The user's action (JZUserAction); the stand-in has no listener to tell. */
    public void onEvent(int type) {
    }

    /** Asks before playing over mobile data; going on allows it from then on. */
    public void showWifiDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage("您当前正在使用移动网络，继续播放将消耗流量")
                .setPositiveButton("继续播放", (dialog, which) -> {
                    dialog.dismiss();
                    startVideo();
                    WIFI_TIP_DIALOG_SHOWED = true;
                })
                .setNegativeButton("停止播放", (dialog, which) -> dialog.dismiss())
                .show();
    }

    public void onStateNormal() {
        setState(CURRENT_STATE_NORMAL);
    }

    public void onStatePreparing() {
        setState(CURRENT_STATE_PREPARING);
    }

    /** Prepared: the position asked for in advance is taken. */
    public void onStatePrepared() {
        if (seekToInAdvance != 0) {
            JZMediaManager.seekTo(seekToInAdvance);
            seekToInAdvance = 0;
        }
    }

    public void onStatePlaying() {
        setState(CURRENT_STATE_PLAYING);
    }

    public void onStatePause() {
        setState(CURRENT_STATE_PAUSE);
    }

    public void onStateAutoComplete() {
        setState(CURRENT_STATE_AUTO_COMPLETE);
    }

    /** The first picture shows: it plays. */
    public void onPrepared() {
        onStatePrepared();
        onStatePlaying();
    }

    public void onInfo(int what, int extra) {
    }

    public void onError(int what, int extra) {
        setState(CURRENT_STATE_ERROR);
    }

    public void onAutoCompletion() {
        onStateAutoComplete();
    }

    /** Back to the start state (another video plays, or all stop). */
    public void onCompletion() {
        onStateNormal();
    }

    public void onSeekComplete() {
        updateViews();
    }

    /**
     * Empty here; the library hands the new video size and rotation to the picture surface.
     */
    public void onVideoSizeChanged() {
    }

    /** A new picture surface for the backend (the stand-in draws nothing on it). */
    public void initTextureView() {
        if (JZMediaManager.textureView != null && JZMediaManager.textureView.getParent() != null) {
            ((ViewGroup) JZMediaManager.textureView.getParent()).removeView(JZMediaManager.textureView);
        }
        JZMediaManager.textureView = new JZTextureView(getContext());
    }

    public void addTextureView() {
        if (JZMediaManager.textureView != null) {
            textureViewContainer.addView(JZMediaManager.textureView, 0, new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    /** Shows the position now (the stand-in has no timer repeating it). */
    public void startProgressTimer() {
        updateViews();
    }

    /** The stand-in has no full-screen copy of its own: the view stays as it is. */
    public void startWindowFullscreen() {
    }

    public void setBufferProgress(int bufferProgress) {
        this.bufferProgress = bufferProgress;
        if (progressBar != null) {
            progressBar.setSecondaryProgress(bufferProgress);
        }
    }

    public long getCurrentPositionWhenPlaying() {
        return currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE
                ? JZMediaManager.getCurrentPosition() : 0;
    }

    void updateViews() {
        boolean prepared = currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE
                || currentState == CURRENT_STATE_AUTO_COMPLETE;
        long duration = prepared ? JZMediaManager.getDuration() : 0;
        if (progressBar != null && duration > 0) {
            progressBar.setProgress((int) (getCurrentPositionWhenPlaying() * 100 / duration));
        }
        if (stateText == null) {
            return;
        }
        String[] states = {"", "准备中", "", "播放中", "", "已暂停", "播放完成", "播放出错"};
        stateText.setText(jzDataSource == null ? "" : String.format(Locale.getDefault(), "%s %d/%d s",
                states[currentState], getCurrentPositionWhenPlaying() / 1000, duration / 1000));
    }
}
