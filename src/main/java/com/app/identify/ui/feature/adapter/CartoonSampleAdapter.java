/*
 * Shows sample images in a RecyclerView, numbering each cell from its position and marking the
 * item flagged as selected with a stroked background and a visible overlay. A full bind sets the
 * image, label, selection look and click handler, while a partial bind carrying the selection
 * payload string only redraws the selection look. Clicks on the already selected item are ignored,
 * and any other click passes the position to the listener. The adapter never changes selection
 * flags itself, so the highlight moves only after the items are updated and rebound. Overlay
 * visibility is set on each holder's ConstraintSet and takes effect once that set is applied to
 * the root layout.
 */
package com.app.identify.ui.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import com.app.identify.R;
import app.model3.CartoonSampleItem;
import app.round.RoundedImageView;

import java.util.List;

import annotations.NotNull;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CartoonSampleAdapter extends RecyclerView.Adapter<CartoonSampleAdapter.SampleViewHolder>{
    private Context context;
    /**
     * Held by reference from the constructor; a null list makes getItemCount report zero, so no
     * binds run.
     */
    private List<CartoonSampleItem> items;
    private OnCartoonSelectListener listener;


    public CartoonSampleAdapter(Context context, List<CartoonSampleItem> items, OnCartoonSelectListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @NotNull
    @Override
    public SampleViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_cartoon_sample,parent,false);
        return new SampleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SampleViewHolder holder, int position) {
        // Assumes position is within the list, which holds while the list matches the count last
        // reported to RecyclerView.
        CartoonSampleItem item = items.get(position);
        holder.contentView.setImageResource(item.getResId());
        // Both branches set the background and the overlay, because a recycled holder may still
        // show a previous item's selected look.
        if (item.isSelect()){
            holder.rootLayout.setBackground(context.getResources()
                    .getDrawable(R.drawable.pub_identify_4_radius_5dp_stroke_2dp_a17eff_bg));
            holder.constraintSet.setVisibility(holder.selectedLayout.getId(),View.VISIBLE);
        }else {
            holder.rootLayout.setBackground(null);
            // INVISIBLE hides the overlay but keeps its space in the layout, unlike GONE.
            holder.constraintSet.setVisibility(holder.selectedLayout.getId(),View.INVISIBLE);
        }

        //描述
        String content = String.format(context.getResources().getString(R.string.pub_identify_simple),position + 1);
        // The label is the resource format filled with the one-based position, so the item at
        // position 0 is shown with 1.
        if(!StringUtils.isEmpty(content)){
            holder.contentText.setText(content);
        }else {
            holder.contentText.setText("");
        }

        // Pushes the set's constraints and visibility onto the root layout; without this the
        // setVisibility calls above are not shown.
        holder.constraintSet.applyTo(holder.rootLayout);


        // The lambda keeps this bind's item and position, so a click reports the values from the
        // last full bind of this holder.
        QfqFunctionUtil.setClickEvent(holder.itemView,() -> {
            onItemClicked(item,position);
        });
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SampleViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // An empty payload list means a full rebind, which the base class routes to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads);
        }else {
            CartoonSampleItem item = items.get(position);
            for (Object payload:payloads){
                if (payload instanceof String){
                    String updateStr = (String) payload;
                    // Only this exact string triggers the update; other payloads are skipped and
                    // leave the holder as it is.
                    if (updateStr.equals("更新选中状态")){
                        //选中状态
                        if (item.isSelect()){
                            holder.rootLayout.setBackground(context.getResources()
                                    .getDrawable(R.drawable.pub_identify_4_radius_5dp_stroke_2dp_a17eff_bg));
                            holder.constraintSet.setVisibility(holder.selectedLayout.getId(),View.VISIBLE);
                        }else {
                            holder.rootLayout.setBackground(null);
                            holder.constraintSet.setVisibility(holder.selectedLayout.getId(),View.INVISIBLE);
                        }

                        holder.constraintSet.applyTo(holder.rootLayout);
                    }
                }
            }
        }
    }

    /**
     * A click on the selected item does nothing; otherwise the listener gets the position and
     * decides what becomes selected.
     */
    private void onItemClicked(CartoonSampleItem item,int position){
        if (item.isSelect()){
            return;
        }

        if (listener != null){
            listener.onSelect(position);
        }
    }


    /**
     * Finds the cell's views once and snapshots the root's constraints into a ConstraintSet that
     * binds change and apply back.
     */
    public class SampleViewHolder extends RecyclerView.ViewHolder{
        public ConstraintLayout rootLayout;
        public RoundedImageView contentView;
        public LinearLayout selectedLayout;
        public TextView contentText;
        public ConstraintSet constraintSet;

        public SampleViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.cl_parent);
            contentView = itemView.findViewById(R.id.iv_content);
            selectedLayout = itemView.findViewById(R.id.ll_selected);
            contentText = itemView.findViewById(R.id.tv_content);

            constraintSet = new ConstraintSet();
            // Cloning copies the inflated layout's constraints, so each later applyTo restores
            // them plus any visibility changes.
            constraintSet.clone(rootLayout);
        }
    }

    public interface OnCartoonSelectListener {
        void onSelect(int position);
    }
}
