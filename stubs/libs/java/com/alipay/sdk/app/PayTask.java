// Stand-in for Alipay's SDK (billing is not rebuilt, so the pay calls answer unpaid): every payment answers
// "6001" (cancelled by the user), whatever the order.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * The activity is not kept; Alipay's PayTask opens its pay screen from it.
     */
    public PayTask(Activity activity) {
    }

    /** Blocks like the real call (run it off the main thread); the answer's resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
