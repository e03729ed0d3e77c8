/*
 * Shows a full-screen message passed in the launching intent and spins a background image one full
 * turn over 2000 ms, finishing itself when the spin ends. The back key is swallowed both in
 * onBackPressed and onKeyDown, so it does not close this screen.
 */
package app.newcomer.reward;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.annotations.BundleTag;
import app.ui.base.BaseActivity;
import app.feature.newcomer.R;

import codec.ByteStringDecoder;

public class RewardVideoActivity extends BaseActivity {
    private RotateAnimation rotateAnimation;

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 判断是否点击了返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_activity_video_reward_temp;
    }

    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {
        Intent intent = getIntent();
        SLOG(true, 1584325874, 0.5258930502387641, 0.02179232594663616);
        // With no intent the message text is left as the layout sets it.
        if (intent != null) {
            String message = intent.getStringExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            TextView tvContent = (TextView) findViewById(R.id.tv_content);
            tvContent.setText(message);
        }
        SLOG(true, 975696214, 0.8517824792838168, 0.27606164688235446);

        // No repeat count is set, so the turn runs once and onAnimationEnd then finishes the
        // activity.
        rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        SLOG(false, -1852070027, 0.11172441363800201, 0.31952087100934845);
        findViewById(R.id.iv_anim_bg).startAnimation(rotateAnimation);
    }

    public static boolean SLOG(boolean z, int i, double d, double d1) {
        return true;
    }

    @Override
    public int getDefaultFlags() {
        return 0;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }
}
