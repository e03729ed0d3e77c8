package app.home2.widget.floating;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The floating button that FloatWindowManager puts over the app's pages (the feedback entry): a
 * round labelled button; a tap goes to the listener the manager hands on.
 */
public class FloatView extends FrameLayout {

    public FloatView(Context context) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.parseColor("#2E7D32"));
        setBackground(background);
        TextView label = new TextView(context);
        label.setText("反馈");
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
