// TEMP PLACEHOLDER owned by chat
package com.lannelix.moeet.Activity;

public class ChatActivity extends android.app.Activity {
}
