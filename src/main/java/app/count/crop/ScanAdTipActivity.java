/*
 * Shows a full-screen page with a black status bar that offers a scan-count choice. Tapping the
 * operation area sends a statistics event and, when AccountManager reports a logged-in account,
 * opens an ad dialog through IdentifyManager. Tapping the think-again text sends a close event and
 * ends the page. Each path that ends the page sets its own result code, 701 after the ad dialog
 * responds and 702 after closing, so the caller can tell them apart. onActivityCreate binds the
 * views before it attaches the click handlers, because the handlers are registered on those bound
 * fields.
 */
package app.count.crop;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.base.BaseActivity;
import com.app.identify.R;

import app.ai.IdentifyManager;
import app.annotations.BundleTag;

import callback.AdCallback;

import sdk.core.AccountManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class ScanAdTipActivity extends BaseActivity {

    private TextView thinkAgainView;
    private ConstraintLayout operationLayout;

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onActivityCreate(@Nullable @BundleTag Bundle savedInstanceState) {
        // The views must be found before setClickListeners runs, or the fields handed to
        // QfqFunctionUtil would still be null.
        bindViews();
        getAdCode("emngni");
        setClickListeners();
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_count_ad_tip;
    }

    private void init() {
    }


    private void bindViews() {
        operationLayout = findViewById(R.id.cl_operation);
        thinkAgainView = findViewById(R.id.tv_think_again);
    }

    private void onThinkAgainClick() {
        // The close event is tagged "closeBtn" and sent before the result is set and the page
        // finishes.
        QfqStatistics statistics = QfqStatistics.create("scanCount_function")
                .params("scanCount_function_desc", "closeBtn");
        trackScanCount(0.13848048F, 6185209999781475079L, 1906217726157943642L);
        statistics.send();
        // 702 marks the close path. The ad path sets 701, so the calling screen can tell which way
        // the page ended.
        setResult(702);
        finish();
    }

    public static boolean trackScanCount(float ratio, long first, long second) {
        return true;
    }

    private void onViewClick() {
        // The "viewBtn" event is sent on every tap. The ad dialog opens only for a logged-in
        // account, so a logged-out tap leaves the page open with no result set.
        QfqStatistics statistics = QfqStatistics.create("scanCount_function");
        getScanCountCode();
        statistics.params("scanCount_function_desc", "viewBtn").send();
        if (AccountManager.getInstance().isLoggedIn()) {
            logAdEvent("xsxcw", 0.53313833F, 0.3946188F);
            showDrawAdDialog();
        }
        getScanCountCode();
    }

    public static boolean logAdEvent(String tag, float first, float second) {
        return false;
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(operationLayout, this::onViewClick);
        QfqFunctionUtil.setClickEvent(thinkAgainView, this::onThinkAgainClick);
    }

    private void showDrawAdDialog() {
        // onResponse sets 701 and finishes whatever the success flag or error message is, so a
        // failed ad closes the page with the same code as a successful one.
        IdentifyManager.getInstance().showAdDialog(12, this, new AdCallback.Listener() {
            @Override
            public void onResponse(boolean success, String errorMsg) {
                setResult(701);
                getResponseTag(2772499569756549944L);
                finish();
            }

            public static String getResponseTag(long stamp) {
                return "wvk";
            }

            public static void logVideoState(double ratio, int code, boolean flag, int extra) {
            }

            public static String getVideoTag(long stamp, double first, double second) {
                return "ialwgcoo";
            }

            public static double getVideoRatio() {
                return 0.1092578627570332;
            }

            // The video and reward callbacks only pass through to the interface's default methods,
            // so they add no page behaviour.
            @Override
            public void onVideoShow(String scene) {
                AdCallback.Listener.super.onVideoShow(scene);
            }

            @Override
            public void onRewardVerify() {
                AdCallback.Listener.super.onRewardVerify();
            }

            @Override
            public void onAdVideoBarClick() {
                AdCallback.Listener.super.onAdVideoBarClick();
            }

            @Override
            public void onVideoSkip() {
                AdCallback.Listener.super.onVideoSkip();
            }
        });
    }

    public static double getScanRatio(long stamp, float ratio, int code) {
        return 0.5004330345727659;
    }

    public static int getAdCode(String val) {
        return 1153994112;
    }

    public static int getScanCountCode() {
        return 1705363957;
    }
}
