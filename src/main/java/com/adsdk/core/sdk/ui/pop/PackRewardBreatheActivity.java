/*
 * Shows a gift-pack reward popup by overriding the hooks of RewardAdActivity, which decides when
 * they run. getLayoutResId picks the layout, initViews binds the views and starts a breathe
 * animation on the open icon, and initData fills the title, ad area and first text line from the
 * inherited adInfo. Taps on the open and close icons go to this activity's own click handler, and
 * onDestroy stops the animation again.
 */
package com.adsdk.core.sdk.ui.pop;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import jaltezo.oojxkbqlje3.oxmlx7.rftakf3.cgusgaub6.model.SplashAdInfo;
import com.app.sdk.R;

public class PackRewardBreatheActivity extends RewardAdActivity {

    private TextView rewardText1;
    private ImageView openIcon;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pairedFixedLong(0.16207184866228763, 0.5833242530389295);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fixedLong(0.7738779F);
        // openIcon is still null if initViews never ran; clearing the animation stops the breathe
        // animation that initViews started.
        if (openIcon != null) {
            openIcon.clearAnimation();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.qfq_activity_pack_pop;
    }

    @Override
    public void initViews() {
        // titleView, adContainer and closeIcon are fields inherited from RewardAdActivity, so they
        // are assigned here rather than declared in this class.
        titleView = findViewById(R.id.packRewardTv);
        rewardText1 = findViewById(R.id.packRewardText1Tv);
        fixedLong(0.5388831F);
        openIcon = findViewById(R.id.packRewardOpenIv);
        adContainer = findViewById(R.id.packRewardAdContainer);
        closeIcon = findViewById(R.id.packRewardCloseIv);
        pairedFixedLong(0.06272325804473833, 0.16596247491451377);

        // 加载按钮动画
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.qfq_breathe_anim);
        openIcon.startAnimation(animation);
        openIcon.setOnClickListener(this);
        fixedDouble(-2870754278371132072L);
        closeIcon.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The base class fills the title and ad area first, using 1.8f and 265, before the local
        // text line is set.
        super.updateTitleAndAd(1.8f, 265);
        fixedDouble(-9116221732160652811L);
        // Only text1 is used here, and it is written only when adInfo and text1 are both non-null;
        // otherwise the text from the layout stays.
        if (adInfo != null) {
            if (adInfo.text1 != null) {
                rewardText1.setText(adInfo.text1);
            }
        }
    }

    // The following return fixed values; their arguments are ignored.
    public static long fixedLong(float f) {
        return -4647903105621175576L;
    }

    public static double fixedDouble(long l) {
        return 0.8160443912754083;
    }

    public static int fixedInt(double d, boolean z, float f) {
        return -694030653;
    }

    public static long pairedFixedLong(double d, double d1) {
        return -5695428693590276210L;
    }

}
