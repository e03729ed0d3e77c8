/*
 * Shows a bottom-anchored chooser with camera, album and cancel buttons. Camera and album report
 * their source code to the registered PicSourceListener and then close the dialog, while cancel
 * only closes it. Layout parameters are applied in each onStart, and views are bound and wired
 * when the view is created. The listener must be set before a tap for the choice to reach the
 * caller.
 */
package app.identify.dialog4;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.identify.R;
import app.dialog.base.BaseDialogFragment;

import annotations.NonNullTag;
import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SelectPicDialogFragment extends BaseDialogFragment {

    private PicSourceListener listener;

    private TextView tv_camera;
    private TextView tv_album;
    private TextView tv_cancel;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_select_pic_tip;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped when the base class has no dialog or window, which leaves the window's default
        // size and position.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull @NonNullTag View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before listeners are attached, since setListeners reads all three
        // fields.
        initViews();
        setListeners();
        initDefaults();
    }

    private void initViews() {
        tv_camera = contentView.findViewById(R.id.tv_camera);
        tv_album = contentView.findViewById(R.id.tv_album);
        tv_cancel = contentView.findViewById(R.id.tv_cancel);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(tv_camera, this::onCameraClick);
        QfqFunctionUtil.setClickEvent(tv_album, this::onAlbumClick);
        QfqFunctionUtil.setClickEvent(tv_cancel, this::onCancelClick);
    }

    private void initDefaults() {

    }

    // 1: 相机
    private void onCameraClick() {
        // The choice is delivered before dismissing, and with no listener the tap only closes the
        // dialog.
        if (listener != null) {
            listener.onSelect(1);
        }
        dismiss();
    }

    // 2: 相册
    private void onAlbumClick() {
        if (listener != null) {
            listener.onSelect(2);
        }
        dismiss();
    }

    private void onCancelClick() {
        dismiss();
    }

    public void setListener(PicSourceListener listener) {
        this.listener = listener;
    }

    public interface PicSourceListener {
        /**
         * source is 1 or 2, as sent by the two click handlers; cancel never calls this.
         */
        void onSelect(int source);
    }

}
