package sdk.ad.lib.core.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows a notice the ad config's server sent (its text); a notice marked as forced can't be left
 * with back.
 */
public class ContentActivity extends Activity {
    private boolean forced;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Extras are read without their keys: the last String becomes the text and the last
            // Boolean the flag. With several of either, the one that wins depends on Bundle order.
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    text = (String) value;
                } else if (value instanceof Boolean) {
                    forced = (Boolean) value;
                }
            }
        }
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        // Raw pixels, not dp.
        view.setPadding(48, 48, 48, 48);
        view.setText(text == null ? "" : text);
        setContentView(view);
    }

    @Override
    public void onBackPressed() {
        // A forced notice swallows back.
        if (!forced) {
            super.onBackPressed();
        }
    }
}
