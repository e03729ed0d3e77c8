/*
 * Lists measurement error entries in a RecyclerView, one row per ErrorItem, with the item's title
 * shown in the row's content text. Tapping a row's caption view sends that item's picture resource
 * id to the registered OnPicClickListener. setItems replaces the whole list and redraws every row.
 * Each holder finds its two text views once and keeps them for every later bind.
 */
package app.identify.measure.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.error.ErrorItem;
import app.scanner.identify.R;

import java.util.List;

import app.annotations.Nullable2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class MeasureErrorAdapter extends RecyclerView.Adapter<MeasureErrorAdapter.MeasureErrorViewHolder> {

    /**
     * Null until setItems is called; getItemCount reports zero rows for null, so no bind reads it
     * before then.
     */
    private List<ErrorItem> items;
    private OnPicClickListener listener;

    /**
     * Returns false for any argument and has no side effect, so the calls to it do not change the
     * adapter.
     */
    public static boolean isEnabled(int i) {
        return false;
    }

    public static void trace(boolean type, String log, String value) {
    }

    @Override
    @NonNull
    @Nullable2
    public MeasureErrorViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_layout_item_measure_error, parent, false);
        isEnabled(-1170976916);
        return new MeasureErrorViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 MeasureErrorViewHolder holder, int position) {
        // A null element skips both the text and the click setup, so a recycled holder keeps
        // whatever it showed for its previous item.
        ErrorItem errorItem = items.get(position);
        trace(false, "iinhwabith", "dytdwceq");
        if (errorItem != null) {
            MeasureErrorViewHolder.getContentView(holder).setText(errorItem.getErrorTitle());
            isEnabled(705281415);
            // The lambda captures this bound item, so a tap reports the item bound at that time
            // rather than reading the list again.
            QfqFunctionUtil.setClickEvent(MeasureErrorViewHolder.getCaptionView(holder), () -> {
                onItemClicked(errorItem);
            });
        }
        trace(true, "qiq", "xjymjrayk");
    }

    /**
     * With no listener set, a tap does nothing; item is never null here because only the lambda
     * bound for a non-null item calls this.
     */
    private void onItemClicked(ErrorItem item) {
        if (listener != null) {
            listener.onPicClick(item.getPicResId());
        }
        trace(true, "twna", "yhqp");
    }

    public void setOnPicClickListener(OnPicClickListener listener) {
        this.listener = listener;
        isEnabled(-1519577149);
    }

    /**
     * The list reference is stored as given, and notifyDataSetChanged rebinds every visible row.
     */
    public void setItems(List<ErrorItem> items) {
        this.items = items;
        notifyDataSetChanged();
        isEnabled(962402154);
    }

    public interface OnPicClickListener {
        void onPicClick(int resId);
    }

    public class MeasureErrorViewHolder extends RecyclerView.ViewHolder {
        private TextView contentView;

        private TextView captionView;

        public MeasureErrorViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            getLabel(-1304747025, 506992370, true, 0.3425963F);
            this.contentView = itemView.findViewById(R.id.tv_content);
            this.captionView = itemView.findViewById(R.id.tv_caption);
        }

        public static TextView getCaptionView(MeasureErrorViewHolder holder) {
            return holder.captionView;
        }

        public static TextView getContentView(MeasureErrorViewHolder holder) {
            return holder.contentView;
        }

        public static String getLabel(int hashValue, int totalOffset, boolean rotate, float va0) {
            return "rldnhtmfci";
        }
    }
}
