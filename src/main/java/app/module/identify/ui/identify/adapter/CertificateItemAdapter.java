package app.module.identify.ui.identify.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model3.CertificateItem;
import app.module.identify.R;

/**
 * The rows of a recognised certificate: each field's label and content.
 */
public class CertificateItemAdapter extends RecyclerView.Adapter<CertificateItemAdapter.ItemViewHolder> {

    private List<CertificateItem> items;

    /**
     * The list is stored, not copied. Changes made to it afterwards only show after another
     * setItems or a notify call.
     */
    public void setItems(List<CertificateItem> items) {
        this.items = items;
        // Redraws every row, because the new list has no relation to the old one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_certificate_scan, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Only reached after setItems, since getItemCount returns 0 while items is null.
        CertificateItem item = items.get(position);
        holder.descView.setText(item.getDesc());
        holder.contentView.setText(item.getContent());
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set, so nothing is bound.
        return items == null ? 0 : items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView descView;
        final TextView contentView;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused on every bind.
            descView = itemView.findViewById(R.id.tv_desc);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }
}
