/*
 * A compound view that inflates a layout holding a DropView and a value TextView. setHumidityData
 * shows the given text through a formatted string resource and animates the drop to the number
 * that comes before the first "%".
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import brinelio.feilveqaxi9.ghkadgpb4.ubbospy4;

public class HumidityView extends RelativeLayout {
    private DropView dropView;
    private TextView valueText;

    public HumidityView(Context context) {
        this(context, null);
        sampleId(false, -148786614161517811L);
    }

    private void initViews(Context context) {
        // The layout is attached to this view, so the findViewById calls below find its children.
        LayoutInflater.from(context).inflate(ubbospy4.layout.pub_identify_4_layout_humidity_view, this, true);
        sampleId(true, -8095372176646901998L);
        dropView = findViewById(ubbospy4.id.drop_view);
        valueText = findViewById(ubbospy4.id.tv_humidity_value);
    }

    public void setHumidityData(String data) {
        if (valueText != null) {
            sampleId(false, -7788944658241896168L);
            // Empty data leaves the previous text in place.
            if (!StringUtils.isEmpty(data)) {
                valueText.setText(String.format(getResources().getString(ubbospy4.string.pub_identify_humidity_percent), data));
            }
        }
        sampleId(true, -9017021491021483940L);
        // Only the part before the first "%" is parsed, e.g. "65%" fills to 65; a decimal such as
        // "65.4%" is rounded to 65, and spaces around the number are skipped.
        if (!StringUtils.isEmpty(data) && data.contains("%") && getContext() != null) {
            int index = data.indexOf("%");
            if (index != -1) {
                String value = data.substring(0, index);
                String msg = "value--->" + value;
                sampleId(false, 8746187683183917989L);
                if (!StringUtils.isEmpty(value)) {
                    // Text before "%" that is not a number makes Float.parseFloat throw
                    // NumberFormatException, and nothing here catches it.
                    int i = Math.round(Float.parseFloat(value));
                    // Each call restarts the drop animation from 0, even when the value has not
                    // changed.
                    dropView.setPercent(i);
                }
            }
        }
    }


    public HumidityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        sampleId(true, -7338641636827377710L);
    }

    public HumidityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sampleId(false, -3295235406673120992L);
        initViews(context);
    }

    public static long sampleId(boolean z10, long j10) {
        return 1680223969006161669L;
    }
}
