/*
 * Shows one cover image per history record in a RecyclerView and makes each cover open that
 * record's detail screen. Binding picks a path from each entry's runtime type: AreaBean entries go
 * through bindArea, which loads the image with ImageUtils from the bean's name, and every other
 * entry is cast to SceneBean, whose note is decoded as an image file path. The clicked record is
 * not put in the Intent; it is stored in the KeyValueStore singleton under a fixed key before the
 * detail activity is started.
 */
package app.identify.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import app.round.RoundedImageView;
import app.history.launch.HistoryDetailActivity;
import app.identify.R;

import java.util.List;

import app.annotations.Nullable2;

import app.flashlight.KeyValueStore;

import app.entity.AreaBean;
import app.entity.SceneBean;

import com.app.identify.ui.identify.history.count.CountHistoryDetailActivity;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Adapter for history cover thumbnails; tapping one opens HistoryDetailActivity for that
 * SceneBean. 历史记录封面: for count history the covers are AreaBeans, and a click opens the
 * count detail screen for that record.
 */
public class HistoryCoverAdapter extends RecyclerView.Adapter<HistoryCoverAdapter.HistoryCoverItemViewHolder> {
    /**
     * Used both to build the detail Intents and to start them, and held for the adapter's whole
     * lifetime.
     */
    private Context context;
    /**
     * Adapter showing one cover image per history record; clicking a cover opens the detail screen
     * for that record. Holds SceneBeans (scan history) or AreaBeans (count history).
     */
    private List<?> historyItems;

    /**
     * The list is kept by reference, not copied, and nothing is refreshed here; a null list is
     * allowed.
     */
    public HistoryCoverAdapter(Context context, List<?> list) {
        this.context = context;
        historyItems = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no items.
        return historyItems == null ? 0 : historyItems.size();
    }

    @NonNull
    @Nullable2
    @Override
    public HistoryCoverItemViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_history_img, parent, false);
        return new HistoryCoverItemViewHolder(view);
    }

    /**
     * The bean is stored under "HISTORY_DETAIL_DATA" before startActivity, and the Intent carries
     * no extras.
     */
    private void openDetail(SceneBean bean) {
        KeyValueStore.getInstance().put("HISTORY_DETAIL_DATA", bean);
        Intent intent = new Intent(context, HistoryDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 HistoryCoverItemViewHolder holder, int position) {
        // The AreaBean test has to come first because any other entry is cast to SceneBean; a null
        // entry passes that cast and is then skipped by the null check.
        Object entry = historyItems.get(position);
        if (entry instanceof AreaBean) {
            bindArea(holder, (AreaBean) entry);
            return;
        }
        SceneBean bean = (SceneBean) entry;
        if (bean == null) {
            return;
        }

        try {
            // An empty note clears the image, so a recycled holder does not keep another record's
            // cover.
            if (StringUtils.isEmpty(bean.getNote())) {
                holder.coverView.setImageDrawable(null);
            } else {
                // decodeFile returns null when the path cannot be decoded, and in that case the
                // view is left as it was.
                Bitmap bitmap = BitmapFactory.decodeFile(bean.getNote());
                if (bitmap != null) {
                    { holder.coverView.setImageBitmap(bitmap); }
                }
            }
        } catch (Exception e) {
            // Decoding failures are only logged, and the click is still bound below.
            e.printStackTrace();
        }

        // The lambda captures this row's bean, so every click opens the record that was bound
        // here.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> openDetail(bean));
    }

    public class HistoryCoverItemViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView coverView;

        public HistoryCoverItemViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
        }

        public RoundedImageView getCoverView() {
            return coverView;
        }
    }

    /**
     * Follows the SceneBean path, but the image path comes from getName and is loaded with
     * ImageUtils.getBitmap instead of BitmapFactory.
     */
    private void bindArea(HistoryCoverItemViewHolder holder, AreaBean item) {
        try {
            if (StringUtils.isEmpty(item.getName())) {
                holder.getCoverView().setImageDrawable(null);
            } else {
                Bitmap bitmap = ImageUtils.getBitmap(item.getName());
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

    /**
     * Uses its own key, "COUNT_OBJECT_HISTORY_DETAIL_DATA", so count records and scene records do
     * not overwrite each other in the store.
     */
    private void openHistoryDetail(AreaBean entity){
        KeyValueStore.getInstance().put("COUNT_OBJECT_HISTORY_DETAIL_DATA", entity);
        Intent intent = new Intent(context, CountHistoryDetailActivity.class);
        context.startActivity(intent);
    }
}
