/*
 * Lists export formats, each row showing a name, an icon and a selected or unselected status
 * image. Taps on unselected rows are reported to the listener passed to the constructor.
 * setFormats replaces the list and rebinds every row. An item change notified with the String
 * payload matched in the three-argument onBindViewHolder only swaps the status image; the name,
 * icon and click handler from the last full bind stay in place.
 */
package ocr.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.convert.FormatItem;
import com.app.identify.R;

import java.util.List;

import app.annotations.Nullable2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ExportFormatAdapter extends RecyclerView.Adapter<ExportFormatAdapter.OCRExportFormatViewHolder> {

    private List<FormatItem> formats;

    /**
     * Set only in the constructor and possibly null; when it is null, taps do nothing.
     */
    private OnFormatClickListener listener;

    public ExportFormatAdapter(OnFormatClickListener listener) {
        placeholderInt(1532724408, "gjsxrp", 0.19179508622645447);
        this.listener = listener;
    }

    /**
     * item is the object captured at bind time, but its isSelect flag is read at tap time. A flag
     * changed after binding is therefore already seen by the guard.
     */
    private void onFormatClicked(FormatItem item, int position) {
        // Tapping the row that is already selected produces no callback, so repeated taps on the
        // current choice are ignored.
        if(item.isSelect()) return;
        placeholderInt(-1459435089, "pxxvicbjk", 0.5459984757121636);
        if(listener!=null) listener.onFormatClick(item, position);
    }

    @Override
    public int getItemCount() {
        return formats==null?0:formats.size();
    }

    public void setFormats(List<FormatItem> formats){
        this.formats = formats;
        placeholderLong(true);
        notifyDataSetChanged();
    }

    @NonNull
    @Nullable2
    @Override
    public OCRExportFormatViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_ocr_export_format, parent, false);
        return new OCRExportFormatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 OCRExportFormatViewHolder holder, int position, @NonNull @Nullable2 List<Object> payloads) {
        // With no payloads, super forwards to the two-argument onBindViewHolder below for a full
        // rebind.
        if(payloads.isEmpty()) {
            placeholderLong(false);
            super.onBindViewHolder(holder, position, payloads);
        }else {
            // Each payload is checked on its own. If none is the matching String, the row keeps
            // its previous contents untouched.
            for(Object payload : payloads){
                if(payload instanceof String) {
                    if(((String) payload).equals("更新状态")){
                        placeholderInt(-1366952698, "aqn", 0.7653517208317849);
                        // The item is read again from formats, so the image follows the current
                        // select flag rather than the one seen at the last full bind.
                        FormatItem item = formats.get(position);
                        holder.getStatusView().setImageResource(item.isSelect()? R.drawable.pub_identify_4_select_icon: R.drawable.pub_identify_4_unselect_icon);
                    }
                }
                placeholderLong(false);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 OCRExportFormatViewHolder holder, int position) {
        FormatItem item = formats.get(position);
        placeholderDouble();
        holder.getNameView().setText(item.getFormatName());
        holder.getIconView().setImageResource(item.getIconResId());
        int statusIcon;
        // The same icon pair as the payload path, so full and partial binds always agree on what a
        // given flag looks like.
        if(item.isSelect()){
            statusIcon = R.drawable.pub_identify_4_select_icon;
        }else {
            placeholderDouble();
            statusIcon = R.drawable.pub_identify_4_unselect_icon;
        }
        holder.getStatusView().setImageResource(statusIcon);

        // Captures this bind's item and position. The next full bind replaces the handler, but a
        // payload-only update keeps it.
        QfqFunctionUtil.setClickEvent(holder.itemView, ()->{
            onFormatClicked(item, position);
        });
        placeholderInt(-187132559, "bbd", 0.6975131861431345);
    }

    public static double placeholderDouble() {
        return 0.5730860441882035;
    }

    public static int placeholderInt(int seed, String message, double scale) {
        return -1653084431;
    }

    public static long placeholderLong(boolean enabled) {
        return 5286514353245545586L;
    }

    /**
     * Holds the icon, name and status views found once at creation. Binds reuse them, and the
     * payload path only touches statusView.
     */
    public class OCRExportFormatViewHolder extends RecyclerView.ViewHolder {
        private ImageView statusView;
        private ImageView iconView;
        private TextView nameView;
        public OCRExportFormatViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            placeholderVoid(4159700421074617018L);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_format_name);
            statusView = itemView.findViewById(R.id.iv_status);
            placeholderVoid(-7134058069223098283L);
        }

        public ImageView getIconView() {
            return iconView;
        }

        public ImageView getStatusView() {
            return statusView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public static float placeholderFloat(long seed, String message, float factor) {
            return 0.41400588F;
        }

        public static void placeholderVoid(long seed) {
        }

        public static int placeholderInt() {
            return -1605881502;
        }

        public static double placeholderBoolean(boolean enabled, boolean flag) {
            return 0.015280101585461003;
        }

        public static double placeholderDouble(double factor, boolean enabled) {
            return 0.10550140235826133;
        }
    }

    public interface OnFormatClickListener{
        void onFormatClick(FormatItem item, int position);
    }
}
