/*
 * Test helper that drives activities the way a launch would. launch resolves the manifest's
 * launcher and hands it to start. start builds and resumes the activity and then calls settle.
 * settle runs the looper and, if any activity was started, calls start again, so the chain is
 * followed until nothing new appears. Controllers are recorded both for this runner (mControllers,
 * used by showing and current) and statically (STARTED), so endAll can close everything a test
 * opened. quiet and the view helpers are static and can be used on any activity.
 */
package com.evratix.thinksnsplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.DaggerAppComponent;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.modules.login.AccountScreens;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as Android would: the manifest's launcher first, then every activity the showing
 * one starts, letting the main looper settle in between.
 */
public final class AppRunner {
    /** Every activity the runners of the test now running have started. */
    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    /**
     * This runner's controllers in start order; showing and current read only these.
     */
    private final List<ActivityController<? extends Activity>> mControllers = new ArrayList<>();

    /** Starts the manifest's launcher activity and follows it to the screen that stays. */
    public Activity launch() {
        // Limited to the app's own package, so only its own launcher is matched.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        if (launchers.isEmpty()) {
            throw new AssertionError("no launcher activity in the manifest");
        }
        // When several activities match, the first one is used.
        main.setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name);
        return start(main);
    }

    /**
     * Waits for the config the app asked for at its start, as a device shows its guide screen
     * meanwhile: the screens read it at once, and the looper's clock here runs far faster than
     * the network call.
     */
    private static void awaitConfig() {
        SharedPreferences kept = RuntimeEnvironment.getApplication()
                .getSharedPreferences(SystemRepository.SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
        try {
            // The check is handed to AccountScreens.waitFor; an interruption becomes an
            // AssertionError that fails the test.
            AccountScreens.waitFor("the app's config", () -> kept.contains(SystemRepository.SYSTEM_CONFIG_KEY));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity of {@code intent} and follows what it starts. */
    public Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The wait happens only before the first activity since the last endAll.
            if (STARTED.isEmpty()) {
                awaitConfig();
            }
            // setup drives the new activity through create, start and resume before it is
            // recorded.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            mControllers.add(controller);
            STARTED.add(controller);
            // settle can call start again, so this returns the last screen in the chain, not
            // necessarily the one just built.
            return settle();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Ends every activity started since the test began, so no window of a test that is done lays
     * out while the next test is set up. Robolectric calls it once a test is done
     * ({@link AppRunnerReset}).
     */
    static void endAll() {
        // Goes from newest to oldest, so an activity is closed before the one that started it.
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            // Closing an activity that is already destroyed is skipped.
            if (!STARTED.get(i).get().isDestroyed()) {
                STARTED.get(i).close();
            }
        }
        STARTED.clear();
    }

    /** Lets the looper run for a few seconds, then follows every activity started meanwhile. */
    public Activity settle() {
        // Three seconds of looper time, which lets timed steps such as splash delays run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Starts made through the application context are checked first, then each showing
        // activity's own starts, and the first found is used.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            for (Activity activity : showing()) {
                next = shadowOf(activity).getNextStartedActivity();
                if (next != null) {
                    break;
                }
            }
        }
        // With nothing new started, the newest showing activity is returned; otherwise the chain
        // is followed.
        return next == null ? current() : start(next);
    }

    private List<Activity> showing() {
        List<Activity> activities = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : mControllers) {
            // Finishing and destroyed activities are left out, so a screen that finished itself
            // while starting the next one is not counted.
            if (!controller.get().isFinishing() && !controller.get().isDestroyed()) {
                activities.add(controller.get());
            }
        }
        return activities;
    }

    /** The newest activity that is not finishing. */
    public Activity current() {
        List<Activity> activities = showing();
        // The last in start order that is still showing, or null when all have finished.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Lets the looper run until the app's network client has had no call for a while: an answer
     * that asks again (a list reloaded once another answer is in) has had its turn.
     */
    @SuppressWarnings("unchecked")
    public static void quiet() {
        // Without an app component there is no network client, so nothing is waited for.
        if (AppApplication.AppComponentHolder.getAppComponent() == null) {
            return;
        }
        OkHttpClient client;
        try {
            // The generated component's provider field is read by name through reflection, so
            // renaming it in the component breaks this with an AssertionError.
            Field provider = DaggerAppComponent.class.getDeclaredField("provideOkHttpClientProvider");
            provider.setAccessible(true);
            client = ((Provider<OkHttpClient>) provider.get(AppApplication.AppComponentHolder.getAppComponent())).get();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // A 20-second wall-clock cap, so a client that keeps calling cannot hang the test.
        long end = System.currentTimeMillis() + 20000;
        // Stops after 8 checks in a row with no calls. Each check runs 20ms of looper time and
        // sleeps 20ms, so that is about 160ms of quiet.
        for (int idle = 0; idle < 8 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Any running or queued call resets the count, so an answer that triggers a new
            // request starts the wait over.
            idle = client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() == 0 ? idle + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is set again before returning, so the caller can still see
                // it.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The texts of the views that are shown. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text takes precedence, and the hint is used only when the text is empty, so an empty
            // field contributes its hint.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add(hint.toString());
            }
        }
        // Children are visited in order, so texts come out top to bottom in view-tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Each side is at least 1, because createBitmap rejects a zero size for a window that has
        // not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the parent folders are created if
        // missing.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
