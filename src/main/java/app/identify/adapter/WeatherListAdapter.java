/*
 * Shows WeatherItem entries as rows of title and description, reusing the banner's layout and
 * holder but setting no icon and no click handling. Data arrives through setItems, which replaces
 * the list and refreshes every row. Before that, the list is null and the count is zero.
 */
package app.identify.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import app.model3.WeatherItem;
import app.module.identify.R;

import java.util.List;

import app.annotations.Nullable2;

public class WeatherListAdapter extends RecyclerView.Adapter<WeatherViewHolder> {
    private List<WeatherItem> items;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 WeatherViewHolder holder, int i) {
        // Empty or null strings are set to empty text so a recycled row never shows an earlier
        // item's words. A null item leaves the row untouched.
        WeatherItem weatherItem = items.get(i);
        if (weatherItem != null) {
            if (StringUtils.isEmpty(weatherItem.getTitle())) {
                holder.titleView.setText("");
            } else {
                holder.titleView.setText(weatherItem.getTitle());
            }
            if (StringUtils.isEmpty(weatherItem.getDesc())) {
                holder.descView.setText("");
            } else {
                holder.descView.setText(weatherItem.getDesc());
            }
        }
    }

    /**
     * Stores the given list itself, not a copy, and redraws all rows.
     */
    public void setItems(List<WeatherItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Nullable2
    @Override
    public WeatherViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.pub_identify_4_layout_item_weather_index, viewGroup, false);
        return new WeatherViewHolder(view);
    }
}
