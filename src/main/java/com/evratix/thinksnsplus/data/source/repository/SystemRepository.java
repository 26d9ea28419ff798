package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.base.AppConfigDataHandler;
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean;
import android.app.Application;
import android.content.Context;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.TagCategoryBean;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RealAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The server's settings, as last saved on the device.
 */
public class SystemRepository {
    public static final String SHAREPREFERENCE_NAME = "system";
    public static final String SYSTEM_CONFIG_KEY = "system_config";

    @Inject
    AllAdvertListBeanGreenDaoImpl mAllAdvertListBeanGreenDao;
    @Inject
    RealAdvertListBeanGreenDaoImpl mRealAdvertListBeanGreenDao;

    protected final ServiceManager mServiceManager;
    protected final Application mContext;

    @Inject
    public SystemRepository(ServiceManager serviceManager, Application context) {
        this.mServiceManager = serviceManager;
        this.mContext = context;
    }

    /**
     * The saved settings; an empty bean (the defaults) before the server sent any.
     */
    public static SystemConfigBean getAppSystemConfigBean(Context context) {
        String json = context.getSharedPreferences(SHAREPREFERENCE_NAME, Context.MODE_PRIVATE)
                .getString(SYSTEM_CONFIG_KEY, null);
        return json == null ? new SystemConfigBean() : new Gson().fromJson(json, SystemConfigBean.class);
    }

    /**
     * The name of the points currency.
     */
    /** The VIP tiers of the app's kept config; nothing when the server sent none. */
    public Observable<VipConfigBean> getVipConfig() {
        return Observable.fromCallable(() -> AppConfigDataHandler.getInstance().getVipConfig())
                .filter(config -> config != null);
    }

    public static String getGoldName(Context context) {
        return context.getString(R.string.default_gold_name);
    }

    /** The points' name that prices in points are shown with (for instance "100积分"). */
    public static String getPriceDisplayConfig(Context context) {
        return getGoldName(context);
    }

    /**
     * The tag categories users choose their tags from, each with its tags.
     */
    public Observable<List<TagCategoryBean>> getAllTags() {
        return mServiceManager.getCommonClient().getAllTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
