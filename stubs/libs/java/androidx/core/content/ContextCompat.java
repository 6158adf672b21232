// Stand-in for androidx ContextCompat, which utilcode 1.30.7's PermissionUtils and ToastUtils name (androidx
// is not served here): the support library's ContextCompat under that name (its static members).
package androidx.core.content;

public class ContextCompat extends android.support.v4.content.ContextCompat {
}
