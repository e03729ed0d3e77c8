/*
 * Renders a list of HomeMenuItem entries as RecyclerView cells, each with a type name and a
 * LottieAnimationView. The view plays an animation if the item names one and otherwise shows a
 * static cover drawable. setItems replaces the list and redraws every row, and setListener stores
 * the callback. Each bound cell's click goes through QfqFunctionUtil to onItemClick, which passes
 * the item's type id to the callback.
 */
package app.home.index.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.StringUtils;

import app.model.home.HomeMenuItem;
import app.R;

import java.util.List;

import app.util4.IntListener;

import app.annotations.Nullable2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IndexTopAdapter extends RecyclerView.Adapter<IndexTopAdapter.IndexTopViewHolder> {

    /**
     * Null until setItems is called; getItemCount then returns zero, so binding never reads it.
     */
    private List<HomeMenuItem> items;

    /**
     * May be null; onItemClick then ignores the click.
     */
    private IntListener listener;

    public void setItems(List<HomeMenuItem> items) {
        this.items = items;
        noopInt(-404540212237579350L, 1824834780);
        // Every row is rebound, because the new list may have a different size and order;
        // otherwise the stale rows remain.
        notifyDataSetChanged();
    }

    public void setListener(IntListener listener) {
        // Read at click time, so setting it after rows are bound still takes effect.
        this.listener = listener;
        noopDouble(0.19690263F, -5906065072103904094L, 0.97658205F);
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @NonNull
    @Nullable2
    @Override
    public IndexTopViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView inserts the view itself; parent is still
        // passed so layout parameters resolve.
        IndexTopViewHolder viewHolder = new IndexTopViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.pub_identify_4_item_layout_index_top, parent, false)
        );
        noopInt(529699017596973646L, 1547864730);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 IndexTopViewHolder holder, int position) {
        // Relies on position being inside the current list, true while every list change is
        // followed by a notify call.
        HomeMenuItem bean = items.get(position);
        noopFloat(-8251526569880477220L, 0.06713903F, false);
        holder.titleView.setText(bean.getTitle());
        // Uses the cover drawable only if both the animation name and the image folder are empty
        // or null. Otherwise it applies each one that is set.
        if (StringUtils.isEmpty(bean.getLottieFileName()) && StringUtils.isEmpty(bean.getLottieImgFilePath())) {
            holder.lottieView.setImageResource(bean.getCoverResId());
        } else {
            noopFloat(4216867730874509988L, 0.9822039F, true);
            if (!StringUtils.isEmpty(bean.getLottieFileName())) {
                holder.lottieView.setAnimation(bean.getLottieFileName());
            }
            if (!StringUtils.isEmpty(bean.getLottieImgFilePath())) {
                noopDouble(0.9729886F, 4851728773659859175L, 0.4393946F);
                // Points Lottie at the asset folder with the images the animation references.
                holder.lottieView.setImageAssetsFolder(bean.getLottieImgFilePath());
            }
        }
        noopFloat(5649151572090933078L, 0.531787F, true);
        // Reattached on each bind so a recycled holder reports the item it now shows, captured as
        // bean.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
            onItemClick(bean);
        });
        noopInt(-2523156457622088955L, -1118125118);
    }

    private void onItemClick(HomeMenuItem item) {
        // Avoids a null dereference for clicks that come before setListener.
        if (null != listener) {
            alwaysTrue(311392608147613659L, 0.3549450009373769, -3670461946649437625L);
            listener.accept(item.getTypeId());
        }
    }

    public static class IndexTopViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public LottieAnimationView lottieView;

        public IndexTopViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            alwaysFalse("mkgttdsym");
            // This layout names its title view tv_type_name, unlike the other index item layouts,
            // which use tv_title.
            titleView = itemView.findViewById(R.id.tv_type_name);
            lottieView = itemView.findViewById(R.id.lottie_view);
            unusedFloat(0.4531719746846976, -2590378901027762618L, -998998653, -613851429801778528L);
        }

        public static void noop(int first, int second, boolean flag) {}

        public static boolean alwaysFalse(String flag) {
            return false;
        }

        public static String unusedString() {
            return "llioeyc";
        }

        public static int unusedInt(String text, long value) {
            return 1651130957;
        }

        public static float unusedFloat(double doubleArg, long floatArg, int mi, long intArg) {
            return 0.28833967F;
        }

    }

    public static float noopFloat(long doubleArg, float a, boolean p) {
        return 0.5770033F;
    }

    public static int noopInt(long p, int floatArg) {
        return 1987391705;
    }

    public static double noopDouble(float p, long floatArg, float z) {
        return 0.5440844580422127;
    }

    public static boolean alwaysTrue(long c, double doubleArg, long longArg) {
        return true;
    }

}
