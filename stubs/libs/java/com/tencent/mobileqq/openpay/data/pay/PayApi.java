// Stand-in for QQ Wallet's open-pay SDK (billing is not rebuilt, so the pay calls answer unpaid): the pay request's signed fields.
package com.tencent.mobileqq.openpay.data.pay;

import com.tencent.mobileqq.openpay.data.base.BaseApi;

public class PayApi extends BaseApi {

    public String serialNumber;
    public String callbackScheme;
    public String tokenId;
    public String pubAcc;
    public String pubAccHint;
    public String nonce;
    public long timeStamp;
    public String bargainorId;
    public String sig;
    public String sigType;

    @Override
    public boolean checkParams() {
        return appId != null && tokenId != null && bargainorId != null && sig != null;
    }
}
