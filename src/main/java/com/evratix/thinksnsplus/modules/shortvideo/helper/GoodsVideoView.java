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

/**
 * JzvdStd player with share controls, a loading image and a thumbnail placeholder, and its own
 * fullscreen and click handling.
 */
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
  public ImageView thumbHolder;

  public GoodsVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GoodsVideoView(Context context) {
    super(context);
  }

  @Override
  public int getLayoutId() {
    return R.layout.goods_video_standard;
  }

  @Override
  public void a(Context context) {
    super.a(context);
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
    // Click listeners are attached here after super.a() has inflated the layout, since
    // findViewById needs those views to exist.
    g1.setOnClickListener(this);
  }

  /**
   * Shows a fullscreen copy of this player on top of the activity content.
   */
  @Override
  public void E() {
    LogUtils.d("startWindowFullscreen::: [" + this.hashCode() + "] ");
    Jzvd.b(getContext());
    ViewGroup contentView = (ViewGroup) JZUtils.d(getContext()).findViewById(android.R.id.content);
    // Only one fullscreen copy is allowed; any earlier copy is removed before a new one is added.
    View oldFullscreen = contentView.findViewById(R.id.jz_fullscreen_id);
    if (oldFullscreen != null) {
      contentView.removeView(oldFullscreen);
    }
    // The shared texture view is detached from this view's container so the fullscreen copy can
    // attach it.
    j.removeView(JZMediaManager.k);
    try {
      // The copy is created through getClass(), so subclasses must provide a public (Context)
      // constructor; any failure here is only printed.
      GoodsVideoView fullscreenView = (GoodsVideoView) getClass().getConstructor(Context.class).newInstance(getContext());
      fullscreenView.setId(R.id.jz_fullscreen_id);
      contentView.addView(fullscreenView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      if (Build.VERSION.SDK_INT >= 19) {
        // On API 19 and later, the flags hide navigation and enter fullscreen with
        // immersive-sticky; older versions use the hide-navigation and fullscreen flags only.
        fullscreenView.setSystemUiVisibility(4102);
      } else {
        fullscreenView.setSystemUiVisibility(6);
      }
      // Screen 2 is the fullscreen mode; state and p are copied over so the copy continues from
      // the same point.
      fullscreenView.a(getCurrentUrl() != null ? getCurrentUrl().toString() : "", o.c, 2);
      fullscreenView.setState(b);
      fullscreenView.p = p;
      fullscreenView.a();
      JzvdMgr.b(fullscreenView);
      if (JZMediaManager.k instanceof CydatraResizeTextureView) {
        ((CydatraResizeTextureView) JZMediaManager.k).getRotation();
      }
      // Orientation 1 is requested for the fullscreen copy; r() then resets this inline view.
      JZUtils.a(getContext(), 1);
      r();
      // The buffered progress is copied so the fullscreen seek bar does not restart at zero.
      fullscreenView.f.setSecondaryProgress(f.getSecondaryProgress());
      fullscreenView.C();
      Jzvd.U0 = System.currentTimeMillis();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void a(JZDataSource jzDataSource, int screen) {
    super.a(jzDataSource, screen);
    // Screen modes used here: 0 and 1 are inline, 2 is fullscreen, 3 is tiny.
    if (c == 2) {
      g.setImageResource(R.mipmap.ico_video_minimize);
      Z0.setVisibility(VISIBLE);
      e1.setVisibility(INVISIBLE);
      f1.setVisibility(VISIBLE);
      // The clarity selector is shown only when the source has more than one URL.
      if (jzDataSource.b.size() == 1) {
        j1.setVisibility(GONE);
      } else {
        j1.setText(jzDataSource.a().toString());
        j1.setVisibility(VISIBLE);
      }
      c((int) getResources().getDimension(R.dimen.jz_start_button_w_h_fullscreen));
    } else if (c == 0 || c == 1) {
      g.setImageResource(R.mipmap.ico_video_maximize);
      Z0.setVisibility(GONE);
      e1.setVisibility(INVISIBLE);
      c((int) getResources().getDimension(R.dimen.jz_start_button_w_h_normal));
      f1.setVisibility(GONE);
      j1.setVisibility(GONE);
    } else if (c == 3) {
      e1.setVisibility(VISIBLE);
      a(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
      f1.setVisibility(GONE);
      j1.setVisibility(GONE);
    }
    Z();
  }

  @Override
  public void b0() {
    // State 3 shows the pause icon, state 7 hides the button, and state 6 shows replay; every
    // other state shows a play icon sized for the current screen mode.
    if (b == 3) {
      e.setVisibility(VISIBLE);
      e.setImageResource(R.mipmap.icon_video_suspend);
      i1.setVisibility(GONE);
    } else if (b == 7) {
      e.setVisibility(GONE);
      i1.setVisibility(GONE);
    } else if (b == 6) {
      e.setVisibility(VISIBLE);
      e.setImageResource(R.mipmap.ico_video_replay);
      i1.setVisibility(VISIBLE);
    } else {
      if (c == 2) {
        e.setImageResource(R.mipmap.ico_video_play_fullscreen);
        firstStartButton.setImageResource(R.mipmap.ico_video_play_fullscreen);
      } else {
        e.setImageResource(R.mipmap.ico_video_play_list);
        firstStartButton.setImageResource(R.mipmap.ico_video_play_list);
      }
      i1.setVisibility(GONE);
    }
    shareText.setVisibility(GONE);
  }

  @Override
  public void l() {
    // In fullscreen, completion hides the share UI and leaves fullscreen through Jzvd.J() instead
    // of running the default completion.
    if (c == 2) {
      p();

      shareButton.setVisibility(GONE);
      shareText.setVisibility(GONE);
      i1.setVisibility(GONE);
      shareLineContainer.setVisibility(GONE);
      shareContainer.setVisibility(GONE);
      Jzvd.J();

    } else {
      super.l();
      shareButton.setVisibility(GONE);
    }
    firstStartButton.setVisibility(GONE);
  }

  @Override
  public void u() {
    // A pending seek position is applied once, when playback starts, and is then cleared.
    if (d != 0) {
      JZMediaManager.a(d);
      d = 0;
    }
    if (thumbHolder != null) {
      thumbHolder.setVisibility(GONE);
    }
  }

  @Override
  public void w() {
    LogUtils.i("JZVD", "onVideoSizeChanged  [" + this.hashCode() + "] ");
    final JZTextureView textureView = JZMediaManager.k;
    if (textureView != null) {
      // Rotation is applied only when q is non-zero, and is set before the texture view is resized
      // to the stored video size.
      if (q != 0) {
        textureView.setRotation(q);
      }
      JZMediaManager.k.a(JZMediaManager.g().c, JZMediaManager.g().d);
    }
  }

  @Override
  public void onClick(View v) {
    int i = v.getId();
    if (i == R.id.start) {
      Log.i("JZVD", "onClick start [" + this.hashCode() + "] ");
      // Guards against a missing source or an empty URL map before any playback action.
      if (o == null || o.b.isEmpty() || o.b() == null) {
        Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
        return;
      }
      if (b == 0) {
        // Remote URLs over a non-WiFi connection show the mobile-data prompt unless S0 already
        // allows them; local "file" and "/" paths skip this check.
        if (!o.b().toString().startsWith("file") && !
            o.b().toString().startsWith("/") &&
            !JZUtils.c(getContext()) &&
            !Jzvd.S0) {
          B();
          return;
        }
        D();
        a(0);
      } else if (b == 3) {
        a(3);
        Log.d("JZVD", "pauseVideo [" + this.hashCode() + "] ");
        JZMediaManager.i();
        s();
      } else if (b == 5) {
        a(4);
        JZMediaManager.j();
        t();
      } else if (b == 6) {
        a(2);
        D();
      }
    } else if (i == R.id.fullscreen) {
      Log.i("JZVD", "onClick fullscreen [" + this.hashCode() + "] ");
      if (b == 6) return;
      if (c == 2) {
        Jzvd.G();
      } else {
        Log.d("JZVD", "toFullscreenActivity [" + this.hashCode() + "] ");
        a(7);
        E();
      }
    } else if (i == R.id.thumb) {
      // Unlike the start button, this branch does not null-check o.
      if (o.b.isEmpty() || o.b() == null) {
        Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
        return;
      }
      if (b == 0) {
        if (!o.b().toString().startsWith("file") && !
            o.b().toString().startsWith("/") &&
            !JZUtils.c(getContext()) &&
            !Jzvd.S0) {
          B();
          return;
        }
        D();
        a(101);
      } else if (b == 6) {
        X();
      }
    } else if (i == R.id.surface_container) {
      a0();
    } else if (i == R.id.back) {
      Jzvd.G();
    } else if (i == R.id.back_tiny) {
      if (JzvdMgr.c().c == 1) {
        Jzvd.J();
      } else {
        Jzvd.G();
      }
    } else if (i == R.id.clarity) {
      LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      final LinearLayout clarityLayout = (LinearLayout) inflater.inflate(R.layout.jz_layout_clarity, null);
      View.OnClickListener clarityListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
          // The tag is the index given to the item at inflation, and a() switches to that URL at
          // the current position.
          int index = (int) v.getTag();
          a(index, getCurrentPositionWhenPlaying());
          j1.setText(o.a().toString());
          for (int j = 0; j < clarityLayout.getChildCount(); j++) {
            if (j == o.a) {
              ((TextView) clarityLayout.getChildAt(j)).setTextColor(Color.parseColor("#fff85959"));
            } else {
              ((TextView) clarityLayout.getChildAt(j)).setTextColor(Color.parseColor("#ffffff"));
            }
          }
          if (k1 != null) {
            k1.dismiss();
          }
        }
      };

      for (int j = 0; j < o.b.size(); j++) {
        String clarityGradeName = o.a(j);
        TextView itemView = (TextView) View.inflate(getContext(), R.layout.jz_layout_clarity_item, null);
        itemView.setText(clarityGradeName);
        itemView.setTag(j);
        clarityLayout.addView(itemView, j);
        itemView.setOnClickListener(clarityListener);
        if (j == o.a) {
          itemView.setTextColor(Color.parseColor("#fff85959"));
        }
      }
      k1 = new PopupWindow(clarityLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
      k1.setContentView(clarityLayout);
      k1.showAsDropDown(j1);
      // The layout is measured after the popup is shown so that update() can size it; the width is
      // doubled and the popup is shifted up-left by a third of the clarity button's size.
      clarityLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
      int offsetX = j1.getMeasuredWidth() / 3;
      int offsetY = j1.getMeasuredHeight() / 3;
      k1.update(j1, -offsetX, -offsetY, Math.round(clarityLayout.getMeasuredWidth() * 2), clarityLayout.getMeasuredHeight());
    } else if (i == R.id.retry_btn) {
      if (o.b.isEmpty() || o.b() == null) {
        Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
        return;
      }
      // Retry reinitialises the media player only when local playback or the network rules allow
      // it; otherwise it shows the mobile-data prompt again.
      if (o.b().toString().startsWith("file") || o.b().toString().startsWith("/") ||
          JZUtils.c(getContext()) || Jzvd.S0) {
        i();
        a();
        JZMediaManager.a(o);
        v();
        a(1);
      } else {
        B();
      }
    }
  }

}
