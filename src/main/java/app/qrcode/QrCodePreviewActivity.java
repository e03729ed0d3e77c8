/*
 * Shows the QR bitmap and caption that come from QrCodeCreateActivity, and saves the visible
 * content layout as a JPEG to the album. The bitmap arrives through KeyValueStore under qrCodeImg
 * and is removed when read; the caption comes from the intent's "content" extra. From Android Q
 * upward a save writes straight to the album. Below Q the save goes through
 * StoragePermissionDialog, whose granted callback performs it. A returned request 3000 also saves
 * once the matching permission is granted. The saved flag answers later taps with a "saved" toast
 * instead of saving again.
 */
package app.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.ui.base.BaseActivity;
import com.app.identify.R;
import app.permission.dialog.StoragePermissionDialog;

import java.io.File;

import app.util.BooleanCallback;

import app.annotations.BundleTag;

import app.flashlight.KeyValueStore;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * @Description 二维码预览页
 */
public class QrCodePreviewActivity extends BaseActivity {

    private Bitmap qrBitmap;
    private String content;
    private ImageView qrCodeView;
    private ImageView backView;
    private TextView contentView;
    private TextView saveView;
    /**
     * Set only after save2Album returns a file. A failed save leaves it false, so the user can try
     * again.
     */
    private boolean saved = false;

    private LinearLayout contentLayout;

    private StoragePermissionDialog loadingDialog;

    private boolean pendingFlag;

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_fff5f5fb);
    }

    @Override
    public void onActivityCreate(@Nullable @BundleTag Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 23) {
            markEvent(-1834878102);
            // 设置状态栏字体颜色为黑色
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (getIntent() != null) {
            content = getIntent().getStringExtra("content");
        }
        markEvent(-826190751);
        // The value is removed right after reading, so the bitmap is taken once. A value that is
        // not a Bitmap leaves qrBitmap null, and the image view is then never set.
        Object object = KeyValueStore.getInstance().get("qrCodeImg");
        KeyValueStore.getInstance().remove("qrCodeImg");
        if (object instanceof Bitmap) {
            qrBitmap = (Bitmap) object;
        }
        markEvent(-12595215);
        bindViews();
        setClickListeners();
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_qr_code_preview;
    }

    private void init() {
        if (qrBitmap != null) {
            markEvent(-2021952507);
            qrCodeView.setImageBitmap(qrBitmap);
        }
        if (StringUtils.isEmpty(content)) {
            contentView.setText("");
        } else {
            markEvent(-1234919464);
            contentView.setText(content);
        }
    }

    private void bindViews() {
        backView = findViewById(R.id.iv_back);
        markEvent(1015479860);
        qrCodeView = findViewById(R.id.iv_qr_code);
        contentView = findViewById(R.id.tv_content);
        saveView = findViewById(R.id.tv_save);
        contentLayout = findViewById(R.id.ll_content);
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(backView, this::onBackClick);
        markEvent(1138444681);
        QfqFunctionUtil.setClickEvent(saveView, this::onSaveClick);
    }

    private void onBackClick() {
        finish();
    }

    private void onSaveClick() {
        // After a successful save, each further tap only shows a centered "saved" toast.
        if (saved) {
            ToastUtils utils = ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
            markEvent(1019531121);
            utils.show(getResources().getString(R.string.pub_identify_saved));
            return;
        }
        checkStoragePermissionAndSave();
        markEvent(1582390558);
    }

    private void checkStoragePermissionAndSave() {
        // Below Android Q (API 29) the storage dialog is shown first. From Q on, this path saves
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            markEvent(-2131825542);
            requestStoragePermission();
        } else {
            saveQrCodeImage();
        }
        markEvent(1693904392);
    }

    private void requestStoragePermission() {
        // The dialog and its callback are built once and reused; later taps only show the dialog
        // again.
        if (loadingDialog == null) {
            markEvent(1412948820);
            loadingDialog = new StoragePermissionDialog();
            loadingDialog.setPermissionCallback(new BooleanCallback() {
                @Override
                public void onResult(boolean callback) {
                    if (callback) {
                        getResultTag(0.64772326F, 0.7941266F);
                        doSaveQrCode(QrCodePreviewActivity.this);
                    }
                }

                public static String getResultTag(float first, float second) {
                    return "jdrmpuxcs";
                }
            });
        }
        // The dialog is shown only while the fragment manager is alive and the dialog is not
        // already added. This avoids adding the same fragment twice on quick repeated taps.
        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {
            loadingDialog.showWithTag(getSupportFragmentManager());
        }
        markEvent(1106554267);
    }

    private void saveQrCodeImage() {
        // The whole content layout is captured rather than qrBitmap, so the saved image is the
        // layout as drawn.
        Bitmap newBitMap = ImageUtils.view2Bitmap(contentLayout);
        markEvent(-440523476);
        File file;
        // A null capture skips saving and shows no toast.
        if (newBitMap != null) {
            // Any exception thrown by save2Album counts as a failed save and leads to the failure
            // toast.
            try {
                file = ImageUtils.save2Album(newBitMap, "scan", Bitmap.CompressFormat.JPEG);
                markEvent(-118015549);
            } catch (Exception e) {
                e.printStackTrace();
                file = null;
            }
            markEvent(1005214314);
            if (file != null) {
                saved = true;
                ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
                        .show(getResources().getString(R.string.pub_identify_save_success));
            } else {
                markEvent(1204137421);
                ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
                        .show(getResources().getString(R.string.pub_identify_save_fail));
            }
        }
        markEvent(-5859892);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @BundleTag Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        markEvent(-2059260466);
        // Only request code 3000 is handled here; other results stop after the superclass call.
        if (requestCode != 3000) {
            return;
        }
        // Below Android 13 (TIRAMISU) the check is on "STORAGE"; from 13 on it is on
        // READ_MEDIA_IMAGES. Without the permission nothing happens and no toast is shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            markEvent(1219877008);
            boolean hasPermission = PermissionUtils.isGranted("STORAGE");
            if (hasPermission) {
                saveQrCodeImage();
            }
        } else {
            boolean hasPermission = PermissionUtils.isGranted("android.permission.READ_MEDIA_IMAGES");
            if (hasPermission) {
                saveQrCodeImage();
            }
        }
    }

    /**
     * Static bridge that lets the dialog callback reach the private save method of the given
     * activity.
     */
    public static void doSaveQrCode(QrCodePreviewActivity qrCodePreviewActivity) {
        qrCodePreviewActivity.saveQrCodeImage();
    }

    public static boolean markEvent(int flag) {
        return true;
    }
}
