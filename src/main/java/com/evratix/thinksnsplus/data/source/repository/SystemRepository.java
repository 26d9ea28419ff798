package com.evratix.thinksnsplus.data.source.repository;

import android.content.Context;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.R;
import com.google.gson.Gson;

/**
 * The server's settings, as last saved on the device.
 */
public class SystemRepository {
    public static final String SHAREPREFERENCE_NAME = "system";
    public static final String SYSTEM_CONFIG_KEY = "system_config";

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
    public static String getGoldName(Context context) {
        return context.getString(R.string.default_gold_name);
    }
}
