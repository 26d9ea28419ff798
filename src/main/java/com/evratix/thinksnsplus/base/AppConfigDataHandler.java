/*
 * Fetches the app config and the advert spaces from the server on io threads and stores them in
 * shared preferences, where SystemRepository and AdvertRepository read them back. updateAppConfig
 * writes; getSystemConfigBean and getVipConfig read whatever was stored last, so before the first
 * answer they see an older copy or nothing.
 */
package com.evratix.thinksnsplus.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean;
import com.evratix.thinksnsplus.data.source.repository.AdvertRepository;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import rx.schedulers.Schedulers;

/**
 * The app's config from the server (its bootstrappers), kept on the device where
 * {@link SystemRepository} reads it: asked for once the app starts, read at once by the screens.
 */
public class AppConfigDataHandler {
    /**
     * Created with the class; it keeps no state of its own, and every read goes to shared
     * preferences.
     */
    private static final AppConfigDataHandler INSTANCE = new AppConfigDataHandler();

    public static AppConfigDataHandler getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences preferences() {
        return AppApplication.getContext().getSharedPreferences(SystemRepository.SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /** Asks the server for the app's config and advert spaces and keeps them; without an answer the last ones stay. */
    public void updateAppConfig() {
        // The two requests run independently, and their errors are swallowed, so a failed fetch
        // leaves the stored copy in place. The reply's toString() is what getVipConfig later
        // parses as JSON.
        AppApplication.AppComponentHolder.getAppComponent().serviceManager().getCommonClient()
                .getBootstrappersInfo()
                .subscribeOn(Schedulers.io())
                .subscribe(config -> preferences().edit().putString(SystemRepository.SYSTEM_CONFIG_KEY, config.toString()).apply(),
                        throwable -> { });
        // each advert space is kept under its name, where AdvertRepository's readers look
        AppApplication.AppComponentHolder.getAppComponent().serviceManager().getCommonClient()
                .getAllAdverts()
                .subscribeOn(Schedulers.io())
                .subscribe(spaces -> {
                    // One editor holds all spaces and a single apply() writes them in the
                    // background; two spaces with the same name leave the later one.
                    SharedPreferences.Editor adverts = AppApplication.getContext()
                            .getSharedPreferences(AdvertRepository.SHAREPREFERENCE_NAME, Context.MODE_PRIVATE).edit();
                    for (AllAdverListBean space : spaces) {
                        adverts.putString(space.getSpace(), new Gson().toJson(space));
                    }
                    adverts.apply();
                }, throwable -> { });
    }

    public SystemConfigBean getSystemConfigBean() {
        return SystemRepository.getAppSystemConfigBean(AppApplication.getContext());
    }

    /** The VIP tiers of the kept config; null before the server sent any. */
    public VipConfigBean getVipConfig() {
        String json = preferences().getString(SystemRepository.SYSTEM_CONFIG_KEY, null);
        // The stored text must be a JSON object, or getAsJsonObject throws; a missing or
        // non-object "vip" gives null.
        JsonElement vip = json == null ? null : JsonParser.parseString(json).getAsJsonObject().get("vip");
        return vip == null || !vip.isJsonObject() ? null : new Gson().fromJson(vip, VipConfigBean.class);
    }
}
