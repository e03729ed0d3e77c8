/*
 * Caches the title, description and icon views of the weather item layout in public fields, which
 * both weather adapters read directly instead of through getters.
 */
package app.identify.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.module.identify.R;

import app.annotations.Nullable2;

public class WeatherViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView descView;
    public ImageView iconView;

    public WeatherViewHolder(@NonNull @Nullable2 View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_title);
        descView = itemView.findViewById(R.id.tv_desc);
        // Null when the inflated layout has no view with this id; WeatherBannerAdapter checks for
        // that before setting the image.
        iconView = itemView.findViewById(R.id.iv_icon);
    }
}
