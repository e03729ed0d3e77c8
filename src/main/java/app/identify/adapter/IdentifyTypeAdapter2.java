/*
 * Shows IdentifyItem entries in a RecyclerView, each inflated from the layout id that the item
 * reports as its view type. A display mode fixed at construction picks which colors, backgrounds
 * and constraint edits binding applies. Each row tap passes the item's type to the
 * TypeClickListener. Each holder keeps a ConstraintSet cloned from its root layout, edits it while
 * binding and applies it back. When the adapter is attached to a GridLayoutManager, each item sets
 * its own column span. Items arrive through setItems.
 */
package app.identify.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ResourceUtils;

import app.identify.model.IdentifyItem;
import app.identify.R;

import java.lang.ref.WeakReference;
import java.util.List;

import app.annotations.Nullable2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyTypeAdapter2 extends RecyclerView.Adapter<IdentifyTypeAdapter2.IdentifyTypeViewHolder> {
    /**
     * Null until setItems is called, and getItemCount reports zero until then, so binding never
     * reads it while it is null.
     */
    private List<IdentifyItem> items;

    /**
     * Selects the styling branch in onBindViewHolder; only 2, 3, 5 and 6 have a branch, and any
     * other value gets only the shared label, text, icon and click steps.
     */
    private int displayMode = 1;
    /**
     * Held weakly so the adapter does not keep the fragment alive; binding reads the fragment's
     * resources through it for title colors in modes 3 and 5.
     */
    private WeakReference<Fragment> fragmentRef;

    public interface TypeClickListener {
        void onTypeClicked(int typeId);
    }

    private TypeClickListener listener;

    /**
     * The mode is stored as given and never changes; the listener may be null, in which case taps
     * do nothing.
     */
    public IdentifyTypeAdapter2(Fragment fragment, int mode, TypeClickListener listener) {
        this.fragmentRef = new WeakReference<>(fragment);
        displayMode = mode;
        this.listener = listener;
    }

    @NonNull
    @Nullable2
    @Override
    public IdentifyTypeViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        // the view type is the layout resource id of the item
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new IdentifyTypeViewHolder(view);
    }

    /**
     * Each item gives its own view type, which onCreateViewHolder inflates as a layout, so items
     * with different layouts get separate pools of reused holders.
     */
    @Override
    public int getItemViewType(int position) {
        if(items != null && items.size() > 0) {
            return items.get(position).getViewType();
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(
            @NonNull @Nullable2 IdentifyTypeViewHolder holder, int position) {
        IdentifyItem item = items.get(position);
        // Mode-specific styling runs first, then the shared steps for every mode: new-label
        // visibility, applying the constraint set, icon, title, description and click.
        if (displayMode == 3) {
            if (holder.titleView != null) {
                holder.titleView.setTextColor(fragmentRef.get().getResources().getColor(R.color.pub_identify_ffffffff));
            }
            if (holder.parentLayout != null) {
                holder.parentLayout.setBackground(ResourceUtils.getDrawable(item.getBgResId()));
            }
        } else if (displayMode == 2) {
            if (holder.parentLayout != null) {
                holder.parentLayout.setBackground(ResourceUtils.getDrawable(item.getBgResId()));
                if (holder.constraintSet != null) {
                    // Type 7 gets a 349:199 icon ratio and every other type gets 236:208; the "w,"
                    // prefix makes ConstraintLayout derive the width from the height.
                    if (item.getType() == 7) {
                        holder.constraintSet.setDimensionRatio(holder.iconView.getId(), "w,349:199");
                    } else {
                        holder.constraintSet.setDimensionRatio(holder.iconView.getId(), "w,236:208");
                    }
                    holder.constraintSet.applyTo(holder.parentLayout);
                }
            }
        } else if (displayMode == 5) {
            // Types 11, 8 and 7 get a white title and all others a dark one; the color is written
            // on every bind because holders are reused across items.
            if (item.getType() == 11 || item.getType() == 8) {
                if (holder.titleView != null) {
                    holder.titleView.setTextColor(fragmentRef.get().getResources().getColor(R.color.pub_identify_ffffffff));
                }
            } else if (item.getType() == 7) {
                if (holder.titleView != null) {
                    holder.titleView.setTextColor(fragmentRef.get().getResources().getColor(R.color.pub_identify_ffffffff));
                }
            } else {
                if (holder.titleView != null) {
                    holder.titleView.setTextColor(fragmentRef.get().getResources().getColor(R.color.pub_identify_ff222222));
                }
            }
            // Image-background items draw the background into its own image view and show an image
            // title; its width percent and aspect ratio come from the item and take effect through
            // the shared applyTo below.
            if (item.isImgBg()) {
                if (holder.backgroundView != null) {
                    holder.backgroundView.setImageResource(item.getBgResId());
                }
                if (holder.titleImageView != null) {
                    holder.titleImageView.setImageResource(item.getImgTitleResId());
                    if (holder.constraintSet != null) {
                        holder.constraintSet
                                .constrainPercentWidth(
                                        holder.titleImageView.getId(),
                                        item.getTitleWidthPercent()
                                );
                        holder.constraintSet.setDimensionRatio(holder.titleImageView.getId(), item.getTitleAspectRatio());
                    }
                }
            } else {
                // A background id of zero leaves the layout's current background in place.
                if (holder.parentLayout != null && item.getBgResId() != 0) {
                    holder.parentLayout.setBackground(ResourceUtils.getDrawable(item.getBgResId()));
                }
            }
        } else if (displayMode == 6) {
            if (holder.parentLayout != null && item.getBgResId() != 0) {
                holder.parentLayout.setBackground(ResourceUtils.getDrawable(item.getBgResId()));
            }
        }

        // Only type 11 shows the new label; both branches write the visibility, so a reused holder
        // does not keep the previous item's state.
        if (item.getType() == 11) {
            if (holder.newLabelView != null && holder.constraintSet != null) {
                holder.constraintSet.setVisibility(holder.newLabelView.getId(), View.VISIBLE);
            }
        } else {
            if (holder.newLabelView != null && holder.constraintSet != null) {
                holder.constraintSet.setVisibility(holder.newLabelView.getId(), View.GONE);
            }
        }

        // Pushes every ConstraintSet edit made above onto the root layout; without it the ratio,
        // width and visibility changes would not show. The set exists only when parentLayout was
        // found.
        if (holder.constraintSet != null) {
            holder.constraintSet.applyTo(holder.parentLayout);
        }

        if (holder.iconView != null) {
            holder.iconView.setImageResource(item.getIconRes());
        }
        if (holder.titleView != null) {
            holder.titleView.setText(item.getTitle());
        }
        if (holder.descView != null) {
            holder.descView.setText(item.getDesc());
        }
        // The lambda captures the item bound here, so a tap reports that item's type rather than
        // its position.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> notifyItemClick(item));
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Only the item's type is forwarded, so listeners tell rows apart by type, not by position.
     */
    private void notifyItemClick(IdentifyItem item) {
        if (listener != null) {
            listener.onTypeClicked(item.getType());
        }
    }

    /**
     * The span lookup is installed only if the RecyclerView already has a GridLayoutManager at the
     * moment the adapter is attached.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Each item states how many columns it covers; for example, on a 2-column grid
                    // an item with span 2 fills a whole row and two span-1 items share one.
                    return items == null ? 0 : items.get(position).getSpan();
                }
            });
        }
    }

    /**
     * Stores the caller's list itself rather than a copy and redraws every row; later edits to
     * that list show only after another notify call.
     */
    public void setItems(List<IdentifyItem> list) {
        this.items = list;
        this.notifyDataSetChanged();
    }

    public class IdentifyTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;
        public ImageView iconView;
        public ConstraintLayout parentLayout;
        private TextView newLabelView;
        private ImageView backgroundView;
        private ImageView titleImageView;

        private ConstraintSet constraintSet;

        public IdentifyTypeViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            // Each lookup returns null when the inflated layout lacks that id, and rows from
            // different layouts fill different subsets, which is why binding checks every field
            // before use.
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
            iconView = itemView.findViewById(R.id.iv_icon);
            parentLayout = itemView.findViewById(R.id.cl_parent);
            newLabelView = itemView.findViewById(R.id.tv_new_label);
            backgroundView = itemView.findViewById(R.id.iv_bg);
            titleImageView = itemView.findViewById(R.id.iv_title);
            // The set starts as a copy of the root layout's constraints at inflation; binding
            // edits this copy and applies it back, so any constraint a bind does not rewrite keeps
            // its last value.
            if (parentLayout != null) {
                constraintSet = new ConstraintSet();
                constraintSet.clone(parentLayout);
            }
        }
    }
}
