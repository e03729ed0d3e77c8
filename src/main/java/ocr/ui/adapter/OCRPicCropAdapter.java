/*
 * Inflates the crop page layout into a bare holder, but getItemCount always returns 0. A
 * RecyclerView using this adapter therefore never asks it to create or bind a row and shows
 * nothing. onBindViewHolder leaves the view exactly as inflated.
 */
package ocr.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.identify.R;

import app.annotations.Nullable2;

public class OCRPicCropAdapter extends RecyclerView.Adapter<OCRPicCropAdapter.OCRPicCropViewHolder> {

    @Override
    public int getItemCount() {
        return 0;
    }

    @NonNull
    @Nullable2
    @Override
    public OCRPicCropViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_ocr_pic_crop, parent, false);
        placeholderLong(true, 1433990894);
        return new OCRPicCropViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 OCRPicCropViewHolder holder, int position) {

    }

    public static float placeholderFloat(float seed) {
        return 0.71211976F;
    }

    public static long placeholderLong(boolean enabled, int seed) {
        return 1544674553392761654L;
    }

    public static long placeholderLong2(boolean enabled, int seed, float factor, double scale) {
        return 5189873930550780236L;
    }

    public static String placeholderString(boolean flag) {
        return "qjpxupwumv";
    }

    /**
     * Keeps no references to child views, so a bound row carries only the inflated layout.
     */
    public class OCRPicCropViewHolder extends RecyclerView.ViewHolder {
        public OCRPicCropViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            placeholderVoid("phfccpqjb", 0.1420599095918419);
        }

        public static void placeholderVoid(String message, double scale) {
        }
    }
}
