/*
 * Wait and tap helpers for screen tests, built on AccountScreens.waitFor, which polls a condition
 * under a description. popupTexts and tapPopup both work on the latest PopupWindow recorded by the
 * application shadow. collect gathers its texts depth first.
 */
package com.evratix.thinksnsplus.modules.wallet;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.base.AppConfigDataHandler;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * What the wallet tests wait for on a screen.
 */
public final class WalletScreens {
    private WalletScreens() {
    }

    /** Waits until the app has the server's config (the wallet settings in it). */
    public static void waitForConfig() throws InterruptedException {
        // A non-null wallet part shows that the system config from the server has arrived.
        waitFor("the app's config", () -> AppConfigDataHandler.getInstance().getSystemConfigBean().getWallet() != null);
    }

    /** Waits until the screen shows {@code text}. */
    public static void waitForText(Activity screen, String text) throws InterruptedException {
        waitFor("\"" + text + "\" on the screen", () -> AppRunner.visibleTexts(screen).contains(text));
    }

    /** Waits until a toast says {@code text}. */
    public static void waitForToast(String text) throws InterruptedException {
        // Only the latest toast is compared, so a matching toast followed by another one does not
        // count.
        waitFor("the toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The texts of the pop-up showing now, or "" when none shows. */
    public static String popupTexts() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns "" both when no pop-up was ever shown and when the last one has been dismissed.
        if (popup == null || !popup.isShowing()) {
            return "";
        }
        StringBuilder texts = new StringBuilder();
        collect(popup.getContentView(), texts);
        return texts.toString();
    }

    /** Taps the row {@code text} of the pop-up showing now. */
    public static void tapPopup(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A pop-up must have been shown, and its content view must be a ViewGroup whose direct
        // children are the rows.
        ViewGroup rows = (ViewGroup) popup.getContentView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only direct TextView children are matched, and only on their whole text.
            if (rows.getChildAt(i) instanceof TextView && text.equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                rows.getChildAt(i).performClick();
                // Idling runs the work the click posted, such as starting a screen, before the
                // method returns.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test with the missing row's text when no row matches.
        throw new AssertionError("no row " + text + " in the pop-up");
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            // Each text is followed by a newline; rows "A" and "B" give "A\nB\n".
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
