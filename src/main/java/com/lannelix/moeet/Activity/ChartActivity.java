// TEMP PLACEHOLDER owned by chat
package com.lannelix.moeet.Activity;

public class ChartActivity extends android.app.Activity {
}
