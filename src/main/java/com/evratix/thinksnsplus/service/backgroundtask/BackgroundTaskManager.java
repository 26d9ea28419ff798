package com.evratix.thinksnsplus.service.backgroundtask;

import android.app.Application;
import android.content.Context;

import com.evratix.common.utils.log.LogUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.IMBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
            getImInfo(task);
        } else if (BackgroundTaskRequestMethodConfig.PUT.equals(type)) {
            try {
                AppApplication.AppComponentHolder.getAppComponent().serviceManager().getCommonClient()
                        .backgroundPut(task.getPath()).toBlocking().first();
                task.setResult(BackgroundRequestTaskBean.STATE_SUCCESS, null);
            } catch (RuntimeException e) {
                fail(task, String.valueOf(e.getMessage()));
            }
        } else if (BackgroundTaskRequestMethodConfig.SEND_DYNAMIC_V2.equals(type)) {
            sendDynamic(task);
        } else {
            fail(task, mContext.getString(R.string.background_task_unsupported, type));
        }
    }

    /**
     * Uploads the feed's pictures and video that are still on the device, then posts the feed.
     * The feed is marked sent (with the server's id) or failed, where it is kept, and the list it
     * went to is told: a feed of a list is kept in the local database ("event_send_dynamic_to_List"),
     * one of a channel travels in the params ("dynamicbean", "event_send_dynamic_to_channel").
     */
    private void sendDynamic(BackgroundRequestTaskBean task) {
        SendDynamicDataBeanV2 data = (SendDynamicDataBeanV2) task.getParams().get("sendDynamicDataBean");
        DynamicDetailBean channelFeed = (DynamicDetailBean) task.getParams().get("dynamicbean");
        Application application = (Application) mContext;
        DynamicDetailBeanGreenDaoImpl feedDao = new DynamicDetailBeanGreenDaoImpl(application);
        SendDynamicDataBeanV2GreenDaoImpl sendDao = new SendDynamicDataBeanV2GreenDaoImpl(application);
        DynamicDetailBean feed = channelFeed != null ? channelFeed : feedDao.getSingleDataFromCache(data.getFeed_mark());
        ServiceManager serviceManager = AppApplication.AppComponentHolder.getAppComponent().serviceManager();
        UpLoadRepository upLoadRepository = new UpLoadRepository(serviceManager);
        try {
            List<Map<String, Object>> images = new ArrayList<>();
            for (DynamicDetailBean.ImagesBean image : data.getImages()) {
                if (image.getFile() == null) {
                    image.setFile(upLoadRepository.upLoadSingleFile(image.getUrl()).toBlocking().first());
                    // a retry does not upload it again
                    sendDao.insertOrReplace(data);
                }
                Map<String, Object> item = new HashMap<>();
                item.put("id", image.getFile());
                if (image.getAmount() != null) {
                    item.put("amount", image.getAmount());
                    item.put("type", image.getType());
                }
                images.add(item);
            }
            Map<String, Object> body = new HashMap<>();
            body.put("feed_mark", data.getFeed_mark());
            body.put("feed_content", data.getFeed_content());
            body.put("amount", data.getAmount());
            body.put("images", images);
            DynamicDetailBean.Video video = data.getVideo();
            if (video != null) {
                if (video.getVideo_id() == null) {
                    video.getCover().setFile(upLoadRepository.upLoadSingleFile(video.getCover().getUrl()).toBlocking().first());
                    video.setVideo_id(upLoadRepository.upLoadSingleFile(video.getUrl()).toBlocking().first());
                    sendDao.insertOrReplace(data);
                }
                Map<String, Object> videoBody = new HashMap<>();
                videoBody.put("video_id", video.getVideo_id());
                videoBody.put("cover_id", video.getCover().getFile());
                videoBody.put("width", video.getWidth());
                videoBody.put("height", video.getHeight());
                body.put("video", videoBody);
            }
            List<Long> circles = new ArrayList<>();
            for (CircleListBean circle : data.getCircleListBeans()) {
                circles.add(circle.getId());
            }
            body.put("circles", circles);
            if (data.getCommodity() != null) {
                // a comment on bought goods: the goods and the order it was bought with
                body.put("repostable_type", "mall_commodities");
                body.put("repostable_id", data.getCommodity().id);
                body.put("mall_order_id", data.getCommodity().mall_order_id);
                if (feed != null && feed.getCommodity() == null) {
                    feed.setCommodity(data.getCommodity());
                }
            }
            long id = serviceManager.getDynamicClient().sendDynamicV2(body).toBlocking().first().get("id").getAsLong();
            sendDao.deleteSingleCache(data.getFeed_mark());
            if (feed != null) {
                feed.setId(id);
                feed.setState(DynamicDetailBean.SEND_SUCCESS);
            }
            task.setResult(BackgroundRequestTaskBean.STATE_SUCCESS, null);
        } catch (RuntimeException e) {
            if (feed != null) {
                feed.setState(DynamicDetailBean.SEND_ERROR);
            }
            fail(task, String.valueOf(e.getMessage()));
        }
        if (feed != null) {
            if (channelFeed == null) {
                feedDao.insertOrReplace(feed);
            }
            EventBus.getDefault().post(feed, channelFeed == null ? "event_send_dynamic_to_List" : "event_send_dynamic_to_channel");
        }
    }

    /**
     * Gets the user's IM account from the server and logs it in to the IM server.
     */
    private void getImInfo(BackgroundRequestTaskBean task) {
        try {
            IMBean im = AppApplication.AppComponentHolder.getAppComponent().serviceManager().getEasemobClient()
                    .getImInfo().toBlocking().first();
            EMClient.getInstance().login(String.valueOf(im.getUser_id()), im.getIm_pwd_hash(), new EMCallBack() {
                @Override
                public void onSuccess() {
                    task.setResult(BackgroundRequestTaskBean.STATE_SUCCESS, null);
                }

                @Override
                public void onError(int code, String error) {
                    fail(task, error);
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
        } catch (RuntimeException e) {
            fail(task, String.valueOf(e.getMessage()));
        }
    }

    private static void fail(BackgroundRequestTaskBean task, String message) {
        task.setResult(BackgroundRequestTaskBean.STATE_FAILED, message);
        LogUtils.w(TAG + ": " + task.getMethodType() + " " + message);
    }
}
