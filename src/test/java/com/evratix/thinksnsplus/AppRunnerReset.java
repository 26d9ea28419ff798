/*
 * Plugs into Robolectric as a shadow provider only to get a hook between tests. Its reset ends
 * every activity that AppRunner started, so the next test begins with none left open.
 */
package com.evratix.thinksnsplus;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Robolectric resets each shadow provider once a test is done, before the next one is set up: this
 * one shadows nothing and ends the activities that {@link AppRunner} started in the test.
 */
public final class AppRunnerReset implements ShadowProvider {
    @Override
    public void reset(ClassTracker classTracker) {
        AppRunner.endAll();
    }

    @Override
    public String[] getProvidedPackageNames() {
        // No packages and no shadows are provided, so Robolectric's class loading is unchanged and
        // only reset has an effect.
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
