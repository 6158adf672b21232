// Stand-in for androidx AppCompatActivity, which utilcode 1.30.7 (the only utilcode served) builds
// its helper activity on; androidx AppCompat is not served here, so it is the support library's
// FragmentActivity under that name.
package androidx.appcompat.app;

import android.support.v4.app.FragmentActivity;

/**
 * Lacks androidx AppCompatActivity's getSupportActionBar and AppCompat delegate.
 */
public class AppCompatActivity extends FragmentActivity {
}
