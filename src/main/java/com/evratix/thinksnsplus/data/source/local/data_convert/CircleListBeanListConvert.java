/*
 * Stores a feed's list of circles as a JSON array through BaseConvert.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps the circles a feed was posted in in one TEXT column as a JSON array.
 */
public class CircleListBeanListConvert extends BaseConvert<List<CircleListBean>> {

    public CircleListBeanListConvert() {
        // The anonymous TypeToken keeps the element type, so Gson rebuilds CircleListBean items
        // rather than maps.
        super(new TypeToken<List<CircleListBean>>() {
        }.getType());
    }
}
