// Stand-in for androidx FragmentActivity, which utilcode 1.30.7's ActivityUtils names (androidx is not
// served here): the support library's FragmentActivity under that name. Nothing in the app uses it.
package androidx.fragment.app;

public class FragmentActivity extends android.support.v4.app.FragmentActivity {
}
