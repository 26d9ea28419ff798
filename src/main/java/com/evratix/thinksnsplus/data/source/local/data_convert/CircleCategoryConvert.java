/*
 * Binds BaseConvert to CircleCategoryBean.class, so a stored JSON object reads back as that bean
 * and a null column stays null.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;

/**
 * Keeps a circle's {@link CircleCategoryBean} in one TEXT column as JSON.
 */
public class CircleCategoryConvert extends BaseConvert<CircleCategoryBean> {

    public CircleCategoryConvert() {
        super(CircleCategoryBean.class);
    }
}
