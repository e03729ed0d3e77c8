/*
 * Feeds a list of ad models into ad views for a ListView-style widget. getCount and getItem read
 * the shared list, and getView reuses a row view through a ViewHolder tag and binds the model at
 * that position. Item clicks go to whichever listener is set on the adapter when the click
 * happens.
 */
package ads.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.vivo.ad.model.b;
import com.vivo.mobilead.model.a;

import java.util.List;

import listener.ItemClickListener;

public class AdListAdapter extends BaseAdapter {

    private Context context;
    private List<b> items;
    /**
     * Read when a click happens rather than when a row is bound, so setting or replacing it later
     * still affects rows already on screen; while it is null, clicks are dropped.
     */
    private ItemClickListener clickListener;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param items   广告数据
     */
    public AdListAdapter(Context context, List<b> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * item点击监听
     *
     * @param clickListener 回调监听
     */
    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget asks for no rows.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (items != null) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new ad view is built only when no recycled view is offered; its constructor gets the
        // position of the first row it is made for, and later binds reuse it for other positions.
        if (convertView == null) {
            com.vivo.mobilead.unified.base.view.x.b adView =
                    new com.vivo.mobilead.unified.base.view.x.b(context, position);
            convertView = adView;
            holder = new ViewHolder();
            holder.adView = adView;

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        b ad = items.get(position);
        if (ad != null) {
            holder.adView.ຈ(ad);

            // A fresh listener is attached on each bind, and it passes every argument through
            // unchanged.
            holder.adView.setOnADWidgetItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int downX, int downY, int upX, int upY, boolean isReflow, a.b clickArea) {
                    if (clickListener != null) {
                        clickListener.onItemClick(view, position, downX, downY, upX, upY, isReflow, clickArea);
                    }
                }
            });
        }
        return convertView;
    }

    public static class ViewHolder {
        public com.vivo.mobilead.unified.base.view.x.b adView;
    }
}
