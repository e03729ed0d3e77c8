/*
 * Runs the bottom-sheet flow that turns a recognized image or an image file into a downloadable
 * PDF, DOC or TXT file. The user picks a format in a horizontal list and taps export. Logged-in
 * users who are not VIP first pass an unlock dialog with a rewarded ad, and devices below Android
 * Q need write-storage permission. The export then runs as a chain of callbacks: optional bitmap
 * compression, a signed request, an upload that returns a token, a progress query that returns a
 * download URL, and a download into a timestamped file. One loading dialog stays open across the
 * whole chain, and showExport sets the source bitmap or path before the dialog is shown.
 */
package app.export.wordidentify;

import app.config.ServerSetting;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.model.convert.ConvertTokenResponse;
import app.model.convert.SignResult;
import app.model.convert.ConvertProgressResponse;
import app.model.convert.FormatItem;
import app.decoration.ListSpacingDecoration;
import app.ui.dialog.loading.LoadingDialog;
import app.identify.dialog2.AdVipCommonTipDialog;
import ocr.ui.adapter.ExportFormatAdapter;
import com.wordscan.identify.R;
import app.dialog.base.BaseDialogFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import request.RequestManager;

import callback.AdCallback;

import app.imageload.HttpRequester;
import app.imageload.HttpApi;
import app.imageload.LoadTask;

import app.ai.ApiClient;
import app.ai.PermissionSettingsHelper;
import app.ai.IdentifyManager;
import app.ai.UserVipManager;

import sdk.core.ApiCallback;
import sdk.core.AccountManager;

import app.reward.DialogConfig;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import app.flashlight.ImageCompressor;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

// OCR 导出 底部弹窗
public class WordExportDialog extends BaseDialogFragment {

    /**
     * Returned by getClassTag so callers can use the simple class name as the fragment tag.
     */
    private static final String TAG = WordExportDialog.class.getSimpleName();

    private RecyclerView recyclerView;
    /**
     * Built by setupList from the three parallel format arrays; selectedIndex points into this
     * list.
     */
    private List<FormatItem> formatList;
    private TextView timeView;
    private TextView exportView;
    private ImageView closeView;

    private Bitmap bitmap;
    /**
     * True when filePath names the image to convert and false when bitmap is the source.
     * compressBitmap sets it to true and points filePath at the compressed file, so a second
     * export from the same dialog skips compression.
     */
    private boolean fromFile;
    private String filePath;

    private LoadingDialog loadingDialog;
    private OcrExportSuccessDialogFragment successDialog;
    private AdVipCommonTipDialog unlockDialog;

    private ExportFormatAdapter adapter;
    /**
     * Index of the selected entry in formatList, not a format id. It must stay in step with the
     * item whose select flag is true.
     */
    private int selectedIndex;
    /**
     * Format ids, name strings and icons are parallel arrays read by the same index. Id 1 means
     * PDF, 2 means DOC and 3 means TXT throughout the conversion and download code.
     */
    private int[] formatIds;
    private int[] formatNameResIds;
    private int[] formatIconResIds;

    public WordExportDialog() {
        formatIds = new int[] {1, 2, 3};
        formatNameResIds = new int[] {
                R.string.pub_identify_pdf_format,
                R.string.pub_identify_doc_format,
                R.string.pub_identify_txt_format
        };
        formatIconResIds = new int[] {
                R.drawable.pub_identify_4_pdf_icon,
                R.drawable.pub_identify_4_docx_icon,
                R.drawable.pub_identify_4_txt_icon
        };
        selectedIndex = 0;
    }

    /**
     * Stores the export source and resets the selection to the first format before showing,
     * because the same instance can be shown again with a new image.
     */
    public void showExport(FragmentManager manager, String tag, Bitmap bitmap, boolean fromFile, String filePath) {
        this.bitmap = bitmap;
        this.fromFile = fromFile;
        this.filePath = filePath;
        selectedIndex = 0;
        super.show(manager, tag);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_ocr_export;
    }

    public static String getClassTag() {
        return TAG;
    }

    /**
     * Views must be bound first, since the click setup and the list setup both read the fields
     * that bindViews fills.
     */
    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews();

        bindClickEvents();

        setupList();
    }

    /**
     * Runs once the dialog window exists. It pins the window to the bottom at full width with
     * wrap-content height and a transparent background.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 贴底显示
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams params = dialogWindow.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogWindow.setAttributes(params);
            }
        }
    }

    private void bindViews() {
        timeView = contentView.findViewById(R.id.tv_time);
        recyclerView = contentView.findViewById(R.id.rv_content);
        exportView = contentView.findViewById(R.id.tv_export);

        closeView = contentView.findViewById(R.id.iv_close);
    }

    private void setupList() {
        // The header shows the recognition label followed by today's date in year-month-day form.
        String currentTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        timeView.setText(getResources().getString(R.string.pub_identify_word_identify) + currentTime);

        if (formatList == null) {
            formatList = new ArrayList<>();
        }
        // Clearing before refilling keeps the list at exactly three items when the view is created
        // again.
        formatList.clear();

        for (int i = 0; i < formatIds.length; i++) {
            FormatItem item = new FormatItem();
            item.setId(formatIds[i]);
            // Marks the PDF entry as selected. This matches selectedIndex 0 only because id 1 is
            // first in formatIds, so reordering the arrays would split the highlight from the real
            // selection.
            if (formatIds[i] == 1) {
                item.setSelect(true);
            }
            item.setFormatName(getString(formatNameResIds[i]));
            item.setIconResId(formatIconResIds[i]);
            formatList.add(item);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Items sit side by side with a 40dp gap, converted to pixels.
        recyclerView.addItemDecoration(new ListSpacingDecoration(SizeUtils.dp2px(40f), 0, false));

        adapter = new ExportFormatAdapter(itemListener);
        recyclerView.setAdapter(adapter);
        adapter.setFormats(formatList);
    }


    private void bindClickEvents() {

        // 关闭按钮点击
        QfqFunctionUtil.setClickEvent(closeView, () -> dismissDialog());

        // 导出按钮点击
        QfqFunctionUtil.setClickEvent(exportView, () -> onExportClick());
    }

    /**
     * Moves the highlight by clearing the old item and setting the new one, refreshing each with a
     * payload so the adapter can rebind only the selection state. Tapping the item that is already
     * selected clears it and sets it again, so it stays selected. Index errors are caught and
     * printed.
     */
    private ExportFormatAdapter.OnFormatClickListener itemListener = (item, position) -> {
        try {
            formatList.get(selectedIndex).setSelect(false);
            adapter.notifyItemChanged(selectedIndex, "更新状态");
            selectedIndex = position;
            formatList.get(selectedIndex).setSelect(true);
            adapter.notifyItemChanged(selectedIndex, "更新状态");
        } catch (Exception e) {
            e.printStackTrace();
        }
    };


    /**
     * The statistics event is sent only when the selection is valid and has a name; the export
     * goes ahead either way.
     */
    private void onExportClick() {
        if (formatList != null && selectedIndex >= 0 && selectedIndex < formatList.size()) {
            FormatItem item = formatList.get(selectedIndex);
            if (item != null && !StringUtils.isEmpty(item.getFormatName())) {
                QfqStatistics.create("export_function").params("filetype", item.getFormatName())
                        .params("operate", "export").send();
            }
        }
        // Guests skip the VIP check and go straight to the permission step. For logged-in users,
        // the checkVip callback chooses between the unlock dialog and the permission step.
        if (AccountManager.getInstance().isLoggedIn()) {
            UserVipManager.getInstance().checkVip(this::onAdCheckResult);
        } else {
            checkExportPermission();
        }
    }

    private void onAdCheckResult(boolean vip) {
        if (!vip) {
            showUnlockDialog();
        } else {
            checkExportPermission();
        }
    }

    /**
     * From Android Q on, export starts at once. Below Q it needs WRITE_EXTERNAL_STORAGE to be
     * granted already, or requested first.
     */
    private void checkExportPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            exportFile();
        } else {
            boolean isGrant = PermissionUtils.isGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (isGrant) {
                exportFile();
            } else {
                requestStoragePermission();
            }
        }
    }

    private void requestStoragePermission() {
        // Read before the request is made. If it is false and the result is a forever-denied
        // permission, the system prompt will not appear again, so the user is sent to the app
        // settings instead.
        final boolean shouldShow = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull @Nullable2 List<String> permissionsGranted) {
                        exportFile();
                    }

                    @Override
                    public void onDenied(@NonNull @Nullable2 List<String> permissionsDeniedForever, @NonNull @Nullable2 List<String> permissionsDenied) {
                        // Only this case opens settings, with request code 3000; an ordinary
                        // denial ends the flow silently.
                        if (!shouldShow && permissionsDeniedForever.size() > 0) {
                            // 跳转设置页权限设置
                            PermissionSettingsHelper.getInstance().openSettingsFromFragment(
                                    WordExportDialog.this,
                                    3000);
                        }
                    }
                })
                .request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @BundleTag Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // The user is returning from the settings page opened with code 3000. The grant is
            // checked again because the user may have come back without enabling it.
            case 3000:
                boolean isGrant = PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (isGrant) {
                    exportFile();
                }
                break;
            default:
                break;
        }
    }

    private void dismissDialog() {
        dismiss();
    }

    /**
     * The loading dialog opens here and stays up across every asynchronous step until success or
     * an error branch closes it.
     */
    private void exportFile() {
        showLoading();
        if (fromFile) {
            convertFile(FileUtils.getFileByPath(filePath));
        } else {
            compressBitmap(bitmap);
        }
    }

    /**
     * 展示解锁弹窗
     */
    private void showUnlockDialog() {
        // Created once and reused across exports.
        if (unlockDialog == null) {
            unlockDialog = new AdVipCommonTipDialog();
        }
        // The listener is set again on every call. Confirming plays a rewarded ad, a successful
        // result continues to the permission step, and closing shows an interstitial ad.
        unlockDialog.setListener(new AdVipCommonTipDialog.AdVipListener() {
            @Override
            public void onConfirm() {
                showRewardAd();
            }

            @Override
            public void onResult(boolean isSuccess) {
                if (isSuccess) {
                    checkExportPermission();
                }
            }

            @Override
            public void close() {
                showInterstitialAd();
            }
        });
        // Shown only while this fragment is attached and its child manager is alive, and never
        // while it is already added.
        if (isAdded() && !getChildFragmentManager().isDestroyed()) {
            if (!unlockDialog.isAdded()) {
                unlockDialog.showAd(getChildFragmentManager(), 2);
            }
        }
    }

    /**
     * 显示激励视频
     */
    private void showRewardAd() {
        // The loading dialog covers the ad load. It closes when the video appears or when the ad
        // flow responds, and the response continues the export at the permission step.
        showLoading();
        IdentifyManager.getInstance().showAdDialog(99, getActivity(), new AdCallback.ResponseCallback() {
            @Override
            public void onResponse(boolean success, String errorMessage) {
                dismissLoading();
                checkExportPermission();
            }

            @Override
            public void onVideoShow(String id) {
                dismissLoading();
                ToastUtils.showShort(getResources().getString(R.string.pub_identify_watch_video_unlock_function_2));
            }
        });
    }

    /**
     * Second network step: uploads the file and passes the signature as the nonce argument. A
     * non-empty token moves on to the progress query; an error or an empty token ends the chain
     * with a toast.
     */
    private void requestUploadToken(int formatId, String url, File file, HashMap<String, String> params, String noce) {
        ApiClient.getInstance().uploadFile(url, file, params, noce, new RequestManager<ConvertTokenResponse.TokenBean>() {
            @Override
            public void onError(int code, String message) {
                dismissLoading();
                ToastUtils.showShort("code:" + code + ",转换失败请稍后重试");
            }

            @Override
            public void onSuccess(ConvertTokenResponse.TokenBean tokenBean) {
                if (tokenBean != null && !StringUtils.isEmpty(tokenBean.getToken())) {
                    queryConvertProgress(tokenBean.getToken(), formatId);
                } else {
                    dismissLoading();
                    ToastUtils.showShort("转换失败请稍后重试");
                }
            }
        });
    }

    /**
     * First network step. A missing file ends the chain at once. Otherwise the selected format
     * picks the request parameters and host: PDF sends the image with OCR enabled to one service,
     * while DOC and TXT send their type to another, both on the same path. A signature for that
     * path is fetched before uploading.
     */
    private void convertFile(File file) {
        if (!FileUtils.isFileExists(file)) {
            dismissLoading();
            return;
        }
        // Read when the call runs, so the format sent is the one selected when compression
        // finishes, not when export was tapped.
        int formatId = formatList.get(selectedIndex).getId();
        HashMap<String, String> params = new HashMap<>();
        String url = null, path = null, appKey;
        if (formatId == 1) {
            // pdf
            params.put("type", "img");
            params.put("imageocr", "1");
            url = ServerSetting.host("https://convert.example/v1/convert_post");
            path = "/v1/convert_post";
        }
        if (formatId == 2 || formatId == 3) {
            // docx
            if (formatId == 2) {
                params.put("type", "docx");
            } else {
                // txt
                params.put("type", "txt");
            }
            url = ServerSetting.host("https://doc.convert.example/v1/convert_post");
            path = "/v1/convert_post";
        }
        // Only an id outside 1 to 3 leaves url null and stops here.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        String contentType = "multipart/form-data;" + " BOUNDARY=" + HttpRequester.getBoundary();
        appKey = "YOUR_APP_KEY";
        // Copies url into an effectively final variable so the anonymous callback can capture it.
        final String tempUrl = url;
        ApiClient.getInstance().signedRequest(contentType, appKey, path, "POST",
                new ApiCallback.JsonCallback<SignResult>() {
                    @Override
                    public Class<SignResult> getClazz() {
                        return SignResult.class;
                    }

                    @Override
                    public void onSuccess(SignResult signResult) {
                        // With no sign the chain stops here, closes the loading dialog and shows an
                        // error. The same holds for an empty token in requestUploadToken.
                        if (signResult != null && !StringUtils.isEmpty(signResult.getSign())) {
                            requestUploadToken(formatId, tempUrl, file, params, signResult.getSign());
                        } else {
                            dismissLoading();
                            ToastUtils.showShort("转换失败请稍后重试");
                        }
                    }
                });
    }

    /**
     * An empty token returns without a request. On error the loading dialog closes; code -2 shows
     * the server message, or nothing if the message is empty, and any other code is shown in the
     * toast. A result uses the PDF URL for id 1 and the generic file URL for DOC and TXT, and the
     * loading text switches to saving before the download starts.
     */
    private void queryConvertProgress(String token, int formatId) {
        if (StringUtils.isEmpty(token)) {
            return;
        }
        ApiClient.getInstance().query(token, 1000L, new RequestManager<ConvertProgressResponse.ConvertProgressBean>() {
            @Override
            public void onError(int code, String message) {
                dismissLoading();
                if (code == -2) {
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.showShort("转换失败:" + message);
                    }
                } else {
                    ToastUtils.showShort("code:" + code + ",转换失败请稍后重试");
                }
            }

            @Override
            public void onSuccess(ConvertProgressResponse.ConvertProgressBean progressBean) {
                if (progressBean != null) {
                    if (loadingDialog != null && loadingDialog.isAdded()) {
                        loadingDialog.setContent(getResources().getString(R.string.pub_identify_saving_file));
                    }
                    if (formatId == 1) {
                        // pdf
                        downloadFile(progressBean.getPdfurl(), formatId);
                    } else {
                        // word
                        downloadFile(progressBean.getFileUrl(), formatId);
                    }
                }
            }
        });
    }

    /**
     * Last step: downloads the result URL into a file named with the current time in
     * yyyy_MM_dd_HH_mm_ss form plus the format's suffix. An empty URL ends the chain with a toast.
     */
    private void downloadFile(String downloadUrl, int formatId) {
        if (StringUtils.isEmpty(downloadUrl)) {
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_download_url_no_exist));
            dismissLoading();
            return;
        }
        String savePath = null;
        // Below Android Q the file goes to a folder named after the package inside the public
        // Downloads directory, created if missing. From Q on, savePath stays null when passed to
        // DownloadTask.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getContext().getPackageName();
            if (!FileUtils.isFileExists(savePath)) {
                FileUtils.createOrExistsDir(savePath);
            }
        }
        String suffix = null;
        // Suffixes follow the format ids: 1 gives .pdf, 2 gives .doc and 3 gives .txt. Any other
        // id ends the chain with a toast.
        switch (formatId) {
            case 1:
                //pdf
                suffix = ".pdf";
                break;
            case 2:
                // docx
                suffix = ".doc";
                break;
            case 3:
                //txt
                suffix = ".txt";
                break;
            default:
                break;
        }
        if (StringUtils.isEmpty(suffix)) {
            ToastUtils.showShort(getString(R.string.pub_identify_file_suffix_not_exist));
            dismissLoading();
            return;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String fileName = TimeUtils.getNowString(dateFormat) + suffix;
        HttpApi.getText(downloadUrl, new LoadTask.DownloadTask(getContext(), savePath, fileName) {

            @Override
            public void onProgress(float progress, long downloadedBytes) {
                super.onProgress(progress, downloadedBytes);
            }

            // An empty saved path counts as a failure. A non-empty path opens the success dialog.
            @Override
            public void onSuccess(String filePath) {
                dismissLoading();
                if (StringUtils.isEmpty(filePath)) {
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_download_fail));
                } else {
                    // 下载成功
                    showExportSuccess(filePath);
                }
            }

            // Any download error closes the loading dialog and shows the code and the message.
            @Override
            public void onResult(int code, String message) {
                dismissLoading();
                ToastUtils.showShort("code:" + code + ",errorMessage:" + message);
            }
        });

    }

    /**
     * Returns the text after the last slash, so "/sdcard/a/b.pdf" gives "b.pdf". It returns null
     * for an empty path or a path with no slash.
     */
    private String getFileName(String filePath) {
        if (!StringUtils.isEmpty(filePath)) {
            int i = filePath.lastIndexOf("/");
            if (i != -1) {
                return filePath.substring(i + 1, filePath.length());
            }
        }
        return null;
    }

    /**
     * Turns an in-memory bitmap into a file so it follows the same path as file input. A null
     * bitmap ends the chain.
     */
    private void compressBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            dismissLoading();
            return;
        }
        // Uses a fixed cache file name, so each export overwrites the previous temporary JPEG.
        File imgFile = new File(getContext().getCacheDir(), "pic.jpg");
        ImageUtils.save(bitmap, imgFile, Bitmap.CompressFormat.JPEG);

        // Compressed output goes to its own cache subfolder, created if missing.
        String compressFile = getContext().getCacheDir().getAbsolutePath() + "/luban_cache";
        FileUtils.createOrExistsDir(compressFile);
        ImageCompressor.compressImage(getContext(), imgFile, compressFile,
                new ImageCompressor.ResultCallback() {
                    @Override
                    public void onSuccess(File file) {
                        if (file != null) {
                            // Updating the source fields makes later exports from this dialog send
                            // the compressed file directly.
                            fromFile = true;
                            filePath = file.getAbsolutePath();
                            convertFile(file);
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        dismissLoading();
                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_compress_pic_fail));
                    }
                }, null);
    }

    /**
     * Creates one loading dialog lazily. It is shown only when this fragment is attached, the
     * child manager is alive and the dialog is not already added. Exceptions from showing are
     * caught and printed so the flow goes on.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(false);
        }
        if (isAdded() && !getChildFragmentManager().isDestroyed()) {
            if (!loadingDialog.isAdded()) {
                try {
                    loadingDialog.show(getChildFragmentManager(), "loading");
                    loadingDialog.setContent(getResources().getString(R.string.pub_identify_loading));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Does nothing when the dialog was never created or is no longer added, so any branch can call
     * it.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Uses the same guard as the loading dialog: one reused instance, shown with the downloaded
     * path only while this fragment can host it.
     */
    private void showExportSuccess(String filePath) {
        if (successDialog == null) {
            successDialog = new OcrExportSuccessDialogFragment();
        }
        if (isAdded() && !getChildFragmentManager().isDestroyed()) {
            if (!successDialog.isAdded()) {
                successDialog.show6(getChildFragmentManager(),
                        "exportSuccess", filePath);
            }
        }
    }

    /**
     * 展示插屏广告
     */
    private void showInterstitialAd() {
        // The interstitial is loaded only when an ad platform is available, and its callback takes
        // no action.
        if (AccountManager.getAdPlatform() != null) {
            DialogConfig config = new DialogConfig(getActivity(), "wordcancel_interaction");
            AccountManager.getAdPlatform().loadInterstitialAd(config, new AdCallback.ActionCallback() {
                @Override
                public void onResponse(boolean closed, String codeId) {

                }
            });
        }
    }
}
