/*
 * String keys naming the kind of work a background task does, to be matched against a task bean's
 * method type.
 */
package com.evratix.thinksnsplus.config;

/**
 * The kinds of request a {@link com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager}
 * task makes (a {@link com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean}'s method type).
 */
public final class BackgroundTaskRequestMethodConfig {
    /** Fetches the logged-in user's IM (chat) account. */
    public static final String GET_IM_INFO = "get_im_info";
    /** A PUT to the task's path, with no body. */
    public static final String PUT = "put";
    /** Uploads a feed's pictures or video, then posts the feed (params: sendDynamicDataBean, "params" its feed mark). */
    public static final String SEND_DYNAMIC_V2 = "send_dynamic_v2";

    /**
     * Holds constants only, so it is never instantiated.
     */
    private BackgroundTaskRequestMethodConfig() {
    }
}
