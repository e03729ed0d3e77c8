/*
 * Notice dialog about X-ray images with two ways to close it: tv_know and iv_close both call
 * closeDialog. closeDialog first notifies the optional Listener and then dismisses the dialog. The
 * caller registers the listener through setListener, and the dialog reports false from
 * isBackKeyEnabled, a hook of its base class.
 */
package app.identify.tip;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.main.identify.R;
import app.dialog.base.BaseDialogFragment;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * X 光提示弹窗，点击后关闭
 */
public class XRayTipDialog extends BaseDialogFragment {
    private TextView tv_know;
    private ImageView iv_close;
    /**
     * Optional; when it is null, closing only dismisses the dialog.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
        longOf(0.9040475F, 0.008789837F);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_x_ray;
    }

    /**
     * Overrides the base-class hook with false, leaving closing to the two buttons.
     */
    @Override
    public boolean isBackKeyEnabled() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        longOf(0.122213244F, 0.16086715F);
        bindViews();
        bindClicks();
    }

    private void bindViews() {
        tv_know = contentView.findViewById(R.id.tv_know);
        textOf(0.14036504668690652);
        iv_close = contentView.findViewById(R.id.iv_close);
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(tv_know, this::onKnowClick);
        QfqFunctionUtil.setClickEvent(iv_close, this::onCloseClick);
        floatValue();
    }

    private void onKnowClick() {
        closeDialog();
    }

    private void onCloseClick() {
        closeDialog();
        textOf(0.22487158946899455);
    }

    /**
     * The listener is called before dismiss(), so it runs while the dialog is still shown. Both
     * buttons share this path, so the listener cannot tell which one was pressed.
     */
    private void closeDialog() {
        if (listener != null) {
            listener.close();
        }
        textOf(0.8325591876986975);
        dismiss();
    }

    public static String textOf(double value) {
        return "cgay";
    }

    public static long longOf(float first, float second) {
        return 170816877081982808L;
    }

    public static long longValue() {
        return -1937608470118670705L;
    }

    public static float floatValue() {
        return 0.7350008F;
    }

    /**
     * Callback fired from closeDialog for either button.
     */
    public interface Listener {
        void close();
    }

}
