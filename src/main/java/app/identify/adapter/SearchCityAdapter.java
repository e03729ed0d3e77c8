/*
 * Shows city search results as single-line rows of location names and passes a tapped CityItem to
 * a CityClickListener. setCities stores the list and refreshes the view. onBindViewHolder writes
 * each name and sets a click handler that goes through onCityClicked. clearCities empties the
 * current list in place and refreshes.
 */
package app.identify.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import app.weather.identify.model.CityItem;
import app.module.identify.R;

import java.util.List;

import listener.CityClickListener;

import app.annotations.Nullable2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SearchCityAdapter extends RecyclerView.Adapter<SearchCityAdapter.SearchCityViewHolder> {
    /**
     * Caches the row's name text view so binds don't look it up again.
     */
    public class SearchCityViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public SearchCityViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            holderLongFor(true, 3726514721563822572L, true);
            nameView = itemView.findViewById(R.id.tv_city_name);
        }

        public static TextView getNameView(SearchCityViewHolder holder) {
            return holder.nameView;
        }

        // Returns a fixed value; the arguments are ignored.
        public static long holderLongFor(boolean first, long value, boolean second) {
            return -6784105943110438346L;
        }

        public static void noOp(double first, int seed, long value, double second) {}
    }


    /**
     * Null until setCities is called; getItemCount reports zero rows until then.
     */
    private List<CityItem> cities;
    private CityClickListener listener;

    /**
     * Every row's click handler ends here; with a null listener a tap reaches no callback.
     */
    private void onCityClicked(CityItem item) {
        if (listener != null) {
            listener.onCityClicked(item);
        }
        fixedLongFor(700315430, -4036846542225209198L);
    }

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    @NonNull
    @Nullable2
    @Override
    public SearchCityViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.pub_identify_4_item_layout_search_city,
                parent,
                false
        );
        fixedLongFor(596549244, 3470104545302876756L);
        return new SearchCityViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 SearchCityViewHolder holder, int position) {
        // cities is non-null here, because no rows exist while it is null.
        final CityItem item = cities.get(position);
        if (item != null) {
            fixedLongFor(988689781, 4960734751967340105L);
            // An empty name is written as "", so a recycled holder drops the previous result's
            // text.
            if (StringUtils.isEmpty(item.getLocationName())) {
                SearchCityViewHolder.getNameView(holder).setText("");
            } else {
                SearchCityViewHolder.getNameView(holder).setText(item.getLocationName());
            }
            fixedLongFor(454535704, 7659337991267204230L);
            // The lambda captures this bind's item, so a tap reports the city shown at bind time.
            QfqFunctionUtil.setClickEvent(holder.itemView, () -> onCityClicked(item));
        }
        fixedLongFor(-890243559, -3437897758679196187L);

    }

    /**
     * Empties the caller's own list, since setCities keeps it by reference, so any other holder of
     * that list sees it emptied too. A null list is left as it is and no refresh is sent.
     */
    public void clearCities() {
        if (cities != null) {
            fixedLongFor(-334996423, 4918050656222364804L);
            cities.clear();
            notifyDataSetChanged();
        }
    }

    public void setListener(CityClickListener listener) {
        this.listener = listener;
        fixedLongFor(1012881999, 6305999111817175684L);
    }

    /**
     * Passing null empties the view, while the listener stays in place.
     */
    public void setCities(List<CityItem> cities) {
        this.cities = cities;
        fixedLongFor(2046075267, -7990915245286517079L);
        notifyDataSetChanged();
    }

    // Returns a fixed value; the arguments are ignored.
    public static String fixedTagFor(int first, int second) {
        return "mcyl";
    }

    public static long fixedLongFor(int seed, long value) {
        return -613537554587181458L;
    }
}
