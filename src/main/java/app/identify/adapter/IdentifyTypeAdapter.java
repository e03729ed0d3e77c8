/*
 * Lists selectable identification types as cards, each showing an icon, a name and a background
 * that marks whether its TypeItem is selected. A tap reports the card's position to the
 * OnTypeSelectListener. The adapter never changes any selected flag itself, so the highlight moves
 * only when the caller updates the TypeItems and notifies the adapter. A partial bind carrying the
 * specific string payload redraws only the background. Every other bind redraws the whole card.
 */
package app.identify.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.identify.bean.TypeItem;
import app.module.identify.R;

import java.util.List;

import app.annotations.Nullable2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyTypeAdapter extends RecyclerView.Adapter<IdentifyTypeAdapter.IdentifyImgTypeViewHolder> {
    /**
     * Held by reference. Selection state lives in each TypeItem and is read only at bind time.
     */
    private List<TypeItem> types;
    private OnTypeSelectListener listener;

    public IdentifyTypeAdapter(List<TypeItem> types) {
        this.types = types;
    }

    /**
     * Does nothing while no listener is set, so taps made before setOnTypeSelectListener are
     * dropped.
     */
    private void dispatchSelection(int position) {
        if (listener != null) {
            listener.onTypeSelected(position);
        }
    }

    @Override
    public int getItemCount() {
        return types == null ? 0 : types.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 IdentifyImgTypeViewHolder holder, int position, @NonNull @Nullable2 List<Object> payloads) {
        // With no payloads, the base implementation runs, and it forwards to the full two-argument
        // bind below.
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Non-string payloads, and strings other than the one compared below, are ignored and
            // leave the card as it was.
            for (Object payload : payloads){
                if (payload instanceof String) {
                    // This payload only refreshes the selection background
                    if (payload.equals("\u66f4\u65b0\u80cc\u666f")) {
                        // Uses the same two backgrounds as the full bind, chosen by the item's
                        // current flag. Notifying both the old and the new position with this
                        // payload moves the highlight without resetting icon and name.
                        if (types.get(position).isSelected()) {
                            holder.getItemLayout(holder).setBackgroundResource(R.drawable.pub_identify_4_radius_7dp_1p5dp_ff0d99ff_stroke_bg);
                        } else {
                            holder.getItemLayout(holder).setBackgroundResource(R.drawable.pub_identify_4_radius_7dp_05dp_stroke_ffe2e2e2_bg);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 IdentifyImgTypeViewHolder holder, int position) {
        TypeItem type = types.get(position);
        if (type.isSelected()) {
            holder.getItemLayout(holder).setBackgroundResource(R.drawable.pub_identify_4_radius_7dp_1p5dp_ff0d99ff_stroke_bg);
        } else {
            holder.getItemLayout(holder).setBackgroundResource(R.drawable.pub_identify_4_radius_7dp_05dp_stroke_ffe2e2e2_bg);
        }
        holder.getIconView(holder).setImageResource(type.getTypeIconResId());
        holder.getNameView(holder).setText(type.getTypeName());
        // The click handler is replaced on every bind, so it reports the position given to this
        // bind.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> dispatchSelection(position));
    }

    @NonNull
    @Nullable2
    @Override
    public IdentifyImgTypeViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_identify_img, viewGroup, false);
        return new IdentifyImgTypeViewHolder(view);
    }

    /**
     * dispatchSelection reads this field when a tap happens, so the listener may be set or
     * replaced after binding.
     */
    public void setOnTypeSelectListener(OnTypeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTypeSelectListener {
        void onTypeSelected(int position);
    }

    public class IdentifyImgTypeViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout itemLayout;
        private ImageView iconView;
        private TextView nameView;

        public IdentifyImgTypeViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.cl_item);
            iconView = itemView.findViewById(R.id.iv_type_icon);
            nameView = itemView.findViewById(R.id.tv_type_name);
        }

        /**
         * Like the other getters, it reads the holder passed as the argument rather than the
         * receiver.
         */
        public ConstraintLayout getItemLayout(IdentifyImgTypeViewHolder holder) {
            return holder.itemLayout;
        }

        public ImageView getIconView(IdentifyImgTypeViewHolder holder) {
            return holder.iconView;
        }

        public TextView getNameView(IdentifyImgTypeViewHolder holder) {
            return holder.nameView;
        }

    }
}
