/*
 * Fills a RecyclerView with ToolItem tiles that all share one layout, setting each tile's
 * background colour, icon and title from the item. setItems swaps in the list and redraws every
 * row, and a null list shows as empty. setListener may be called in any order, since the listener
 * is only read when a tap happens. Taps are registered through the shared click helper and forward
 * just the item's type, or are dropped when no listener is set.
 */
package app.tools.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.tools.core.model.ToolItem;
import app.tools.core.R;

import java.util.List;

import listener.ItemClickListener;

import vch.qqf.common.utils.QfqFunctionUtil;

public class DailyToolAdapter extends RecyclerView.Adapter<DailyToolAdapter.DailyToolViewHolder>{

    private List<ToolItem> items;
    private ItemClickListener listener;

    public void setItems(List<ToolItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DailyToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored here, so every row uses this one layout and shares a single pool of
        // recycled holders.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_daily_tool, parent, false);
        return new DailyToolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DailyToolViewHolder holder, int position) {
        // items is read without a null check because getItemCount returns 0 while the list is
        // null, so no bind is requested then.
        ToolItem item = items.get(position);
        holder.contentLayout.setBackgroundResource(item.getBgColorResId());
        holder.iconView.setImageResource(item.getIconResId());
        holder.titleView.setText(item.getTitle());

        QfqFunctionUtil.setClickEvent(holder.itemView, () -> onItemClicked(item));
    }

    @Override
    public int getItemCount() {
        return items==null? 0 : items.size();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public class DailyToolViewHolder extends RecyclerView.ViewHolder{
        private ConstraintLayout contentLayout;
        private ImageView iconView;
        private TextView titleView;

        public DailyToolViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.cl_content);
            iconView = itemView.findViewById(R.id.iv_icon);
            // The title id here is tv_title, while DailyTool3Adapter looks up tv_type_name.
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    private void onItemClicked(ToolItem item) {
        if (listener!=null){
            listener.onItemClick(item.getType());
        }
    }
}
