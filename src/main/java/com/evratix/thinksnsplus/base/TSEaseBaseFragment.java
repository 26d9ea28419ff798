/*
 * Base fragment that caches the system input-method service while its view is built, then hands
 * setup to subclass hooks: initView fetches the service before calling initViews, and initData
 * calls setUpView. hideSoftKeyboard relies on the cached service, so it must not run before
 * initView.
 */
package com.evratix.thinksnsplus.base;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;

public abstract class TSEaseBaseFragment<P extends IBasePresenter> extends TSFragment<P> {

    public InputMethodManager inputMethodManager;


    @Override
    public void initView(View rootView) {
        // Requires the fragment to be attached, since getActivity() supplies the system service.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        initViews(rootView);
    }

    public abstract void initViews(View rootView);

    @Override
    public void initData() {
        setUpView();
    }

    /**
     * 增加子类初始化内容的加载，这个子类不需要重写{@link TSFragment#initData()}方法
     */
    public abstract void setUpView();


    public void hideSoftKeyboard() {
        // Nothing is hidden when the window's soft input mode equals SOFT_INPUT_STATE_HIDDEN.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // A focused view is needed because its window token tells hideSoftInputFromWindow
            // which window to act on.
            if (getActivity().getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
