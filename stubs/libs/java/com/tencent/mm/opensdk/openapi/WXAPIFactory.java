// Stand-in for WeChat's OpenSDK (billing is not rebuilt, so the pay calls answer unpaid). There is no WeChat app on this
// host: a request is never handed on, so nothing is ever paid, whatever the order.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, final String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                // Always true for any id; the OpenSDK reports whether registering with WeChat
                // worked.
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Log.i("WXAPI", "stand-in: no WeChat app, " + req.getClass().getSimpleName() + " not sent (unpaid)");
                return false;
            }
        };
    }
}
