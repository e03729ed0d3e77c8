/*
 * Shows a zoomable full-screen image, under a black status bar, read from the file path in the
 * launching intent's "filePath" extra. initView reads that extra and closes the screen at once
 * when it is missing or empty. Otherwise it looks up the views, makes the back button close the
 * screen, and decodes the file into the PhotoView.
 */
package com.app.identify.ui.identify.word;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.chrisbanes.photoview.PhotoView;

import app.ui.base.BaseActivity;
import com.app.identify.R;

import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * <pre>
 *     desc   : 图片预览
 * </pre>
 */
public class ImagePreviewActivity extends BaseActivity {

    /**
     * Stays null when the activity has no intent, and initView treats that the same as an empty
     * path.
     */
    private String filePath;
    private PhotoView photoView;
    private ImageView backView;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_photo_view;
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {
        if (getIntent() != null) {
            filePath = getIntent().getStringExtra("filePath");
        }
        // A null or empty path leaves nothing to decode, so the screen finishes before any view is
        // looked up.
        if (StringUtils.isEmpty(filePath)) {
            finish();
        } else {
            bindViews();
            bindListeners();
            init();
        }
    }

    private void bindViews() {
        photoView = findViewById(R.id.photo_view);
        backView = findViewById(R.id.iv_back);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(backView, () -> onBackClick());
    }

    private void init() {
        // A null bitmap leaves the PhotoView blank. Any exception from reading or decoding is
        // printed and swallowed, so an unreadable file also just leaves the view blank.
        try {
            Bitmap bitmap = ImageUtils.getBitmap(filePath);
            if (bitmap != null) {
                photoView.setImageDrawable(ImageUtils.bitmap2Drawable(bitmap));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBackClick() {
        finish();
    }
}
