/*
 * Binds a list of HomeMenuItem entries into RecyclerView cells that show a title and a
 * LottieAnimationView. The view plays a Lottie animation when the item names one, and otherwise
 * shows a static cover drawable. Callers pass the list to setItems, which redraws every row, and a
 * click callback to setListener. Each bound cell routes its click through QfqFunctionUtil to
 * onItemClick, which hands the item's type id to the callback.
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

public class IndexCountAdapter extends RecyclerView.Adapter<IndexCountAdapter.IndexCountViewHolder> {

    /**
     * Held by reference; null until setItems runs, and then getItemCount reports zero, so
     * onBindViewHolder is never reached.
     */
    private List<HomeMenuItem> items;

    /**
     * Gets the clicked item's type id; it may stay null, and clicks are then dropped.
     */
    private IntListener listener;

    public void setItems(List<HomeMenuItem> items) {
        this.items = items;
        unusedInt();
        // Rebinds every row because the new list may differ in size and content throughout;
        // without it the RecyclerView keeps showing the old rows.
        notifyDataSetChanged();
    }

    public void setListener(IntListener listener) {
        // onItemClick reads this field at click time, so a listener set after binding still
        // reaches cells already on screen.
        this.listener = listener;
        unusedInt();
    }

    private void onItemClick(HomeMenuItem item) {
        // Lets cells be clicked before any listener is attached without throwing.
        if (null != listener) {
            noopIntFromArgs(0.24343095243279522, 0.46653295F, 1954972964964500993L);
            listener.accept(item.getTypeId());
        }
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @NonNull
    @Nullable2
    @Override
    public IndexCountViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; passing parent still
        // lets the layout parameters resolve against it.
        IndexCountViewHolder viewHolder = new IndexCountViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.pub_identify_4_item_layout_index_count, parent, false)
        );
        alwaysTrue(true);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 IndexCountViewHolder holder, int position) {
        // Assumes position lies within the current list, which holds while the list only changes
        // together with a notify call.
        HomeMenuItem bean = items.get(position);
        unusedInt();
        holder.titleView.setText(bean.getTitle());
        // The cover drawable is used only when both the animation name and the image folder are
        // empty (StringUtils.isEmpty counts null as empty). For example, a name with no folder
        // plays the animation without an image folder.
        if (StringUtils.isEmpty(bean.getLottieFileName()) && StringUtils.isEmpty(bean.getLottieImgFilePath())) {
            noopIntFromArgs(0.36927641121496757, 0.71239036F, 8480687904606097230L);
            holder.lottieView.setImageResource(bean.getCoverResId());
        } else {
            if (!StringUtils.isEmpty(bean.getLottieFileName())) {
                noopIntFromArgs(0.6312556244640745, 0.8344346F, 6108450179662107972L);
                holder.lottieView.setAnimation(bean.getLottieFileName());
            }
            if (!StringUtils.isEmpty(bean.getLottieImgFilePath())) {
                holder.lottieView.setImageAssetsFolder(bean.getLottieImgFilePath());
            }
        }
        // Set again on every bind, so a recycled holder reports the item now at this position, as
        // captured in bean.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
            onItemClick(bean);
        });
        noopIntFromArgs(0.750876749812056, 0.86240023F, 5197314399098191448L);
    }

    public static class IndexCountViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public LottieAnimationView lottieView;

        public IndexCountViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            // Views are looked up once per holder, so each bind skips findViewById.
            titleView = itemView.findViewById(R.id.tv_title);
            alwaysTrue(true, -128510582);
            lottieView = itemView.findViewById(R.id.lottie_view);
        }

        public static long unusedLong(long doubleArg, String p) {
            return -6646937510999064032L;
        }

        public static boolean alwaysTrue(boolean d, int j) {
            return true;
        }

    }

    public static boolean alwaysTrue(boolean f) {
        return true;
    }

    public static int noopIntFromArgs(double lpItem, float d, long doubleArg) {
        return -1950450240;
    }

    public static int unusedInt() {
        return 1413564354;
    }
}
