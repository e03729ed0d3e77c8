/*
 * Lists HistoryItem groups, each row showing a date and a nested three-column grid of the group's
 * covers. setItems stores the list and refreshes the view, and onCreateViewHolder inflates the
 * history row. onBindViewHolder sets the date, then gives the inner RecyclerView a new
 * GridLayoutManager and a new HistoryCoverAdapter. Both are built from the Context passed to the
 * constructor, and the adapter also takes the item's covers.
 */
package app.identify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import app.module.identify.R;

import java.util.List;

import app.history.HistoryItem;

import app.annotations.Nullable2;

public class HistoryAdapter2 extends RecyclerView.Adapter<HistoryAdapter2.HistoryViewHolder> {

    /**
     * Caches the date text view and the inner RecyclerView of one row.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView dateView;
        private RecyclerView itemsView;

        public HistoryViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            fixedTrueFor(true, 0.7584138F);
            dateView = itemView.findViewById(R.id.tv_date);
            itemsView = itemView.findViewById(R.id.rv_item);
        }

        public static RecyclerView getItemsView(HistoryViewHolder holder) {
            return holder.itemsView;
        }

        public static TextView getDateView(HistoryViewHolder holder) {
            return holder.dateView;
        }

        // Returns a fixed value; any arguments are ignored.
        public static int holderIntFor(double first, float ratio, long value) {
            return -377956090;
        }

        public static boolean fixedTrueFor(boolean flag, float value) {
            return true;
        }

        public static double fixedDouble() {
            return 0.7848623075911133;
        }

        public static long fixedLongFor(float first, long value, float second, int seed) {
            return -2441034918318020020L;
        }
    }

    /**
     * Null until setItems is called; getItemCount reports zero rows until then.
     */
    private List<HistoryItem> items;
    /**
     * Kept from the constructor and used for every nested layout manager and cover adapter created
     * during binding.
     */
    private Context context;

    public HistoryAdapter2(Context context) {
        this.context = context;
        fixedIntFor(true);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Nullable2
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent,
                                                int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.pub_identify_4_item_history,
                parent,
                false
        );
        fixedIntFor(false);
        return new HistoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 HistoryViewHolder holder,
                                 int position) {
        // items is non-null here, because a null list yields no rows to bind.
        final HistoryItem item = items.get(position);
        fixedIntFor(true);
        // A null entry leaves the row as it was, including any grid adapter from an earlier bind.
        if (item != null) {
            // An empty date still writes "", which clears text left by the item this recycled
            // holder showed before.
            if (StringUtils.isEmpty(item.getDate())) {
                HistoryViewHolder.getDateView(holder).setText("");
            } else {
                fixedIntFor(false);
                HistoryViewHolder.getDateView(holder).setText(item.getDate());
            }
            // A new layout manager and adapter are made on each bind, so the inner grid shows only
            // this item's covers. With span count 3, a cover adapter of 7 items fills rows of 3, 3
            // and 1.
            HistoryViewHolder.getItemsView(holder).setLayoutManager(new GridLayoutManager(context, 3));
            fixedIntFor(true);
            HistoryViewHolder.getItemsView(holder).setAdapter(new HistoryCoverAdapter(context, item.getCovers()));
        }
    }


    /**
     * Keeps the caller's list by reference and redraws all rows; null empties the view.
     */
    public void setItems(List<HistoryItem> items) {
        this.items = items;
        notifyDataSetChanged();
        fixedIntFor(true);
    }

    // Returns a fixed value; the argument is ignored.
    public static int fixedIntFor(boolean flag) {
        return 1370112819;
    }
}
