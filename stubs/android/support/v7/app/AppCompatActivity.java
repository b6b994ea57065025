// Stand-in for the support library's AppCompatActivity, which no registry reachable here serves.
// The activities call only members of android.app.Activity, so this adds nothing to it.
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike the library class, this requires no Theme.AppCompat theme.
 */
public class AppCompatActivity extends Activity {
}
