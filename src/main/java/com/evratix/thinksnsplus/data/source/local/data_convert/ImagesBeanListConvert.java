/*
 * Stores a feed's image list as a JSON array through BaseConvert.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps a feed's images in one TEXT column as a JSON array.
 */
public class ImagesBeanListConvert extends BaseConvert<List<DynamicDetailBean.ImagesBean>> {

    public ImagesBeanListConvert() {
        // The anonymous TypeToken subclass carries the full List of ImagesBean type, so Gson makes
        // ImagesBean items, not maps.
        super(new TypeToken<List<DynamicDetailBean.ImagesBean>>() {
        }.getType());
    }
}
