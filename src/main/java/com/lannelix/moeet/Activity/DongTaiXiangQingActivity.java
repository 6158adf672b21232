// TEMP PLACEHOLDER owned by feed
package com.lannelix.moeet.Activity;

public class DongTaiXiangQingActivity extends android.app.Activity {
}
