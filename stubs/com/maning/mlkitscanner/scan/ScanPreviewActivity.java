/*
 * Stand-in for the scan screen of MNMLKitScanner (not served; no camera here): shows the config's
 * hint and lets the user pick a picture, whose QR/barcode is decoded with ZXing core; the texts (or
 * the reason nothing was read) go back through MNScanManager. Back cancels.
 */
package com.maning.mlkitscanner.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.maning.mlkitscanner.scan.model.MNScanConfig;

import java.io.InputStream;
import java.util.ArrayList;

public class ScanPreviewActivity extends Activity {

    static final int REQUEST_PICTURE = 7001;
    private boolean answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MNScanConfig config = (MNScanConfig) getIntent().getSerializableExtra(MNScanManager.INTENT_KEY_CONFIG_MODEL);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        TextView hint = new TextView(this);
        hint.setText(config != null && config.getScanHintText() != null ? config.getScanHintText() : "");
        hint.setTextColor(Color.WHITE);
        if (config != null && config.getScanHintTextSize() > 0) {
            hint.setTextSize(config.getScanHintTextSize());
        }
        Button album = new Button(this);
        album.setText("相册");
        album.setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_PICTURE);
        });
        root.addView(hint);
        root.addView(album);
        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Intent answer = new Intent();
        String text = decode(data.getData());
        if (text != null) {
            ArrayList<String> results = new ArrayList<>();
            results.add(text);
            answer.putStringArrayListExtra(MNScanManager.INTENT_KEY_RESULT_SUCCESS, results);
            finishWith(MNScanManager.RESULT_SUCCESS, answer);
        } else {
            answer.putExtra(MNScanManager.INTENT_KEY_RESULT_ERROR, "未识别到二维码");
            finishWith(MNScanManager.RESULT_FAIL, answer);
        }
    }

    @Override
    public void onBackPressed() {
        finishWith(MNScanManager.RESULT_CANCEL, new Intent());
    }

    private void finishWith(int resultCode, Intent data) {
        if (!answered) {
            answered = true;
            MNScanManager.deliver(resultCode, data);
        }
        finish();
    }

    private String decode(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }
}
