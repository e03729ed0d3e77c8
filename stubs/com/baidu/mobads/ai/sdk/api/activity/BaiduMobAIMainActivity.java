// Stand-in for the Baidu AI-paint SDK's screen com.baidu.mobads.ai.sdk.api.activity.BaiduMobAIMainActivity:
// a plain screen; its button asks the app's reward-ad listener for a reward and shows the answer.
package com.baidu.mobads.ai.sdk.api.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobads.ai.sdk.api.BDAIManager;
import com.baidu.mobads.ai.sdk.api.RewardAdListener;

public class BaiduMobAIMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView status = new TextView(this);
        status.setText("AI paint");
        Button unlock = new Button(this);
        unlock.setText("Unlock with a video");
        unlock.setOnClickListener(v -> {
            RewardAdListener listener = BDAIManager.getRewardListener();
            if (listener == null) {
                status.setText("No reward ad");
                return;
            }
            listener.showRewardAd(rewarded -> status.setText(rewarded ? "Unlocked" : "Not rewarded"));
        });
        root.addView(status);
        root.addView(unlock);
        setContentView(root);
    }
}
