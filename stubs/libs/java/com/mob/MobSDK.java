// Stand-in for MobSDK (the share and sign-in service's SDK, not served by any registry): keeps the
// app context for the share stand-in.
package com.mob;

import android.content.Context;
import android.util.Log;

public class MobSDK {

    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
        Log.i("MobSDK", "share stand-in set up");
    }

    public static Context getContext() {
        return context;
    }
}
