// Stand-in for Amap's location SDK (com.amap.api.location), whose served jars reach only Amap's
// servers and the device's radios: startLocation reports one fix, on the main thread, at the place
// of the system property "moeet.location" ("lon,lat,name"; default Tian'anmen, Beijing), unless
// stopLocation or onDestroy comes first.
package com.amap.api.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AMapLocationClient {

    public static final String DEFAULT_LOCATION = "116.397428,39.90923,天安门";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            String[] setting = System.getProperty("moeet.location", DEFAULT_LOCATION).split(",", 3);
            AMapLocation location = new AMapLocation(LocationManager.GPS_PROVIDER);
            location.setLongitude(Double.parseDouble(setting[0].trim()));
            location.setLatitude(Double.parseDouble(setting[1].trim()));
            // Accuracy is always 10 m here; Amap's reports each fix's own.
            location.setAccuracy(10f);
            location.setTime(System.currentTimeMillis());
            Log.d("AMapLocationClient", "fix: " + (setting.length > 2 ? setting[2] : "") + " (" + setting[0] + "," + setting[1] + ")");
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is dropped, so no repeats at setInterval, unlike Amap's continuous locating.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    /** Stops and lets go of the listener: the client is not used again. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
