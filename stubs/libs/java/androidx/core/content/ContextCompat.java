// Stand-in for androidx ContextCompat, whose checkSelfPermission utilcode 1.30.7's
// PermissionUtils.isGranted calls; androidx core is not part of this support-library build, so the
// support library's ContextCompat answers under that name.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return android.support.v4.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
