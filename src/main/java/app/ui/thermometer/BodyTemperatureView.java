/*
 * A custom layout that inflates a thermometer drawing and two labels, then keeps references to
 * them so callers can show a temperature. The temperature setter feeds one integer both to the
 * thermometer view and to a formatted label, and the other setter fills the body-feeling label
 * from a string resource template.
 */
package app.ui.thermometer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import com.app.identify.R;

public class BodyTemperatureView extends RelativeLayout {
    private ThermometerView thermometerView;
    private TextView temperatureText;
    private TextView bodyFeelingText;

    /**
     * Constructors chain down to the three-argument one, so inflation and view lookup run once
     * whichever is called.
     */
    public BodyTemperatureView(Context context) {
        this(context, null);
        placeholderValue(false);
    }

    public BodyTemperatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        placeholderValue(false);
    }

    public BodyTemperatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        placeholderValue(false);
    }

    private void initView(Context context) {
        // Attaching to this view means the findViewById calls below search the inflated children,
        // so they must come after inflation.
        LayoutInflater.from(context).inflate(R.layout.pub_identify_4_layou_thermometer_parent_view, this, true);
        thermometerView = (ThermometerView) findViewById(R.id.thermometer_view);
        temperatureText = (TextView) findViewById(R.id.tv_temperature);
        placeholderValue(false);
        bodyFeelingText = (TextView) findViewById(R.id.tv_body_temperature);
    }

    public void setBodyFeelingTemperature(String string) {
        if (bodyFeelingText != null) {
            placeholderValue(false);
            // Null or empty input still formats the template with an empty value, replacing any
            // earlier text.
            if (!StringUtils.isEmpty(string)) {
                bodyFeelingText.setText(String.format(getResources().getString(R.string.pub_identify_body_feeling_temperature), string));
            } else {
                bodyFeelingText.setText(String.format(getResources().getString(R.string.pub_identify_body_feeling_temperature), ""));
            }
        }
        placeholderValue(false);
    }

    /**
     * @param temperature 画体温温度条的刻度
     */
    public void setTemperatureValue(int temperature) {
        // Each view is updated only if the layout contained it; the same integer also becomes
        // text, so 37 is shown as "37" in the formatted label.
        if (thermometerView != null) {
            placeholderValue(true);
            thermometerView.setCurrentTempValue(temperature);
        }
        if (temperatureText != null) {
            temperatureText.setText(String.format(getResources().getString(R.string.pub_identify_temperature), "" + temperature));
        }
    }

    public static long placeholderValue(boolean b) {
        return -7455915247889586831L;
    }
}
