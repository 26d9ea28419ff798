/*
 * Builds share targets from an item id: an H5 address on the app's domain, or a WeChat
 * mini-program page path carrying the id as a query.
 */
package com.evratix.baseproject.config;

import com.evratix.thinksnsplus.config.ApiConfig;

/**
 * Share addresses: the H5 page of a shared item on the app's server and the WeChat mini-program
 * page that opens it.
 */
public class UmengConfig {
    /** The app's WeChat id for payments; the first commit does not hold it, and the WeChat stand-in takes any. */
    public static final String WEIXIN_APPID = "";

    private UmengConfig() {
    }

    public static class TSH5ShareUtils {
        /** The server's H5 page for one item, e.g. ("h5/#/commodity?", 3) -> {domain}h5/#/commodity?id=3. */
        public static String getShareH5Path(String page, long id) {
            // Plain concatenation: the page must carry its own "?" or "&", and the domain its
            // trailing "/".
            return ApiConfig.getAppDomain() + page + "id=" + id;
        }
    }

    public static class TSMiniprogramShareUtils {
        public static final String WEIXIN_MINI_PAGES_GOODS = "pages/commodity/detail";
        public static final String WEIXIN_MINI_PAGES_KOWN = "pages/knowledge/detail";
        public static final String WEIXIN_MINI_PAGES_QA = "pages/qa/detail";

        public static String getMiniprogramPath(String page, long id) {
            // Adds the "?" itself, e.g. (WEIXIN_MINI_PAGES_QA, 7) -> pages/qa/detail?id=7.
            return page + "?id=" + id;
        }
    }
}
