/*
 * Stores a list of tags through BaseConvert. An anonymous TypeToken keeps the List of UserTagBean
 * type, so Gson rebuilds UserTagBean items, not maps.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps a user's tags in one TEXT column as a JSON array.
 */
public class UserTagBeanListConvert extends BaseConvert<List<UserTagBean>> {

    public UserTagBeanListConvert() {
        super(new TypeToken<List<UserTagBean>>() {
        }.getType());
    }
}
