// Stand-in for AndroidX AppCompat: the platform action bar serves.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

/**
 * Extends Activity directly, unlike AndroidX, where it extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
