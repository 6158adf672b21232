// Stand-in for Amap's location SDK (com.amap.api.location): the client's settings, which the app sets and
// this stand-in does not keep (its client reports one fix at the place of the setting "moeet.location").
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        return this;
    }
}
