/*
 * Binds BaseConvert to WalletBean.class, so the wallet is written and read as one JSON object.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.WalletBean;

/**
 * Keeps a user's {@link WalletBean} in one TEXT column as JSON.
 */
public class WalletBeanConvert extends BaseConvert<WalletBean> {

    public WalletBeanConvert() {
        super(WalletBean.class);
    }
}
