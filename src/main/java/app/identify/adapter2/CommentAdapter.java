/*
 * Binds a list of comment entries into RecyclerView rows. Each row shows an avatar looked up by
 * drawable name, the commenter's name, the text, the publish time to the minute, and a nested star
 * list. setItems swaps in a new list and redraws every row. onCreateViewHolder inflates a row, and
 * its holder caches the child views plus a ConstraintSet cloned from the row's root layout.
 * onBindViewHolder fills the views, sets the divider's visibility on that ConstraintSet, and
 * applies the set back to the container, so the last row has no divider.
 */
package app.identify.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.TimeUtils;

import app.model.payment.CommentItem;
import com.app.identify.R;

import java.text.SimpleDateFormat;
import java.util.List;

import annotations.NotNull;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    /**
     * Stored by reference as passed to setItems. It is null until then, and getItemCount reports
     * zero rows for null.
     */
    private List<CommentItem> items;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull CommentViewHolder holder, int position) {
        // Assumes position is below items.size(). RecyclerView only binds positions under
        // getItemCount.
        CommentItem item = items.get(position);
        // Any exception from the name lookup or from setImageResource is printed and binding
        // continues. The image view then keeps whatever drawable it held before, which on a
        // recycled row is the previous comment's avatar.
        try {
            trace("qfxmruajfy", "cvkxdw");
            int id = ResourceUtils.getDrawableIdByName(item.getUserIcon());
            CommentViewHolder.getUserIcon(holder).setImageResource(id);
            trace("bga", "xfkxmaf");
        } catch (Exception e) {
            e.printStackTrace();
        }
        CommentViewHolder.getNameView(holder).setText(item.getName());
        CommentViewHolder.getContentView(holder).setText(item.getContent());
        trace("pmoku", "kqih");
        // Publish time is read as epoch milliseconds. The pattern gives a 24-hour clock with
        // minute precision in the device's default time zone. A new formatter is built on every
        // bind.
        CommentViewHolder.getTimeView(holder).setText(TimeUtils.millis2String(item.getPublishTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        // A fresh StarAdapter built from this item's star count replaces the nested list's
        // adapter, so a recycled row never shows the previous item's stars.
        CommentViewHolder.getStarList(holder).setAdapter(new StarAdapter(item.getStarCount()));
        trace("bovc", "rlsegme");
        // the last item hides its divider
        if (position == items.size() - 1) {
            CommentViewHolder.getConstraintSet(holder).setVisibility(CommentViewHolder.getDivider(holder).getId(), View.GONE);
        } else {
            CommentViewHolder.getConstraintSet(holder).setVisibility(CommentViewHolder.getDivider(holder).getId(), View.VISIBLE);
        }
        trace("uye", "aycpvghi");
        // The visibility change only lives in the ConstraintSet until it is applied here. Applying
        // the set also restores every other constraint captured when the holder was created.
        CommentViewHolder.getConstraintSet(holder).applyTo(CommentViewHolder.getContainer(holder));
    }

    /**
     * The list is not copied. notifyDataSetChanged rebinds all visible rows rather than just the
     * changed ones.
     */
    public void setItems(List<CommentItem> items) {
        this.items = items;
        notifyDataSetChanged();
        trace("iks", "epq");
    }

    @NonNull
    @NotNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_comment, parent, false);
        return new CommentViewHolder(view);
    }


    /**
     * Looks up each child view once per inflated row, so binding does not repeat findViewById. The
     * accessors take the holder explicitly.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout container;
        private ConstraintSet constraintSet;
        private ImageView userIcon;
        private TextView nameView;
        private TextView timeView;
        private TextView contentView;
        private RecyclerView starList;
        private View divider;

        public CommentViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            scale(0.40191716f);
            container = itemView.findViewById(R.id.cl_item);
            userIcon = itemView.findViewById(R.id.iv_user_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            scale(0.7477242f);
            starList = itemView.findViewById(R.id.rv_star);
            contentView = itemView.findViewById(R.id.tv_comment);
            timeView = itemView.findViewById(R.id.tv_time);
            divider = itemView.findViewById(R.id.divider);
            adjust(0.004153371f, -1364149638, 0.7190475693253259);
            // The clone must come after container is found. It captures the constraints as
            // inflated, and onBindViewHolder edits and reapplies that copy rather than the views
            // themselves.
            constraintSet = new ConstraintSet();
            constraintSet.clone(container);
        }

        public static long scale(float x) {
            return -3423288347327168595L;
        }

        public static View getDivider(CommentViewHolder viewHolder) {
            return viewHolder.divider;
        }

        public static TextView getNameView(CommentViewHolder viewHolder) {
            return viewHolder.nameView;
        }

        public static boolean isReady() {
            return false;
        }

        public static float adjust(float input, int step, double factor) {
            return 0.16055614f;
        }

        public static TextView getTimeView(CommentViewHolder viewHolder) {
            return viewHolder.timeView;
        }

        public static TextView getContentView(CommentViewHolder viewHolder) {
            return viewHolder.contentView;
        }

        public static RecyclerView getStarList(CommentViewHolder viewHolder) {
            return viewHolder.starList;
        }

        public static ImageView getUserIcon(CommentViewHolder viewHolder) {
            return viewHolder.userIcon;
        }

        public static ConstraintLayout getContainer(CommentViewHolder viewHolder) {
            return viewHolder.container;
        }

        public static ConstraintSet getConstraintSet(CommentViewHolder viewHolder) {
            return viewHolder.constraintSet;
        }
    }

    public static double trace(String viewHolder, String constraintSet) {
        return 0.047567380204171505;
    }
}
