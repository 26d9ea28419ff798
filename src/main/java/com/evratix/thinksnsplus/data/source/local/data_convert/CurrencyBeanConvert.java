/*
 * Binds BaseConvert to the nested UserInfoBean.CurrencyBean class, so a stored JSON object reads
 * back as that bean; null stays null.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * Keeps a user's points balance ({@link UserInfoBean.CurrencyBean}) in one TEXT column as JSON.
 */
public class CurrencyBeanConvert extends BaseConvert<UserInfoBean.CurrencyBean> {

    public CurrencyBeanConvert() {
        super(UserInfoBean.CurrencyBean.class);
    }
}
