package app.sdk.core.module.risk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The risk notice the home shows once per process after the permission ad: it tells the user that
 * the app's environment is at risk and offers to leave the app (the app's EXIT_APP broadcast) or to
 * go on.
 */
public class RiskActivity extends Activity {

    public static void startExit(Activity activity) {
        // Nothing starts from a missing or closing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.startActivity(new Intent(activity, RiskActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 24 dp in pixels; at density 2.0 the padding is 48 px.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        TextView notice = new TextView(this);
        notice.setText("当前运行环境存在风险，建议退出应用");
        notice.setTextColor(Color.parseColor("#333333"));
        notice.setGravity(Gravity.CENTER);
        root.addView(notice);

        TextView exit = button("退出应用", Color.parseColor("#2E7D32"), Color.WHITE);
        exit.setOnClickListener(v -> {
            // Sends an implicit broadcast with the action "EXIT_APP", then closes this notice.
            sendBroadcast(new Intent("EXIT_APP"));
            finish();
        });
        root.addView(exit);

        TextView stay = button("继续使用", Color.parseColor("#EEEEEE"), Color.parseColor("#333333"));
        // Going on only closes the notice.
        stay.setOnClickListener(v -> finish());
        root.addView(stay);
        setContentView(root);
    }

    private TextView button(String text, int background, int textColor) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(textColor);
        button.setBackgroundColor(background);
        // 48 dp high. The top margin is a third of that, so at density 3.0 a button is 144 px high
        // with 48 px above it.
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        params.topMargin = height / 3;
        button.setLayoutParams(params);
        return button;
    }
}
