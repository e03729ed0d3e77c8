/*
 * Shows count types as selectable tiles with an icon and a name, and highlights in-use tiles with
 * a rounded background. A full bind sets text, icon, highlight and a click that passes the row
 * position to an optional SelectListener. A partial bind carrying the status-update string payload
 * only refreshes the highlight, so a caller can move the selection with notifyItemChanged and that
 * payload without resetting icon and text. The listener is set after construction through
 * setListener, and the items through setItems.
 */
package ui.history.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.annotations.Nullable2;

import app.counter.identify.R;
import app.model.count.CountType;

import java.lang.ref.WeakReference;
import java.util.List;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SelectCountTypeAdapter extends RecyclerView.Adapter<SelectCountTypeAdapter.SelectCountTypeViewHolder2> {
    private List<CountType> items;
    private WeakReference<Context> contextRef;
    /**
     * May stay null; dispatchSelect then silently ignores taps.
     */
    private SelectListener listener;

    public SelectCountTypeAdapter(Context context) {
        this.contextRef = new WeakReference<>(context);
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 SelectCountTypeViewHolder2 holder, int position, @NonNull @Nullable2 List<Object> payloads) {
        // With no payload the base class forwards to the two-argument onBindViewHolder, giving a
        // full rebind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Each payload is checked in turn; any non-string or other string is ignored and
            // leaves the row unchanged.
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    // 局部更新选中状态
                    if (((String) payload).equals("更新选中状态")) {
                        CountType entity = items.get(position);
                        // If the context has been collected the background is left as it was
                        // rather than failing.
                        if (contextRef != null && contextRef.get() != null) {
                            Context context = contextRef.get();
                            // A null background removes the highlight, which matters when a tile
                            // that was selected before is rebound.
                            holder.getParentLayout().setBackground(entity.isInUse() ? context.getDrawable(R.drawable.pub_identify_4_radius_10dp_ff4387ff_bg) : null);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 SelectCountTypeViewHolder2 holder, int position) {
        CountType item = items.get(position);
        holder.getTypeView().setText(item.getName());
        holder.getIconView().setImageResource(item.getResId());
        if (contextRef != null && contextRef.get() != null) {
            Context context = contextRef.get();
            holder.getParentLayout().setBackground(item.isInUse() ? context.getDrawable(R.drawable.pub_identify_4_radius_10dp_ff4387ff_bg) : null);
        }

        // 点击选择
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> dispatchSelect(position));
    }

    private void dispatchSelect(int position) {
        if (listener != null) {
            // The index refers to the list last passed to setItems; the caller maps it back to an
            // item.
            listener.onSelect(position);
        }
    }

    @NonNull
    @Nullable2
    @Override
    public SelectCountTypeViewHolder2 onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_count_type, parent, false);
        return new SelectCountTypeViewHolder2(view);
    }

    public class SelectCountTypeViewHolder2 extends RecyclerView.ViewHolder {
        private ConstraintLayout parentLayout;
        private ImageView iconView;
        private TextView typeView;

        public SelectCountTypeViewHolder2(@NonNull @Nullable2 View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.cl_parent);
            iconView = itemView.findViewById(R.id.iv_cover);
            typeView = itemView.findViewById(R.id.tv_type);
        }

        public ConstraintLayout getParentLayout() {
            return parentLayout;
        }

        public ImageView getIconView() {
            return iconView;
        }

        public TextView getTypeView() {
            return typeView;
        }
    }

    /**
     * Replaces the list reference and rebinds all rows through the full path, since no payload is
     * sent.
     */
    public void setItems(List<CountType> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    /**
     * Tap callback for tiles; pos is the adapter position captured when the tile was bound.
     */
    public interface SelectListener {
        void onSelect(int pos);
    }
}
