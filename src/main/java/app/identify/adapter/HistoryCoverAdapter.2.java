package app.identify.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import app.annotations.Nullable2;

import app.counter.identify.R;
import app.counter.identify.module.identify.page.count.HistoryDetailActivity;
import app.identify.widget.RoundImageView;

import app.entity.AreaBean;

import app.flashlight.KeyValueStore;

import java.util.List;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 历史记录封面
 */
public class HistoryCoverAdapter extends RecyclerView.Adapter<HistoryCoverAdapter.HistoryCoverItemViewHolder> {
    /**
     * Adapter showing one cover image per history record; clicking a cover opens the detail screen
     * for that record.
     */
    private Context context;
    private List<AreaBean> items;

    public HistoryCoverAdapter(Context context, List<AreaBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter may be built before any data exists.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Nullable2
    @Override
    public HistoryCoverItemViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_history_img, parent, false);
        return new HistoryCoverItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 HistoryCoverItemViewHolder holder, int position) {
        AreaBean item = items.get(position);
        // A null entry stays bound to whatever the recycled holder last showed, and it gets no
        // click handler.
        if (item == null) return;
        try {
            // The name field is used as a path that ImageUtils loads a bitmap from.
            if (StringUtils.isEmpty(item.getName())) {
                // With no name, the image is cleared so a recycled holder does not keep an earlier
                // cover.
                holder.getCoverView().setImageDrawable(null);
            } else {
                Bitmap bitmap = ImageUtils.getBitmap(item.getName());
                // If loading fails, the previous image is left as it was rather than cleared.
                if (bitmap != null) {
                    holder.getCoverView().setImageBitmap(bitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 打开详情
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> openHistoryDetail(item));
    }

    public class HistoryCoverItemViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView coverView;

        public HistoryCoverItemViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
        }

        public RoundImageView getCoverView() {
            return coverView;
        }
    }

    private void openHistoryDetail(AreaBean entity){
        // The detail screen reads the record from the shared store under this key; the key must
        // match on both sides.
        KeyValueStore.getInstance().put("COUNT_OBJECT_HISTORY_DETAIL_DATA", entity);
        Intent intent = new Intent(context, HistoryDetailActivity.class);
        // Needs a context that can start an activity; with a non-activity context this call would
        // require a new-task flag.
        context.startActivity(intent);
    }

}
