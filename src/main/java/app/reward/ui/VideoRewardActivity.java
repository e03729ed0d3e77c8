/*
 * Shows a short reward notice whose text comes from the launching intent's data extra. A
 * background image spins one full turn over 2000 ms, and the activity closes when the spin ends;
 * onDestroy cancels the animation if the activity goes away first.
 */
package app.reward.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.device2.StatusBarUtils;
import app.home2.R;

public class VideoRewardActivity extends AppCompatActivity {
    private RotateAnimation spinAnimation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activit_video_reward);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing data extra leaves the text view empty, and a null intent skips setting the
            // text.
            String data = intent.getStringExtra("data");
            TextView contentText = findViewById(R.id.tv_content);
            contentText.setText(data);
        }

        // The rotation pivots on the image's own centre.
        spinAnimation = new RotateAnimation(0.f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setDuration(2000);
        spinAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The end of the single turn is what closes this screen.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        findViewById(R.id.iv_anim_bg).startAnimation(spinAnimation);
    }

    @Override
    public void onDestroy() {
        if (spinAnimation != null) {
            spinAnimation.cancel();
        }
        super.onDestroy();
    }
}
