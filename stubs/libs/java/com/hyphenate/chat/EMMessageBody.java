// Stand-in for the Hyphenate (Easemob) IM SDK: a message's content. See EMClient.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
