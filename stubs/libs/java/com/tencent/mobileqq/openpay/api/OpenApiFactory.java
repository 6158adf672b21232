// Stand-in for QQ Wallet's open-pay SDK (billing is not rebuilt, so the pay calls answer unpaid). There is no QQ app on
// this host: a request is never handed on, so nothing is ever paid, whatever the order.
package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.util.Log;

import com.tencent.mobileqq.openpay.data.base.BaseApi;

public class OpenApiFactory {

    /**
     * Ignores context and appId, which the QQ SDK binds its handle to.
     */
    public static IOpenApi getInstance(Context context, String appId) {
        return new IOpenApi() {
            @Override
            public boolean execApi(BaseApi api) {
                Log.i("OpenApi", "stand-in: no QQ app, " + api.getClass().getSimpleName() + " not sent (unpaid)");
                return false;
            }
        };
    }
}
