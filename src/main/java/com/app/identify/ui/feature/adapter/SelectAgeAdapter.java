/*
 * Binds age choices to a RecyclerView: each cell shows an icon looked up by drawable resource
 * name, the age with a suffix appended, and a description. A click passes the whole item to the
 * listener, with no check of what was picked before. The list and the listener come through
 * setters, and setAges redraws every row at once.
 */
package com.app.identify.ui.feature.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

import com.app.identify.R;
import app.model3.AgeItem;

import java.util.List;

import annotations.NotNull;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SelectAgeAdapter extends RecyclerView.Adapter<SelectAgeAdapter.SelectAgeViewHolder> {
    private List<AgeItem> ages;
    private OnAgeSelectListener listener;

    @Override
    public int getItemCount() {
        // Before setAges is called the list is null, so the count is zero and no bind runs.
        return ages == null ? 0 : ages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SelectAgeViewHolder holder, int position) {
        AgeItem ageItem = ages.get(position);
        // A null entry is skipped, so its holder keeps the views and click handler from its
        // previous bind.
        if (ageItem == null){
            return;
        }


        //icon
        if (!StringUtils.isEmpty(ageItem.getLogo())){
            // The logo is a drawable resource name resolved at bind time; an empty logo leaves the
            // image view as it was.
            int logoRes = ResourceUtils.getDrawableIdByName(ageItem.getLogo());
            holder.logoView.setImageResource(logoRes);
        }

        //年龄
        holder.ageView.setText(ageItem.getAge() + "岁");

        //描述
        if (!StringUtils.isEmpty(ageItem.getContent())){
            // The description is written only when it is non-empty, otherwise the text view keeps
            // its current text.
            holder.contentView.setText(ageItem.getContent());
        }

        QfqFunctionUtil.setClickEvent(holder.itemView,() -> {
            onAgeClicked(ageItem);
        });
    }

    /**
     * Every click is forwarded, repeats on the same item included; without a listener the click is
     * dropped.
     */
    private void onAgeClicked(AgeItem ageItem){
        if (listener != null){
            listener.onAgeSelected(ageItem);
        }
    }


    @NonNull
    @NotNull
    @Override
    public SelectAgeViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_select_age,parent,false);

        return new SelectAgeViewHolder(itemView);
    }


    public class SelectAgeViewHolder extends RecyclerView.ViewHolder{
        private AppCompatImageView logoView;
        private AppCompatTextView ageView;
        private AppCompatTextView contentView;

        public SelectAgeViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            logoView = itemView.findViewById(R.id.iv_logo);
            ageView = itemView.findViewById(R.id.tv_age);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }


    /**
     * Replaces the list reference and redraws every row; passing null clears the list to zero
     * rows.
     */
    public void setAges(List<AgeItem> ages) {
        this.ages = ages;
        notifyDataSetChanged();
    }

    /**
     * The listener is read at click time, so it can be set before or after the items.
     */
    public void setListener(OnAgeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnAgeSelectListener{
        void onAgeSelected(AgeItem ageItem);
    }
}
