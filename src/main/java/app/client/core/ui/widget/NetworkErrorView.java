package app.client.core.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The page a web view shows in place of a page that failed to load: a picture, what went wrong and
 * a reload button (the web pages set the picture, the text and the button's action).
 */
public class NetworkErrorView extends LinearLayout {

    /**
     * Callers set these fields directly. If reloadButton is reassigned, the new view is not added
     * to this layout.
     */
    public final ImageView errorImage;
    public final TextView errorTitle;
    public TextView reloadButton;

    public NetworkErrorView(Context context) {
        this(context, null);
    }

    public NetworkErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        // Sizes are in dp. At density 2.0 the image is 320x240 px and the button 280x80 px.
        float density = getResources().getDisplayMetrics().density;
        errorImage = new ImageView(context);
        addView(errorImage, new LayoutParams((int) (160 * density), (int) (120 * density)));
        errorTitle = new TextView(context);
        errorTitle.setText("网络异常，请检查网络后重试");
        errorTitle.setTextColor(Color.parseColor("#666666"));
        errorTitle.setGravity(Gravity.CENTER);
        addView(errorTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        reloadButton = new TextView(context);
        reloadButton.setText("重新加载");
        reloadButton.setTextColor(Color.WHITE);
        reloadButton.setGravity(Gravity.CENTER);
        reloadButton.setBackgroundColor(Color.parseColor("#2E7D32"));
        LayoutParams buttonParams = new LayoutParams((int) (140 * density), (int) (40 * density));
        // A 16 dp gap above the reload button.
        buttonParams.topMargin = (int) (16 * density);
        addView(reloadButton, buttonParams);
        // Starts hidden and stays hidden until its owner makes it visible.
        setVisibility(GONE);
    }
}
