/*
 * Shows ToolItem tiles in a staggered grid where each item picks its own layout. getItemViewType
 * returns the item's layout resource id, and onCreateViewHolder inflates that id directly.
 * onBindViewHolder sets the background, icon and title, then decides whether the tile spans the
 * whole row. Until setItems supplies a list, the adapter reports zero items, and taps go through
 * the shared click helper to the listener, which receives only the item's type.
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.tools.core.model.ToolItem;
import app.tools.core.R;

import java.util.List;

import listener.ItemClickListener;

import vch.qqf.common.utils.QfqFunctionUtil;

public class DailyTool3Adapter extends RecyclerView.Adapter<DailyTool3Adapter.DailyTool3ViewHolder>{

    private List<ToolItem> items;
    private ItemClickListener listener;

    @NonNull
    @Override
    public DailyTool3ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is itself the layout resource id, so every layout an item names must
        // contain cl_content, iv_icon and tv_type_name, or the holder fields stay null and binding
        // fails.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);
        return new DailyTool3ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DailyTool3ViewHolder holder, int position) {
        ToolItem item = items.get(position);
        holder.contentLayout.setBackgroundResource(item.getBgColorResId());
        holder.iconView.setImageResource(item.getIconResId());
        holder.titleView.setText(item.getTitle());

        //处理是否占满一列
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)holder.itemView.getLayoutParams();
        // The cast above only holds under a StaggeredGridLayoutManager. Tiles using the v2 layout
        // take the full width and all others take one column, and the flag is set to true or false
        // on every bind so a recycled holder never keeps a stale span.
        layoutParams.setFullSpan(item.getViewType() == R.layout.pub_identify_4_item_layout_daily_tool_3_v2);

        QfqFunctionUtil.setClickEvent(holder.itemView, () -> onItemClicked(item));
    }

    @Override
    public int getItemViewType(int position) {
        if (items!=null){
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
        // The list is kept by reference, and notifyDataSetChanged rebinds every row, so later
        // edits to the same list show only after another setItems or notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    public class DailyTool3ViewHolder extends RecyclerView.ViewHolder{
        private ConstraintLayout contentLayout;
        private ImageView iconView;
        private TextView titleView;

        public DailyTool3ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.cl_content);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_type_name);
        }
    }

    private void onItemClicked(ToolItem item) {
        // With no listener set, the tap is dropped.
        if (listener!=null){
            listener.onItemClick(item.getType());
        }

    }
}
