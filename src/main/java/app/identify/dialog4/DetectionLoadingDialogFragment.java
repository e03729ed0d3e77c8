/*
 * Shows a loading dialog made only of its layout, with no title and a transparent style. It has no
 * views or callbacks of its own, so whoever shows it must also dismiss it.
 */
package app.identify.dialog4;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.app.identify.R;
import app.dialog.base.BaseDialogFragment;

//识别页 检测加载中
public class DetectionLoadingDialogFragment extends BaseDialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.pub_identify_transparent_style);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_detection_loading;
    }
}
