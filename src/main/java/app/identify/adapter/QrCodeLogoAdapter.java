/*
 * Shows the logo choices for a QR code as icons on circular backgrounds, with a different
 * background marking the selected LogoItem. Tapping a logo that is not selected reports its
 * position to the listener given in the constructor. Tapping the selected one does nothing.
 * Selection flags live in the LogoItems and are only read here. A partial bind with the specific
 * string payload redraws just the background and leaves the icon as it was.
 */
package app.identify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model3.LogoItem;
import app.module.identify.R;

import java.util.List;

import app.annotations.Nullable2;

public class QrCodeLogoAdapter extends RecyclerView.Adapter<QrCodeLogoAdapter.QrCodeLogoViewHolder> {
    private List<LogoItem> items;
    private Context context;
    /**
     * Fixed at construction; when it is null, taps are ignored.
     */
    private OnQrCodeSelectListener listener;

    public QrCodeLogoAdapter(List<LogoItem> items, Context context, OnQrCodeSelectListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * The early return means re-tapping the current logo fires no callback, so the listener only
     * hears about real changes of choice.
     */
    private void handleItemClick(LogoItem item, int pos, View view) {
        if (item.isSelect()) return;
        if (listener != null) {
            listener.onItemSelected(pos);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 QrCodeLogoViewHolder holder, int i, @NonNull @Nullable2 List<Object> payloads) {
        // An empty payload list means a full rebind, which the base class routes to the
        // two-argument method below.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, i, payloads);
        } else {
            // Each matching string payload redraws the background. Duplicates repeat the same work
            // with the same result.
            for (int j = 0; j < payloads.size(); j++) {
                if (payloads.get(j) instanceof String) {
                    // This payload only refreshes the selection background
                    if (payloads.get(j).equals("\u66f4\u65b0\u80cc\u666f")) {
                        // A null item leaves the current background in place.
                        LogoItem item = items.get(i);
                        if (item != null) {
                            if (item.isSelect()) {
                                holder.logoView.setBackground(context.getResources()
                                        .getDrawable(R.drawable.pub_identify_4_fcfbfb_bg_stroke_1point5dp_8165ff_circle));
                            } else {
                                holder.logoView.setBackground(context.getResources()
                                        .getDrawable(R.drawable.pub_identify_4_fcfbfb_bg_stroke_05dp_ededed_circle));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 QrCodeLogoViewHolder holder, int i) {
        LogoItem item = items.get(i);
        // A null item skips everything, so the recycled holder keeps its previous icon, background
        // and click handler.
        if (item != null) {
            holder.logoView.setImageResource(item.getIconResId());
            if (item.isSelect()) {
                holder.logoView.setBackground(context.getResources()
                        .getDrawable(R.drawable.pub_identify_4_fcfbfb_bg_stroke_1point5dp_8165ff_circle));
            } else {
                holder.logoView.setBackground(context.getResources()
                        .getDrawable(R.drawable.pub_identify_4_fcfbfb_bg_stroke_05dp_ededed_circle));
            }
            // Re-set on each bind so the captured item and position belong to the row just bound.
            holder.itemView.setOnClickListener(v -> handleItemClick(item, i, v));
        }
    }

    @NonNull
    @Nullable2
    @Override
    public QrCodeLogoViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.pub_identify_4_item_select_qr_code_logo, viewGroup, false);
        return new QrCodeLogoViewHolder(view);
    }

    public interface OnQrCodeSelectListener {
        void onItemSelected(int position);
    }

    /**
     * Holds only the logo image. The outer adapter reads the private logoView directly, which Java
     * allows from the enclosing class.
     */
    public class QrCodeLogoViewHolder extends RecyclerView.ViewHolder {
        private ImageView logoView;

        public QrCodeLogoViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.iv_logo);
        }
    }
}
