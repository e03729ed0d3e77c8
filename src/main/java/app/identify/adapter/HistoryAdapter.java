/*
 * Shows the history as rows, each built from one HistoryGroup: a title line plus a nested
 * three-column grid of that group's samples, drawn by HistoryCoverAdapter. The caller hands over
 * the whole list through setHistoryItems, which refreshes every row. Until then the list is null
 * and the adapter reports zero rows. Each row is inflated from the history item layout, and its
 * two child views are cached in the holder.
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

import app.history.HistoryGroup;

import app.annotations.Nullable2;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    /**
     * Null until setHistoryItems is first called; getItemCount treats null as an empty list.
     */
    private List<HistoryGroup> historyItems;
    private Context context;

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return historyItems == null ? 0 : historyItems.size();
    }

    /**
     * Keeps the given list object itself and redraws all rows, because notifyDataSetChanged
     * carries no information about which rows changed.
     */
    public void setHistoryItems(List<HistoryGroup> historyItems) {
        this.historyItems = historyItems;
        notifyDataSetChanged();
    }

    @NonNull
    @Nullable2
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.pub_identify_4_item_history, viewGroup, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 HistoryViewHolder historyViewHolder, int i) {
        HistoryGroup item = historyItems.get(i);
        // A null group skips binding entirely, so the row keeps whatever an earlier bind put
        // there.
        if (item != null) {
            // StringUtils.isEmpty is true for null or zero-length titles, and the text is then
            // cleared so a recycled row cannot keep a previous group's title.
            if (StringUtils.isEmpty(item.getTitle())) {
                historyViewHolder.getDateView(historyViewHolder).setText("");
            } else {
                historyViewHolder.getDateView(historyViewHolder).setText(item.getTitle());
            }
            // Every bind creates a new grid manager and a new HistoryCoverAdapter, so the nested grid is
            // rebuilt each time the row is bound.
            historyViewHolder.getListView(historyViewHolder).setLayoutManager(new GridLayoutManager(context, 3));
            historyViewHolder.getListView(historyViewHolder).setAdapter(new HistoryCoverAdapter(context, item.getSamples()));
        }
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView dateView;
        private RecyclerView listView;

        public HistoryViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_date);
            listView = itemView.findViewById(R.id.rv_item);
        }

        /**
         * Both getters return the fields of the holder passed in, not of the receiver, so callers
         * pass the same holder they call on.
         */
        public TextView getDateView(HistoryViewHolder holder) {
            return holder.dateView;
        }

        public RecyclerView getListView(HistoryViewHolder holder) {
            return holder.listView;
        }

    }
}
