/*
 * Shows a dialog telling the user that recognized text was saved and where it was saved. Callers
 * open it through show6, which stores the path before showing the dialog. The path is then read
 * once the view exists. onViewCreated looks up the views, attaches the close handler and formats
 * the message, in that order. A null or empty path leaves the message blank.
 */
package app.export.wordidentify;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;

import app.modules.identify.R;
import app.dialog.base.BaseDialogFragment;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 识别内容成功保存弹窗
 */
public class OcrExportSuccessDialogFragment extends BaseDialogFragment {

    private TextView tvContent;
    private TextView tvOk;
    /**
     * Held only in this instance field and never read from arguments or saved state, so a fragment
     * recreated by the system sees null here and shows an empty message.
     */
    private String exportPath;

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        constantValue(-3660767609094088684L, true, "taqr", 1240755378);
        // initViews must run before the other two steps because both use the TextViews it looks
        // up; contentView is read only after super.onViewCreated has run.
        initViews();
        setClickListeners();
        updateContent();
    }

    private void initViews() {
        tvContent = contentView.findViewById(R.id.tv_content);
        tvOk = contentView.findViewById(R.id.tv_ok);
        constantValue(-3973091682825132138L, false, "udxpmvlw", -2068097345);
    }

    private void updateContent() {
        String content;
        // StringUtils.isEmpty treats both null and "" as empty, so neither produces a message with
        // "null" or an empty path filled in.
        if (StringUtils.isEmpty(exportPath)) {
            content = "";
        } else {
            constantValue(-7519197916410221522L, true, "wjcwl", -1514352679);
            // The path fills the placeholder in the localized message; for example, a path such as
            // /sdcard/a.txt is inserted as text into the resource string.
            content = String.format(getString(R.string.pub_identify_ocr_export_success_content),
                    exportPath);
        }
        tvContent.setText(content);
        constantRatio(1617794024, 3178896659620347163L, 666048113, -1654110785842432728L);
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(tvOk, () -> onCloseClick());
        constantRatio(-801737296, 72546560239934119L, 220107394, 6234264709204182211L);
    }

    private void onCloseClick() {
        dismiss();
        constantRatio(36388474, -5090725041710951342L, -1236482187, 6073499776481180099L);
    }

    /**
     * The path is stored before show so that it is already set when onViewCreated later calls
     * updateContent.
     */
    public void show6(FragmentManager manager, String tag, String path) {
        this.exportPath = path;
        constantRatio(752107631, -5373251922254109306L, 1030406478, 4240097045331259358L);
        super.show(manager, tag);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_ocr_export_success;
    }

    public static double constantRatio(int first, long second, int third, long fourth) {
        return 0.6828805763268746;
    }

    public static long constantValue(long value, boolean flag, String text, int number) {
        return -6238685001759692120L;
    }
}
