/*
 * Asks the user for a body height in a dialog and passes a positive whole number to the listener
 * registered with setHeightListener. When shown, it reads a saved height from the default MMKV
 * store, falling back to DEFAULT_HEIGHT, and puts it in the input if the view already exists.
 * Pressing confirm logs a statistics event, then reads and trims the input. An empty input is
 * replaced by a string resource, and the result is parsed; only a value above zero reaches the
 * listener and closes the dialog.
 */
package app.identify.measure2;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import app.R;
import app.dialog.base.BaseDialogFragment;

import app.ai.IdentifyManager;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class BodyHeightDialog extends BaseDialogFragment {
    public static final String KEY = "BODY_HEIGHT_KEY";
    public static final int DEFAULT_HEIGHT = 160;

    private EditText heightInput;
    private TextView confirmButton;
    private OnHeightSetListener heightListener;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_body_height_2;
    }

    @Override
    public void show(FragmentManager manager, String str) {
        super.show(manager, str);

        // The stored value is written to the field only when heightInput is already bound; before
        // onViewCreated has run it is still null, and the field keeps what the layout defines.
        int h = MMKV.defaultMMKV().decodeInt(KEY, DEFAULT_HEIGHT);
        if (h > 0 && heightInput != null) {
            heightInput.setText("" + h);
        }
    }

    @Override
    public void onViewCreated(@NonNull @BundleTag View view, @Nullable @Nullable2 Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        bindClickListeners();
        resetState();
    }

    private void initViews() {
        heightInput = contentView.findViewById(R.id.et_height);
        confirmButton = contentView.findViewById(R.id.tv_confirm);
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(confirmButton, this::submitHeight);
    }

    private void resetState() {
    }

    private void submitHeight() {
        // The event is sent before the input is checked, so every press is counted, valid or not;
        // it is skipped when the lookup gives an empty name.
        String funcName = IdentifyManager.getInstance().getFunctionName(getContext(), 7);
        if (!StringUtils.isEmpty(funcName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", funcName)
                    .params("measure_desc", "determine")
                    .send();
        }

        String heightStr = heightInput.getText().toString().trim();

        if (StringUtils.isEmpty(heightStr) && getContext() != null) {
            heightStr = getContext().getString(R.string.pub_identify_one_hundred_and_sixty);
        }

        // Text that is not a whole number makes parseInt throw, and so does an empty string when
        // no context was available for the fallback; the exception is caught and printed, and the
        // dialog stays open.
        try {
            int h = Integer.parseInt(heightStr);
            if (h <= 0) {
                ToastUtils.showShort(getResources().getString(R.string.pub_identify_height_error_tip));
                return;
            }

            if (heightListener != null) {
                heightListener.setHeight(Integer.parseInt(heightStr));
            }
            dismiss();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

    }

    public void setHeightListener(OnHeightSetListener listener) {
        this.heightListener = listener;
    }

    public interface OnHeightSetListener {
        void setHeight(int height);
    }
}
