/*
 * Data a background task carries: its method type, named params and target path, plus a result
 * that setResult records once the task has run.
 */
package com.evratix.thinksnsplus.data.beans;

import java.util.HashMap;

/**
 * A request the app runs in the background, after the screen that asked for it has moved on: its
 * method type (one of {@link com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig})
 * and, once run, how it ended.
 */
public class BackgroundRequestTaskBean {
    /**
     * A task starts at STATE_WAITING; setResult moves it to success or failure.
     */
    public static final int STATE_WAITING = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILED = 2;

    private String methodType;
    /**
     * volatile, so a state set on the thread running the task is seen at once by another thread
     * reading it.
     */
    private volatile int state = STATE_WAITING;
    /** Why it failed, or null. */
    private volatile String message;

    public BackgroundRequestTaskBean(String methodType) {
        this.methodType = methodType;
    }

    public BackgroundRequestTaskBean() {
    }

    public String getMethodType() {
        return methodType;
    }

    public void setMethodType(String methodType) {
        this.methodType = methodType;
    }

    /** What the request needs, by name (e.g. the feed being sent). */
    private HashMap<String, Object> params;

    public HashMap<String, Object> getParams() {
        return params;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    /** The server path the request goes to, e.g. "api/v2/user-tasks/share". */
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The message is written before the state. A reader whose volatile read sees the new state
     * therefore also sees the matching message, so STATE_FAILED never shows with the old null
     * message.
     */
    public void setResult(int state, String message) {
        this.message = message;
        this.state = state;
    }
}
