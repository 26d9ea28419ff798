package com.evratix.thinksnsplus.service.backgroundtask;

import android.content.Context;

import com.evratix.common.utils.log.LogUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app's background requests, one after another on a thread of its own, in the order they
 * were queued; each task records how it ended.
 */
public class BackgroundTaskManager {
    private static final String TAG = "BackgroundTaskManager";
    private static BackgroundTaskManager sInstance;

    private final Context mContext;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, TAG);
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundTaskManager(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public static synchronized BackgroundTaskManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BackgroundTaskManager(context);
        }
        return sInstance;
    }

    /**
     * Queues a task; it runs after the tasks queued before it.
     */
    public void addBackgroundRequestTask(BackgroundRequestTaskBean task) {
        mExecutor.execute(() -> run(task));
    }

    private void run(BackgroundRequestTaskBean task) {
        String type = task.getMethodType();
        if (BackgroundTaskRequestMethodConfig.GET_IM_INFO.equals(type)) {
            // The server offers no IM endpoint (its Easemob client declares none), so there is no
            // IM account to fetch: chat is not available here.
            fail(task, mContext.getString(R.string.background_task_im_not_available));
        } else if (BackgroundTaskRequestMethodConfig.PUT.equals(type)) {
            try {
                AppApplication.AppComponentHolder.getAppComponent().serviceManager().getCommonClient()
                        .backgroundPut(task.getPath()).toBlocking().first();
                task.setResult(BackgroundRequestTaskBean.STATE_SUCCESS, null);
            } catch (RuntimeException e) {
                fail(task, String.valueOf(e.getMessage()));
            }
        } else {
            fail(task, mContext.getString(R.string.background_task_unsupported, type));
        }
    }

    private static void fail(BackgroundRequestTaskBean task, String message) {
        task.setResult(BackgroundRequestTaskBean.STATE_FAILED, message);
        LogUtils.w(TAG + ": " + task.getMethodType() + " " + message);
    }
}
