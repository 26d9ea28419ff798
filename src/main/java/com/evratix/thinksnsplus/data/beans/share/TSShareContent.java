/*
 * Extends ShareContent with one helper that reports a finished share to the server.
 */
package com.evratix.thinksnsplus.data.beans.share;

import android.content.Context;

import com.evratix.baseproject.share.ShareContent;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;

/**
 * The app's share content.
 */
public class TSShareContent extends ShareContent {

    /**
     * A share went through: the server counts the user's share task, in the background.
     */
    public static void doShareTaskWhenShareSuccess(Context context) {
        // The task uses PUT on a path relative to the API base; it carries no body or parameters.
        BackgroundRequestTaskBean task = new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.PUT);
        task.setPath("api/v2/user-tasks/share");
        BackgroundTaskManager.getInstance(context).addBackgroundRequestTask(task);
    }
}
