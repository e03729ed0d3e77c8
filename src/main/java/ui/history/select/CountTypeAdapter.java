/*
 * Renders a list of count types as rows with a cover image, a name and a status button, and
 * reports taps on that button to a CountTypeListener. setItems swaps in the list and rebinds every
 * row. onBindViewHolder reads the row's CountType, styles the button as either "in use" or "use",
 * and wires its click to selectType, which drops taps on types already in use. The context is held
 * weakly and read on every bind for strings, colours and drawables.
 */
package ui.history.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import app.annotations.Nullable2;

import app.counter.identify.R;
import app.model.count.CountType;

import java.lang.ref.WeakReference;
import java.util.List;

import listener.CountTypeListener;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CountTypeAdapter extends RecyclerView.Adapter<CountTypeAdapter.CountTypeViewHolder> {
    /**
     * Held weakly so the adapter does not keep the hosting screen alive; bind code dereferences it
     * each time it styles a row.
     */
    private WeakReference<Context> contextRef;
    /**
     * Null until setItems is called; getItemCount then reports zero, so no bind runs against a
     * null list.
     */
    private List<CountType> items;
    private CountTypeListener listener;

    public CountTypeAdapter(Context context, CountTypeListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Nullable2
    @Override
    public CountTypeViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_select_count_type, parent, false);
        return new CountTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 CountTypeViewHolder holder, int position) {
        CountType item = items.get(position);
        // 封面
        if(item.getResId() != 0){
            holder.getIcon().setImageResource(item.getResId());
        }
        // 名字
        if(!StringUtils.isEmpty(item.getName())){
            holder.getNameView().setText(item.getName());
        }else{
            // Set explicitly because rows are recycled; without it a reused view would keep the
            // previous item's name.
            holder.getNameView().setText("");
        }
        // 状态
        if (item.isInUse()) {
            holder.getStatusView().setText(contextRef.get().getString(R.string.pub_identify_in_use));
            holder.getStatusView().setTextColor(contextRef.get().getColor(R.color.pub_identify_ffadadad));
            holder.getStatusView().setBackground(contextRef.get().getDrawable(R.drawable.pub_identify_4_radius_6dp_ffe5e5e5_bg));
        } else {
            holder.getStatusView().setText(contextRef.get().getString(R.string.pub_identify_use));
            holder.getStatusView().setTextColor(contextRef.get().getColor(R.color.pub_identify_ffffffff));
            holder.getStatusView().setBackground(contextRef.get().getDrawable(R.drawable.pub_identify_4_radius_6dp_ff4389ff_to_ff3755ff_bg));
        }

        // 使用，不可重复，已使用，不可重复点击
        QfqFunctionUtil.setClickEvent(holder.getStatusView(), () -> selectType(item));
    }

    private void selectType(CountType type) {
        // In-use types are ignored here, so the listener only ever hears about types that are not
        // already in use.
        if (type.isInUse()) return;
        if (listener != null) {
            listener.onCountTypeSelected(type);
        }
    }

    public class CountTypeViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView nameView;
        private TextView statusView;

        public CountTypeViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_cover);
            nameView = itemView.findViewById(R.id.tv_count_type_name);
            statusView = itemView.findViewById(R.id.tv_use_status);
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getStatusView() {
            return statusView;
        }

        public ImageView getIcon() {
            return icon;
        }
    }

    /**
     * Keeps the given list reference and rebinds all rows; later edits to that list show only
     * after another setItems or notify call.
     */
    public void setItems(List<CountType> data) {
        this.items = data;
        notifyDataSetChanged();
    }

}
