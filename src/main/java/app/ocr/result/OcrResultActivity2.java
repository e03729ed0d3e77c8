/*
 * Shows the outcome of a word-recognition run: the source picture, the recognized text and a
 * horizontal tool bar that can redo, copy, proofread or export it. On start it reads the picture
 * path and a save-button flag from the Intent, builds the views, fills the tool bar and renders
 * any result already held in KeyValueStore under "IDENTIFY_WORD_DATA". Saving copies the picture
 * into app storage and stores a history record on an IO thread, then posts a refresh event. A
 * second path fetches a token if needed, sends the Base64 picture to a remote recognition endpoint
 * and renders the returned lines. The flags isSaved and isRequesting are shared by these paths to
 * stop duplicate saves.
 */
package app.ocr.result;

import app.config.ServerSetting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.ui.base.BaseActivity;
import app.model.recognition.GeneralWordsResult;
import app.client.base.exception.OcrError;
import app.decoration.ListSpacingDecoration;
import app.ui.dialog.loading.LoadingDialog;
import app.export.wordidentify.WordExportDialog;
import ocr.ui.adapter.ToolAdapter;
import app.R;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import callback.LoginCallback;
import callback.OcrCallback;

import callback.AdCallback;
import app.reward.DialogConfig;
import sdk.core.AccountManager;

import app.ai.AccessTokenManager;
import app.ai.HistoryManager;
import app.ai.IdentifyManager;

import app.annotations.BundleTag;

import org.greenrobot.eventbus.EventBus;
import app.constants.ActionEvent;

import ocr.ui.adapter.ToolConfig.ToolItem;

import app.flashlight.Base64Codec;
import app.flashlight.FileIoUtil;
import app.flashlight.KeyValueStore;

import http.RequestParams;

import app.entity.SceneBean;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class OcrResultActivity2 extends BaseActivity {

    private static final String TAG = OcrResultActivity2.class.getSimpleName();

    private ImageView backImage;
    private TextView titleText;
    private ImageView originalImage;
    private LinearLayout contentLayout;
    private TextView proofreadTitle;
    private View divider;
    private TextView contentText;
    private RecyclerView recyclerView;
    private TextView saveText;
    private TextView exitText;

    /**
     * Path of the picture being shown; read from the "picFilePath" extra and reused for display,
     * copying, recognition and export.
     */
    private String picFilePath;

    /**
     * Recognized lines joined by newlines; the source for copy and for the saved record's summary,
     * and null until a result with at least one line is shown.
     */
    private String resultText;
    /**
     * False while proofread mode is off; the proofread tool reads it before flipping it.
     */
    private boolean isEditMode = false;
    /**
     * Set once a record is stored and cleared whenever new text is shown, so the same text is
     * saved only once.
     */
    private boolean isSaved = false;
    /**
     * True from a save click until the copy fails or the background insert finishes; blocks
     * overlapping save requests.
     */
    private boolean isRequesting = false;
    private boolean showSaveButton;

    private LoadingDialog loadingDialog;
    private WordExportDialog exportDialog;

    private ToolAdapter adapter;
    private List<ToolItem> menuItems;
    /**
     * menuTypes, menuTitleIds and menuIcons are parallel arrays: index i of each describes the
     * same tool, so they must keep equal length and order.
     */
    private int[] menuTypes;
    private int[] menuTitleIds;
    private int[] menuIcons;


    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {
        // From API 23 the layout extends under the status bar and the bar uses dark icons to stay
        // readable on the white color from getStatusBarColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (getIntent()!=null){
            picFilePath = getIntent().getStringExtra("picFilePath");
            // The save button is shown unless the caller passes false for "showSaveFunction".
            showSaveButton = getIntent().getBooleanExtra("showSaveFunction", true);
        }
        // Order matters: initViews needs showSaveButton already read, and init uses the views that
        // initViews looks up.
        initViews();
        bindClickEvents();
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_ocr_result;
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_ffffffff);
    }

    private void initViews() {
        backImage = (ImageView) findViewById(R.id.iv_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        originalImage = (ImageView) findViewById(R.id.iv_original);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        proofreadTitle = (TextView) findViewById(R.id.tv_proofread_title);
        divider = findViewById(R.id.divider);
        contentText = (TextView) findViewById(R.id.tv_content);
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        saveText = (TextView) findViewById(R.id.tv_save);
        exitText = (TextView) findViewById(R.id.tv_exit);
        if (showSaveButton){
            saveText.setVisibility(View.VISIBLE);
        }else {
            saveText.setVisibility(View.GONE);
        }

    }


    private void init() {
        titleText.setText(getString(R.string.pub_identify_word_identify));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new ListSpacingDecoration(SizeUtils.dp2px(10), 0, false));
        // menuListener is a field initializer, so it already exists here; the adapter is created
        // before initMenu so setItems reaches it.
        adapter = new ToolAdapter(menuListener);
        recyclerView.setAdapter(adapter);
        // The picture is decoded only when the path is non-empty and the file exists; a failed
        // decode leaves the image view as the layout defines it.
        if (!StringUtils.isEmpty(picFilePath) && FileUtils.isFileExists(picFilePath)){
            Bitmap bitmap =  ImageUtils.getBitmap(picFilePath);
            if (bitmap!=null){
                originalImage.setImageBitmap(bitmap);
            }
        }
        initMenu();
        // A result placed in the store before this page opened is rendered at once; any other type
        // or a missing entry leaves the text empty.
        Object object = KeyValueStore.getInstance().get("IDENTIFY_WORD_DATA");
        if (object instanceof GeneralWordsResult){
            showOcrResult((GeneralWordsResult) object);
        }
    }

    private void bindClickEvents(){
        QfqFunctionUtil.setClickEvent(backImage, () -> exitPage());
        QfqFunctionUtil.setClickEvent(saveText, () -> onSaveClicked());
        QfqFunctionUtil.setClickEvent(exitText, () -> returnToMain());

    }


    /**
     * Each line gets a trailing newline, so items "ab" and "cd" give "ab\ncd\n". A null or empty
     * list leaves the previous text and isSaved untouched.
     */
    private void showOcrResult(GeneralWordsResult result) {
        if (result.getWords_result() != null && result.getWords_result().size() > 0) {
            StringBuilder wordBuilder = new StringBuilder();
            for (GeneralWordsResult.WordItem item : result.getWords_result()) {
                wordBuilder.append(item.getWords() + "\n");
            }
            // New text counts as unsaved, so the save button works again.
            isSaved = false;
            resultText = wordBuilder.toString();
            contentText.setText(resultText);
        }
    }

    private void initMenu(){
        //6重新识别 7复制 8校对 5导出
        menuTypes = new int[]{6, 7, 8, 5};
        menuTitleIds = new int[]{
                R.string.pub_identify_re_identify,
                R.string.pub_identify_copy,
                R.string.pub_identify_proofread,
                R.string.pub_identify_export
        };

        menuIcons = new int[]{
                R.drawable.pub_identify_4_re_identify_icon,
                R.drawable.pub_identify_4_copy_icon,
                R.drawable.pub_identify_4_proofread_icon,
                R.drawable.pub_identify_4_export_icon,
        };

        // The list is reused and cleared, so a repeat call replaces the tools rather than
        // appending duplicates.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.clear();
        for (int i = 0; i < menuTypes.length; i++) {
            ToolItem item = new ToolItem();
            item.setType(menuTypes[i]);
            item.setName(getResources().getString(menuTitleIds[i]));
            item.setIconRes(menuIcons[i]);
            menuItems.add(item);
        }
        if (adapter != null) {
            adapter.setItems(menuItems);
        }
    }

    private ToolAdapter.OnToolClickListener menuListener = new ToolAdapter.OnToolClickListener() {
        @Override
        public void onToolClick(int type) {
            switch (type){
                // Visibility is chosen from the old isEditMode before it flips: on the first
                // click, with the flag false, the picture, title and divider become visible and
                // the background turns white; the next click hides them and applies the other
                // background color.
                case 8: //校对
                    originalImage.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
                    proofreadTitle.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
                    divider.setVisibility(!isEditMode ? View.VISIBLE : View.GONE);
                    contentLayout.setBackgroundColor(isEditMode
                            ? getColor(R.color.pub_identify_fff6f7fb)
                            : getColor(R.color.pub_identify_ffffffff));
                    isEditMode = !isEditMode;
                    break;
                case 7: //复制
                    // Nothing is copied and no toast appears while there is no text.
                    if (!StringUtils.isEmpty(resultText)){
                        ClipboardUtils.copyText(resultText);
                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_copy_success));
                    }
                    break;
                case 6: //重新识别
                    // Closing this page returns to whichever screen opened it for another capture.
                    finish();
                    break;
                case 5: //导出
                    showExportDialog();
                    break;
            }
        }
    };


    /**
     * A repeat click after a successful save only shows a toast, and a click while a save is
     * running is ignored.
     */
    private void onSaveClicked(){
        if (isSaved){
            ToastUtils.showShort(getString(R.string.pub_identify_saved));
            return;
        }
        if (isRequesting){
            return;
        }
        isRequesting = true;
        copyImageAndRecognize();
    }


    /**
     * Shows the loading dialog first; if the token of kind 1 has expired it is fetched before the
     * request, and a failed fetch only hides the dialog.
     */
    private void checkQuotaAndRecognize(){
        showLoading();
        if(AccessTokenManager.getInstance().isTokenExpired(1)){
            AccessTokenManager.getInstance().requestToken(1, new LoginCallback() {
                @Override
                public void success() {
                    //token获取成功,可以进行业务功能调用
                    requestOcr();
                }

                @Override
                public void error() {
                    //token获取失败
                    dismissLoading();
                }
            });

        }else {
            requestOcr();
        }

    }

    /**
     * The picture is read, Base64-encoded and URL-encoded into a form body
     * "image=...&detect_direction=true". A missing file only hides the loading dialog.
     */
    private void requestOcr() {
        if (picFilePath!=null && FileUtils.isFileExists(picFilePath)) {
            RequestParams params = new RequestParams();
            //确认使用图片文字识别
            IdentifyManager.getInstance().clearGuideFlag(2);
            try {
                byte[] imgData = FileIoUtil.readFileToBytes(picFilePath);
                String imgStr = Base64Codec.encode(imgData);
                String imgParam = URLEncoder.encode(imgStr, "UTF-8");

                String clueUrl = ServerSetting.host("https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic");
                String clueParams = "image=" + imgParam;

                clueParams += "&detect_direction=true";
                IdentifyManager.getInstance().recognizeByUrl(clueUrl, clueParams, params,
                        new OcrCallback<GeneralWordsResult>() {
                            @Override
                            public void onSuccess(GeneralWordsResult result) {
                                dismissLoading();
                                if (result != null) {
                                    // Only a result with at least one line is logged and rendered;
                                    // a result with zero lines only shows a toast, and a null
                                    // result just hides the dialog.
                                    if (result.getWords_result_num() > 0) {
                                        sendUsageStatistics();
                                        showOcrResult(result);
                                    } else {
                                        ToastUtils.showShort("未识别到任何文字");
                                    }
                                }
                            }

                            @Override
                            public void onError(OcrError error) {
                                dismissLoading();
                                if (error != null) {
                                    // The service's error code and message are shown as returned;
                                    // with no error object a generic failure text is used.
                                    ToastUtils.showShort("errorCode:" + error.getError_code() + ",errorMessage:" + error.getError_msg());
                                } else {
                                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_request_fail));
                                }
                            }
                        });

            } catch (Exception e) {
                // A read or encoding failure is printed and the request is not sent.
                e.printStackTrace();
            }


        } else {
            dismissLoading();
        }
    }

    //发送使用情况
    private void sendUsageStatistics() {

        // The event is sent only when a function name exists for kind 2.
        String functionCategory = IdentifyManager.getInstance().getFunctionName(this, 2);
        if (!StringUtils.isEmpty(functionCategory)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", functionCategory)
                    .params("use_function_desc", "showResult")
                    .send();
        }

    }
    private void copyImageAndRecognize() {
        // Each save copies the picture into an "OCR" folder under app files as "ocr_<millis>.jpg",
        // so the record does not depend on the original file.
        String rootPath = getFilesDir().getAbsolutePath() + "/OCR";
        FileUtils.createOrExistsDir(rootPath);
        File file = new File(rootPath, "ocr_" + System.currentTimeMillis() + ".jpg");
        if (FileUtils.copy(picFilePath, file.getAbsolutePath())) {
            buildAndSaveRecord(file);
        } else {
            // A failed copy releases the guard so the user can try again; no record is written.
            isRequesting = false;
        }
    }

    private void buildAndSaveRecord(File file) {
        SceneBean record = new SceneBean();
        // The record is named by the current day in yyyy-MM-dd form, and its note field holds the
        // copied file's path.
        record.setName(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd"));
        record.setNote(file.getAbsolutePath());
        record.setType(2);
        // Concatenating with "" turns a null resultText into the text "null" rather than a null
        // summary.
        record.setSummary(resultText + "");
        saveRecord(record);
    }

    private void saveRecord(SceneBean record){
        // The insert runs on an IO thread; the outcome is handled in onSuccess, which ThreadUtils
        // runs on the main thread, so the toasts and flags are set there.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                try {
                    // With no record or no history DAO the task reports false, and any insert
                    // exception also yields false instead of failing the task.
                    if (record != null && HistoryManager.getInstance().getHistoryDaoSafe() != null){
                        HistoryManager.getInstance().getHistoryDaoSafe().insertOrReplace(record);
                    }else {
                        return false;
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    return false;
                }

                return true;
            }

            @Override
            public void onSuccess(Boolean result) {
                if (result){
                    isSaved = true;
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_success));
                    // Subscribers to "REFRESH_RECORD_DATA" can reload their history list after a
                    // successful save.
                    EventBus.getDefault().post(new ActionEvent("REFRESH_RECORD_DATA",null));
                }else {
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                }
                // Released in both branches so a later save can run.
                isRequesting = false;
            }
        });
    }

    //执行退出操作
    private void exitPage(){
        finish();
    }

    /**
     * Opens the capture screen, tells subscribers this result page is exiting, then closes it.
     */
    private void returnToMain() {
        startActivity(new Intent(this, OcrCaptureActivity.class));
        EventBus.getDefault().post(new ActionEvent("OCR_RESULT_PAGE_EXIT", null));
        finish();
    }

    //加载插屏广告
    private void loadFunctionAd(){
        // Whether the ad loads or not, the callback goes on to the token check and recognition.
        DialogConfig config = new DialogConfig(OcrResultActivity2.this,"word_function_interaction");
        AccountManager.getAdPlatform().loadInterstitialAd(config, new AdCallback.ActionCallback() {
            @Override
            public void onResponse(boolean isSuccess, String codeId) {
                checkQuotaAndRecognize();
            }
        });

    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        // The dialog is shown only while the fragment manager is alive and the dialog is not
        // already added, so repeated calls show it once.
        if (!getSupportFragmentManager().isDestroyed()) {
            if (!loadingDialog.isAdded()) {
                loadingDialog.show(getSupportFragmentManager(), "loading");
            }
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void showExportDialog(){
        // The export dialog is created once and reused; like the loading dialog it is shown only
        // when not already added and the fragment manager is alive, and it receives the picture
        // path.
        if (exportDialog == null){
            exportDialog = new WordExportDialog();
        }
        if (!getSupportFragmentManager().isDestroyed()){
            if (!exportDialog.isAdded()){
                exportDialog.showExport(getSupportFragmentManager(),"ocrExport",null,true, picFilePath);
            }
        }
    }

}
