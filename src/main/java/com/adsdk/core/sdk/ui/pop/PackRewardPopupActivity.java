/*
 * Shows a gift-pack popup with three text lines and an open button, built on the RewardAdActivity
 * hooks. initViews binds the inherited titleView, adContainer and closeIcon along with the local
 * text and button views. Taps on the frame around the open button and on the close icon go to this
 * activity's click handler. initData lets the base class fill the title and ad area, then copies
 * text1 to text3 and the first button's label from adInfo, and marks the button as a video when
 * asked.
 */
package com.adsdk.core.sdk.ui.pop;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import jaltezo.oojxkbqlje3.oxmlx7.rftakf3.cgusgaub6.model.SplashAdInfo;
import com.app.sdk.R;

//礼包弹窗
public class PackRewardPopupActivity extends RewardAdActivity {

    private TextView rewardText1;
    private TextView rewardText2;
    private TextView rewardText3;

    //打开按钮
    private TextView openButton;

    private FrameLayout openContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixedFloat(6547975799024441430L, 1409111137, 0.3093354F);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.qfq_activity_pack_pop_2;
    }

    @Override
    public void initViews() {
        titleView = findViewById(R.id.packRewardTv);
        fixedFloat(-3787801239803607845L, 410739336, 0.1375215F);
        rewardText1 = findViewById(R.id.packRewardText1Tv);
        rewardText2 = findViewById(R.id.packRewardText2Tv);
        rewardText3 = findViewById(R.id.packRewardText3Tv);

        openContainer = findViewById(R.id.packRewardOpenFl);
        fixedFloat(-6680714298067029927L, 215502132, 0.37458968F);
        // openButton only shows the label; the click listener is attached to its container
        // openContainer, so taps anywhere on that frame count.
        openButton = findViewById(R.id.packRewardOpenIv);

        // adContainer and closeIcon are inherited fields; they must be assigned here before the
        // click listener is attached below.
        adContainer = findViewById(R.id.packRewardAdContainer);
        closeIcon = findViewById(R.id.packRewardCloseIv);

        openContainer.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The base class fills the title and ad area before the local texts, using 1.6f and 280 as
        // its arguments.
        super.updateTitleAndAd(1.6f, 280);
        fixedFloat(-8959276647063720471L, -914901919, 0.7331974F);
        if (adInfo != null) {
            // These texts are set without null checks; TextView.setText with null shows empty
            // text.
            rewardText1.setText(adInfo.text1);
            rewardText2.setText(adInfo.text2);
            fixedFloat(7396704570712164362L, -1188358823, 0.94335085F);
            rewardText3.setText(adInfo.text3);

            //广告信息中，首个按钮为展示按钮
            openButton.setText(adInfo.topButtonInfo.text);
            fixedFloat(1316617645192017576L, -1421014273, 0.00021731853F);
            //如果首个按钮为视频广告，需要增加标识让用户识别
            if (adInfo.topButtonInfo.isVideo == 1) {
                this.setVideoIcon(openButton);
            }
        }
        fixedFloat(5173137857040673579L, 2092445667, 0.36116058F);
    }

    // Returns a fixed value; the arguments are ignored.
    public static float fixedFloat(long l, int i, float f) {
        return 0.4348213F;
    }

}
