/*
 * Feeds a banner carousel built on the com.youth.banner BannerAdapter with WeatherItem pages. Each
 * page shows a title, a description and the same weather icon, using the item layout and
 * WeatherViewHolder shared with WeatherListAdapter. A tap on any page calls a single no-argument
 * listener, so the receiver learns that the banner was tapped but not which page.
 */
package app.identify.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.youth.banner.adapter.BannerAdapter;

import app.model3.WeatherItem;
import app.module.identify.R;

import java.util.List;

import vch.qqf.common.utils.QfqFunctionUtil;

public class WeatherBannerAdapter extends BannerAdapter<WeatherItem, WeatherViewHolder> {
    private OnBannerClickListener clickListener;

    public WeatherBannerAdapter(List<WeatherItem> list) {
        super(list);
    }

    private void notifyClick() {
        if (clickListener != null) {
            clickListener.onBannerClicked();
        }
    }

    @Override
    public WeatherViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_layout_item_weather_index, parent, false);
        // Forces both dimensions to match_parent whatever the layout file declares, so each page
        // fills the banner.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);
        return new WeatherViewHolder(view);
    }

    public void setClickListener(OnBannerClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onBindView(WeatherViewHolder holder, WeatherItem data, int position, int size) {
        // A null item skips only the text. The icon and the click handler below are still set.
        if (data != null) {
            if (StringUtils.isEmpty(data.getTitle())) {
                holder.titleView.setText("");
            } else {
                holder.titleView.setText(data.getTitle());
            }
            if (StringUtils.isEmpty(data.getDesc())) {
                holder.descView.setText("");
            } else {
                holder.descView.setText(data.getDesc());
            }
        }
        // The null check covers a layout without an iv_icon view, where the holder's findViewById
        // returned null.
        ImageView imageView = holder.iconView;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.pub_identify_4_weather_index_icon);
        }
        // The callback reads clickListener when tapped, so setClickListener may be called before
        // or after pages are bound.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> notifyClick());
    }

    public interface OnBannerClickListener {
        void onBannerClicked();
    }
}
