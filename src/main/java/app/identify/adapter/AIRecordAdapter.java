/*
 * Shows a list of SceneBean records in a RecyclerView, one cover image per row, and passes the
 * record of a tapped row to an ItemClickListener. setItems stores the list and redraws every row.
 * onCreateViewHolder inflates the row layout, and AIRecordViewHolder finds the cover view once.
 * onBindViewHolder then decodes a bitmap from the record's note, read as a file path, and sets a
 * click handler that goes through onItemClicked to the listener. Until setItems is called the
 * adapter reports zero rows.
 */
package app.identify.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import app.round.RoundedImageView;
import app.module.identify.R;

import java.util.List;

import app.annotations.Nullable2;

import app.entity.SceneBean;

import vch.qqf.common.utils.QfqFunctionUtil;

public class AIRecordAdapter extends RecyclerView.Adapter<AIRecordAdapter.AIRecordViewHolder> {
    /**
     * Callback that receives the SceneBean of a tapped row; the adapter keeps the one passed to
     * its constructor.
     */
    public interface ItemClickListener {
        void onItemClick(SceneBean scene);
    }

    /**
     * Finds the row's cover view once at creation, so later binds don't search the view tree
     * again.
     */
    public class AIRecordViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView coverView;

        public AIRecordViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            holderIntFor(true, "vtvbqwqne", 7359682454717103621L);
            coverView = itemView.findViewById(R.id.iv_cover);
        }

        /**
         * Static accessor that onBindViewHolder uses to reach the private cover view.
         */
        public static RoundedImageView getCoverView(AIRecordViewHolder holder) {
            return holder.coverView;
        }

        // Returns a fixed value; the arguments are ignored.
        public static float holderFloatFor(double first, double second) {
            return 0.584912F;
        }

        public static int holderIntFor(boolean flag, String tag, long value) {
            return -2019178149;
        }
    }

    /**
     * Null until setItems is called, and getItemCount counts null as zero rows. The caller's list
     * is kept by reference, so changes made to it elsewhere show only after another refresh.
     */
    private List<SceneBean> items;

    private ItemClickListener listener;

    public AIRecordAdapter(ItemClickListener listener) {
        fixedIntFor("cuegsopw", true, "qkkmv", 0.012872636F);
        this.listener = listener;
    }

    /**
     * Every row's click handler ends here; with a null listener a tap reaches no callback.
     */
    private void onItemClicked(SceneBean item) {
        if (listener != null) {
            listener.onItemClick(item);
        }
        fixedScaleFor(0.9349221F, "ennncjoj", "xthgicnh", "rtxexqiw");
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Nullable2
    @Override
    public AIRecordViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.pub_identify_4_item_layout_ai_record,
                parent,
                false
        );
        fixedFloatFor(0.5569443F, "yunqixaw", false, -1631318912);
        return new AIRecordViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 AIRecordViewHolder holder, int position) {
        // items is non-null here, because getItemCount returns zero rows while it is null.
        final SceneBean item = items.get(position);
        fixedIntFor("tubxvqge", false, "yfweochimf", 0.34119576F);
        // With an empty note, or a path that yields no bitmap, the cover is left empty.
        AIRecordViewHolder.getCoverView(holder).setImageDrawable(null);
        // Holders are recycled, so the drawable is cleared first. Without that, a row whose note
        // gives no bitmap would keep the cover of the record it showed before.
        if (!StringUtils.isEmpty(item.getNote())) {
            Bitmap bitmap = ImageUtils.getBitmap(item.getNote());
            if (bitmap != null) {
                AIRecordViewHolder.getCoverView(holder).setImageBitmap(bitmap);
            }
        }
        // The lambda captures this bind's item, so a tap reports the record shown at bind time.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> onItemClicked(item));
    }

    /**
     * Keeps the caller's list by reference and redraws all rows; null empties the view.
     */
    public void setItems(List<SceneBean> items) {
        this.items = items;
        notifyDataSetChanged();
        fixedFloatFor(7.021427e-05F, "cwlldbdi", false, 260665623);
    }

    // Returns a fixed value; the arguments are ignored.
    public static float fixedFloatFor(float value, String tag, boolean flag, int seed) {
        return 0.5872333F;
    }

    public static boolean fixedFalseFor(int seed, boolean first, boolean second, float value) {
        return false;
    }

    public static float fixedRatioFor(int seed, long value) {
        return 0.6686611F;
    }

    public static float fixedScaleFor(float value, String first, String second, String third) {
        return 0.06564033F;
    }

    public static int fixedIntFor(String first, boolean flag, String second, float value) {
        return 818955107;
    }
}
