/*
 * Stand-in for the JZ video player (cn.jzvd, built on the old support library, which doesn't run
 * here): the standard player view, the one the app puts in its layouts. With a subclass's layout
 * it also finds the library's back, tiny-back, battery, replay and clarity views.
 */
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

public class JzvdStd extends Jzvd {
    /** The picture shown before playing. */
    public ImageView thumbImageView;
    public ImageView backButton;
    public ImageView tinyBackImageView;
    public LinearLayout batteryTimeLayout;
    public ImageView batteryLevel;
    public TextView replayTextView;
    public TextView clarity;
    public PopupWindow clarityPopWindow;

    public JzvdStd(Context context) {
        this(context, null);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        if (getLayoutId() != 0) {
            thumbImageView = findViewById(R.id.thumb);
            backButton = findViewById(R.id.back);
            tinyBackImageView = findViewById(R.id.back_tiny);
            batteryTimeLayout = findViewById(R.id.battery_time_layout);
            batteryLevel = findViewById(R.id.battery_level);
            replayTextView = findViewById(R.id.replay_text);
            clarity = findViewById(R.id.clarity);
            thumbImageView.setOnClickListener(this);
            backButton.setOnClickListener(this);
            tinyBackImageView.setOnClickListener(this);
            clarity.setOnClickListener(this);
            findViewById(R.id.retry_btn).setOnClickListener(this);
        } else {
            thumbImageView = new ImageView(context);
            thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(thumbImageView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** The library's form with the screen (0 normal, 1 list, 2 full screen, 3 tiny). */
    public void setUp(String url, String title, int screen) {
        setUp(new JZDataSource(url, title), screen);
    }

    public void changeStartButtonSize(int size) {
        ViewGroup.LayoutParams lp = startButton.getLayoutParams();
        lp.width = size;
        lp.height = size;
        startButton.setLayoutParams(lp);
    }

    /** Of the library's seven controls the stand-in has the start button (3rd) and the thumb (5th). */
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout) {
        startButton.setVisibility(startBtn);
        thumbImageView.setVisibility(thumbImg);
    }

    /** The stand-in shows no clock or battery. */
    public void setSystemTimeAndBattery() {
    }

    /** A tap on the picture shows or hides the start button. */
    public void onClickUiToggle() {
        startButton.setVisibility(startButton.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
    }

    /** The stand-in keeps its controls shown: nothing to hide later. */
    public void startDismissControlViewTimer() {
    }

    /** The start button tells what a tap does: play, pause or replay. */
    public void updateStartImage() {
        if (currentState == CURRENT_STATE_PLAYING) {
            startButton.setVisibility(VISIBLE);
            // The library shows its own pause, replay and play pictures; this stub uses the
            // platform's stock media icons.
            startButton.setImageResource(android.R.drawable.ic_media_pause);
        } else if (currentState == CURRENT_STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);
        } else {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(currentState == CURRENT_STATE_AUTO_COMPLETE
                    ? android.R.drawable.ic_menu_rotate : android.R.drawable.ic_media_play);
        }
        if (replayTextView != null) {
            replayTextView.setVisibility(currentState == CURRENT_STATE_AUTO_COMPLETE ? VISIBLE : GONE);
        }
    }

    @Override
    void updateViews() {
        super.updateViews();
        updateStartImage();
    }
}
