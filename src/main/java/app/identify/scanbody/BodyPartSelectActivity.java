/*
 * Lets the user pick a hand or foot to scan, then opens ScanBodyActivity for that part. Each
 * body-part label sends a statistics event and passes a fixed body-part string as the "bodyPart"
 * extra. The back button logs its own event and closes the screen. On creation the views are bound
 * first, then listeners are attached. An interstitial ad is requested only when ads are enabled
 * and an ad platform is present.
 */
package app.identify.scanbody;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;

import app.ui.base.BaseActivity;
import app.module.identify.R;

import callback.AdCallback;
import app.util5.AppUtils2;

import app.reward.DialogConfig;

import sdk.core.AccountManager;

import app.ai.IdentifyManager;

import app.annotations.BundleTag;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

//人体选择部位界面
public class BodyPartSelectActivity extends BaseActivity {

    private ImageView backButton;

    private TextView leftHandView;
    private TextView rightHandView;
    private TextView rightFootView;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_select_body_part;
    }

    @Override
    public void onCreated(@Nullable @BundleTag Bundle savedInstanceState) {
        // Order matters: setListeners passes the fields that bindViews assigns, so calling it
        // first would register clicks on null views.
        bindViews();
        setListeners();
        init();
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    private void bindViews() {
        leftHandView = findViewById(R.id.tv_left_hand);
        rightHandView = findViewById(R.id.tv_right_hand);
        backButton = findViewById(R.id.iv_back);
        rightFootView = findViewById(R.id.tv_right_foot);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> goBack());
        QfqFunctionUtil.setClickEvent(leftHandView, () -> selectLeftHand());
        QfqFunctionUtil.setClickEvent(rightHandView, () -> selectRightHand());
        QfqFunctionUtil.setClickEvent(rightFootView, () -> selectRightFoot());
    }

    private void init() {
        // Both conditions must hold before any ad is requested; otherwise the screen opens with no
        // ad call at all.
        if (AppUtils2.isAdEnabled() && AccountManager.getAdPlatform() != null) {
            DialogConfig dialogConfig = new DialogConfig(this);
            dialogConfig.setTitle("selectposition_interaction");
            // The callback is empty, so success or failure of the ad load never changes what this
            // screen shows or does.
            AccountManager.getAdPlatform().loadInterstitialAd(dialogConfig, new AdCallback.ActionCallback() {
                @Override
                public void onResponse(boolean success, String codeId) {}
            });
        }
    }

    private void goBack() {
        QfqStatistics.create("scanbone_function")
                .params("scanbone_function_desc", "backBtn")
                .send();
        finish();
    }


    private void selectLeftHand() {
        openBodyPartScan("LEFT_HAND");
    }

    private void selectRightHand() {
        openBodyPartScan("RIGHT_HAND");
    }

    private void selectRightFoot() {
        openBodyPartScan("RIGHT_FOOT");
    }

    /**
     * The selection is reported before the scan screen starts, and the same string, such as
     * RIGHT_FOOT, goes unchanged into the "bodyPart" extra.
     */
    private void openBodyPartScan(String bodyPart) {
        reportScanType(bodyPart);
        Intent intent = new Intent(this,ScanBodyActivity.class);
        intent.putExtra("bodyPart",bodyPart);
        startActivity(intent);
    }

    private void reportScanType(String bodyPart) {
        // The raw body-part code is turned into a display name here, and that name is what gets
        // logged.
        String handName = IdentifyManager.getInstance().getHandName(this, bodyPart);

        // A null or empty name skips only the statistics event; the caller still opens the scan
        // screen.
        if (!StringUtils.isEmpty(handName)) {
            QfqStatistics.create("scanbone_function")
                    .params("beginscan_function_type", handName).
                    send();
        }
    }
}
