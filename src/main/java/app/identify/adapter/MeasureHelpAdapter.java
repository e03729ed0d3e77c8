/*
 * Shows measuring help lines. Each string gets " img" appended, a short span starting at character
 * 8 is coloured, and the trailing "img" is drawn as a 16dp icon. setItems stores the lines and the
 * highlightFirst flag together, and that flag decides how long the coloured span is on the first
 * row.
 */
package app.identify.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import app.identify.R;

import java.util.List;

import app.span.DrawableSpan;

import app.annotations.Nullable2;

public class MeasureHelpAdapter extends RecyclerView.Adapter<MeasureHelpAdapter.MeasureHelpViewHolder> {

    private List<String> items;
    /**
     * When this is false, the first row colours four characters instead of two.
     */
    private boolean highlightFirst;
    private Context context;

    public MeasureHelpAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 MeasureHelpViewHolder holder, int position) {
       // The appended suffix provides the three characters that the icon span replaces further
       // down.
       String originText = items.get(position) + " img";
        if (StringUtils.isEmpty(originText)) {
            holder.textView.setText("");
        } else {
            // Example: with highlightFirst false, row 0 colours characters 8 to 11, and every
            // other row colours characters 8 and 9.
            int keywordWordCount = 2;
            if (!highlightFirst && position == 0) {
                keywordWordCount = 4;
            }

            try {
                SpannableString spannableString = new SpannableString(originText);
                ForegroundColorSpan fcs = new ForegroundColorSpan(context.getResources().getColor(R.color.pub_identify_ffef2626));
                // The span needs the text to be at least 8 plus keywordWordCount characters long;
                // a shorter line throws, the exception is caught below, and that row's text is not
                // set.
                spannableString.setSpan(fcs,
                        8,
                        8 + keywordWordCount,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                Drawable dp = context.getResources().getDrawable(R.drawable.pub_identify_4_sure_icon);
                // The icon is drawn as a 16dp by 16dp square.
                dp.setBounds(0, 0, SizeUtils.dp2px(16), SizeUtils.dp2px(16));
                DrawableSpan span = new DrawableSpan(dp);
                // the trailing " img" placeholder is replaced by the icon
                int start = originText.length() - 3;
                // Example: for "abc img" the length is 7, so the span covers 4 to 7, which is
                // exactly "img", and the space before it stays visible.
                int end = originText.length();
                spannableString.setSpan(span, start, end, 1);

                holder.textView.setText(spannableString);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @NonNull
    @Nullable2
    @Override
    public MeasureHelpViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_measure_help, parent, false);
        return new MeasureHelpViewHolder(view);
    }

    /**
     * The flag and the list are set before the single full refresh, so every row is bound with the
     * matching flag; a null list shows nothing.
     */
    public void setItems(List<String> list, boolean highlightFirst) {
        this.highlightFirst = highlightFirst;
        items = list;
        notifyDataSetChanged();
    }

    public class MeasureHelpViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public MeasureHelpViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_content);
        }
    }
}
