// Stand-in for the AppCompat library's AlertDialog: only its Builder is used, and that is the
// framework android.app.AlertDialog.Builder, which builds and shows a framework AlertDialog.
package android.support.v7.app;

import android.content.Context;

public final class AlertDialog {

    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
