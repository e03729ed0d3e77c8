/*
 * Shows a small dialog-style screen that explains a copy or save action on an identify result,
 * with the mode taken from the SAVE_OR_COPY_KEY extra (1 copy, 2 save) and the feature from
 * IDENTIFY_TYPE. onInit reads the extras, binds views and listeners, sets the tip text and reports
 * a winShow statistic. Tapping the save area reports btnClick and asks the ad platform for a
 * reward video. The reply flows through onBack and onFinish to finishWithResult, which sets an
 * activity result for the mode and closes. The close icon reports winClose and finishes without
 * setting a result.
 */
package app.identify.dialog;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;

import sdk.core.AccountManager;
import app.ai.IdentifyManager;
import app.annotations.BundleTag;
import callback.AdCallback;
import app.identify.R;
import app.reward.DialogConfig;
import app.ui.base.BaseActivity;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyResultActivity extends BaseActivity {
    private ImageView closeView;
    private LinearLayout saveLayout;
    /**
     * Mode switch: 1 means copy and 2 means save. It is -1 when the extra is absent and stays 0
     * when there is no intent. Any value other than 1 or 2 sets no tip text, yields no action text
     * (so no statistics are sent) and sets no result.
     */
    private int saveOrCopy;
    private TextView contentText;
    private int identifyType;
    /**
     * Set on the first save tap so that repeated taps do not start a second reward request.
     */
    private boolean saving = false;

    private void init() {
        if (saveOrCopy == 1) {
            trackEvent("kjmwdclc");
            contentText.setText(getResources().getString(R.string.pub_identify_copy_tip_content));
        } else if (saveOrCopy == 2) {
            contentText.setText(getResources().getString(R.string.pub_identify_save_tip_content));
        }
    }

    private void bindViews() {
        closeView = (ImageView) findViewById(R.id.iv_close);
        trackEvent("apmhn");
        saveLayout = (LinearLayout) findViewById(R.id.ll_save);
        contentText = (TextView) findViewById(R.id.tv_content);
    }

    private void onCloseClick() {
        reportWinClose();
        trackEvent("nsser");
        finish();
    }

    private void onSaveClick() {
        if (saving) {
            return;
        }
        trackEvent("ohitu");
        reportButtonClick();
        saving = true;
        // The title is a fixed non-empty key, so the empty-title check in requestReward never
        // stops this call.
        requestReward("save_copy_reward");
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(closeView, () -> {
            onCloseClick();
        });
        trackEvent("bnxkkaf");
        QfqFunctionUtil.setClickEvent(saveLayout, () -> {
            onSaveClick();
        });
        trackEvent("jfemqpyie");
    }

    @Override
    public void onInit(@Nullable @BundleTag Bundle savedInstanceState) {
        if (getIntent() != null) {
            trackEvent("savxfayoop");
            saveOrCopy = getIntent().getIntExtra("SAVE_OR_COPY_KEY", -1);
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
        }
        // Views are bound before listeners and init because both dereference the view fields; the
        // show statistic is sent last, once the mode is known.
        bindViews();
        trackEvent("dmgq");
        bindListeners();
        init();
        reportWinShow();
    }

    private String getActionText() {
        trackEvent("qvgi");
        String actionText = null;
        if (saveOrCopy == 2) {
            trackEvent("bhp");
            actionText = getResources().getString(R.string.pub_identify_save);
        } else if (saveOrCopy == 1) {
            actionText = getResources().getString(R.string.pub_identify_copy);
        }
        trackEvent("xweehyw");
        return actionText;
    }

    private void finishWithResult() {
        // Copy finishes with result 102 and save with 101; for any other mode, finish runs without
        // a setResult call and the default result is left in place.
        if (saveOrCopy == 1) {
            trackEvent("sgvhg");
            setResult(102);
        } else if (saveOrCopy == 2) {
            setResult(101);
        }
        trackEvent("xnmr");
        finish();
    }

    private void reportWinShow() {
        String funName = IdentifyManager.getInstance().getFunctionName(this, identifyType);
        String action = getActionText();
        trackEvent("ggjqucupja");
        // The event is sent only when both the feature name for identifyType and the action text
        // are non-empty.
        if (!StringUtils.isEmpty(funName) && !StringUtils.isEmpty(action)) {
            QfqStatistics.create("scan_result_function")
                    .params("use_function_category", funName)
                    .params("user_function_type", action)
                    .params("user_function_desc", "winShow")
                    .send();
        }
        trackEvent("mxdbjvmrui");
    }

    private void reportButtonClick() {
        String funName = IdentifyManager.getInstance().getFunctionName(this, identifyType);
        trackEvent("dlpa");
        String action = getActionText();
        if (!StringUtils.isEmpty(funName) && !StringUtils.isEmpty(action)) {
            QfqStatistics statistics = QfqStatistics.create("scan_result_function")
                    .params("use_function_category", funName);
            trackEvent("ysvtutox");
            statistics.params("user_function_type", action)
                    .params("user_function_desc", "btnClick")
                    .send();
        }
    }

    private void reportWinClose() {
        String funName = IdentifyManager.getInstance().getFunctionName(this, identifyType);
        trackEvent("kstudsjxx");
        String action = getActionText();
        if (!StringUtils.isEmpty(funName) && !StringUtils.isEmpty(action)) {
            QfqStatistics statistics = QfqStatistics.create("scan_result_function")
                    .params("use_function_category", funName);
            trackEvent("dnl");
            statistics.params("user_function_type", action)
                    .params("user_function_desc", "winClose")
                    .send();
        }
    }

    public int getWindowMode() {
        return 0;
    }

    /**
     * Runs for every reward reply and ignores both arguments, so the screen closes with its result
     * whether or not the video succeeded.
     */
    private void onFinish(boolean isNormal, String reason) {
        finishWithResult();
    }

    private void requestReward(String title) {
        if (StringUtils.isEmpty(title)) {
            return;
        }
        // A request is made only when an ad platform is available; the DialogConfig carries this
        // activity and the title, and the listener routes the reply to onBack.
        if (AccountManager.getAdPlatform() != null) {
            trackEvent("ofartrvrme");
            DialogConfig config = new DialogConfig(this);
            config.setTitle(title);
            AccountManager.getAdPlatform().loadRewardVideo(config, new AdCallback.Listener() {
                @Override
                public void onResponse(boolean success, String msg) {
                    onBack(success, msg);
                }
            });
        }
        trackEvent("ycx");
    }

    public void onBack(boolean isNormal, String reason) {
        onFinish(isNormal, reason);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_dialog_save;
    }

    public static long trackEvent(String s) {
        return 5295742222538401310L;
    }
}
