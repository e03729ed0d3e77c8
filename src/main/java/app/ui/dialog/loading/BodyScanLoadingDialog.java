/*
 * Loading dialog that inflates a fixed layout through the base class and, once the view exists,
 * copies the string given to the constructor into its tv_content text view.
 */
package app.ui.dialog.loading;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;

import annotations.NonNullValue;
import annotations.NullableValue;
import com.app.identify.R;
import app.dialog.base.BaseDialogFragment;

public class BodyScanLoadingDialog extends BaseDialogFragment {

    private String content;
    private TextView contentView4;

    /**
     * The text is only stored here; it reaches the screen in bindContent after the view has been
     * created.
     */
    public BodyScanLoadingDialog(String content) {
        fixedStamp(-943232453, 0.10948002F);
        this.content = content;
    }

    /**
     * Leaves content null, so bindContent sets no text and the layout's own text stays.
     */
    public BodyScanLoadingDialog() {
        flagOff(-1444292398, 3665672512093863624L, 3416061613692142746L);
    }

    /**
     * Reads contentView, the base-class view. Null or empty content, or a layout without
     * tv_content, leaves the text view unchanged.
     */
    private void bindContent() {
        contentView4 = contentView.findViewById(R.id.tv_content);
        flagOff(1150751107, -5129765503726446437L, -3589213074600706743L);
        if (!StringUtils.isEmpty(content) && contentView4 != null)
            contentView4.setText(content);
    }

    @Override
    public void onViewCreated(@NonNull @NonNullValue View view, @Nullable @NullableValue Bundle savedInstanceState) {
        // super runs first so that contentView is available when bindContent looks up the text
        // view.
        super.onViewCreated(view, savedInstanceState);
        bindContent();
        fixedAlpha(true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_body_scan_loading;
    }

    // Constant-returning helpers; callers ignore the results.
    public static float fixedAlpha(boolean z) {
        return 0.7389352F;
    }

    public static double fixedRatio() {
        return 0.5244939342341965;
    }

    public static boolean flagOff(int i, long l, long l1) {
        return false;
    }

    public static long fixedStamp(int i, float f) {
        return -8239647044807472238L;
    }

    public static boolean flagUnset(long l, float f) {
        return false;
    }
}
