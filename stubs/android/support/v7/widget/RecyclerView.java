// Stand-in for the RecyclerView library: a framework ListView that shows and scrolls the rows of a
// RecyclerView-style Adapter. The Adapter is bridged into a ListAdapter; each row's ViewHolder is
// kept in its view's tag and reused when ListView hands the view back as convertView. Rows are
// always laid out vertically, whatever LayoutManager is set.
package android.support.v7.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class RecyclerView extends ListView {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Accepted for compatibility; this stand-in always stacks rows vertically. */
    public void setLayoutManager(LayoutManager layout) {
    }

    public void setAdapter(Adapter<?> adapter) {
        super.setAdapter(adapter == null ? null : new Bridge(adapter));
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final DataSetObservable observable = new DataSetObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** Rows of type 0 are recycled; rows of any other type get a fresh holder each time. */
        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }
    }

    /** Presents an Adapter to ListView as a ListAdapter. */
    private static final class Bridge extends BaseAdapter {
        private final Adapter<ViewHolder> adapter;

        @SuppressWarnings("unchecked")
        Bridge(Adapter<?> adapter) {
            this.adapter = (Adapter<ViewHolder>) adapter;
        }

        @Override
        public int getCount() {
            return adapter.getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Other types are never handed back, while the real view pools each type separately.
            return adapter.getItemViewType(position) == 0 ? 0 : IGNORE_ITEM_VIEW_TYPE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = null;
            if (type == 0 && convertView != null && convertView.getTag() instanceof ViewHolder) {
                holder = (ViewHolder) convertView.getTag();
            }
            if (holder == null) {
                holder = adapter.onCreateViewHolder(parent, type);
                if (type == 0) {
                    // This takes over the row's tag, which the real RecyclerView leaves to the
                    // app, so a tag set in onCreateViewHolder is replaced.
                    holder.itemView.setTag(holder);
                }
            }
            adapter.onBindViewHolder(holder, position);
            return holder.itemView;
        }

        // ListView's observer listens to the Adapter itself, so Adapter.notifyDataSetChanged
        // refreshes the list.
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.observable.registerObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.observable.unregisterObserver(observer);
        }
    }
}
