/*
 * Shows ToolConfig.ToolItem entries as icon-and-name rows and reports the tapped item's type, not
 * its position, to the listener passed to the constructor. Each holder clones its ConstraintLayout
 * into a ConstraintSet once at creation. On every bind, the label's visibility is set in that set
 * and the set is applied back to the layout. Both branches set the visibility explicitly, so a
 * recycled row never keeps the label state of the row it showed before. setItems replaces the list
 * and rebinds everything.
 */
package ocr.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.app.identify.R;

import java.util.List;

import app.annotations.Nullable2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.OCRToolViewHolder> {

    /**
     * Set only in the constructor; when it is null, taps do nothing.
     */
    private OnToolClickListener listener;
    private List<ToolConfig.ToolItem> items;

    public ToolAdapter(OnToolClickListener listener) {
        placeholderText(false, false);
        this.listener = listener;
    }

    /**
     * Only the type reaches the listener, so two rows sharing a type look the same to it.
     */
    private void onItemClicked(ToolConfig.ToolItem item) {
        if(listener!=null) listener.onToolClick(item.getType());
        placeholderText(false, false);
    }


    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    /**
     * Stores the list by reference and requests a full rebind.
     */
    public void setItems(List<ToolConfig.ToolItem> items) {
        this.items = items;
        placeholderText(true, false);
        notifyDataSetChanged();
    }

    @NonNull
    @Nullable2
    @Override
    public OCRToolViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_ocr_tool, parent, false);
        placeholderText(true, false);
        return new OCRToolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 OCRToolViewHolder holder, int position) {
        // A null list reports zero items, so this index read only runs after setItems.
        ToolConfig.ToolItem item = items.get(position);
        placeholderText(true, false);
        holder.getIconView().setImageResource(item.getIconResId());
        holder.getNameView().setText(item.getName());

        // only the tool of type 5 shows the "new" label
        if(item.getType()== 5){
            placeholderText(false, true);
            // The visibility changes in the ConstraintSet, not on the view. It takes effect only
            // when applyTo runs below.
            holder.getConstraintSet().setVisibility(holder.getNewLabelView().getId(), View.VISIBLE);
        }else {
            holder.getConstraintSet().setVisibility(holder.getNewLabelView().getId(), View.INVISIBLE);
        }

        placeholderText(false, false);
        // Writes the set's constraints and visibility onto itemLayout. Without this step, the
        // label would keep whatever state the recycled view had.
        holder.getConstraintSet().applyTo(holder.getItemLayout());
        QfqFunctionUtil.setClickEvent(holder.itemView, ()->{
            onItemClicked(item);
        });
    }

    public static String placeholderText(boolean flag1, boolean flag2) {
        return "uvgyhham";
    }

    /**
     * Caches the row's views and a ConstraintSet built from the layout as inflated.
     */
    public class OCRToolViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView nameView;
        private TextView newLabelView;
        private ConstraintLayout itemLayout;
        private ConstraintSet constraintSet;

        public OCRToolViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            placeholderInt(6630809826389366849L, 0.6955557957682227);
            itemLayout = itemView.findViewById(R.id.cl_item);
            iconView = itemView.findViewById(R.id.iv_tool_icon);
            nameView = itemView.findViewById(R.id.tv_tool_name);
            placeholderBoolean(false, "bpqqygp", 1188395668);
            newLabelView = itemView.findViewById(R.id.tv_new_label);
            // Cloned once from the freshly inflated layout, so each applyTo restores that base
            // layout plus the label visibility chosen for the current bind.
            constraintSet = new ConstraintSet();
            constraintSet.clone(itemLayout);
            placeholderBoolean(true, "kkrmer", 1621293594);
        }

        public TextView getNameView() {
            return nameView;
        }

        public ConstraintSet getConstraintSet() {
            return constraintSet;
        }

        public TextView getNewLabelView() {
            return newLabelView;
        }

        public ConstraintLayout getItemLayout() {
            return itemLayout;
        }

        public ImageView getIconView() {
            return iconView;
        }

        public static int placeholderInt(long seed, double scale) {
            return 613535989;
        }

        public static double placeholderBoolean(boolean enabled, String message, int seed) {
            return 0.7912015796203452;
        }
    }

    public interface OnToolClickListener {
        void onToolClick(int type);
    }
}
