// Stand-in for MobSDK (the share and sign-in service's SDK, not served by any registry): its set-up call,
// which here only logs (the share and sign-in stand-ins need nothing from it).
package com.mob;

import android.content.Context;
import android.util.Log;

public class MobSDK {

    public static void init(Context context) {
        Log.i("MobSDK", "share stand-in set up");
    }
}
