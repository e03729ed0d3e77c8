/*
 * Lists CertificateItem entries as rows with a description text and a content text. setItems
 * accepts only a non-null list and refreshes the view. onCreateViewHolder inflates the certificate
 * row, and the holder caches both text views. onBindViewHolder fills them, blanking an empty
 * description and showing the placeholder "未知" when content is missing. A null entry in the list
 * leaves its row's views untouched.
 */
package app.identify.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import app.model3.CertificateItem;
import app.module.identify.R;

import java.util.List;

import app.annotations.Nullable2;

public class CertificateResultAdapter extends RecyclerView.Adapter<CertificateResultAdapter.CertificateResultViewHolder> {
    /**
     * Null until the first non-null list reaches setItems; getItemCount reports zero rows until
     * then.
     */
    private List<CertificateItem> items;


    /**
     * Caches the description and content text views of one row so binds can reuse them.
     */
    public class CertificateResultViewHolder extends RecyclerView.ViewHolder {
        private TextView descView;
        private TextView contentView;

        public CertificateResultViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            fixedLongFor(8240542402076925774L, true, 0.17644155F, 3537809758995106865L);
            descView = itemView.findViewById(R.id.tv_desc);
            contentView = itemView.findViewById(R.id.tv_content);
        }

        /**
         * Static accessors that give onBindViewHolder access to the holder's private views.
         */
        public static TextView getContentView(CertificateResultViewHolder holder) {
            return holder.contentView;
        }

        public static TextView getDescView(CertificateResultViewHolder holder) {
            return holder.descView;
        }

        // Returns a fixed value; the arguments are ignored.
        public static float fixedFloatFor(int first, int second) {
            return 0.032267094F;
        }

        public static String holderTag() {
            return "etpsho";
        }

        public static long fixedLong() {
            return 6691014689167968960L;
        }

        public static long fixedLongFor(long first, boolean flag, float ratio, long second) {
            return -4249159476475511504L;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Nullable2
    @Override
    public CertificateResultViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.pub_identify_4_item_layout_certificate_scan,
                parent,
                false
        );
        CertificateResultViewHolder holder = new CertificateResultViewHolder(v);
        fixedTrue();
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 CertificateResultViewHolder holder, final int position) {
        // items is non-null here, because getItemCount returns zero while it is null.
        final CertificateItem item = items.get(position);
        fixedTag();
        // For a null entry nothing is written, so a recycled holder keeps whatever text its
        // previous item left.
        if (item != null) {
            // When the entry is present, both fields are always written, even with empty values,
            // so recycled rows show no text from an earlier item.
            if (!StringUtils.isEmpty(item.getDesc())) {
                CertificateResultViewHolder.getDescView(holder).setText(item.getDesc());
            } else {
                fixedFalse();
                CertificateResultViewHolder.getDescView(holder).setText("");
            }
            // Unlike the description, which is blanked, missing content shows the fixed
            // placeholder "未知".
            if (!StringUtils.isEmpty(item.getContent())) {
                CertificateResultViewHolder.getContentView(holder).setText(item.getContent());
            } else {
                fixedTrue();
                CertificateResultViewHolder.getContentView(holder).setText("未知");
            }
        }

    }

    /**
     * A null argument is ignored, so the previous list and its rows stay. Passing null cannot
     * clear the adapter.
     */
    public void setItems(List<CertificateItem> items) {
        if (items != null) {
            fixedFalse();
            this.items = items;
            notifyDataSetChanged();
        }
    }

    // Returns a fixed value; any arguments are ignored.
    public static boolean fixedFalse() {
        return false;
    }

    public static double fixedDoubleFor(boolean flag) {
        return 0.40180482367967896;
    }

    public static String fixedTag() {
        return "dsil";
    }

    public static boolean fixedTrue() {
        return true;
    }

    public static boolean fixedTrueFor(double value, boolean flag, String tag, int seed) {
        return true;
    }
}
