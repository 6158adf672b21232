// TEMP PLACEHOLDER owned by profile
package com.lannelix.moeet.Activity;

import android.app.Activity;

/** Only the class GirlsActivity starts after sign-up; the profile area brings the real screen. */
public class ZiLiaoActivity extends Activity {
}
