/*
 * Binds BaseConvert to UserInfoBean.class, so one column holds a whole user as a JSON object.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * Keeps a {@link UserInfoBean} in one TEXT column as JSON.
 */
public class UserInfoBeanConvert extends BaseConvert<UserInfoBean> {

    public UserInfoBeanConvert() {
        super(UserInfoBean.class);
    }
}
