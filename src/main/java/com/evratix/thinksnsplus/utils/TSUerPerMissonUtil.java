/*
 * Holds, in one shared instance, what the logged-in user was last told they may publish or
 * administer, and reads the knowledge price rules from the stored system config. update() fires
 * three independent server requests on the io scheduler. Each answer overwrites its own volatile
 * field from that background thread, and the getters read those fields from any thread without
 * waiting. Until an answer arrives, the getters report the initial beans and false for circle
 * creation.
 */
package com.evratix.thinksnsplus.utils;

import android.content.Context;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppConfigDataHandler;
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsOrKownPermissionBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import rx.schedulers.Schedulers;

/**
 * What the logged-in user may do, as the server last answered: sell goods or publish knowledge
 * (and administer either), create a circle; and the knowledge price rules of the app's config.
 * {@link #update()} asks the server again; the home screen calls it when it shows.
 */
public class TSUerPerMissonUtil {
    /**
     * Created eagerly when the class loads, so getInstance() needs no locking.
     */
    private static final TSUerPerMissonUtil INSTANCE = new TSUerPerMissonUtil();

    /**
     * Volatile because the Rx callbacks write from io threads while the getters may be read on
     * other threads; the reference is swapped whole and never changed in place here.
     */
    private volatile SendGoodsOrKownPermissionBean mGoods = new SendGoodsOrKownPermissionBean();
    private volatile SendGoodsOrKownPermissionBean mKown = new SendGoodsOrKownPermissionBean();
    private volatile boolean mCanCreatCircle;

    public static TSUerPerMissonUtil getInstance() {
        return INSTANCE;
    }

    /** Asks the server what the logged-in user may do; without an answer the last one stays. */
    public void update() {
        ServiceManager serviceManager = AppApplication.AppComponentHolder.getAppComponent().serviceManager();
        Long me = AppApplication.getMyUserId();
        // The three requests run in parallel and may finish in any order. An error is swallowed,
        // so the field keeps its previous value; no observeOn is set, so the assignments happen on
        // the io thread.
        serviceManager.getShopClient().checkUserCanSendGoods(me).subscribeOn(Schedulers.io())
                .subscribe(bean -> mGoods = bean, throwable -> { });
        serviceManager.getShopClient().checkUserCanSendKown(me).subscribeOn(Schedulers.io())
                .subscribe(bean -> mKown = bean, throwable -> { });
        serviceManager.getCommonClient().getVipCircleCreateCheck().subscribeOn(Schedulers.io())
                .subscribe(bean -> mCanCreatCircle = !bean.getHidden(), throwable -> { });
    }

    public boolean canSendGoods() {
        return mGoods.can_publish;
    }

    public boolean hasShopAdmin() {
        return mGoods.is_admin;
    }

    public boolean canPublishKnowledge() {
        return mKown.can_publish;
    }

    public boolean hasKownMAdmin() {
        return mKown.is_admin;
    }

    public boolean canCreatCircle() {
        return mCanCreatCircle;
    }

    /** The config's knowledge price policy ("both": a price and a score together), or null. */
    public String getKnowledgePricePolicy() {
        // The config is read and parsed again on every call. Null comes back when no config JSON
        // is stored, when it has no "knowledge" object, or when that object lacks "price_policy".
        String json = AppApplication.getContext().getSharedPreferences(SystemRepository.SHAREPREFERENCE_NAME, Context.MODE_PRIVATE)
                .getString(SystemRepository.SYSTEM_CONFIG_KEY, null);
        JsonElement knowledge = json == null ? null : JsonParser.parseString(json).getAsJsonObject().get("knowledge");
        return knowledge == null || !knowledge.isJsonObject() || !knowledge.getAsJsonObject().has("price_policy") ? null
                : knowledge.getAsJsonObject().get("price_policy").getAsString();
    }

    /** The fewest points an item priced {@code price} fen may ask: what the price buys in points. */
    public float getPublishKonwledgeMinScore(int price) {
        SystemConfigBean config = AppConfigDataHandler.getInstance().getSystemConfigBean();
        // Without a config, currency or settings, the ratio falls back to 1, so the minimum equals
        // the price: a price of 500 gives 500.0, and a ratio of 10 would give 5000.0.
        int ratio = config == null || config.getCurrency() == null || config.getCurrency().getSettings() == null
                ? 1 : config.getCurrency().getSettings().getRecharge_ratio();
        return (float) price * ratio;
    }

    /** The end of a task the user started: its result, or the server's message and code. */
    public abstract static class TaskListener {
        public abstract void onSuccess(Object result);

        public abstract void onFailure(String message, int code);
    }
}
