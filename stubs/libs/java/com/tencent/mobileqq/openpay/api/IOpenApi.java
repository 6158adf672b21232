// Stand-in for QQ Wallet's open-pay SDK (billing is not rebuilt, so the pay calls answer unpaid): the app's handle on QQ.
package com.tencent.mobileqq.openpay.api;

import com.tencent.mobileqq.openpay.data.base.BaseApi;

public interface IOpenApi {

    /** False when the request could not be handed to QQ. */
    boolean execApi(BaseApi api);
}
