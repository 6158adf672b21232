// Stand-in for Amap's location SDK (com.amap.api.location): the callback of a fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
