/*
 * Shows selectable face styles in a RecyclerView, each with a cover image and a description that
 * is hidden when empty, and outlines the selected one with a stroked foreground drawable. The
 * Context is held weakly and is used only to load that drawable, so once it has been collected the
 * outline is not drawn. Items arrive through setItems, which redraws every row, and a partial bind
 * carrying the status payload string refreshes just the outline. Clicks on an unselected item
 * report its position to an AdResult listener, and selection flags are never changed here.
 */
package com.app.identify.ui.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import com.app.identify.R;
import app.model3.FaceSelectItem;

import java.lang.ref.WeakReference;
import java.util.List;

import listener.AdResult;

import annotations.NotNull;

import vch.qqf.common.utils.QfqFunctionUtil;

public class TransformCameraSelectAdapter extends RecyclerView.Adapter<TransformCameraSelectAdapter.TransformCameraSelectViewHolder>  {
    /**
     * Weak so the adapter does not keep the Context alive; each use checks both the reference and
     * its target.
     */
    private WeakReference<Context> contextRef;
    private List<FaceSelectItem> items;
    private AdResult listener;


    public TransformCameraSelectAdapter(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    @NonNull
    @NotNull
    public TransformCameraSelectViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_transform_face,parent,false);
        return new TransformCameraSelectViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull TransformCameraSelectViewHolder holder, int position) {
        FaceSelectItem data = items.get(position);
        holder.coverView.setImageResource(data.getCoverResId());
        holder.descView.setText(data.getDesc());

        // An empty description is made INVISIBLE, keeping its space, otherwise VISIBLE; the change
        // is shown when the set is applied below.
        if (StringUtils.isEmpty(data.getDesc())){
            holder.constraintSet.setVisibility(holder.descView.getId(),View.INVISIBLE);
        }else {
            holder.constraintSet.setVisibility(holder.descView.getId(),View.VISIBLE);
        }


        //选中状态
        if (data.isSelect()){
            // Loading the outline needs a live Context; if it was collected this branch sets no
            // foreground.
            if (contextRef != null && contextRef.get() != null){
                holder.layoutItem.setForeground(contextRef.get().getDrawable(R.drawable.pub_identify_4_radius_5dp_storke_2dp_ff4387ff_bg));
            }
        }else {
            // Clearing the foreground removes an outline a recycled holder may still show from a
            // previous item.
            holder.layoutItem.setForeground(null);
        }

        // Applies the cloned constraints and the description visibility to the item layout.
        holder.constraintSet.applyTo(holder.layoutItem);


        QfqFunctionUtil.setClickEvent(holder.itemView,() -> {
            onItemClicked(data,position);
        });
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull TransformCameraSelectViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // An empty payload list means a full rebind, which the base class routes to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads);
        }else {
            for (Object payload:payloads){
                if (payload instanceof String){
                    String updateStr = (String) payload;
                    // Only this exact string updates the outline; the ConstraintSet is not applied
                    // here because description visibility is left as it is.
                    if ("更新状态".equals(updateStr)){
                        //更新选中状态
                        if (items.get(position).isSelect()){
                            if (contextRef != null && contextRef.get() != null){
                                holder.layoutItem.setForeground(contextRef.get().getDrawable(R.drawable.pub_identify_4_radius_5dp_storke_2dp_ff4387ff_bg));
                            }
                        }else {
                            holder.layoutItem.setForeground(null);
                        }
                    }
                }
            }
        }

    }

    /**
     * A click on the selected item is ignored; otherwise the listener's onSelect receives the
     * position.
     */
    private void onItemClicked(FaceSelectItem data,int position){
        if (data.isSelect()){
            return;
        }
        if (listener != null){
            listener.onSelect(position);
        }
    }



    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * Replaces the list reference and redraws every row; passing null makes the count zero.
     */
    public void setItems(List<FaceSelectItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(AdResult listener) {
        this.listener = listener;
    }

    /**
     * Finds the cell's views once and snapshots the item layout's constraints into a ConstraintSet
     * for binds to change and apply.
     */
    public class TransformCameraSelectViewHolder extends RecyclerView.ViewHolder{
        private ConstraintLayout layoutItem;
        private ImageView coverView;
        private TextView descView;
        private ConstraintSet constraintSet;

        public TransformCameraSelectViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.cl_item);
            coverView = itemView.findViewById(R.id.iv_cover);
            descView = itemView.findViewById(R.id.tv_desc);

            constraintSet = new ConstraintSet();
            constraintSet.clone(layoutItem);
        }
    }
}
