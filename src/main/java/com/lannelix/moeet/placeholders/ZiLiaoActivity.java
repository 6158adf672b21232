// TEMP PLACEHOLDER owned by profile
package com.lannelix.moeet.Activity;

public class ZiLiaoActivity extends android.app.Activity {
}
