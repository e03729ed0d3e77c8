/*
 * Lists the available languages, showing each IdentifyTypeItem by getCNName and colouring the
 * selected one differently. The adapter reads the selection from each item's isSelect and never
 * changes it itself. A tap on an unselected row is reported through LanguageSelectListener, and
 * setItems replaces the list and refreshes all rows.
 */
package app.identify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.identify.bean.IdentifyTypeItem;
import app.identify.R;

import java.lang.ref.WeakReference;
import java.util.List;

import app.annotations.Nullable2;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageTypeViewHolder> {
    public interface LanguageSelectListener {
        void onLanguageSelected(IdentifyTypeItem item);
    }

    private LanguageSelectListener listener;

    private List<IdentifyTypeItem> items;

    /**
     * Read at bind time to look up the text colours.
     */
    private WeakReference<Context> contextRef;

    public LanguageAdapter(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Taps on the item that is already selected are ignored, so the listener hears only about real
     * changes.
     */
    private void onItemClicked(IdentifyTypeItem item, View view) {
        if (item.isSelect()) {
            return;
        }
        if (listener != null) {
            listener.onLanguageSelected(item);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 LanguageTypeViewHolder holder, int position) {
        IdentifyTypeItem item = items.get(position);
        holder.nameView.setText(item.getCNName());

        // Both branches set a colour, so a recycled row never keeps the colour from its previous
        // item.
        if (item.isSelect()) {
            holder.nameView.setTextColor(contextRef.get().getResources().getColor(R.color.pub_identify_ff258eff));
        } else {
            holder.nameView.setTextColor(contextRef.get().getResources().getColor(R.color.pub_identify_ff000000));
        }

        // A new listener replaces the old one on every bind, so a recycled row reports its current
        // item.
        holder.itemView.setOnClickListener(view -> onItemClicked(item, view));
    }

    @NonNull
    @Nullable2
    @Override
    public LanguageTypeViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_language_type, parent, false);
        return new LanguageTypeViewHolder(view);
    }

    public void setItems(List<IdentifyTypeItem> list) {
        // A null or empty list is ignored and the previous items stay shown, so this method cannot
        // clear the list.
        if (list == null || list.size() <= 0) {
            return;
        }
        items = list;
        notifyDataSetChanged();
    }

    public void setSelectListener(LanguageSelectListener listener) {
        this.listener = listener;
    }

    public class LanguageTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public LanguageTypeViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_content);
        }
    }
}
