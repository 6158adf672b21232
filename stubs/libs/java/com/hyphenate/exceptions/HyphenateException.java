// Stand-in for the Hyphenate (Easemob) IM SDK: what its blocking calls throw (error code and text of the
// chat server's answer, or SERVER_NOT_REACHABLE). See chat/EMClient.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return getMessage();
    }
}
