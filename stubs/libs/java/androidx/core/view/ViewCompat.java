// Stand-in for androidx ViewCompat, which utilcode 1.30.7's ToastUtils names (androidx is not served here):
// the support library's ViewCompat under that name (its static members).
package androidx.core.view;

public class ViewCompat extends android.support.v4.view.ViewCompat {
}
