// Stand-in for the AndroidEventBus library (org.simple.eventbus), written from this app's calls.
package org.simple.eventbus;

/**
 * Where a subscriber method runs.
 */
public enum ThreadMode {
    /** On the main thread: at once when posted there, else posted to the main looper. */
    MAIN,
    /** In the thread that posts the event. */
    POST
}
