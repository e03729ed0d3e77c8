package app.ui.usercenter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.reward.sdk.R;

/**
 * One row of the "me" tab's settings list (layout_usercenter_setting_item): its icon, title and
 * the line below the title, shown only when there is one.
 */
public class InfoViewHolder extends RecyclerView.ViewHolder {

    public InfoViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void setInfo(String title, int iconResId, String desc) {
        ((ImageView) itemView.findViewById(R.id.imageIv)).setImageResource(iconResId);
        setTextById(R.id.titleTv, title);
        TextView descView = setTextById(R.id.descTv, desc);
        // GONE, not INVISIBLE, so a null or empty line takes no space. Rows are reused, so VISIBLE
        // is set back when text returns.
        descView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
    }

    public TextView setTextById(@IdRes int id, CharSequence text) {
        TextView textView = itemView.findViewById(id);
        textView.setText(text);
        return textView;
    }
}
