/*
 * Runs a full-screen countdown page. initView fills two text views from intent extras, then starts
 * a handler runnable that reposts itself once a second. While remainingSeconds is above zero it
 * shows the subclass's formatCountdown text, and after that it shows getFinalText and the close
 * button. Back is ignored, so here the page closes through the close button, and finish stops the
 * ticks and notifies CheckInPopupScheduler.
 */
package app.newcomer.dialog.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.base.BaseActivity;
import app.sdk.newcomer.R;
import app.client.checkin.popup.CheckInPopupScheduler;

import codec.ByteStringDecoder;

import vch.qqf.common.utils.QfqFunctionUtil;

public abstract class CountdownActivity extends BaseActivity {

    public TextView countdownText;
    /**
     * The default of 1 means one tick shows formatCountdown, and the tick a second later shows the
     * final state.
     */
    public int remainingSeconds = 1;

    public abstract String formatCountdown();

    public abstract String getFinalText();

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void finish() {
        // Drops the pending tick so the runnable no longer updates views after finish.
        handler.removeCallbacksAndMessages(null);
        CheckInPopupScheduler.getInstance().onActivityResumed(activityRef.get());
        super.finish();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, as does the empty onBackPressed.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void closeActivity() {
        finish();
    }

    public void showFinalState() {
        countdownText.setText(getFinalText());
        findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setViewText(R.id.tv_money, getIntent().getStringExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        setViewText(R.id.tv_unit, getIntent().getStringExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        countdownText = findViewById(R.id.tv_countdown);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), this::closeActivity);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // With the default 1, the first run shows the countdown and drops the value to 0;
                // the run a second later takes this branch.
                if (remainingSeconds <= 0) {
                    showFinalState();
                    // The value goes to -1 and nothing is reposted, so ticking stops here.
                    remainingSeconds--;
                    return;
                }
                countdownText.setText(formatCountdown());
                remainingSeconds--;
                handler.postDelayed(this, 1000);
            }
        });
    }
}
