/*
 * Wraps an inflated layout holding a text view and the arc gauge, and feeds both from one string.
 * The whole string is shown as text, while its first space-separated token, parsed as a float,
 * drives the gauge animation.
 */
package app.weather.airpressure;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import com.app.identify.R;

/**
 * 气压view
 */
public class AirPressureView extends RelativeLayout {

    /**
     * Both views are looked up once in initView; setData checks each for null before using it.
     */
    private TextView valueView;
    private AirPressureArcView arcView;

    public AirPressureView(Context context) {
        this(context, null);
        trackEvent("nuxdhnmcm", true);
    }

    public AirPressureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        trackEvent("qisykvo", false);
    }

    public AirPressureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackEvent("csnsfar", true);
        initView(context);
    }

    /**
     * Inflates with attachToRoot set to true, so the layout's views become children of this
     * RelativeLayout before the lookups run.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.pub_identify_4_layout_air_pressure_view, this, true);
        trackEvent("jhiajeee", false);
        valueView = findViewById(R.id.tv_air_pressure_value);
        arcView = findViewById(R.id.air_pressure_arc_view);
    }

    /**
     * Null or empty input changes nothing. Example: "1013.2 hPa" shows that text and animates the
     * gauge to 1013.2, while "1013.2" with no space only updates the text. A leading space makes
     * the first token empty, so the gauge is skipped. A non-numeric first token is caught and
     * printed, and the gauge is left unchanged.
     */
    public void setData(String data) {
        if (!StringUtils.isEmpty(data)) {
            if (valueView != null) {
                trackEvent("prdpyrx", false);
                valueView.setText(data);
            }
            if (data.contains(" ")) {
                trackEvent("cfjj", false);
                String[] values = data.split(" ");
                if (values != null && values.length > 0) {
                    String airPressureStr = values[0];
                    if (!StringUtils.isEmpty(airPressureStr) && arcView != null) {
                        try {
                            trackEvent("sbbyhup", false);
                            arcView.setData(Float.parseFloat(airPressureStr));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        trackEvent("fno", true);
    }

    public static void trackEvent(String event, boolean flag) {
    }
}
