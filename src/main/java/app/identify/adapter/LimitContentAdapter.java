/*
 * Lists IdentifyItem entries in one fixed row layout, filling each row's title and icon. Tapping a
 * row hands the whole item to an ItemClickListener. Items come from setItems, which replaces the
 * list and redraws every row; until then the list is empty.
 */
package app.identify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import app.identify.model.IdentifyItem;
import app.identify.R;

import java.util.List;

import app.annotations.Nullable2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class LimitContentAdapter extends RecyclerView.Adapter<LimitContentAdapter.LimitContentViewHolder> {

    private List<IdentifyItem> items;

    public interface ItemClickListener {
        void onItemClicked(IdentifyItem item);
    }

    private Context context;

    private ItemClickListener listener;

    public LimitContentAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Keeps the given list reference rather than a copy and redraws every row.
     */
    public void setItems(List<IdentifyItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(
            @NonNull @Nullable2 LimitContentViewHolder holder, int position) {
        IdentifyItem item = items.get(position);

        // A null or empty title writes an empty string, which clears text left by a previous item
        // in a reused holder.
        if (!StringUtils.isEmpty(item.getTitle())) {
            holder.titleView.setText(item.getTitle());
        } else {
            holder.titleView.setText("");
        }

        // An icon id of zero skips the image call, so the view keeps whatever image it already
        // shows.
        if (item.getIconRes() != 0) {
            holder.iconView.setImageResource(item.getIconRes());
        }
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> notifyItemClick(item));
    }

    /**
     * Passes the full item, unlike the type-only callback of IdentifyTypeAdapter2; with a null
     * listener, taps do nothing.
     */
    private void notifyItemClick(IdentifyItem item) {
        if (listener != null) {
            listener.onItemClicked(item);
        }
    }

    @NonNull
    @Nullable2
    @Override
    public LimitContentViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout, which must contain iv_icon
        // and tv_title, since binding uses both without null checks.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_common_type_v5, parent, false);
        return new LimitContentViewHolder(view);
    }

    public class LimitContentViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;

        private TextView titleView;

        public LimitContentViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }
}
