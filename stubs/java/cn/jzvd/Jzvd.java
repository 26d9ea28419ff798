/*
 * Stand-in for the JZ video player (cn.jzvd, built on the old support library, which doesn't run
 * here): a player view with its state (normal, preparing, playing, paused, completed, error), a
 * start button and a line telling the state and the position. The backend set with
 * setMediaInterface plays; the view shows no picture.
 */
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public class Jzvd extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static JZMediaInterface sMediaInterface;

    public int currentState = CURRENT_STATE_NORMAL;
    public JZDataSource jzDataSource;
    public int bufferProgress;
    public TextView startButton;
    public TextView stateText;

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.setGravity(Gravity.CENTER);
        startButton = new TextView(context);
        startButton.setTextSize(18);
        startButton.setPadding(24, 12, 24, 12);
        startButton.setBackgroundColor(0x99000000);
        startButton.setTextColor(0xffffffff);
        startButton.setOnClickListener(v -> onStartClick());
        stateText = new TextView(context);
        stateText.setTextColor(0xffffffff);
        bar.addView(startButton);
        bar.addView(stateText);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setBackgroundColor(0xff000000);
        updateViews();
    }

    /** The backend every player view plays with. */
    public static void setMediaInterface(JZMediaInterface mediaInterface) {
        sMediaInterface = mediaInterface;
        JZMediaManager.instance().jzMediaInterface = mediaInterface;
    }

    /** Stops what plays and forgets it. */
    public static void releaseAllVideos() {
        JzvdMgr.completeAll();
        if (sMediaInterface != null) {
            sMediaInterface.release();
        }
    }

    public void setUp(String url, String title) {
        jzDataSource = new JZDataSource(url, title);
        currentState = CURRENT_STATE_NORMAL;
        updateViews();
    }

    public void startVideo() {
        if (JzvdMgr.getCurrentJzvd() != null && JzvdMgr.getCurrentJzvd() != this) {
            JzvdMgr.completeAll();
        }
        JzvdMgr.setFirstFloor(this);
        JZMediaManager.setDataSource(jzDataSource);
        currentState = CURRENT_STATE_PREPARING;
        updateViews();
        JZMediaManager.instance().prepare();
    }

    private void onStartClick() {
        if (jzDataSource == null) {
            return;
        }
        if (currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_AUTO_COMPLETE
                || currentState == CURRENT_STATE_ERROR) {
            startVideo();
        } else if (currentState == CURRENT_STATE_PLAYING) {
            JZMediaManager.pause();
            currentState = CURRENT_STATE_PAUSE;
            updateViews();
        } else if (currentState == CURRENT_STATE_PAUSE) {
            JZMediaManager.start();
            currentState = CURRENT_STATE_PLAYING;
            updateViews();
        }
    }

    /** The first picture shows: it plays. */
    public void onPrepared() {
        currentState = CURRENT_STATE_PLAYING;
        updateViews();
    }

    public void onInfo(int what, int extra) {
    }

    public void onError(int what, int extra) {
        currentState = CURRENT_STATE_ERROR;
        updateViews();
    }

    public void onAutoCompletion() {
        currentState = CURRENT_STATE_AUTO_COMPLETE;
        updateViews();
    }

    /** Back to the start state (another video plays, or all stop). */
    public void onCompletion() {
        currentState = CURRENT_STATE_NORMAL;
        updateViews();
    }

    public void onSeekComplete() {
        updateViews();
    }

    public void onVideoSizeChanged() {
    }

    public void setBufferProgress(int bufferProgress) {
        this.bufferProgress = bufferProgress;
    }

    public long getCurrentPositionWhenPlaying() {
        return currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE
                ? JZMediaManager.getCurrentPosition() : 0;
    }

    private void updateViews() {
        String[] names = {"▶", "…", "", "❚❚", "", "▶", "↻", "!"};
        startButton.setText(names[currentState]);
        String[] states = {"", "准备中", "", "播放中", "", "已暂停", "播放完成", "播放出错"};
        stateText.setText(jzDataSource == null ? "" : String.format(Locale.getDefault(), "%s %d/%d s",
                states[currentState], getCurrentPositionWhenPlaying() / 1000,
                currentState == CURRENT_STATE_NORMAL || sMediaInterface == null ? 0 : sMediaInterface.getDuration() / 1000));
    }
}
