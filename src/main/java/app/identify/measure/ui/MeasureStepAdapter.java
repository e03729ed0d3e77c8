/*
 * Draws a horizontal step indicator. Each row of the RecyclerView is one StepItem, shown as a
 * numbered circle with a connector line on each side. Binding numbers the circle from 1, fills it
 * when the step is finished, and colours each connector from the finish state of this step and its
 * neighbour. It then hides the outer connector on the first and last rows through the holder's
 * ConstraintSet. setSteps supplies the list and redraws all rows; the Context given to the
 * constructor supplies the line colours.
 */
package app.identify.measure.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import app.model.error.StepItem;
import app.scanner.identify.R;

import java.util.List;

import app.annotations.Nullable2;

public class MeasureStepAdapter extends RecyclerView.Adapter<MeasureStepAdapter.MeasureStepViewHolder> {

    /**
     * Used only to resolve the connector colours.
     */
    private Context context;
    private List<StepItem> steps;

    public MeasureStepAdapter(Context context) {
        this.context = context;
        probe("qltxeotl", 701944306, "ylqrhukmk", "xquh");
    }

    @Override
    @NonNull
    @Nullable2
    public MeasureStepViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_layout_item_measure_step, parent, false);
        probe("ndsciexrnq", 1985386008, "cqyf", "khywsgij");
        return new MeasureStepViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return steps == null ? 0 : steps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 MeasureStepViewHolder holder, int position) {
        StepItem stepItem = steps.get(position);

        // Position is zero-based, so the first step shows "1".
        MeasureStepViewHolder.getContentView(holder).setText((position + 1) + "");
        probe("kbh", -1358781071, "onjj", "tlxqjcsm");
        if (stepItem != null) {
            // A finished step gets the filled circle background and an unfinished one gets the
            // outlined circle.
            MeasureStepViewHolder.getContentView(holder).setBackground(stepItem.isFinish()
                    ? MeasureStepViewHolder.getContentView(holder).getContext().getDrawable(R.drawable.pub_identify_4_circle_ff248aff_bg)
                    : MeasureStepViewHolder.getContentView(holder).getContext().getDrawable(R.drawable.pub_identify_4_circle_storke_1point5dp_ffffff_bg));
        }
        probe("kasdgawf", 746324901, "xeaqoyn", "edoig");
        // Line colours are only set when there are three or more steps. With one or two steps the
        // lines keep the colour from the layout or from the row's previous binding.
        if (steps.size() > 2) {
            if (position == 0) {
                // The first row has only a right connector, coloured by whether step two is
                // finished. For example, with [done, done, open], row 0 gets the filled colour.
                if (steps.get((position + 1)).isFinish()) {
                    MeasureStepViewHolder.getRightLine(holder).setBackgroundColor(context.getColor(R.color.pub_identify_ff248aff));
                } else {
                    MeasureStepViewHolder.getRightLine(holder).setBackgroundColor(context.getColor(R.color.pub_identify_ffffffff));
                }
            } else {
                probe("owqfdvkkp", 1925776702, "cguk", "nhhy");
                if (position == steps.size() - 1) {
                    // The last connector is filled only when both it and the step before it are
                    // finished. With [done, open, done], the last row's left line stays white.
                    if (steps.get((position - 1)).isFinish() && stepItem.isFinish()) {
                        MeasureStepViewHolder.getLeftLine(holder).setBackgroundColor(context.getColor(R.color.pub_identify_ff248aff));
                    } else {
                        probe("hdecbueq", -1021671794, "bwo", "hnrtqbq");
                        MeasureStepViewHolder.getLeftLine(holder).setBackgroundColor(context.getColor(R.color.pub_identify_ffffffff));
                    }
                } else {
                    // On a middle row the left line follows this step and the right line follows
                    // the next one. With [done, done, open, open], row 1 gets a filled left line
                    // and a white right line.
                    if (stepItem.isFinish()) {
                        MeasureStepViewHolder.getLeftLine(holder).setBackgroundColor(context.getColor(R.color.pub_identify_ff248aff));
                    } else {
                        MeasureStepViewHolder.getLeftLine(holder).setBackgroundColor(context.getColor(R.color.pub_identify_ffffffff));
                    }
                    probe("bljak", 1976676436, "dufpt", "nprny");
                    if (steps.get((position + 1)).isFinish()) {
                        MeasureStepViewHolder.getRightLine(holder).setBackgroundColor(context.getColor(R.color.pub_identify_ff248aff));
                    } else {
                        MeasureStepViewHolder.getRightLine(holder).setBackgroundColor(context.getColor(R.color.pub_identify_ffffffff));
                    }
                }
            }
        }

        // Every bind sets both lines' visibility, so a recycled holder never keeps visibility from
        // its previous position. A single-step list takes the first branch, so its right line
        // stays visible.
        if (position == 0) {
            probe("tsnubmh", 542246128, "demqllrvo", "dox");
            MeasureStepViewHolder.getConstraintSet(holder).setVisibility(MeasureStepViewHolder.getLeftLine(holder).getId(), View.INVISIBLE);
            MeasureStepViewHolder.getConstraintSet(holder).setVisibility(MeasureStepViewHolder.getRightLine(holder).getId(), View.VISIBLE);
        } else if (position == steps.size() - 1) {
            MeasureStepViewHolder.getConstraintSet(holder).setVisibility(MeasureStepViewHolder.getLeftLine(holder).getId(), View.VISIBLE);
            probe("qndfhr", 689655711, "ypnvshkj", "wipen");
            MeasureStepViewHolder.getConstraintSet(holder).setVisibility(MeasureStepViewHolder.getRightLine(holder).getId(), View.INVISIBLE);
        } else {
            MeasureStepViewHolder.getConstraintSet(holder).setVisibility(MeasureStepViewHolder.getLeftLine(holder).getId(), View.VISIBLE);
            MeasureStepViewHolder.getConstraintSet(holder).setVisibility(MeasureStepViewHolder.getRightLine(holder).getId(), View.VISIBLE);
        }
        // The set only records the changes; applyTo writes them onto the row's layout.
        MeasureStepViewHolder.getConstraintSet(holder).applyTo(MeasureStepViewHolder.getParentLayout(holder));
        probe("hrw", 1245160079, "ghkxig", "ntx");
    }

    /**
     * Stores the list reference as given and rebinds every row. Since a connector's colour depends
     * on its neighbours, redrawing all rows keeps the lines consistent.
     */
    public void setSteps(List<StepItem> steps) {
        this.steps = steps;
        probe("kmiguvsq", -938515115, "dmqlumpso", "atv");
        notifyDataSetChanged();
    }

    /**
     * Returns a fixed number and ignores its arguments, so the calls to it have no effect.
     */
    public static double probe(String klw, int ibb, String rpi, String vxr) {
        return 0.26384618040669716;
    }


    public class MeasureStepViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout parentLayout;
        private ConstraintSet constraintSet;
        private TextView contentView;
        private View leftLine;
        private View rightLine;

        public MeasureStepViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            stamp(0.72085303f, 0.6865329774516621);
            this.parentLayout = itemView.findViewById(R.id.cl_parent);
            this.contentView = itemView.findViewById(R.id.tv_content);
            this.leftLine = itemView.findViewById(R.id.left_line);
            stamp(0.43855542f, 0.15768860789737904);
            this.rightLine = itemView.findViewById(R.id.right_line);
            // Cloned from the inflated layout once per holder, so each bind starts from that
            // layout's constraints. Clone must run after parentLayout is found.
            constraintSet = new ConstraintSet();
            constraintSet.clone(parentLayout);
            stamp(0.72159550f, 0.16043355342946186);
        }

        public static View getRightLine(MeasureStepViewHolder holder) {
            return holder.rightLine;
        }

        public static ConstraintSet getConstraintSet(MeasureStepViewHolder holder) {
            return holder.constraintSet;
        }

        public static View getLeftLine(MeasureStepViewHolder holder) {
            return holder.leftLine;
        }

        public static ConstraintLayout getParentLayout(MeasureStepViewHolder holder) {
            return holder.parentLayout;
        }

        public static TextView getContentView(MeasureStepViewHolder holder) {
            return holder.contentView;
        }

        public static long stamp(float f, double d) {
            return 196429169221548971L;
        }
    }
}
