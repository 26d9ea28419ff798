/*
 * Both presenters call start after a code was sent and keep the Subscription it returns, so they
 * can stop the countdown early.
 */
package com.evratix.thinksnsplus.modules.login;

import android.content.Context;

import com.evratix.thinksnsplus.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Counts a send-code button down, one second a step; at the end it can be used again. The log-in,
 * register and bind-phone screens share it.
 */
public final class VertifyCodeTimer {
    public static final int SNS_TIME = 60;

    private VertifyCodeTimer() {
    }

    public static Subscription start(Context context, Action1<String> setText, Action1<Boolean> setEnabled) {
        setText.call(context.getString(R.string.login_code_countdown, SNS_TIME));
        return Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(SNS_TIME)
                .subscribe(tick -> {
                    // tick counts from 0, so the first tick, after one second, shows 59. Tick 59,
                    // after 60 seconds, shows the send-code text and enables the button, and
                    // take(SNS_TIME) then ends the interval.
                    long left = SNS_TIME - tick - 1;
                    if (left > 0) {
                        setText.call(context.getString(R.string.login_code_countdown, left));
                    } else {
                        setText.call(context.getString(R.string.login_send_code));
                        setEnabled.call(true);
                    }
                });
    }
}
