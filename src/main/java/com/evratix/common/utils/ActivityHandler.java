/*
 * Keeps one process-wide list of live activities in creation order, so the newest is on top.
 * BaseActivity adds itself when created and removes itself when destroyed. Other code reads the
 * top or finishes groups of activities. All list access holds the instance lock. The bulk finishes
 * pick their activities under the lock and call finish only after releasing it, so the lock is
 * never held while calling into activities.
 */
package com.evratix.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The stack of the app's started activities, the newest on top. The base activity adds itself in
 * onCreate ({@link #addActivity}) and takes itself out in onDestroy ({@link #removeActivity(Activity)}).
 */
public class ActivityHandler {

    /**
     * Created eagerly when the class loads, so getInstance needs no lock.
     */
    private static final ActivityHandler INSTANCE = new ActivityHandler();

    /** Oldest first, so the last one is the top of the stack. */
    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityHandler() {
    }

    public static ActivityHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Puts a newly created activity on top; one already in the stack moves to the top.
     */
    public synchronized void addActivity(Activity activity) {
        // A null activity is ignored rather than stored.
        if (activity == null) {
            return;
        }
        // Removing before adding keeps each activity listed once. Re-adding B to [A, B, C] gives
        // [A, C, B].
        mActivities.remove(activity);
        mActivities.add(activity);
    }

    /**
     * Takes an activity out of the stack without finishing it (it is being destroyed).
     */
    public synchronized void removeActivity(Activity activity) {
        // Does nothing when the activity is not listed.
        mActivities.remove(activity);
    }

    /**
     * Finishes every activity of the class and takes them out of the stack.
     */
    public void removeActivity(Class<? extends Activity> activityClass) {
        List<Activity> toFinish = new ArrayList<>();
        synchronized (this) {
            for (Iterator<Activity> it = mActivities.iterator(); it.hasNext(); ) {
                Activity activity = it.next();
                // Exact class match: instances of subclasses are not finished.
                if (activity.getClass() == activityClass) {
                    toFinish.add(activity);
                    it.remove();
                }
            }
        }
        // Finishing starts their destruction. Their later onDestroy calls to removeActivity find
        // nothing to remove, because they are already out of the list.
        finish(toFinish);
    }

    /**
     * The activity on top of the stack, or null when there is none.
     */
    public synchronized Activity currentActivity() {
        // For [A, B, C] this returns C.
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * Finishes every activity but the one on top, and leaves that one alone in the stack.
     */
    public void finishAllActivityEcepteCurrent() {
        List<Activity> toFinish;
        synchronized (this) {
            // With zero or one activity there is nothing to finish.
            if (mActivities.size() <= 1) {
                return;
            }
            Activity current = mActivities.get(mActivities.size() - 1);
            // Copied out before clear(), because a subList is a view of the list and clearing
            // would empty it too. For [A, B, C], A and B are finished and the list becomes [C].
            toFinish = new ArrayList<>(mActivities.subList(0, mActivities.size() - 1));
            mActivities.clear();
            mActivities.add(current);
        }
        finish(toFinish);
    }

    private static void finish(List<Activity> activities) {
        for (Activity activity : activities) {
            // Skips activities already finishing, so finish is not requested twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
