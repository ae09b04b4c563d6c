// Stand-in for the RecyclerView library's LinearLayoutManager: the RecyclerView stand-in is a
// ListView, so only the vertical orientation exists; asking for another one fails loudly.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
    }

    public void setOrientation(int orientation) {
        // The real manager accepts HORIZONTAL.
        if (orientation != VERTICAL) {
            throw new UnsupportedOperationException("only VERTICAL is supported by this stand-in");
        }
    }
}
