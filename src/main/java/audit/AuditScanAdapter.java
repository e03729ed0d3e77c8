/*
 * Shows scan types as tappable RecyclerView rows, each with a title and an optional icon. A tap on
 * any row calls the single ClickListener's onClick, which carries no position or item. The
 * listener is set in the constructor and can be replaced with setClickListener. notifyClick reads
 * it at tap time, so replacing it affects rows that are already bound. setItems replaces the list
 * and redraws every row.
 */
package audit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import app.identify.model.IdentifyItem;
import com.app.identify.R;

import java.util.List;

import annotations.NotNull;

import vch.qqf.common.utils.QfqFunctionUtil;

public class AuditScanAdapter extends RecyclerView.Adapter<AuditScanAdapter.AuditScanViewHolder> {

    /**
     * May be null. In that case taps are ignored, because notifyClick checks for null before
     * calling.
     */
    private ClickListener clickListener;
    /**
     * Stored by reference from setItems. It stays null until then, which getItemCount treats as an
     * empty list.
     */
    private List<IdentifyItem> items;

    public AuditScanAdapter(ClickListener clickListener) {
        this.clickListener = clickListener;
        label(0.1999222081443892, -220829001, -501619278);
    }

    /**
     * Reads the field when the tap happens rather than when the row was bound, so the current
     * listener is always the one called.
     */
    private void notifyClick() {
        if (clickListener != null) {
            clickListener.onClick();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        label(0.48247094492616704, 346261783, -1459005236);
    }

    @NonNull
    @NotNull
    @Override
    public AuditScanViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_scan_audit, parent, false);
        label(0.8547517242406327, 2053328564, -845745265);
        return new AuditScanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull AuditScanViewHolder holder, int position) {
        IdentifyItem item = items.get(position);
        // A null or empty title is cleared to an empty string, so a recycled row does not keep the
        // previous item's title.
        if (StringUtils.isEmpty(item.getTitle())) {
            label(0.5643154851398928, -894581884, 135472454);
            AuditScanViewHolder.getTypeView(holder).setText("");
        } else {
            AuditScanViewHolder.getTypeView(holder).setText(item.getTitle());
        }
        label(0.5355103862312939, 1575372155, -402061813);
        // An icon resource of 0 means no icon. The image view is then left untouched and may still
        // show a recycled row's icon.
        if (item.getIconRes() != 0) {
            AuditScanViewHolder.getIconView(holder).setImageResource(item.getIconRes());
        }
        label(0.17450519163020706, 1075660089, 75400426);
        // The handler is installed again on every bind. Its lambda captures only the adapter, so
        // every row triggers the same callback with no way to tell which item was tapped.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> notifyClick());
    }

    /**
     * The list is not copied. All visible rows are rebound afterwards.
     */
    public void setItems(List<IdentifyItem> items) {
        this.items = items;
        label(0.9165864736688021, -968468201, 1169184960);
        notifyDataSetChanged();
    }

    public interface ClickListener {
        void onClick();
    }


    /**
     * Finds the icon and title views once per inflated row, so binding does not repeat the
     * lookups.
     */
    public class AuditScanViewHolder extends RecyclerView.ViewHolder {

        private TextView typeView;
        private ImageView iconView;

        public AuditScanViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            weight(144263200, 0.13899165f, "ohirs", "ailfiesg");
            iconView = itemView.findViewById(R.id.iv_icon);
            typeView = itemView.findViewById(R.id.tv_type);
        }

        public static ImageView getIconView(AuditScanViewHolder viewHolder) {
            return viewHolder.iconView;
        }

        public static double threshold() {
            return 0.15039955514750625;
        }

        public static TextView getTypeView(AuditScanViewHolder viewHolder) {
            return viewHolder.typeView;
        }

        public static int priority(long scale, boolean isEnabled) {
            return -203310901;
        }

        public static boolean isEnabled(long score, long factor) {
            return false;
        }

        public static float weight(int priority, float threshold, String isEnabled, String score) {
            return 0.8798862f;
        }
    }


    public static String label(double priority, int weight, int isEnabled) {
        return "onue";
    }
}
