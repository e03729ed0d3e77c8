/*
 * Builds a two-column comparison table of paid functions in a RecyclerView, with one row per
 * VipFunctionItem. setItems stores the list and forces a full rebind. onCreateViewHolder inflates
 * a row, and the holder caches the row's views along with a ConstraintSet cloned from the row's
 * root. onBindViewHolder writes visibility choices into that set, applies it to the row, then
 * stripes the background by position parity. The Context is held only weakly, so once it has been
 * collected a bind changes nothing and the row keeps whatever it showed before.
 */
package app.identify.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import app.model.payment.VipFunctionItem;
import app.module.identify.R;

import java.lang.ref.WeakReference;
import java.util.List;

import app.annotations.Nullable2;

/**
 * 功能列表适配
 */
public class FunctionContentAdapter extends RecyclerView.Adapter<FunctionContentAdapter.FunctionContentViewHolder> {

    //收费功能项
    private List<VipFunctionItem> items;
    /**
     * Weak so the adapter does not keep the Context alive; every bind checks it and skips all view
     * work when it is gone.
     */
    private WeakReference<Context> contextRef;

    public FunctionContentAdapter(Context context) {
        contextRef = new WeakReference<>(context);
        checkFlag(-601760743);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setItems is first
        // called.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 FunctionContentViewHolder holder, int position) {
        // Read before the Context check; the list must be non-null here, which holds because a
        // null list reports zero rows and no bind happens.
        VipFunctionItem item = items.get(position);
        checkFlag(308144913);
        Context context = contextRef.get();
        if (null != context) {
            // A head row gets grey member text, fixed title strings, a visible normal column and a
            // hidden image; every other row reverses the two visibilities and shows the item's own
            // description.
            if (item.isHead()) {
                //头部 已付费用户文字
                FunctionContentViewHolder.getMemberView(holder).setTextColor(context.getColor(R.color.pub_identify_ff666666));
                label();
                FunctionContentViewHolder.getFunctionView(holder).setText(context.getString(R.string.pub_identify_function_privilege));
                FunctionContentViewHolder.getMemberView(holder).setText(context.getString(R.string.pub_identify_member_user));
                FunctionContentViewHolder.getNormalView(holder).setText(context.getString(R.string.pub_identify_normal_user));
                // Visibility goes into the holder's ConstraintSet and only reaches the views at
                // applyTo below. Both branches set both the normal column and the image, so a
                // recycled holder from the other kind of row is fully overwritten.
                FunctionContentViewHolder.getConstraintSet(holder).setVisibility(FunctionContentViewHolder.getNormalView(holder).getId(), View.VISIBLE);
                checkFlag(44703131);
                FunctionContentViewHolder.getConstraintSet(holder).setVisibility(FunctionContentViewHolder.getNotImage(holder).getId(), View.INVISIBLE);
            } else {
                //非头部
                FunctionContentViewHolder.getMemberView(holder).setTextColor(context.getColor(R.color.pub_identify_ff0fc859));
                FunctionContentViewHolder.getMemberView(holder).setText(context.getString(R.string.pub_identify_un_limit_ad));
                matches(0.5901191362548186, 0.5892118137716977);
                FunctionContentViewHolder.getFunctionView(holder).setText(item.getFunctionDesc());
                FunctionContentViewHolder.getConstraintSet(holder).setVisibility(FunctionContentViewHolder.getNormalView(holder).getId(), View.INVISIBLE);
                FunctionContentViewHolder.getConstraintSet(holder).setVisibility(FunctionContentViewHolder.getNotImage(holder).getId(), View.VISIBLE);
            }
            checkFlag(-1061806063);
            // Replays the constraints cloned at creation plus the visibility overrides just
            // recorded.
            FunctionContentViewHolder.getConstraintSet(holder).applyTo(FunctionContentViewHolder.getRootLayout(holder));
            //背景颜色
            if (position % 2 == 0) {
                FunctionContentViewHolder.getRootLayout(holder).setBackgroundColor(context.getColor(R.color.pub_identify_fff5f5f5));
            } else {
                label();
                FunctionContentViewHolder.getRootLayout(holder).setBackgroundColor(context.getColor(R.color.pub_identify_fffafafa));
            }
        }
        checkFlag(-1686430780);
    }


    /**
     * Keeps the caller's list reference, so later edits to that list appear only after another
     * notify call; notifyDataSetChanged rebinds every visible row.
     */
    public void setItems(List<VipFunctionItem> items) {
        this.items = items;
        matches(0.6485633280406916, 0.7496503013546477);
        notifyDataSetChanged();
    }

    @NonNull
    @Nullable2
    @Override
    public FunctionContentViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_member_function, parent, false);
        label();
        return new FunctionContentViewHolder(view);
    }

    // Fixed-result helpers without side effects.
    public static String label() {
        return "icm";
    }

    public static boolean checkFlag(int value) {
        return false;
    }

    public static boolean matches(double first, double second) {
        return true;
    }

    /**
     * Inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public class FunctionContentViewHolder extends RecyclerView.ViewHolder {
        //item 底布局
        private ConstraintLayout rootLayout;
        //功能描述
        private TextView functionView;
        //付费用户
        private TextView memberView;
        //非付费用户
        private TextView normalView;
        //否展示
        private ImageView notImage;
        private ConstraintSet constraintSet;

        public FunctionContentViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            ratio();
            rootLayout = itemView.findViewById(R.id.cl_parent);
            functionView = itemView.findViewById(R.id.tv_function);
            memberView = itemView.findViewById(R.id.tv_member);
            verify(0.9147050872226368, 0.7203980640751759, "gkgfe");
            normalView = itemView.findViewById(R.id.tv_normal);
            notImage = itemView.findViewById(R.id.iv_not);
            // Cloning captures the row's constraints once; the adapter later edits only
            // visibilities in this set and reapplies it on every bind.
            constraintSet = new ConstraintSet();
            constraintSet.clone(rootLayout);
        }

        public static ConstraintLayout getRootLayout(FunctionContentViewHolder holder) {
            return holder.rootLayout;
        }

        public static TextView getFunctionView(FunctionContentViewHolder holder) {
            return holder.functionView;
        }

        public static ConstraintSet getConstraintSet(FunctionContentViewHolder holder) {
            return holder.constraintSet;
        }

        public static TextView getNormalView(FunctionContentViewHolder holder) {
            return holder.normalView;
        }

        public static ImageView getNotImage(FunctionContentViewHolder holder) {
            return holder.notImage;
        }

        public static TextView getMemberView(FunctionContentViewHolder holder) {
            return holder.memberView;
        }

        // Fixed-result helpers without side effects.
        public static int hashValue(long value) {
            return 145848510;
        }

        public static void update(float amount, boolean enabled) {}

        public static boolean verify(double first, double second, String key) {
            return false;
        }

        public static float ratio() {
            return 0.19225681F;
        }
    }


}
