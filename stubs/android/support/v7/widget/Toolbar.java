// Stand-in for the AppCompat library's Toolbar: the framework android.widget.Toolbar under the
// support class name, so layouts and code using the support name get a working toolbar.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Unlike AppCompat's Toolbar, which extends ViewGroup, this stub is also a framework
 * android.widget.Toolbar.
 */
public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
