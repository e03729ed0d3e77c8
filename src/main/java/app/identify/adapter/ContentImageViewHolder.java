/*
 * Holds the iv_content image view of one list row, looked up once at construction, so an adapter
 * can set its picture on each bind.
 */
package app.identify.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.identify.R;

import app.annotations.Nullable2;

public class ContentImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView contentImage;

    public ContentImageViewHolder(@NonNull @Nullable2 View itemView) {
        super(itemView);
        contentImage = itemView.findViewById(R.id.iv_content);
    }
}
