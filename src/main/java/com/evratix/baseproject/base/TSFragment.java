/*
 * Base fragment for the app's pages. onCreateView builds a FrameLayout root holding a vertical
 * column (status placeholder, toolbar, weighted body container), stacks the centre loading view
 * and the snack TextView over it, then binds the body's views. onViewCreated sets up the status
 * bar, then calls initView and initData. The boolean and title hooks are read while the view is
 * built, so changing their answers later does not alter views that already exist. Snack messages
 * are timed by a main-thread Handler, and mLifecycleEnd ends the streams wrapped by
 * bindToLifecycle.
 */
package com.evratix.baseproject.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.ToastUtils;
import com.evratix.common.utils.UIUtils;
import com.evratix.thinksnsplus.R;
import com.trycatch.mysnackbar.Prompt;

import org.simple.eventbus.EventBus;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import butterknife.Unbinder;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Base of the app's pages. It builds the page from an optional status bar placeholder, an
 * optional toolbar (left button, centre title, right and right-left buttons, divider) and the
 * body layout ({@link #getBodyLayoutId()}, whose views the page's ButterKnife view binding
 * fills), and adds the top snack
 * messages, an optional centre loading view, EventBus registration and the presenter hand-over.
 * Subclasses say what they want by overriding the set.../show.../use... methods.
 */
public abstract class TSFragment<P> extends Fragment implements IBaseView<P> {
    /** How long a success, error or warning snack message stays. */
    private static final long SNACK_DURATION_MS = 1500;

    /**
     * Set in onAttach; null before that.
     */
    protected FragmentActivity mActivity;
    /**
     * Set by setPresenter; onDestroy calls the presenter's onDestroy when it is an IBasePresenter.
     */
    protected P mPresenter;
    /** The whole page: toolbar, body and overlays. */
    protected View mRootView;
    protected LayoutInflater mLayoutInflater;
    /**
     * Not assigned anywhere in this class.
     */
    protected SystemConfigBean mSystemConfigBean;
    /** Asks for runtime permissions; created when {@link #usePermisson()} is true. */
    protected PermissionRequester mRxPermissions;

    /**
     * The toolbar views exist only when showToolbar() was true during onCreateView; otherwise they
     * stay null, which is why the toolbar setters check for null.
     */
    protected View mToolbarContainer;
    protected TextView mToolbarLeft;
    protected TextView mToolbarCenter;
    protected TextView mToolbarRight;
    protected TextView mToolbarRightLeft;
    protected View mDriver;
    /**
     * Made only when both setUseSatusbar and setUseStatusView are true.
     */
    protected View mStatusPlaceholderView;
    /**
     * Made only when setUseCenterLoading is true.
     */
    protected View mCenterLoadingView;

    private View mToolbarLeftLoading;
    private View mCenterLoadingProgress;
    private TextView mCenterLoadingError;
    private TextView mSnackView;
    /**
     * mSnackPrompt and mSnackMessage describe the message on screen; both are null when none is
     * shown.
     */
    private Prompt mSnackPrompt;
    /** A refresh image of a page with its own toolbar (set by the page). */
    protected android.widget.ImageView mIvRefresh;
    private String mSnackMessage;
    /**
     * Bound to the main looper, so the time-out runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mSnackTimeOut = new Runnable() {
        @Override
        public void run() {
            // Prompt and message are read before hideSnackView clears them, so the callback still
            // learns which message ended.
            Prompt prompt = mSnackPrompt;
            String message = mSnackMessage;
            hideSnackView();
            snackViewDismissWhenTimeOut(prompt, message);
        }
    };
    /**
     * Emits when the view is destroyed and again when the page is destroyed; a stream wrapped by
     * bindToLifecycle ends at the first emission after it subscribes.
     */
    private final PublishSubject<Object> mLifecycleEnd = PublishSubject.create();
    /**
     * Returned by bindViews in onCreateView; unbound and cleared in onDestroyView.
     */
    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // From here on mActivity is non-null, because getActivity is set once the fragment is
        // attached.
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These hooks are read once, here. onDestroy reads useEventBus again to unregister, so it
        // must give the same answer both times.
        if (usePermisson()) {
            mRxPermissions = new PermissionRequester(this);
        }
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mLayoutInflater = inflater;
        Context context = inflater.getContext();
        // The root is a FrameLayout, so the loading view and the snack can sit on top of the
        // column.
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        root.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        // The placeholder needs both hooks to be true; its height is the status bar's and its
        // colour is the toolbar background.
        if (setUseSatusbar() && setUseStatusView()) {
            mStatusPlaceholderView = new View(context);
            mStatusPlaceholderView.setBackgroundResource(setToolBarBackgroud());
            content.addView(mStatusPlaceholderView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtils.getStatuBarHeight(context)));
        }
        if (showToolbar()) {
            // Inflated with attachToRoot false and then added, so the layout keeps the params made
            // for the column.
            View toolbar = inflater.inflate(R.layout.view_base_toolbar, content, false);
            content.addView(toolbar);
            initDefaultToolBar(toolbar);
        }

        FrameLayout bodyContainer = new FrameLayout(context);
        // Height 0 with weight 1 makes the body fill whatever the placeholder and toolbar leave.
        content.addView(bodyContainer, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        View body = inflater.inflate(getBodyLayoutId(), bodyContainer, false);
        bodyContainer.addView(body);

        if (setUseCenterLoading()) {
            // Inflated against root so that FrameLayout params apply; it is added after the
            // column, so it covers the body.
            mCenterLoadingView = inflater.inflate(R.layout.view_base_center_loading, root, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // The top margin leaves the placeholder and toolbar uncovered: with a 24px status bar
            // and a 48px toolbar, the margin is 72px.
            params.topMargin = getstatusbarAndToolbarHeight();
            root.addView(mCenterLoadingView, params);
            mCenterLoadingProgress = mCenterLoadingView.findViewById(R.id.pb_base_center_loading);
            mCenterLoadingError = mCenterLoadingView.findViewById(R.id.tv_base_center_loading_error);
            // Having a listener makes the view consume taps, so taps never reach the body; only a
            // tap on the error state retries.
            mCenterLoadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCenterLoadingError.getVisibility() == View.VISIBLE) {
                        setLoadingViewHolderClick();
                    }
                }
            });
        }

        // Added to the root last, so it is drawn above the body and the loading view.
        mSnackView = new TextView(context);
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.base_snack_padding);
        mSnackView.setPadding(padding, padding, padding, padding);
        mSnackView.setGravity(Gravity.CENTER);
        mSnackView.setTextColor(Color.WHITE);
        mSnackView.setVisibility(View.GONE);
        // A tap on a loading message does nothing.
        mSnackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap ends a timed message at once, as its time-out would.
                if (mSnackPrompt != null && mSnackPrompt != Prompt.LOADING) {
                    mHandler.removeCallbacks(mSnackTimeOut);
                    mSnackTimeOut.run();
                }
            }
        });
        // It spans the full width at the top of the root, over the status placeholder and the
        // toolbar.
        root.addView(mSnackView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mRootView = root;
        // Only the body is searched, so views bound with ButterKnife must be in the body layout.
        mUnbinder = bindViews(this, body);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (setUseSatusbar()) {
            drawUnderStatusBar();
        }
        // initView receives mRootView, the whole page; getView() returns the same root here.
        initView(mRootView);
        if (autoLoadInitData()) {
            initData();
        }
    }

    /**
     * Runs the ButterKnife view binding of the page: the generated {@code <Class>_ViewBinding}
     * of the page's class, or of the nearest superclass that has one, as ButterKnife.bind does.
     */
    private static Unbinder bindViews(Object target, View source) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            String name = type.getName();
            // The walk stops at framework classes, so no binding is looked for on Fragment or
            // Object. When none is found the page gets Unbinder.EMPTY, and unbinding does nothing.
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            Class<?> bindingClass;
            try {
                // Passing true runs the binding class's static initialisation when it is found.
                bindingClass = Class.forName(name + "_ViewBinding", true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                // The constructor must take exactly the class the binding was found for, plus a
                // View; without one a ReflectiveOperationException is thrown, so the page fails.
                Constructor<?> constructor = bindingClass.getConstructor(type, View.class);
                return (Unbinder) constructor.newInstance(target, source);
            } catch (InvocationTargetException e) {
                // Errors thrown inside the binding, such as a required view that is missing, are
                // rethrown unwrapped when they are runtime exceptions.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException("Unable to bind views for " + name, cause);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind views for " + name, e);
            }
        }
        return Unbinder.EMPTY;
    }

    /**
     * Expects every id below to exist in view_base_toolbar.
     */
    private void initDefaultToolBar(View toolbar) {
        mToolbarContainer = toolbar;
        mToolbarLeft = toolbar.findViewById(R.id.tv_toolbar_left);
        mToolbarCenter = toolbar.findViewById(R.id.tv_toolbar_center);
        mToolbarRight = toolbar.findViewById(R.id.tv_toolbar_right);
        mToolbarRightLeft = toolbar.findViewById(R.id.tv_toolbar_right_left);
        mToolbarLeftLoading = toolbar.findViewById(R.id.pb_toolbar_left_loading);
        mDriver = toolbar.findViewById(R.id.v_toolbar_divider);

        toolbar.setBackgroundResource(setToolBarBackgroud());
        mDriver.setVisibility(showToolBarDivider() ? View.VISIBLE : View.GONE);
        // Titles and images are read from the hooks once, when the toolbar is built; later changes
        // go through setCenterText and the setToolBar...Image methods.
        mToolbarCenter.setText(setCenterTitle());
        setTextAndImage(mToolbarLeft, setLeftTitle(), setLeftImg());
        setTextAndImage(mToolbarRight, setRightTitle(), setRightImg());
        setTextAndImage(mToolbarRightLeft, setRightLeftTitle(), setRightLeftImg());

        mToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLeftClick();
            }
        });
        mToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRightClick();
            }
        });
        mToolbarRightLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRightLeftClick();
            }
        });
    }

    /**
     * Shows a toolbar button with its text and its image on the left of the text; the button
     * is hidden when it has neither.
     */
    private void setTextAndImage(TextView textView, String text, @DrawableRes int imgRes) {
        textView.setText(text);
        textView.setCompoundDrawablesWithIntrinsicBounds(imgRes, 0, 0, 0);
        // Hidden only when both are missing: empty text and image 0. The left button shows the
        // back image by default, so it stays visible unless setLeftImg returns 0 and setLeftTitle
        // stays empty.
        textView.setVisibility(TextUtils.isEmpty(text) && imgRes == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Lets the window draw under a transparent status bar, with dark status bar icons when
     * {@link #setStatusbarGrey()} is true.
     */
    private void drawUnderStatusBar() {
        if (mActivity == null) {
            return;
        }
        Window window = mActivity.getWindow();
        // Clearing the translucent flag and drawing the bar background are what let
        // setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lays the window out under the status bar, LAYOUT_STABLE keeps the
        // insets steady, and LIGHT_STATUS_BAR makes the icons dark.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (setStatusbarGrey()) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // This replaces every system UI flag on the decor view, so flags set earlier are dropped.
        window.getDecorView().setSystemUiVisibility(flags);
    }

    @Override
    public void onDestroyView() {
        // Drops a pending snack time-out so that it cannot run after the views are gone.
        mHandler.removeCallbacksAndMessages(null);
        // Ends streams bound with bindToLifecycle before the views they may touch are unbound.
        mLifecycleEnd.onNext(Boolean.TRUE);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Ends streams that subscribed after onDestroyView, because the subject does not replay
        // the earlier emission.
        mLifecycleEnd.onNext(Boolean.TRUE);
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // The presenter is typed P, so this check also skips a null presenter.
        if (mPresenter instanceof IBasePresenter) {
            ((IBasePresenter) mPresenter).onDestroy();
        }
        super.onDestroy();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Results for codes the requester made are handled there; anything else, or every result
        // when usePermisson is false, goes to the default handling.
        if (mRxPermissions == null
                || !mRxPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** The layout of the page's body. */
    public abstract int getBodyLayoutId();

    /** The whole page: toolbar and body (what {@link #initView} was given). */
    public View getRootView() {
        return mRootView;
    }

    /**
     * Sets up the views, once the page's view exists (getView() works here).
     *
     * @param rootView the whole page: toolbar and body
     */
    public void initView(View rootView) {
    }

    /**
     * Loads the page's data; runs after {@link #initView} when {@link #autoLoadInitData()} is
     * true, else when the page calls it.
     */
    public void initData() {
    }

    /** Whether {@link #initData()} runs as soon as the view is set up. */
    public boolean autoLoadInitData() {
        return true;
    }

    /**
     * When false no toolbar views are made, and the toolbar setters below do nothing.
     */
    public boolean showToolbar() {
        return true;
    }

    public boolean showToolBarDivider() {
        return true;
    }

    /** Whether the page draws under the status bar (the window's status bar turns transparent). */
    public boolean setUseSatusbar() {
        return false;
    }

    /**
     * When drawing under the status bar, whether a placeholder of the status bar's height keeps
     * the toolbar below it.
     */
    public boolean setUseStatusView() {
        // Read only when setUseSatusbar is true; a page answering false can use
        // setToolbarPaddingTopStatusBar instead.
        return true;
    }

    /** Whether the status bar icons are dark (for light pages drawn under it). */
    public boolean setStatusbarGrey() {
        // Read only when setUseSatusbar is true.
        return true;
    }

    /** Whether the page receives EventBus events (its @Subscriber methods). */
    public boolean useEventBus() {
        return false;
    }

    /** Whether the page asks for runtime permissions through {@link #mRxPermissions}. */
    public boolean usePermisson() {
        return false;
    }

    /** Whether a loading view covers the page until {@link #closeLoadingView()}. */
    public boolean setUseCenterLoading() {
        return false;
    }

    /** Whether the page shows the reward-success view after a reward. */
    public boolean setUseRewardSuccessView() {
        return false;
    }

    /** How far from the top the page's body starts: placeholder and toolbar heights. */
    public int getstatusbarAndToolbarHeight() {
        // Adds up what onCreateView puts above the body: with a 24px status bar and a 48px toolbar
        // both shown it returns 72, and with the toolbar off it returns 24.
        int height = 0;
        if (setUseSatusbar() && setUseStatusView() && getContext() != null) {
            height += DeviceUtils.getStatuBarHeight(getContext());
        }
        if (showToolbar()) {
            // getResources needs the fragment to be attached.
            height += getResources().getDimensionPixelOffset(R.dimen.base_toolbar_height);
        }
        return height;
    }

    /** The toolbar's (and the status placeholder's) background colour resource. */
    public int setToolBarBackgroud() {
        return R.color.base_toolbar_bg;
    }

    public String setCenterTitle() {
        return "";
    }

    public String setLeftTitle() {
        return "";
    }

    public String setRightTitle() {
        return "";
    }

    public String setRightLeftTitle() {
        return "";
    }

    /** The left button's image (back by default); 0 for none. */
    public int setLeftImg() {
        return R.drawable.ico_base_back;
    }

    public int setRightImg() {
        return 0;
    }

    public int setRightLeftImg() {
        return 0;
    }

    /** The left toolbar button: closes the page, hiding the keyboard first. */
    public void setLeftClick() {
        // Does nothing while mActivity is null, before onAttach.
        if (mActivity != null) {
            View focus = mActivity.getCurrentFocus();
            if (focus != null) {
                DeviceUtils.hideSoftKeyboard(mActivity, focus);
            }
            mActivity.finish();
        }
    }

    public void setRightClick() {
    }

    public void setRightLeftClick() {
    }

    /** Back was pressed (the activity passes it on); closes the page. */
    public void onBackPressed() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    public Activity getCurrentActivity() {
        return mActivity;
    }

    /**
     * Works once onCreateView has run; setCenterTitle is read only when the toolbar is built.
     */
    public void setCenterText(String text) {
        if (mToolbarCenter != null) {
            mToolbarCenter.setText(text);
        }
    }

    public void setLeftTextColor(@ColorRes int colorRes) {
        if (mToolbarLeft != null) {
            mToolbarLeft.setTextColor(getColor(colorRes));
        }
    }

    /**
     * The overloads without a tint keep the drawable's own colours.
     */
    public void setToolBarLeftImage(@DrawableRes int imgRes) {
        setToolbarImage(mToolbarLeft, imgRes, 0, false);
    }

    public void setToolBarLeftImage(@DrawableRes int imgRes, @ColorInt int tintColor) {
        setToolbarImage(mToolbarLeft, imgRes, tintColor, true);
    }

    public void setToolBarRightImage(@DrawableRes int imgRes) {
        setToolbarImage(mToolbarRight, imgRes, 0, false);
    }

    public void setToolBarRightImage(@DrawableRes int imgRes, @ColorInt int tintColor) {
        setToolbarImage(mToolbarRight, imgRes, tintColor, true);
    }

    public void setToolBarRightLeftImage(@DrawableRes int imgRes) {
        setToolbarImage(mToolbarRightLeft, imgRes, 0, false);
    }

    public void setToolBarRightLeftImage(@DrawableRes int imgRes, @ColorInt int tintColor) {
        setToolbarImage(mToolbarRightLeft, imgRes, tintColor, true);
    }

    /**
     * Unlike setTextAndImage, this never hides the button: image 0 only clears the drawable, and
     * any other image makes the button visible.
     */
    private void setToolbarImage(TextView button, int imgRes, int tintColor, boolean tint) {
        if (button == null || getContext() == null) {
            return;
        }
        if (imgRes == 0) {
            button.setCompoundDrawables(null, null, null, null);
            return;
        }
        button.setVisibility(View.VISIBLE);
        button.setCompoundDrawables(tint ? UIUtils.getCompoundDrawables(getContext(), imgRes, tintColor)
                : UIUtils.getCompoundDrawables(getContext(), imgRes), null, null, null);
    }

    /** Shows a small spinner beside the left toolbar button. */
    public void showLeftTopLoading() {
        if (mToolbarLeftLoading != null) {
            mToolbarLeftLoading.setVisibility(View.VISIBLE);
        }
    }

    public void hideLeftTopLoading() {
        if (mToolbarLeftLoading != null) {
            mToolbarLeftLoading.setVisibility(View.GONE);
        }
    }

    /**
     * For pages drawn under the status bar without the placeholder: the toolbar grows by the
     * status bar's height and keeps its content below it.
     */
    public void setToolbarPaddingTopStatusBar() {
        // Does nothing when showToolbar was false.
        padTopByStatusBar(mToolbarContainer);
    }

    /**
     * Grows a fixed-height bar by the status bar height minus its old top padding, then sets that
     * padding, so a second call adds nothing. A 48px bar with no padding and a 24px status bar
     * becomes 72px with 24px padding; calling again adds 24 - 24 = 0.
     */
    protected void padTopByStatusBar(View bar) {
        if (bar == null || getContext() == null) {
            return;
        }
        int statusBarHeight = DeviceUtils.getStatuBarHeight(getContext());
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        // A bar whose height is 0 or less (wrap_content, match_parent) only gets the padding.
        if (params != null && params.height > 0) {
            params.height += statusBarHeight - bar.getPaddingTop();
            bar.setLayoutParams(params);
        }
        bar.setPadding(bar.getPaddingLeft(), statusBarHeight, bar.getPaddingRight(), bar.getPaddingBottom());
    }

    public void setStatusPlaceholderViewBackgroundColor(@ColorRes int colorRes) {
        if (mStatusPlaceholderView != null) {
            mStatusPlaceholderView.setBackgroundColor(getColor(colorRes));
        }
    }

    /**
     * Uses the activity when there is one, otherwise requireContext, which throws when the
     * fragment is not attached.
     */
    public int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(mActivity != null ? mActivity : requireContext(), colorRes);
    }

    /** Closes a pop-up window when it shows. */
    public void dismissPop(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Ends the stream when the page's view is destroyed (or the page itself).
     */
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        // Each stream ends at the next emission of mLifecycleEnd after it subscribes; only
        // emissions after subscription count, because the subject does not replay.
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.takeUntil(mLifecycleEnd);
            }
        };
    }

    /** Shows the centre loading view in its loading state. */
    public void showLoadingView() {
        // Does nothing unless setUseCenterLoading was true when the view was built.
        if (mCenterLoadingView != null) {
            mCenterLoadingView.setVisibility(View.VISIBLE);
            mCenterLoadingProgress.setVisibility(View.VISIBLE);
            mCenterLoadingError.setVisibility(View.GONE);
        }
    }

    /** Hides the centre loading view: the page's data is there. */
    public void closeLoadingView() {
        if (mCenterLoadingView != null) {
            mCenterLoadingView.setVisibility(View.GONE);
        }
    }

    /** Shows the centre loading view's error state; a tap calls {@link #setLoadingViewHolderClick()}. */
    public void showLoadViewLoadError() {
        if (mCenterLoadingView != null) {
            mCenterLoadingView.setVisibility(View.VISIBLE);
            mCenterLoadingProgress.setVisibility(View.GONE);
            mCenterLoadingError.setVisibility(View.VISIBLE);
        }
    }

    /** The error state of the centre loading view was tapped: back to loading. */
    public void setLoadingViewHolderClick() {
        // The default only switches back to the spinner; reloading the data is left to an
        // override.
        showLoadingView();
    }

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading() {
        // Shows the snack in its loading state, which stays until hideLoading.
        showSnackLoadingMessage(getString(R.string.base_loading));
    }

    @Override
    public void hideLoading() {
        // Hides any snack, not only the loading one.
        dismissSnackBar();
    }

    @Override
    public void showMessage(String message) {
        // An empty message or a detached page shows nothing.
        if (!TextUtils.isEmpty(message) && getContext() != null) {
            ToastUtils.showToast(getContext(), message);
        }
    }

    /** A sheet telling {@code tip}, closed by its one button. */
    public void showAuditTipPopupWindow(String tip) {
        // The one-element array lets the click lambda reach the window, which is built after the
        // lambda is written.
        com.evratix.baseproject.widget.popwindow.ActionPopupWindow[] window = new com.evratix.baseproject.widget.popwindow.ActionPopupWindow[1];
        window[0] = com.evratix.baseproject.widget.popwindow.ActionPopupWindow.builder()
                .with(mActivity)
                .desStr(tip)
                .bottomStr(getString(R.string.dynamic_send_know))
                .isOutsideTouch(true)
                .backgroundAlpha(0.8f)
                .bottomClickListener(() -> window[0].hide())
                .build();
        window[0].show();
    }

    /** A sheet asking to confirm {@code item}: tapping it hides the sheet and calls {@code listener}. */
    public void showDeleteTipPopupWindow(String item, com.evratix.baseproject.widget.popwindow.ActionPopupWindow.ItemClickListener listener, boolean isFocus) {
        // Uses the same array approach as showAuditTipPopupWindow; isFocus is passed on to the
        // builder.
        com.evratix.baseproject.widget.popwindow.ActionPopupWindow[] window = new com.evratix.baseproject.widget.popwindow.ActionPopupWindow[1];
        window[0] = com.evratix.baseproject.widget.popwindow.ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(item)
                .bottomStr(getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(isFocus)
                .backgroundAlpha(0.8f)
                .item1ClickListener(() -> {
                    window[0].hide();
                    listener.onItemClicked();
                })
                .bottomClickListener(() -> window[0].hide())
                .build();
        window[0].show();
    }

    @Override
    public void showSnackSuccessMessage(String message) {
        showSnack(Prompt.SUCCESS, message);
    }

    @Override
    public void showSnackErrorMessage(String message) {
        showSnack(Prompt.ERROR, message);
    }

    @Override
    public void showSnackWarningMessage(String message) {
        showSnack(Prompt.WARNING, message);
    }

    /** A loading message stays until {@link #dismissSnackBar()} or another message. */
    @Override
    public void showSnackLoadingMessage(String message) {
        showSnack(Prompt.LOADING, message);
    }

    @Override
    public void dismissSnackBar() {
        // Cancels the time-out, so an old timer cannot hide a later message.
        mHandler.removeCallbacks(mSnackTimeOut);
        hideSnackView();
    }

    /**
     * A new message replaces the one on screen and cancels its time-out first, so only the latest
     * timed message ends after SNACK_DURATION_MS: a success at 0 ms followed by an error at 1000
     * ms is hidden at 2500 ms, not 1500.
     */
    private void showSnack(Prompt prompt, String message) {
        // Null before onCreateView, so messages sent before then are dropped.
        if (mSnackView == null) {
            return;
        }
        mHandler.removeCallbacks(mSnackTimeOut);
        mSnackPrompt = prompt;
        mSnackMessage = message;
        int color;
        switch (prompt) {
            case SUCCESS:
                color = R.color.base_snack_success;
                break;
            case ERROR:
                color = R.color.base_snack_error;
                break;
            case WARNING:
                color = R.color.base_snack_warning;
                break;
            case LOADING:
            // An unknown prompt gets the loading colour but still times out, since only LOADING
            // skips the timer.
            default:
                color = R.color.base_snack_loading;
                break;
        }
        mSnackView.setBackgroundResource(color);
        mSnackView.setText(message);
        mSnackView.setVisibility(View.VISIBLE);
        // bringToFront keeps the snack above any view added to the root after it.
        mSnackView.bringToFront();
        if (prompt != Prompt.LOADING) {
            mHandler.postDelayed(mSnackTimeOut, SNACK_DURATION_MS);
        }
    }

    /**
     * Clears the state first, so the snack's tap handler then sees no prompt and does nothing.
     */
    private void hideSnackView() {
        mSnackPrompt = null;
        mSnackMessage = null;
        if (mSnackView != null) {
            mSnackView.setVisibility(View.GONE);
        }
    }

    /**
     * A success, error or warning message has timed out (or was tapped away).
     */
    public void snackViewDismissWhenTimeOut(Prompt prompt, String message) {
        // By default the two-argument hook hands on to the one-argument one, so a page may
        // override either; the one-argument default does nothing. dismissSnackBar does not call
        // either hook.
        snackViewDismissWhenTimeOut(prompt);
    }

    public void snackViewDismissWhenTimeOut(Prompt prompt) {
    }
}
