// TEMP PLACEHOLDER owned by dressup
package com.lannelix.moeet.Activity;

public class GirlsActivity extends android.app.Activity {
}
