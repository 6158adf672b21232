// Stand-in for Amap's location SDK (com.amap.api.location), whose served jars reach only Amap's
// servers: a fix is a plain android.location.Location with Amap's error code, error text and type.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** Amap's type of a GPS fix. */
    public static final int LOCATION_TYPE_GPS = 1;

    /**
     * Never set: every fix has code 0 and GPS type, unlike Amap's.
     */
    private int errorCode;
    private String errorInfo = "success";
    private int locationType = LOCATION_TYPE_GPS;

    public AMapLocation(String provider) {
        super(provider);
    }

    /** 0 is a good fix. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }
}
