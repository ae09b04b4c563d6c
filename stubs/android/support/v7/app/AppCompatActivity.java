// Stand-in for the AppCompat library's AppCompatActivity: a FragmentActivity whose "support"
// action bar is simply the framework action bar, set from a Toolbar via Activity.setActionBar.
package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

    /** Uses the toolbar as this activity's action bar (the theme must be a NoActionBar theme). */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
