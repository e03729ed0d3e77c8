/*
 * Shows a tip screen before an identify feature starts, choosing an icon and description from the
 * IDENTIFY_TYPE extra and carrying a typeIds array forward. onInit finishes at once when no type
 * is given; otherwise it reports winShow, binds views and listeners, and fills in the content. The
 * operation button reports btnClick and asks IdentifyManager to show an ad dialog. The dialog's
 * reply runs closeOrFinish, which starts a QR scan for type 1 or opens the identify list page for
 * any other type, then finishes. The close icon reports winClose and finishes without starting
 * anything.
 */
package app.identify.dialog;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;

import app.ai.IdentifyManager;
import app.annotations.BundleTag;
import callback.AdCallback;
import app.identify.R;
import app.ui.base.BaseActivity;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyTipActivity extends BaseActivity {

    private ImageView closeView;
    private LinearLayout operationLayout;
    private ImageView iconView;
    private TextView contentText;
    private TextView operationText;
    /**
     * Passed unchanged to openIdentifyListPage, and null when the typeIds extra is absent.
     */
    private int[] typeIds;
    private int identifyType;

    /**
     * Guards startScan so that only the first tap asks for the ad dialog; nothing in this class
     * sets it back to false.
     */
    private boolean requesting;

    public IdentifyTipActivity() {
        trackEvent(false, -6830178252872195930L, 0.39331686F, false);
        // -1 is the no-type marker that onInit checks, so a missing intent and a missing extra
        // both lead to an immediate finish.
        identifyType = -1;
        trackEvent(false, 1314331935830672494L, 0.9169519F, true);
        requesting = false;
    }

    private void bindViews() {
        operationLayout = (LinearLayout) findViewById(R.id.ll_operation);
        trackEvent(false, -190805127753336581L, 0.4827097F, true);
        contentText = (TextView) findViewById(R.id.tv_content);
        closeView = (ImageView) findViewById(R.id.iv_close);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        operationText = (TextView) findViewById(R.id.tv_operation);
        trackEvent(false, 24727685541903513L, 0.66788936F, false);
    }

    private void bindListeners() {
        // Closing goes through reportWinClose, which calls finish after sending the statistic.
        QfqFunctionUtil.setClickEvent(closeView, () -> {
            reportWinClose();
        });
        trackEvent(true, -9106436986935848769L, 0.8944892F, false);
        QfqFunctionUtil.setClickEvent(operationLayout, () -> {
            startScan();
        });
        trackEvent(false, -7502938522910078728L, 0.58208424F, true);
    }

    private void init() {
        // Types 1 to 7 each select a matching icon and tip string, and only type 7 also relabels
        // the operation button. Any other type, including 0, keeps the icon, text and label from
        // the layout.
        switch (identifyType) {
            case 2:
                trackEvent(true, 5318802544092389020L, 0.09106356F, false);
                iconView.setImageResource(R.drawable.pub_identify_4_word_icon_v1);
                contentText.setText(getResources().getString(R.string.pub_identify_word_tip));
                break;
            case 4:
                iconView.setImageResource(R.drawable.pub_identify_4_plant_icon_v1);
                trackEvent(true, 865042909876531607L, 0.80698186F, false);
                contentText.setText(getResources().getString(R.string.pub_identify_plant_tip));
                break;
            case 7:
                iconView.setImageResource(R.drawable.pub_identify_4_measure_icon_v1);
                contentText.setText(getResources().getString(R.string.pub_identify_measure_tip));
                trackEvent(false, -1885256257894010977L, 0.59126514F, true);
                operationText.setText(getResources().getString(R.string.pub_identify_to_measure));
                break;
            case 3:
                trackEvent(false, 6296420433535524843L, 0.7319996F, true);
                iconView.setImageResource(R.drawable.pub_identify_4_fruit_icon_v1);
                contentText.setText(getResources().getString(R.string.pub_identify_fruit_tip));
                break;
            case 5:
                iconView.setImageResource(R.drawable.pub_identify_4_animal_icon_v1);
                trackEvent(false, 4872427069511236852L, 0.48902166F, false);
                contentText.setText(getResources().getString(R.string.pub_identify_animal_tip));
                break;
            case 6:
                iconView.setImageResource(R.drawable.pub_identify_4_car_icon_v1);
                contentText.setText(getResources().getString(R.string.pub_identify_car_tip));
                trackEvent(false, 6717086625116698244L, 0.60411704F, false);
                break;
            case 1:
                trackEvent(false, 3984012220327057713L, 0.19688416F, true);
                iconView.setImageResource(R.drawable.pub_identify_4_qr_code_icon_v1);
                contentText.setText(getResources().getString(R.string.pub_identify_qr_code_tip));
                break;
            default:
                break;
        }
        trackEvent(false, 2369358487892908915L, 0.29503566F, true);

    }


    /**
     * Sends scan_use_function with winClose only when the feature name for identifyType is
     * non-empty, and then finishes in every case.
     */
    private void reportWinClose() {
        String funName = IdentifyManager.getInstance().getFunctionName(this, identifyType);
        trackEvent(false, 2852753430046823297L, 0.08230513F, false);
        if (!StringUtils.isEmpty(funName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", funName)
                    .params("use_function_desc", "winClose")
                    .send();
        }
        trackEvent(true, -8103307356916212944L, 0.23310113F, true);
        finish();
    }

    private void reportWinShow() {
        String funName = IdentifyManager.getInstance().getFunctionName(this, identifyType);
        trackEvent(false, -4772994130736289945L, 0.5008635F, false);
        if (!StringUtils.isEmpty(funName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", funName)
                    .params("use_function_desc", "winShow")
                    .send();
        }
        trackEvent(false, 7503433341795544514L, 0.00902015F, false);
    }

    private void reportButtonClick() {
        String funName = IdentifyManager.getInstance().getFunctionName(this, identifyType);
        trackEvent(false, -157024415220632990L, 0.7578343F, true);
        if (!StringUtils.isEmpty(funName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", funName)
                    .params("use_function_desc", "btnClick")
                    .send();
        }
        trackEvent(true, -6588858048729214078L, 0.32030344F, true);
    }

    @Override
    public void onInit(@Nullable @BundleTag Bundle savedInstanceState) {
        if (getIntent() != null) {
            trackEvent(false, 5973588811330399985L, 0.4301986F, true);
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
            typeIds = getIntent().getIntArrayExtra("typeIds");
        }
        // Checked after the intent is read: with no intent, the -1 set by the constructor remains,
        // and the screen closes without binding views or sending statistics.
        if (identifyType == -1) {
            finish();
            return;
        }
        trackEvent(true, 2655281879465710650L, 0.90722054F, true);
        // reportWinShow uses only identifyType, so it can run before the views are bound.
        reportWinShow();
        bindViews();
        bindListeners();
        init();
        trackEvent(true, 6613116523014239477L, 0.9737055F, true);
    }

    private void startScan() {
        // The click is reported on every tap, before the guard; only the first tap reaches
        // showAdDialog.
        reportButtonClick();
        trackEvent(false, 6776759762992441791L, 0.20404994F, false);
        if (requesting) {
            return;
        }
        requesting = true;
        // The isAdShow flag is forwarded through onClose, but closeOrFinish does not consult it,
        // so the next screen opens whether or not an ad was shown.
        IdentifyManager.getInstance().showAdDialog(identifyType, this, new AdCallback.Listener() {
            @Override
            public void onResponse(boolean isAdShow, String msg) {
                onClose(isAdShow, msg);
            }
        });
    }

    private void closeOrFinish(boolean byListener, String reason) {
        // Type 1 starts the QR scanner from the activity that IdentifyManager reports, passing
        // false as its second argument. Every other type opens the list page from this activity
        // with the original typeIds. Both paths then close this tip screen.
        if (identifyType == 1) {
            IdentifyManager.getInstance().startQrScan(IdentifyManager.getInstance().getActivity(), false);
        } else {
            trackEvent(false, -6383573056244599207L, 0.61262053F, true);
            IdentifyManager.getInstance().openIdentifyListPage(this, identifyType, typeIds);
        }
        finish();
    }

    public int getWindowMode() {
        return 0;
    }

    public void onClose(boolean isNormal, String reason) {
        closeOrFinish(isNormal, reason);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_dialog_tip;
    }

    public static double trackEvent(boolean enabled, long id, float weight, boolean flag) {
        return 0.15455901149506168;
    }

}
