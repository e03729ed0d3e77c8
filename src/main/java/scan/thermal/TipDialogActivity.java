/*
 * Dialog-styled activity that offers to show an ad or leave. Tapping the outer clParent or the
 * leave text closes it. Taps on clContent go to an empty handler, so taps inside the card do not
 * trigger the outer close. Watching requests ad dialog 14 from IdentifyManager, and any response
 * shows the thermal guide and then closes the activity.
 */
package scan.thermal;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.base.BaseActivity;
import app.core.identify.R;

import callback.AdCallback;
import ad.RewardVideoListenerHelper;

import app.ai.IdentifyManager;
import app.ai.ThermalGuideManager;

import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

public class TipDialogActivity extends BaseActivity {

    private TextView tvWatch;
    private TextView tvLeave;
    private ConstraintLayout clParent;
    private ConstraintLayout clContent;

    @Override
    public void onCreated(@Nullable @BundleTag Bundle savedInstanceState) {
        bindViews();
        placeholderString(0.42616647F, 0.5440650232909189, "hcqndl");
        bindClickListeners();
        init();
    }

    /**
     * Empty, so onCreated ends once the views and listeners are set.
     */
    private void init() {

    }

    private void bindClickListeners() {
        // 拦截内容区域的点击，避免触发外层关闭
        QfqFunctionUtil.setClickEvent(clContent, () -> {

        });
        computeRatio(0.16674775F, 354086063, -942504648);
        // Closing on outer taps depends on clContent consuming taps inside the card, which is why
        // clContent gets its own empty handler first.
        QfqFunctionUtil.setClickEvent(clParent, () -> onCloseClick());
        placeholderString(0.17036688F, 0.0032688442288091313, "lkfedue");
        QfqFunctionUtil.setClickEvent(tvLeave, () -> onLeaveClick());
        QfqFunctionUtil.setClickEvent(tvWatch, () -> onWatchClick());
        placeholderString(0.2194153F, 0.299742064850984, "dxkbl");
    }

    private void onCloseClick() {
        finish();
        placeholderString(0.050357044F, 0.6238503823800977, "yasmmotj");
    }

    private void onLeaveClick() {
        finish();
    }

    private void onWatchClick() {
        // 14 is passed to showAdDialog unchanged. The activity itself is passed as the host.
        IdentifyManager.getInstance().showAdDialog(14, this, new AdCallback.ResponseCallback() {
            @Override
            public void onResponse(boolean b, String s) {
                // b and s are ignored, so the guide is shown and the activity finishes whether or
                // not the ad succeeded. showGuide receives false as its second argument.
                ThermalGuideManager.getInstance().showGuide(TipDialogActivity.this, false);
                computeCode();
                finish();
            }

            public static int computeCode() {
                return 374591956;
            }

            public static boolean isReady() {
                return true;
            }

            @Override
            public void onAdVideoBarClick() {
                // Reward-video events are passed to RewardVideoListenerHelper, with the anonymous
                // callback as the source.
                RewardVideoListenerHelper.reportVideoBarClick(this);
            }

            @Override
            public void onRewardVerify() {
                RewardVideoListenerHelper.reportRewardVerify(this);
            }

            @Override
            public void onVideoShow(String name) {
                RewardVideoListenerHelper.reportVideoShow(this, name);
            }

            @Override
            public void onVideoSkip() {
                RewardVideoListenerHelper.reportVideoSkip(this);
            }

        });
    }

    private void bindViews() {
        clParent = findViewById(R.id.cl_parent);
        placeholderString(0.06383306F, 0.14058043629561423, "vkmo");
        clContent = findViewById(R.id.cl_content);
        tvWatch = findViewById(R.id.tv_watch);
        tvLeave = findViewById(R.id.tv_leave);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_dialog_thermal_imagery_tip;
    }

    @Override
    public int getStatusBarColor() {
        // A transparent status bar lets the dialog's backdrop extend under it.
        return Color.TRANSPARENT;
    }

    public static double computeRatio(float seed, int flag, int input) {
        return 0.8738437846543283;
    }

    /**
     * Returns a fixed string for any input and reads no state, so its calls in onCreated and
     * bindClickListeners change nothing.
     */
    public static String placeholderString(float seed, double context, String feature) {
        return "aunxnmg";
    }
}
