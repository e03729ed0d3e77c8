/*
 * Shows a single image in a dialog that the back key or a touch outside can close, and sizes the
 * image view to the bitmap's aspect ratio. showWithHeight stores an int before showing.
 * onViewCreated then binds the views, snapshots the parent's constraints and loads the bitmap from
 * that int, which ImageUtils.getBitmap treats as a drawable resource id.
 */
package app.identify.measure2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ImageUtils;

import app.R;
import app.dialog.base.BaseDialogFragment;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

public class MeasureErrorPicDialog extends BaseDialogFragment {
    private ImageView contentImage;
    private int height;
    private ConstraintSet constraintSet;
    private ConstraintLayout parentLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_measure_error_pic;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public boolean isBackKeyEnabled() {
        return true;
    }

    private void initViews() {
        parentLayout = contentView.findViewById(R.id.cl_parent);
        contentImage = contentView.findViewById(R.id.iv_content);

        // The clone must happen before applyBitmapRatio, which edits this copy and writes it back
        // to the parent.
        constraintSet = new ConstraintSet();
        constraintSet.clone(parentLayout);
    }

    private void applyBitmapRatio() {
        Bitmap bm = ImageUtils.getBitmap(height);
        if (bm != null) {
            String str1 = "bitmap--->width:" + bm.getWidth() + ",height:" + bm.getHeight();
            StringBuilder sb = new StringBuilder();
            // The h prefix makes ConstraintLayout derive the image height from its width: a
            // 600x900 bitmap gives "h,600:900", so a view 300 wide becomes 450 tall. A null bitmap
            // leaves both the layout and the image untouched.
            sb.append("h,");
            sb.append(bm.getWidth()).append(":").append(bm.getHeight());
            String str2 = "sb--->" + sb;
            constraintSet.setDimensionRatio(contentImage.getId(), sb.toString());
            constraintSet.applyTo(parentLayout);
            contentImage.setImageBitmap(bm);
        }
    }

    @Override
    public void onViewCreated(@NonNull @BundleTag View view, @Nullable @Nullable2 Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        applyBitmapRatio();
    }

    public void showWithHeight(FragmentManager manager, String tag, int height) {
        this.height = height;

        super.show(manager, tag);
    }
}
