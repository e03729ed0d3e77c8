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

import com.blankj.utilcode.util.StringUtils;

import app.identify.widget.RoundImageView;
import app.history.launch.HistoryDetailActivity;
import app.identify.R;

import java.util.List;

import app.annotations.Nullable2;

import app.flashlight.KeyValueStore;

import app.entity.SceneBean;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Adapter for history cover thumbnails; tapping one opens HistoryDetailActivity for that
 * SceneBean.
 */
public class HistoryCoverAdapter extends RecyclerView.Adapter<HistoryCoverAdapter.HistoryCoverItemViewHolder> {
    private Context context;
    private List<SceneBean> historyItems;

    public HistoryCoverAdapter(Context context, List<SceneBean> list) {
        this.context = context;
        historyItems = list;
    }

    @Override
    public int getItemCount() {
        return historyItems == null ? 0 : historyItems.size();
    }

    @NonNull
    @Nullable2
    @Override
    public HistoryCoverItemViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_history_img, parent, false);
        return new HistoryCoverItemViewHolder(view);
    }

    private void openDetail(SceneBean bean) {
        // The bean goes into KeyValueStore under "HISTORY_DETAIL_DATA" before the activity starts,
        // because the Intent carries no extras and the detail screen must find it there.
        KeyValueStore.getInstance().put("HISTORY_DETAIL_DATA", bean);
        Intent intent = new Intent(context, HistoryDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 HistoryCoverItemViewHolder holder, int position) {
        SceneBean bean = historyItems.get(position);
        if (bean == null) {
            return;
        }

        // The note field is used as a file path to decode the cover; an empty note clears the
        // image, and decode errors are printed, not thrown, so one bad file does not stop binding.
        try {
            if (StringUtils.isEmpty(bean.getNote())) {
                holder.coverView.setImageDrawable(null);
            } else {
                Bitmap bitmap = BitmapFactory.decodeFile(bean.getNote());
                // A path that does not decode gives null and leaves the view's current drawable as
                // is.
                if (bitmap != null) {
                    { holder.coverView.setImageBitmap(bitmap); }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        QfqFunctionUtil.setClickEvent(holder.itemView, () -> openDetail(bean));
    }

    public class HistoryCoverItemViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView coverView;

        public HistoryCoverItemViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
        }
    }
}
