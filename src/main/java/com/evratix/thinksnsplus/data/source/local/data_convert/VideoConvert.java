/*
 * Binds BaseConvert to the nested DynamicDetailBean.Video class; a null video is stored as a null
 * column.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

/**
 * Keeps a feed's video in one TEXT column as JSON.
 */
public class VideoConvert extends BaseConvert<DynamicDetailBean.Video> {

    public VideoConvert() {
        super(DynamicDetailBean.Video.class);
    }
}
