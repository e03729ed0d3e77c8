/*
 * Reads the recorder's amplitude and shows it as a decibel figure with a noise-level description.
 * onResume creates a cache file and starts recording into it. Only when recording starts does a
 * main-thread Handler poll the amplitude every 100 ms. Each accepted reading is converted to
 * decibels, stored through AppConfig and written to both text views. onPause and onDestroy remove
 * pending poll messages and call delete on the recorder, so the loop stops until the next
 * onResume.
 */
package app.identify.sensor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;

import app.module.identify.R;

import java.io.File;

import audio.MenuItem;
import audio.AppConfig;

import app.annotations.BundleTag;

/**
 * 分贝仪
 *
 */
public class DecibelMeterActivity extends IdentifyBaseActivity {

    /**
     * The only message this handler uses; its value just identifies it for hasMessages and
     * removeMessages.
     */
    private static final int MSG_UPDATE = 4097;
    private static final int UPDATE_INTERVAL_MS = 100;

    private TextView decibelValueView;
    private TextView statusView;

    private MenuItem decibelRecorder;
    /**
     * Holds the raw amplitude last read, not a decibel value; the initial value is replaced before
     * it is ever read.
     */
    private float currentDecibel = 10000;
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // If another update is already queued, this delivery is dropped so that only one
            // polling chain runs at a time.
            if (hasMessages(MSG_UPDATE)) {
                return;
            }

            currentDecibel = decibelRecorder.getAmplitude();
            // Zero is excluded because log10(0) is negative infinity, and readings of 1,000,000 or
            // more are skipped too; the views then keep their previous text. Example: amplitude
            // 1000 gives log10 = 3, times 20 = 60 dB.
            if (currentDecibel > 0 && currentDecibel < 1000000) {
                AppConfig.updateDecibel((float) Math.log10(currentDecibel) * 20);
                decibelValueView.setText((int) AppConfig.decibel + "dB");
                statusView.setText(getNoiseLevelDescription());
            }

            // Rescheduled whether or not the reading was accepted, so polling continues through
            // silence or rejected values.
            handler.sendEmptyMessageDelayed(MSG_UPDATE, UPDATE_INTERVAL_MS);
        }
    };

    /**
     * 分贝与声音大小的联系
     */
    private String getNoiseLevelDescription() {
        String statusText;
        float decibelValue = AppConfig.decibel;
        // Brackets include their lower bound: 60 gives the third message and 59.9 the second.
        if (decibelValue >= 0 && decibelValue < 40) {
            statusText = "环境安静";
        } else if (decibelValue >= 40 && decibelValue < 60) {
            statusText = "环境正常";
        } else if (decibelValue >= 60 && decibelValue < 80) {
            statusText = "环境聒噪\n耳朵难受";
        } else if (decibelValue >= 80 && decibelValue < 100) {
            statusText = "环境聒噪\n听力受损";
        } else {
            statusText = "环境聒噪\n超过可承受范围";
        }
        return statusText;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.pub_identify_decibel_meter);
    }

    @Override
    public void onSetupViews(@Nullable @BundleTag Bundle savedInstanceState) {
        bindViews3();
        init();
    }

    private void startUpdates() {
        handler.sendEmptyMessageDelayed(MSG_UPDATE, UPDATE_INTERVAL_MS);
    }

    private void bindViews3() {
        decibelValueView = findViewById(R.id.tv_decibel_value);
        statusView = findViewById(R.id.tv_status);
    }

    private void init() {
        decibelRecorder = new MenuItem();
    }

    @Override
    public String getInstructionText() {
        return getString(R.string.pub_identify_decibel_meter_instruction_content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_decibel_meter;
    }

    @Override
    public void onDestroy() {
        // Pending polls are removed before the recorder is released, so no queued update reads the
        // recorder after delete.
        handler.removeMessages(MSG_UPDATE);
        decibelRecorder.delete();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        decibelRecorder.delete();
        handler.removeMessages(MSG_UPDATE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The output file sits in the app cache directory and must exist before it is handed to
        // setOutputFile.
        final File file = new File(getCacheDir() + "/temp.amr");
        FileUtils.createOrExistsFile(file);
        startRecording(file);
    }

    /**
     * 开始录音的方法
     */
    public void startRecording(final File file) {
        try {
            decibelRecorder.setOutputFile(file);
            // Polling starts only when startRecord reports success; otherwise the user gets a
            // toast and the views stay unchanged.
            if (decibelRecorder.startRecord()) {
                startUpdates();
            } else {
                Toast.makeText(this,"启动录音失败",Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this,"录音机已被占用或录音权限被禁止",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
