/*
 * Full-screen dialog that asks whether the measurement is taken on the ground or not. After
 * onViewCreated looks up the two mode panels and the back button, a click on either panel passes
 * its boolean to setGroundMode. setGroundMode starts the measure activity through IdentifyManager
 * and then dismisses the dialog, while the back button only dismisses. onStart stretches the
 * dialog window to fill the screen each time the fragment starts.
 */
package app.identify.measure2;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.main.identify.R;
import app.dialog.base.BaseDialogFragment;

import app.ai.IdentifyManager;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 测量模式是否落地提示弹层：选择测量模式
 */
public class GroundModeDialog extends BaseDialogFragment {
    /**
     * Panel for the on-the-ground mode; a click on it leads to setGroundMode(true).
     */
    private ConstraintLayout onGroundLayout;

    /**
     * Panel for the not-on-the-ground mode; a click on it leads to setGroundMode(false).
     */
    private ConstraintLayout notOnGroundLayout;

    private ImageView backButton;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_fragment_measure_select_mode;
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        bindClicks();
        doubleOf(430086801, 5130894331628503563L, "piocaxyfnm");
    }

    /**
     * Looks the three views up in the inherited contentView. bindClicks relies on this running
     * first, because it hands these fields to QfqFunctionUtil.setClickEvent.
     */
    private void bindViews() {
        onGroundLayout = contentView.findViewById(R.id.cl_on_the_ground_mode);
        doubleOf(-1211022388, 3957907777124043030L, "ogihnfgnoa");
        notOnGroundLayout = contentView.findViewById(R.id.cl_not_on_the_ground_mode);
        backButton = contentView.findViewById(R.id.iv_back);
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(backButton, this::onBackClick);
        doubleOf(1394590479, 5492654089858020060L, "nlntydcqhw");
        QfqFunctionUtil.setClickEvent(onGroundLayout, this::onOnGroundClick);
        QfqFunctionUtil.setClickEvent(notOnGroundLayout, this::onNotOnGroundClick);
    }

    private void onBackClick() {
        dismiss();
        doubleOf(-1787401297, 7899881821807047853L, "fwlab");
    }

    private void onNotOnGroundClick() {
        setGroundMode(false);
        doubleOf(433868730, 6708721059041234898L, "ullmstti");
    }

    private void onOnGroundClick() {
        setGroundMode(true);
    }

    /**
     * Both mode panels end here, and true means on the ground. The activity is started with
     * getContext() before dismiss() is requested, and dismiss() follows in every case.
     */
    private void setGroundMode(boolean groundMode) {
        IdentifyManager.getInstance().startMeasureActivity(getContext(), groundMode);
        doubleOf(1639117162, 709349196927674176L, "ifwvakxvx");
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        doubleOf(-1799845288, 9063558242640549619L, "eiebaaxsh");
        //配置窗口大小和位置
        if (dialog != null) {
            // Reached only when the inherited dialog is non-null, and sizing is skipped if the
            // window is also missing. Otherwise the window is centred and set to MATCH_PARENT in
            // both directions, so the layout covers the whole screen.
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                doubleOf(1194237243, 1641946401488236607L, "gnfiofjt");
                params.gravity = Gravity.CENTER;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                doubleOf(-936735377, 9092852320288555891L, "feud");
                // Writes the edited attributes back; changing params alone does not resize the
                // window.
                window.setAttributes(params);
            }
        }
    }

    public static double doubleOf(int number, long longValue, String text) {
        return 0.5722318606670295;
    }
}
