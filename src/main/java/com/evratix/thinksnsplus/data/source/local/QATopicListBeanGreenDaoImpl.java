/*
 * Keeps a list of Q&A topics as one JSON string under KEY_LIST in the private preferences file
 * PREFERENCE_NAME, using Gson to write and read it. Each save replaces the whole string, a read
 * parses it back, and clearTable removes the key, after which reads return an empty list.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;
import android.content.Context;

import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The local cache of the first page of Q&A topics, kept as JSON in the app's preferences.
 */
public class QATopicListBeanGreenDaoImpl extends CommonCacheImpl<QATopicListBean> {
    private static final String PREFERENCE_NAME = "qa_topic_cache";
    private static final String KEY_LIST = "qa_topic_list";

    @Inject
    public QATopicListBeanGreenDaoImpl(Application context) {
        super(context);
    }

    public void clearTable() {
        mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit().remove(KEY_LIST).apply();
    }

    public void saveMultiData(List<QATopicListBean> list) {
        // apply() updates the in-memory preferences at once and writes to disk later, so a read
        // straight afterwards already sees the new list.
        mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_LIST, new Gson().toJson(list)).apply();
    }

    public List<QATopicListBean> getMultiDataFromCache() {
        String json = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getString(KEY_LIST, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken keeps the element type, so Gson builds QATopicListBean objects
        // rather than generic maps.
        return new Gson().fromJson(json, new TypeToken<List<QATopicListBean>>() {
        }.getType());
    }
}
