/*
 * Static helpers that act on screens the way a user would, all run on Robolectric's paused main
 * looper. type() writes text straight into a view. tap() clicks a view and drains the looper, and
 * fails the test if the view has no click handling. waitFor() is the polling loop that every wait
 * in the screen tests is built on: it advances the looper's clock in steps and gives the server's
 * threads real time between checks.
 */
package com.evratix.thinksnsplus.modules.login;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.widget.EmptyView;
import com.evratix.thinksnsplus.R;

import java.util.function.BooleanSupplier;

/**
 * Acting on the account screens as a user: typing, tapping, and waiting for the server's answer.
 */
public final class AccountScreens {
    private AccountScreens() {
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns false when the view has no click listener. The failure then names
        // the view by its resource entry name.
        if (!view.performClick()) {
            fail("nothing happens on a tap of " + activity.getResources().getResourceEntryName(id));
        }
        // Draining the main looper runs the work the click posted before the caller looks at the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Lets the main looper run until {@code condition} holds (at most 20 s); its clock moves with
     * the wait, so what waits for a frame (a list laying out its new rows) runs too.
     */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The deadline is in real time, 20000 ms. Each pass advances the looper clock by 20 ms,
        // checks the condition, then sleeps 20 ms so background threads such as network calls can
        // answer. A condition that already holds still costs one 20 ms step.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until the list in {@code containerId} has its first page (rows, or the empty view): a reply asked before a send can't hide what was sent. */
    public static void waitForList(Activity activity, int containerId) throws InterruptedException {
        com.evratix.thinksnsplus.AppRunner.quiet();
        waitFor("the list loaded", () -> {
            View list = activity.findViewById(containerId);
            RecyclerView rows = list.findViewById(R.id.rv_list);
            EmptyView empty = list.findViewById(R.id.empty_view);
            // The list counts as loaded once it has rows, or once the empty view is in any state
            // other than hidden, which covers an empty or failed first page.
            return (rows != null && rows.getChildCount() > 0) || (empty != null && empty.getErrorState() != EmptyView.STATE_HIDE_LAYOUT);
        });
    }

    /** Waits until the error line under the form shows {@code message}. */
    public static void waitForError(Activity activity, String message) throws InterruptedException {
        waitFor("the message \"" + message + "\"", () -> {
            TextView tip = activity.findViewById(com.evratix.thinksnsplus.R.id.tv_error_tip);
            // The tip must be visible and hold exactly this message; a partial match doesn't
            // count.
            return tip.getVisibility() == View.VISIBLE && message.equals(tip.getText().toString());
        });
    }
}
