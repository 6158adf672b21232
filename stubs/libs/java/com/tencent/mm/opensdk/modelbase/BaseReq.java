// Stand-in for WeChat's OpenSDK (billing is not rebuilt, so the pay calls answer unpaid): a request to the WeChat app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
