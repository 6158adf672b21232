// TEMP PLACEHOLDER owned by payquiz
package com.lannelix.moeet.Activity;

public class HuiYuanActivity extends android.app.Activity {
}
