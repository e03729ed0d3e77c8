/*
 * Lists ToolItems in a RecyclerView using one common row layout that shows an icon and a name.
 * Each item's own view type is reported to RecyclerView, yet every holder is inflated from the
 * same layout, so those types only keep recycled holders in separate pools. Clicks use a plain
 * OnClickListener set on each bind and pass the item's type to the listener when one is set.
 */
package app.tools.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.tools.core.model.ToolItem;
import app.tools.core.R;

import java.util.List;

import listener.ItemClickListener;

public class MeasureToolAdapter extends RecyclerView.Adapter<MeasureToolAdapter.MeasureToolViewHolder>{

    private List<ToolItem> items;
    private ItemClickListener listener;

    @NonNull
    @Override
    public MeasureToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not consulted, and this layout must hold iv_icon and tv_name for the holder
        // lookups.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_measure_tool_common, parent, false);
        return new MeasureToolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MeasureToolViewHolder holder, int position) {
        ToolItem item = items.get(position);
        holder.iconView.setImageResource(item.getIconResId());
        holder.nameView.setText(item.getTitle());
        // Each bind replaces the previous listener, so a recycled row always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener(v ->
                onItemClicked(item, v));
    }

    @Override
    public int getItemViewType(int position) {
        if (items!=null){
            // This is only asked for positions below getItemCount, which is 0 while items is null,
            // so the fallback below just yields the default type 0.
            return items.get(position).getViewType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items==null? 0 : items.size();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<ToolItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class MeasureToolViewHolder extends RecyclerView.ViewHolder{
        private ImageView iconView;
        private TextView nameView;

        public MeasureToolViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }

    private void onItemClicked(ToolItem item, View v) {
        if (listener!=null){
            listener.onItemClick(item.getType());
        }
    }
}
