// Stand-in for the Hyphenate (Easemob) IM SDK: the callback of its asynchronous calls (login, a message's
// sending). The served SDK needs native libraries and Easemob's servers; see chat/EMClient.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
