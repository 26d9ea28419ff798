/*
 * Base of presenters, joining a view, the Application and RxJava subscriptions for one presenter's
 * life. Injection sets mContext and then calls setupListeners, which hands this presenter to the
 * view and, when useEventBus() is true, registers with EventBus. Subclasses pass their requests to
 * addSubscription. onDestroy ends all of them and unregisters, in step with registration.
 */
package com.evratix.common.mvp;

import android.app.Application;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

import org.simple.eventbus.EventBus;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view and the Application; its subscriptions end with {@link #onDestroy()}.
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter {
    /**
     * Set in the constructor and never changed, so it is non-null only when a non-null view was
     * passed in.
     */
    protected V mRootView;
    @Inject
    protected Application mContext;
    /**
     * Created on the first addSubscription, so it stays null for presenters that never subscribe.
     */
    protected CompositeSubscription mCompositeSubscription;

    public BasePresenter(V rootView) {
        this.mRootView = rootView;
    }

    /**
     * Run by the generated members injector once the presenter is built: the view gets its
     * presenter.
     */
    @Inject
    @SuppressWarnings("unchecked")
    public void setupListeners() {
        mRootView.setPresenter(this);
        // The same useEventBus() result must decide onDestroy's unregister, so subclasses should
        // return a constant.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /** Whether the presenter takes events (its {@code @Subscriber} methods) while it lives. */
    public boolean useEventBus() {
        return false;
    }

    protected void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            // Creating it lazily spares presenters that never subscribe from allocating one.
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            // After this call, RxJava's CompositeSubscription unsubscribes anything added to it at
            // once, so a request started after onDestroy never delivers.
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        unSubscribe();
        if (useEventBus()) {
            // Unregistering lets the bus stop holding a destroyed presenter and stop calling its
            // @Subscriber methods.
            EventBus.getDefault().unregister(this);
        }
    }
}
