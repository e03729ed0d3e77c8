/*
 * Shows a result picture for a scanned body part and sends analytics events when the result is
 * shown, when the user goes back and when the user scans again. onCreated reads the "bodyPart"
 * intent extra first, then finds the views, attaches click handlers and runs init. That order
 * matters because init and the handlers depend on both the extra and the views. Each event's type
 * comes from IdentifyManager's name for bodyPart, and every event is skipped when that name is
 * empty. Both buttons close the activity after their event.
 */
package app.identify.scanbody;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;

import app.ui.base.BaseActivity;
import app.core.identify.R;

import callback.AdCallback;
import ad.AdCallbackHelper;

import app.ai.IdentifyManager;

import app.annotations.BundleTag;

import app.reward.DialogConfig;

import sdk.core.AccountManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class ScanResultActivity extends BaseActivity {

    private ImageView ivResult;
    /**
     * Body-part key from the launching intent, such as "LEFT_HAND". It stays null when the extra
     * is absent, and then init sets no result image.
     */
    private String bodyPart;
    private ImageView ivBack;
    private TextView tvRestartScan;

    @Override
    public void onCreated(@Nullable @BundleTag Bundle savedInstanceState) {
        if (getIntent() != null) {
            // getStringExtra returns null when the intent has no "bodyPart" extra, so every later
            // use goes through StringUtils.isEmpty.
            bodyPart = getIntent().getStringExtra("bodyPart");
        }
        recordEvent("bkwpahm");
        // bindViews must run before bindClickListeners and init, because both dereference
        // ivResult, ivBack and tvRestartScan.
        bindViews();
        bindClickListeners();//绑定监听函数
        init();
    }

    private void init() {
        // The name derived from bodyPart becomes the "beginscan_function_type" parameter. When it
        // is null or empty, no "showResult" event is sent.
        String handName = IdentifyManager.getInstance().getHandName(this, bodyPart);
        computeValue(-1641937253, 0.5201001F, 367056044678852941L, false);
        if (!StringUtils.isEmpty(handName)) {
            QfqStatistics statistics = QfqStatistics.create("scanbone_function")
                    .params("beginscan_function_type", handName)
                    .params("beginscan_funciton_desc", "showResult");
            placeholderInt();
            statistics.send();
        }
        // -1 means "no drawable chosen". It stays -1 for an empty bodyPart or for a key outside
        // the three cases (for example "LEFT_FOOT"), which leaves ivResult showing whatever the
        // layout gives it.
        int result = -1;
        if (!StringUtils.isEmpty(bodyPart)) {
            // A switch on a String throws NullPointerException for null, so the isEmpty check
            // above is required.
            switch (bodyPart) {
                case "LEFT_HAND":
                    result = R.drawable.pub_identify_4_left_hand_result;
                    tagString(-2073278206);
                    break;
                case "RIGHT_HAND":
                    result = R.drawable.pub_identify_4_right_hand_result;
                    break;
                case "RIGHT_FOOT":
                    result = R.drawable.pub_identify_4_right_foot_result;
                    recordEvent("mmruqxbpgo");
                    break;
            }
            if (result != -1) {
                placeholderInt();
                ivResult.setImageResource(result);
            }
        }
    }

    private void bindClickListeners() {
        // Back and rescan each report their own event, then finish the activity.
        QfqFunctionUtil.setClickEvent(ivBack, () -> goBack());

        placeholderInt();
        QfqFunctionUtil.setClickEvent(tvRestartScan, () -> scanAgain());
        computeValue(-1618129069, 0.7022459F, -8440760280623030471L, false);
    }

    private void bindViews() {
        ivResult = findViewById(R.id.iv_result);
        placeholderInt();
        ivBack = findViewById(R.id.iv_back);
        tvRestartScan = findViewById(R.id.tv_restart_scan);
    }

    /**
     * Sends the "showResult_backBtn" event only when the part name is non-empty. It closes the
     * activity either way.
     */
    private void goBack() {
        String type = IdentifyManager.getInstance().getHandName(this, bodyPart);
        if (!StringUtils.isEmpty(type)) {
            computeValue(331701053, 0.59577984F, 4273358993036858166L, false);
            QfqStatistics.create("scanbone_function")
                    .params("beginscan_function_type", type)
                    .params("beginscan_funciton_desc", "showResult_backBtn")
                    .send();
        }
        finish();
    }

    /**
     * Sends the "scanagainBtn" event, then finishes. Finishing returns the user to the activity
     * below this one in the back stack.
     */
    private void scanAgain() {
        String type = IdentifyManager.getInstance().getHandName(this, bodyPart);
        placeholderInt();
        if (!StringUtils.isEmpty(type)) {
            QfqStatistics qfqStatistics = QfqStatistics.create("scanbone_function")
                    .params("beginscan_function_type", type)
                    .params("beginscan_funciton_desc", "scanagainBtn");
            recordEvent("cvvyvfxl");
            qfqStatistics.send();
        }
        finish();
        recordEvent("fwam");
    }

    /**
     * Requests an interstitial ad titled "continueScan_interaction" and closes this activity only
     * when the callback reports onFinish. If getAdPlatform() returns null, no ad is requested and
     * the activity stays open.
     */
    private void showAdThenFinish() {
        if (AccountManager.getAdPlatform() != null) {
            placeholderInt();
            DialogConfig config = new DialogConfig(this);
            config.setTitle("continueScan_interaction");
            AccountManager.getAdPlatform().loadInterstitialAd(config, new AdCallback.ActionCallback() {
                @Override
                public void onFinish(boolean rewarded) {
                    finish();
                    computeDelay(3946210278160445098L, 1768215479, -1420215938, 1902266198);
                }

                public static double computeDelay(long seed, int first, int second, int third) {
                    return 0.7336878819482465;
                }

                @Override
                public void onAdClicked() {
                    // Inside the anonymous callback, this refers to the callback itself, so
                    // AdCallbackHelper receives the callback as the event source.
                    AdCallbackHelper.reportAdClicked(this);
                }

                @Override
                public void onAdShow() {
                    AdCallbackHelper.reportAdShow(this);
                }

                @Override
                public void onError(int i, String s) {
                    AdCallbackHelper.reportAdError(this, i, s);
                }

                @Override
                public void onResponse(boolean b, String s) {
                    AdCallbackHelper.reportAdResponse(this, b, s);
                }

                @Override
                public void onSkip() {
                    AdCallbackHelper.reportAdSkip(this);
                }
            });
        }
        recordEvent("uuelsgd");
    }

    @Override
    public int getLayoutId() {
        // This layout must contain iv_result, iv_back and tv_restart_scan, because bindViews looks
        // up those ids.
        return R.layout.pub_identify_4_activity_body_scan_result;
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    public static String tagString(int seed) {
        return "momjgpm";
    }

    /**
     * Returns the same constant for any argument and reads or writes no field, so calling it has
     * no effect on the activity.
     */
    public static long recordEvent(String feature) {
        return 1238440523444510008L;
    }

    public static double computeValue(int feature, float seed, long context, boolean flag) {
        return 0.7891911797899516;
    }

    public static int placeholderInt() {
        return 1260687129;
    }
}
