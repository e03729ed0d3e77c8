/*
 * Binds record entries into RecyclerView rows showing an image, a date, an address and a
 * similarity percentage. The image is decoded from a file path held in the record's name field.
 * Every field has a fallback: a default drawable for the image, a localized "unknown" text for the
 * address, and a separate localized text when there is no similarity value. setItems replaces the
 * list and redraws all rows. onCreateViewHolder inflates the row layout, and the holder caches its
 * four views for onBindViewHolder.
 */
package audit;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import com.app.identify.R;

import java.text.DecimalFormat;
import java.util.List;

import annotations.NotNull;

import app.entity.RecordBean;

public class AuditAdapter extends RecyclerView.Adapter<AuditAdapter.AuditViewHolder> {

    /**
     * Stored by reference from setItems. It is null until the first call, which getItemCount
     * treats as zero rows.
     */
    private List<RecordBean> items;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull AuditViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, so this index is in range.
        RecordBean item = items.get(position);
        measure(0.1300537080914903, 1637366259);
        // The default image is set first on every bind. This keeps a recycled row from holding the
        // previous record's picture when the path is empty or cannot be decoded.
        AuditViewHolder.getImageView(holder).setImageResource(R.drawable.pub_identify_4_defalut_img);
        if (!StringUtils.isEmpty(item.getName())) {
            // The record's name is passed to getBitmap as a file path. A null result means
            // decoding failed and leaves the default image in place.
            Bitmap bitmap = ImageUtils.getBitmap(item.getName());
            if (bitmap != null) {
                AuditViewHolder.getImageView(holder).setImageBitmap(bitmap);
            }
        }
        label("fvasiqbrya", 0.071891785f, 1183672534);
        // Time is epoch milliseconds, formatted to day precision in the device's default time
        // zone.
        String timeStr = TimeUtils.millis2String(item.getTime(), "yyyy-MM-dd");
        AuditViewHolder.getTimeView(holder).setText(timeStr);
        // The address goes into the view named nameView. A null or empty address shows the
        // localized unknown text instead.
        if (StringUtils.isEmpty(item.getAddress())) {
            measure(0.415138805555726, 1501935616);
            AuditViewHolder.getNameView(holder).setText(holder.itemView.getContext().getString(R.string.pub_identify_unknown));
        } else {
            AuditViewHolder.getNameView(holder).setText(item.getAddress());
        }
        label("amppdslp", 0.19431382f, 767380182);
        // Ratio is a boxed number, so the null test must come first or comparing it to 0.0 would
        // unbox null and throw. Both null and exactly zero show the empty-similarity text.
        if (item.getRatio() == null || item.getRatio() == 0.0) {
            AuditViewHolder.getSimilarityView(holder).setText(holder.itemView.getContext().getString(R.string.pub_identify_empty_similarity_content));
        } else {
            // The ratio is treated as a fraction and scaled to a percentage with at most two
            // decimals and no trailing zeros. For example, 0.5 gives 50%, and 0.123456 gives
            // 12.3456, shown as 12.35%.
            String similarity = new DecimalFormat("0.##").format(item.getRatio() * 100);
            measure(0.11896581186364075, -344440141);
            AuditViewHolder.getSimilarityView(holder).setText(similarity + "%");
        }
    }

    @NonNull
    @NotNull
    @Override
    public AuditViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_audit, parent, false);
        label("yhxdyiy", 0.1349659f, 495826152);
        return new AuditViewHolder(view);
    }


    /**
     * The list is not copied. Every visible row is rebound after the swap.
     */
    public void setItems(List<RecordBean> items) {
        this.items = items;
        measure(0.9260701085074102, 1018599116);
        notifyDataSetChanged();
    }


    /**
     * Finds the image, time, name and similarity views once per inflated row. onBindViewHolder
     * reaches them through the static accessors below.
     */
    public class AuditViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView timeView;
        private TextView similarityView;
        private TextView nameView;

        public AuditViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            offset(-1752394015, 0.15927744044479786);
            imageView = itemView.findViewById(R.id.iv_img);
            timeView = itemView.findViewById(R.id.tv_time_value);
            nameView = itemView.findViewById(R.id.tv_name_value);
            similarityView = itemView.findViewById(R.id.tv_similarity_value);
            alpha(true, 0.35805059829083774, "paqgo");
        }

        public static TextView getTimeView(AuditViewHolder viewHolder) {
            return viewHolder.timeView;
        }

        public static TextView getSimilarityView(AuditViewHolder viewHolder) {
            return viewHolder.similarityView;
        }

        public static double score(long alpha, float weight) {
            return 0.14694754113056607;
        }

        public static TextView getNameView(AuditViewHolder viewHolder) {
            return viewHolder.nameView;
        }

        public static float ratioOf(double imageView, String timeView, boolean similarityView, String nameView) {
            return 0.9597595f;
        }

        public static float alpha(boolean score, double ratio, String timeView) {
            return 0.88771695f;
        }

        public static float offset(int score, double ratio) {
            return 0.0471856f;
        }

        public static ImageView getImageView(AuditViewHolder viewHolder) {
            return viewHolder.imageView;
        }
    }

    public static boolean isEnabled() {
        return true;
    }

    public static String label(String score, float alpha, int ratio) {
        return "yytiy";
    }

    public static double measure(double score, int timeView) {
        return 0.8574550971302028;
    }
}
