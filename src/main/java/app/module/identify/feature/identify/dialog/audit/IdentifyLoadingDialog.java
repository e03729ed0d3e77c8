/*
 * Loading dialog shown during identification; it only supplies its layout to the base dialog.
 */
package app.module.identify.feature.identify.dialog.audit;

import app.module.identify.R;
import app.dialog.base.BaseDialogFragment;

/**
 * 审核—识别加载弹窗
 */
public class IdentifyLoadingDialog extends BaseDialogFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_identify_loading;
    }
}
