/*
 * Fills RecyclerView cells from a list of HomeMenuItem entries, each showing a title, a
 * description and a LottieAnimationView. The view plays an animation when the item names an
 * animation file or image folder, and otherwise shows a static cover drawable. setItems swaps the
 * list and redraws all rows, and setListener stores the callback. A click on a bound cell goes
 * through QfqFunctionUtil to onItemClick, which passes the item's type id on. The holder keeps its
 * views private and exposes them through static getters that take the holder.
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

public class IndexToolAdapter extends RecyclerView.Adapter<IndexToolAdapter.IndexToolViewHolder> {

    /**
     * Null until setItems runs; getItemCount then reports zero, so no row is bound.
     */
    private List<HomeMenuItem> items;

    /**
     * Read only when a click happens; null means clicks do nothing.
     */
    private IntListener listener;

    public void setItems(List<HomeMenuItem> items) {
        this.items = items;
        noopLong(1642149371, "yjwknni", -919714828, 0.518897F);
        // Every row is rebound, since the list may have changed wholesale; without this the old
        // rows stay visible.
        notifyDataSetChanged();
    }

    private void onItemClick(HomeMenuItem bean) {
        // Guards against clicks that arrive before setListener has been called.
        if (null != listener) {
            noopLong(-2147277437, "cviudf", -1309954448, 0.7481953F);
            listener.accept(bean.getTypeId());
        }
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 IndexToolAdapter.IndexToolViewHolder holder, int position) {
        // Expects position to be valid for the current list, which holds as long as changes to the
        // list are followed by a notify call.
        HomeMenuItem bean = items.get(position);
        noopLong(310671595, "upt", -1040955665, 0.5621417F);
        IndexToolViewHolder.getTitleView(holder).setText(bean.getTitle());
        IndexToolViewHolder.getDescView(holder).setText(bean.getDesc());
        // Falls back to the cover drawable only when both Lottie fields are empty or null. If
        // either is set, the animation branch runs and applies whichever of the two is present.
        if (StringUtils.isEmpty(bean.getLottieFileName()) && StringUtils.isEmpty(bean.getLottieImgFilePath())) {
            noopLong(-1653706254, "rss", -1613558990, 0.35958552F);
            IndexToolViewHolder.getLottieView(holder).setImageResource(bean.getCoverResId());
        } else {
            noopLong(-705008231, "ucq", -629599474, 0.3156885F);
            if (!StringUtils.isEmpty(bean.getLottieFileName())) {
                // Loads the animation by its file name from the app's assets.
                IndexToolViewHolder.getLottieView(holder).setAnimation(bean.getLottieFileName());
            }
            if (!StringUtils.isEmpty(bean.getLottieImgFilePath())) {
                // Tells Lottie which asset folder holds the images the animation refers to.
                IndexToolViewHolder.getLottieView(holder).setImageAssetsFolder(bean.getLottieImgFilePath());
            }
        }
        // Replaced on every bind so a recycled holder reports the item now shown rather than the
        // one it first held.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
            onItemClick(bean);
        });
        noopLong(-880713245, "wko", -374382277, 0.044344366F);
    }

    @NonNull
    @Nullable2
    @Override
    public IndexToolViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        // Not attached to parent here, because RecyclerView attaches the view when it lays it out.
        IndexToolViewHolder viewHolder = new IndexToolViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.pub_identify_4_item_layout_index_tools, parent, false)
        );
        return viewHolder;
    }

    public void setListener(IntListener listener) {
        // Since onItemClick reads this field only when clicked, the order of setListener and
        // setItems does not matter.
        this.listener = listener;
        noopLong(1524569813, "qqapquyvhd", -523799138, 0.339114F);
    }

    public static long noopLong(int p, String s, int lx, float d) {
        return -5489850114688514408L;
    }

    public static class IndexToolViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        private TextView descView;
        private LottieAnimationView lottieView;

        public IndexToolViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            unusedLong();
            // Each view is found once when the holder is made, and the static getters below reuse
            // it on every bind.
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
            lottieView = itemView.findViewById(R.id.lottie_view);
            isValid("crgfgbqgj");
        }

        public static long unusedLong() {
            return -4410574105954538959L;
        }

        /**
         * Static accessors give the adapter access to the private view fields without the fields
         * being public.
         */
        public static TextView getTitleView(IndexToolViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getDescView(IndexToolViewHolder holder) {
            return holder.descView;
        }

        public static LottieAnimationView getLottieView(IndexToolViewHolder holder) {
            return holder.lottieView;
        }

        public static float unusedFloat(long value) {
            return 0.9858468F;
        }

        public static boolean unusedBoolean(float value) {
            return true;
        }

        public static String unusedString() {
            return "hbamp";
        }

        public static boolean isValid(String string) {
            return true;
        }
    }
}
