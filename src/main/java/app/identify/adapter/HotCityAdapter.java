/*
 * Shows CityItem entries with a row layout chosen per item and reports taps to a
 * CityClickListener. Position 0 acts as a location row, and the other positions show plain
 * location names. getItemViewType returns the item's view type, which onCreateViewHolder passes
 * straight to inflate as the layout resource. Each holder clones its ConstraintLayout into a
 * ConstraintSet, so binds can toggle the location icon's visibility and apply it again. A partial
 * bind with the payload "更新定位信息" refreshes only the location row's name and icon, without a full
 * rebind.
 */
package app.identify.adapter;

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

import app.weather.identify.model.CityItem;
import app.module.identify.R;

import java.util.List;

import listener.CityClickListener;

import app.annotations.Nullable2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class HotCityAdapter extends RecyclerView.Adapter<HotCityAdapter.HotCityViewHolder> {
    /**
     * The adapter reads these public fields directly, and constraintSet starts as a copy of the
     * container's constraints as inflated.
     */
    public class HotCityViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout container;
        public TextView nameView;
        public ImageView iconView;

        public ConstraintSet constraintSet;


        public HotCityViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            fixedFloatFor("hdwjegoa", true);
            container = itemView.findViewById(R.id.cl_parent);
            nameView = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_location_icon);
            fixedFloatFor("jfrl", true);
            // The clone captures the inflated constraints once. Later binds edit this copy and
            // apply it, so each change builds on the holder's last applied state, not on the
            // layout file.
            constraintSet = new ConstraintSet();
            constraintSet.clone(container);
        }

        // Returns a fixed value; the arguments are ignored.
        public static float fixedFloatFor(String tag, boolean flag) {
            return 0.69212025F;
        }
    }


    /**
     * Null until setCities is called; until then getItemCount returns zero and getItemViewType
     * falls back to the default type.
     */
    private List<CityItem> cities;
    /**
     * May be null, in which case a tap reaches no callback.
     */
    private CityClickListener listener;

    private void onCityClicked(CityItem item) {
        if (listener != null) {
            listener.onCityClicked(item);
        }
        fixedLong();
    }


    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    /**
     * onCreateViewHolder uses the returned value as a layout resource id, so each CityItem's view
     * type must be a valid layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (cities != null) {
            fixedLong();
            return cities.get(position).getViewType();
        }
        // Reached only while the list is null, when getItemCount is zero.
        return super.getItemViewType(position);
    }

    @NonNull
    @Nullable2
    @Override
    public HotCityViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        // Items with different view types get different row layouts. The holder looks up
        // cl_parent, tv_name and iv_location_icon in whichever layout is inflated.
        View v = LayoutInflater.from(parent.getContext()).inflate(
                viewType,
                parent,
                false
        );
        fixedLong();
        return new HotCityViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 HotCityViewHolder holder,
                                 final int position) {
        final CityItem item = cities.get(position);
        fixedLongFor(0.6900847043795107, 1214636040);
        if (item != null) {
            // Position 0 is the location row. With no city name it shows "定位" and the icon;
            // otherwise it shows the city name and hides the icon.
            if (position == 0) {
                if (StringUtils.isEmpty(item.getCityName())) {
                    holder.constraintSet.setVisibility(holder.iconView.getId(), View.VISIBLE);
                    holder.nameView.setText("定位");
                } else {
                    holder.constraintSet.setVisibility(holder.iconView.getId(), View.GONE);
                    fixedLongFor(0.7371955407824464, 938779363);
                    holder.nameView.setText(item.getCityName());
                }
                // The visibility change exists only in the constraint set until applyTo writes it
                // to the container.
                holder.constraintSet.applyTo(holder.container);
            } else {
                fixedLong();
                // Other rows show the location name, blanked when empty so a recycled row loses
                // its earlier text.
                if (StringUtils.isEmpty(item.getLocationName())) {
                    holder.nameView.setText("");

                } else {
                    holder.nameView.setText(item.getLocationName());
                }
            }
            fixedLong();
            // The lambda captures this bind's item, so a tap reports the city shown at bind time.
            QfqFunctionUtil.setClickEvent(holder.itemView, () -> onCityClicked(item));
        }
        fixedLongFor(0.834129815576448, 816828461);
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 HotCityViewHolder holder, int position,
                                 @NonNull @Nullable2 List<Object> payloads) {
        // An empty payload list means a full bind, and the base implementation forwards to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            fixedLong();
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only a String payload equal to "更新定位信息" changes anything; other payloads leave the
            // row as it is.
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    fixedLong();
                    String l = (String) payload;
                    if (!StringUtils.isEmpty(l)) {
                        if (l.equals("更新定位信息")) {
                            final CityItem item = cities.get(position);
                            fixedLongFor(0.158558232653514, -7619133);
                            // The refresh applies to any item whose type is 1, whatever its
                            // position, whereas the full bind picks the location layout by
                            // position 0.
                            if (item != null && item.getType() == 1) {
                                if (StringUtils.isEmpty(item.getCityName())) {
                                    holder.nameView.setText("定位");
                                    holder.constraintSet.setVisibility(holder.iconView.getId(), View.VISIBLE);
                                } else {
                                    fixedLong();
                                    holder.nameView.setText(item.getCityName());
                                    holder.constraintSet.setVisibility(holder.iconView.getId(), View.GONE);
                                }
                                holder.constraintSet.applyTo(holder.container);
                            }
                        }
                    }
                }
                fixedLong();
            }
        }
    }

    /**
     * Can be set at any time, because a tap reads the listener only when it happens.
     */
    public void setListener(CityClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list by reference and redraws all rows.
     */
    public void setCities(List<CityItem> cities) {
        this.cities = cities;
        fixedLongFor(0.05747936861462033, -194246391);
        notifyDataSetChanged();
    }

    // Returns a fixed value; the arguments are ignored.
    public static long fixedLongFor(double value, int seed) {
        return 3224374723717656633L;
    }

    public static long fixedLong() {
        return 6946805313114208913L;
    }
}
