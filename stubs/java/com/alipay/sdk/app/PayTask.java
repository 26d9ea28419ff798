// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android), a billing service that
// can't be had here. The user always leaves the Alipay screen without paying (resultStatus 6001),
// unless a test's own call to answerPaid(true) makes it pay: it then sends the order's notify_url
// the trade's success, as Alipay's server does, and answers 9000.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean sAnswerPaid;

    /**
     * The activity is ignored; the SDK's PayTask opens Alipay's screen from it.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only (the app never calls it): whether the next payments are paid. */
    public static void answerPaid(boolean paid) {
        sAnswerPaid = paid;
    }

    /** Pays the order string {@code orderInfo}; blocks until the user leaves Alipay. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (!sAnswerPaid) {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
            return result;
        }
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            String[] kv = pair.split("=", 2);
            order.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            String body = "{\"out_trade_no\":\"" + order.get("out_trade_no") + "\",\"total_amount\":\""
                    + order.get("total_amount") + "\",\"trade_status\":\"TRADE_SUCCESS\"}";
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            result.put("resultStatus", "6002");
            result.put("memo", "网络连接出错");
            return result;
        }
        result.put("resultStatus", "9000");
        result.put("memo", "");
        // The SDK's result is a signed JSON reply about the trade; here it is only the order's
        // out_trade_no.
        result.put("result", order.get("out_trade_no"));
        return result;
    }
}
