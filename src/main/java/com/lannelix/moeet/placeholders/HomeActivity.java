// TEMP PLACEHOLDER owned by profile
package com.lannelix.moeet.Activity;

public class HomeActivity extends android.app.Activity {
}
