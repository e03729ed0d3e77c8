/*
 * Displays a list of MeasureResultItem rows, each with an icon, a title shown in the content text
 * view, and a description. The list is given once to the constructor, and the adapter has no
 * method to replace it.
 */
package app.identify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import app.identify.R;

import java.util.List;

import model.MeasureResultItem;

import app.annotations.Nullable2;

public class MeasureResultAdapter extends RecyclerView.Adapter<MeasureResultAdapter.MeasureResultViewHolder> {
    private List<MeasureResultItem> items;
    private Context context;

    public MeasureResultAdapter(List<MeasureResultItem> list, Context context) {
        this.items = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view rather than an exception.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(
            @NonNull @Nullable2 MeasureResultViewHolder holder, int position) {
        MeasureResultItem data = items.get(position);
        // A null or empty title or description clears its text view, so a reused row shows no text
        // from a previous item.
        if (StringUtils.isEmpty(data.getTitle())) {
            holder.contentView.setText("");
        } else {
            holder.contentView.setText(data.getTitle());
        }
        if (StringUtils.isEmpty(data.getDesc())) {
            holder.descView.setText("");
        } else {
            holder.descView.setText(data.getDesc());
        }
        // Set on every bind with the item's id as given, with no zero check.
        holder.iconView.setImageResource(data.getIconRes());
    }

    @NonNull
    @Nullable2
    @Override
    public MeasureResultViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        // Every row uses one layout, which must define iv_icon, tv_desc and tv_content, since
        // binding uses them without null checks.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_measure_result_2, parent, false);
        return new MeasureResultViewHolder(view);
    }

    public class MeasureResultViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;

        private TextView descView;

        private TextView contentView;

        public MeasureResultViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            descView = itemView.findViewById(R.id.tv_desc);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }
}
