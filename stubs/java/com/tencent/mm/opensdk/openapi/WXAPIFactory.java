// Stand-in for the WeChat SDK (com.tencent.mm.opensdk), a billing service that can't be had here.
// "WeChat" answers each payment at once, as WeChat does, by starting the app's
// <package>.wxapi.WXPayEntryActivity: the user cancelled (ERR_USER_CANCEL), unless a test's own
// call to answerPaid(true) makes it pay: it then posts the trade's success to the trade's notify
// address, as WeChat's server does (the server stand-in's prepay id is the prepared trade:
// out_trade_no, total_amount, notify_url), and answers ERR_OK (ERR_COMM when the server is not
// reached). No money moves.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class WXAPIFactory {
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static volatile boolean sAnswerPaid;

    private WXAPIFactory() {
    }

    /** For tests only (the app never calls it): whether the next payments are paid. */
    public static void answerPaid(boolean paid) {
        sAnswerPaid = paid;
    }

    /** Tells the trade's notify address that the prepared trade {@code prepayId} was paid. */
    private static boolean notifyPaid(String prepayId) {
        Uri trade = Uri.parse("?" + prepayId);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(trade.getQueryParameter("notify_url")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            String body = "{\"out_trade_no\":\"" + trade.getQueryParameter("out_trade_no") + "\",\"total_amount\":\""
                    + trade.getQueryParameter("total_amount") + "\",\"trade_status\":\"TRADE_SUCCESS\"}";
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            connection.disconnect();
            return status / 100 == 2;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * appId and checkSignature have no effect in this stub, whereas the SDK binds the returned
     * instance to appId.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        final Context app = context.getApplicationContext();
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                // This is always true here, whatever the id, whereas the SDK's registerApp can
                // return false, for instance when WeChat is not installed.
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Only payment requests get an answer, and any other request is refused with
                // false, so no entry activity is started for it.
                if (!(req instanceof PayReq)) {
                    return false;
                }
                Intent intent = new Intent().setClassName(app.getPackageName(), app.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra(EXTRA_ERR_CODE, !sAnswerPaid ? BaseResp.ErrCode.ERR_USER_CANCEL
                                : notifyPaid(((PayReq) req).prepayId) ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_COMM)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                // Only onResp is ever called here, whereas the SDK also hands requests coming from
                // WeChat to onReq.
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
