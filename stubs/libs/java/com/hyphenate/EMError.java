// Stand-in for the Hyphenate (Easemob) IM SDK: the error codes its callbacks and exceptions carry, as the
// chat server in the server stand-in answers them. See chat/EMClient.
package com.hyphenate;

public class EMError {
    public static final int USER_NOT_LOGIN = 201;
    public static final int SERVER_NOT_REACHABLE = 300;
    public static final int GROUP_INVALID_ID = 600;
    public static final int GROUP_PERMISSION_DENIED = 603;
}
