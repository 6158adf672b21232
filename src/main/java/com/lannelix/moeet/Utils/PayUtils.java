/*
 * Each method copies the server's fields into its SDK's request and starts the pay app, with
 * nothing signed or changed on the device. In the WeChat and QQ paths, the callback is called from
 * the method itself only when the request can't be sent or is rejected; once the pay app has been
 * launched, no callback comes from here. Alipay is the only path that waits for the outcome, on
 * its own thread.
 */
package com.lannelix.moeet.Utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.lannelix.moeet.Bean.QQgoodBean;
import com.lannelix.moeet.Bean.WXBuyBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;

import java.util.Map;

/**
 * Hands a server-signed order to the pay app (WeChat, Alipay or QQ Wallet) unchanged. The callback hears
 * code 0 for paid, -1 for failed and -2 for not paid; it runs on the main thread.
 */
public class PayUtils {

    public void payWxClient(Activity activity, WXBuyBean bean, PayResultCallback callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, bean.getAppid());
        // The app id must be registered with the WeChat API before sendReq.
        api.registerApp(bean.getAppid());
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.packageValue = bean.getPackageX();
        req.sign = bean.getSign();
        // If sendReq returns false, the callback hears -2 at once. On true, this method calls
        // nothing further.
        if (!api.sendReq(req)) {
            callback.onPayResultCallback("微信支付未完成", -2);
        }
    }

    /** orderInfo: the signed order string; the pay call blocks, so it runs off the main thread. */
    public void payAlipayClient(final Activity activity, final String orderInfo, final PayResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final String status = result.get("resultStatus");
                final String memo = result.get("memo");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Status "9000" maps to 0 and "6001" to -2; anything else, including a
                        // missing status, maps to -1. For example, "4000" reports -1 with the
                        // returned memo.
                        callback.onPayResultCallback(memo, "9000".equals(status) ? 0 : "6001".equals(status) ? -2 : -1);
                    }
                });
            }
        }).start();
    }

    public void payQQClient(Activity activity, QQgoodBean bean, PayResultCallback callback) {
        IOpenApi openApi = OpenApiFactory.getInstance(activity, bean.getAppId());
        PayApi api = new PayApi();
        api.appId = bean.getAppId();
        // The current time in milliseconds, so two calls in the same millisecond would share a
        // serial number.
        api.serialNumber = String.valueOf(System.currentTimeMillis());
        // For example, app id "100" gives the scheme "qwallet100".
        api.callbackScheme = "qwallet" + bean.getAppId();
        api.tokenId = bean.getTokenId();
        api.pubAcc = bean.getPubAcc();
        api.pubAccHint = bean.getPubAccHint();
        api.nonce = bean.getNonce();
        // The timestamp arrives as text and must be plain digits; otherwise Long.parseLong throws
        // before any request is built.
        api.timeStamp = Long.parseLong(bean.getTimeStamp());
        api.bargainorId = bean.getBargainorId();
        api.sig = bean.getSig();
        api.sigType = bean.getSigType();
        // Parameters are checked before launching: bad parameters give -1, and a launch that
        // execApi rejects gives -2.
        if (!api.checkParams()) {
            callback.onPayResultCallback("QQ支付参数错误", -1);
        } else if (!openApi.execApi(api)) {
            callback.onPayResultCallback("QQ支付未完成", -2);
        }
    }
}
