/*
 * Adds fragments to a container view of an activity through its FragmentManager.
 */
package com.evratix.common.utils;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Puts fragments into activities.
 */
public class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Adds the fragment into the container view {@code frameId} and commits at once.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, @IdRes int frameId) {
        // commit() schedules the transaction to run soon. The framework throws
        // IllegalStateException when it is called after the activity's state has been saved.
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }
}
