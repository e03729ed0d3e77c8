package app.scanner.identify.module.identify.entry;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.annotations.BundleTag;
import app.config.ConfigKeys;
import app.count.crop.CountIdentifyActivity;
import app.history.launch.IdentifyImageActivity;
import app.history.launch.LaunchActivity;
import app.module.identify.R;
import app.ocr.result.OcrCaptureActivity;
import app.ui.base.BaseActivity;

import brinelio.feilveqaxi9.ghkadgpb4.qxdsdqd8.ghkadgpb4.qbtlutcb2.measure.MeasureActivity;
import brinelio.feilveqaxi9.ghkadgpb4.qxdsdqd8.ghkadgpb4.qbtlutcb2.temperature.TemperatureMeasureActivity;

/**
 * The home-screen widget's and the launcher shortcuts' entry: opens the page a widget button's
 * jumpType names (1 measure, 2 identify; identify type 2 is the word OCR) or the page a shortcut id
 * names, with the source, dataBundle and shortcutId extras; any other entry goes to LaunchActivity,
 * which opens the app.
 */
public class JumpActivity extends BaseActivity {

    @Override
    public void onPageCreate(@Nullable @BundleTag Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an intent there is no page, so the app opens through LaunchActivity.
        Class<?> page = intent == null ? null : findPage(intent);
        if (page == OcrCaptureActivity.class) {
            // The word OCR page opens through its own starter, so this entry's extras are not
            // handed on to it.
            OcrCaptureActivity.startFromAppWidget(this);
        } else {
            // Every other entry hands on all of its extras, so the target page reads the same
            // source, dataBundle and shortcutId.
            Intent jumpIntent = new Intent(this, page != null ? page : LaunchActivity.class);
            if (intent != null && intent.getExtras() != null) {
                jumpIntent.putExtras(intent.getExtras());
            }
            startActivity(jumpIntent);
        }
        // This screen only forwards, so it closes itself and Back never returns to it.
        finish();
    }

    /** The page an entry's extras name, or null (the launcher hands on only an entry that names one). */
    public static Class<?> findPage(Intent intent) {
        String source = intent.getStringExtra(ConfigKeys.SOURCE_KEY);
        if (ConfigKeys.APP_WIDGET_KEY.equals(source)) {
            Bundle bundle = intent.getBundleExtra("dataBundle");
            // A missing bundle reads as -1, which matches no jumpType, so the bundle is non-null
            // wherever jumpType is 1 or 2.
            int jumpType = bundle == null ? -1 : bundle.getInt("jumpType", -1);
            if (jumpType == 1) {
                return MeasureActivity.class;
            }
            if (jumpType == 2) {
                // An absent IDENTIFY_TYPE reads as -1, which opens the image identify page.
                return bundle.getInt("IDENTIFY_TYPE", -1) == 2 ? OcrCaptureActivity.class : IdentifyImageActivity.class;
            }
        } else if (ConfigKeys.SHORTCUT_KEY.equals(source)) {
            String shortcutId = intent.getStringExtra(ConfigKeys.SHORTCUT_ID_KEY);
            // A switch on a null String throws, so a shortcut entry without an id falls through to
            // null here.
            if (shortcutId != null) {
                switch (shortcutId) {
                    case ConfigKeys.MEASURE_PINNED_SHORTCUT_ID_KEY:
                    case ConfigKeys.MEASURE_DYNAMIC_SHORTCUT_ID_KEY:
                        return MeasureActivity.class;
                    case ConfigKeys.TEMPERATURE_MEASURE_PINNED_SHORTCUT_ID_KEY:
                    case ConfigKeys.TEMPERATURE_MEASURE_DYNAMIC_SHORTCUT_ID_KEY:
                        return TemperatureMeasureActivity.class;
                    case ConfigKeys.COUNT_PINNED_SHORTCUT_ID_KEY:
                    case ConfigKeys.COUNT_DYNAMIC_SHORTCUT_ID_KEY:
                        return CountIdentifyActivity.class;
                }
            }
        }
        // An unknown source, jumpType or shortcut id gives null.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_app_weight_data_transfer;
    }
}
