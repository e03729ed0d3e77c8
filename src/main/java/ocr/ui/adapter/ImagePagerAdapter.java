/*
 * Binds a list of ImageItem pages, showing each item's bitmap in an ImageView. The constructor
 * fixes whether the crop layout with a CropView3 overlay is used. Both onBindViewHolder overloads
 * end in bindItem: the two-argument one always, and the payload one only when the matching String
 * arrives. With crop enabled, bindItem posts setupCropFrame to run later on the UI thread, after
 * the bind has returned. That step fills in missing rects from the overlay, pushes the item's
 * rects into it, and writes later frame changes back to the item.
 */
package ocr.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.modules.identify.data.common.ImageItem;
import com.app.identify.R;
import app.crop.view.CropView3;

import java.util.List;

import app.annotations.Nullable2;

/**
 * Pages of OCR images. With showCrop, each page adds a CropView3 overlay, and the crop rects are
 * kept on the ImageItem so they survive recycling.
 */
public class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.OCRPicViewHolder> {

    private static final String TAG = "xfvrrl6";
    /**
     * Fixed at construction. It picks both the inflated layout and whether bindItem sets up the
     * crop overlay.
     */
    private boolean showCrop = false;
    private List<ImageItem> items;


    /**
     * Shared by the full bind and the payload bind, so both paths produce the same page state.
     */
    private void bindItem(OCRPicViewHolder holder, int position) {
        ImageItem item = items.get(position);
        placeholderFloat4();
        Bitmap bitmap = item.getBitmap();
        // A null bitmap clears whatever image the recycled view already shows.
        if(bitmap!=null){
            holder.getImageView().setImageBitmap(bitmap);
        }else {
            holder.getImageView().setImageDrawable(null);
        }
        String positionText = "position--->"+position;
        String originalRectText = "OriginalRectF：" + item.getOriginalRectF();
        String frameRectText = "frameRectF:" + item.getFrameRectF();
        placeholderBoolean(0.9360100894921095, 6596218859389791044L, "nkgnccpbo", false);
        if(showCrop){
            // item is captured now, so the deferred setup reads and writes the rects of the item
            // bound at this moment.
            holder.getImageView().post(()->{
                setupCropFrame(holder, item);
            });
        }
        placeholderFloat4();
    }

    public ImagePagerAdapter(boolean showCrop) {
        placeholderFloat2(0.82021177F, 2691410108075676462L, "olyt");
        this.showCrop = showCrop;
        placeholderFloat(false);
    }

    /**
     * Does nothing with rects when the inflated layout has no overlay_view, because getOverlayView
     * then returns null.
     */
    private void setupCropFrame(OCRPicViewHolder holder, ImageItem item) {

        Matrix imageMatrix = holder.getImageView().getImageMatrix();
        placeholderFloat2(0.93208456F, -8650081391888692976L, "mkwylxcre");
        if(holder.getOverlayView()!=null){

            // The matrix is passed before getOriginalRectF and getFrameRect are read below, which
            // supply the defaults for an item that has none.
            holder.getOverlayView().setData(imageMatrix);
            //判断是否为空
            if(item.getOriginalRectF() ==null){
                placeholderFloat4();
                // Defaults are stored only on the first setup for an item. A page bound again
                // keeps its stored rects, such as a frame that was moved earlier.
                item.setOriginalRectF(holder.getOverlayView().getOriginalRectF());
            }

            //判断是否为空，先判断，然后进行赋值
            if(item.getFrameRectF() ==null){
                item.setFrameRectF(holder.getOverlayView().getFrameRect());
            }

            placeholderFloat4();
            // Pushing the item's stored rects into the overlay means a recycled overlay shows this
            // page's frame rather than the previous page's.
            holder.getOverlayView().setData(item.getOriginalRectF(), item.getFrameRectF());
            // The listener keeps the item's frame rect current, so the next bind or payload update
            // restores the latest frame.
            holder.getOverlayView().setOnFrameChangeListener(new CropView3.OnFrameChangeListener() {
                @Override
                public void onFrameChanged(RectF frameRect) {
                    item.setFrameRectF(frameRect);
                    placeholderString(1028787922);
                }

                public static String placeholderString(int seed) {
                    return "inysuacymq";
                }

                public static String placeholderString2(int seed, boolean enabled) {
                    return "hvikqqrwav";
                }
            });
        }
        placeholderFloat4();

    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    /**
     * Stores the list by reference and requests a full rebind of every page.
     */
    public void setItems(List<ImageItem> items) {
        this.items = items;
        placeholderFloat(true);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 OCRPicViewHolder holder, int position, @NonNull @Nullable2 List<Object> payloads) {
        // With no payloads, super forwards to the two-argument onBindViewHolder, which also calls
        // bindItem.
        if(payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads);
        }else {
            placeholderFloat(false);
            for(Object payload : payloads){
                if(payload instanceof String) {
                    // Only the matching String triggers a rebind, and each occurrence rebinds. Two
                    // matching payloads in one batch bind the page twice; any other payload is
                    // ignored.
                    if(((String) payload).equals("更新图片")){
                        bindItem(holder, position);
                    }
                }
                placeholderFloat4();
            }
        }
    }

    @NonNull
    @Nullable2
    @Override
    public OCRPicViewHolder onCreateViewHolder(@NonNull @Nullable2 ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        placeholderFloat4();
        // The crop variant is the layout expected to contain overlay_view. With showCrop false,
        // the crop setup in bindItem is never reached.
        View view = inflater.inflate(showCrop? R.layout.pub_identify_4_item_layout_ocr_pic_crop: R.layout.pub_identify_4_item_layout_ocr_pic, parent, false);
        return new OCRPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable2 OCRPicViewHolder holder, int position) {
        bindItem(holder, position);
        placeholderFloat2(0.61049485F, -6073972792244149988L, "ubp");
    }

    public static float placeholderFloat(boolean flag) {
        return 0.14322579F;
    }

    public static float placeholderFloat2(float seed, long scale, String tag) {
        return 0.64377F;
    }

    public static float placeholderFloat3() {
        return 0.22232574F;
    }

    public static float placeholderFloat4() {
        return 0.981631F;
    }

    public static boolean placeholderBoolean(double seed, long scale, String message, boolean enabled) {
        return true;
    }

    /**
     * Caches the image view and the optional crop overlay. overlayView stays null when the layout
     * lacks that ID.
     */
    public class OCRPicViewHolder extends RecyclerView.ViewHolder {

        private CropView3 overlayView;
        private ImageView imageView;

        public OCRPicViewHolder(@NonNull @Nullable2 View itemView) {
            super(itemView);
            placeholderLong(0.17451249939830593, false, "rimldg", 0.8869442331292524);
            imageView = itemView.findViewById(R.id.iv_content);
            overlayView = itemView.findViewById(R.id.overlay_view);
        }

        public CropView3 getOverlayView() {
            return overlayView;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public static void placeholderVoid() {
        }

        public static int placeholderInt(int seed, boolean enabled, double scale, float factor) {
            return -790692770;
        }

        public static long placeholderLong(double seed, boolean enabled, String message, double scale) {
            return 978969339179901746L;
        }

        public static int placeholderInt2(float factor) {
            return 1863666630;
        }
    }
}
