/*
 * Lets the user photograph or pick a face photo, sends it to a remote face-transform service for
 * either an age change or a cartoon style, and opens a result screen with the returned image URL.
 * A shutter or preview tap is throttled, then gated by login and VIP checks, and then the camera
 * saves a JPEG into a cache subfolder. compressAndIdentify shrinks that file and branches on
 * identifyType: a background task builds the JSON body, querySignV3 returns signed headers, and
 * executeRequest sends the body with ResultParser. identifyType, the two selection lists,
 * pictureFile, isProcessing and the single waiting dialog are shared by the camera, album, radio
 * and network callbacks. onInit must bind views, then set listeners, then run init, because later
 * steps use what earlier ones set up.
 */
package app.photo.identify.result;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.tencent.mmkv.MMKV;

import app.annotations.BundleTag;
import app.ui.base.BaseActivity;
import app.model.search.ImageSearchResult;
import app.model.search.HeaderInfo;
import app.model.search.AgeInfo;
import app.model3.FaceSelectItem;
import app.model3.FaceSelectList;
import app.client.base.exception.ApiError;
import app.plugin.identify.ui.widget.layout.CenterLayoutManager;
import app.decoration.ListSpacingDecoration;
import app.permission.dialog.StoragePermissionDialog;
import app.identify.dialog2.AdVipCommonTipDialog;
import app.identify.dialog4.ProgressDialogFragment;
import app.identify.dialog4.TransformSampleDialogFragment;
import com.app.identify.ui.feature.adapter.TransformCameraSelectAdapter;
import app.photo.identify.R;
import app.camera.overlay.CameraView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callback.DismissCallback;
import listener.AdResult;
import callback.SearchCallback;

import callback.AdCallback;

import app.ai.ImagePickerHelper;
import app.ai.IdentifyManager;
import app.ai.AdLoader;
import app.ai.UserVipManager;

import camera.CameraCallbacks;

import app.ocr.ResultParser;

import app.flashlight.ImageCompressor;

import app.util.BooleanCallback;

import sdk.core.AccountManager;
import sdk.core.ApiCallback;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Hosts the camera preview, the horizontal strip of style or age samples, and the tip, reward,
 * permission and progress dialogs. It switches between the two transform modes without restarting.
 */
public class FaceTransformActivity extends BaseActivity {
    private static final String TAG = FaceTransformActivity.class.getSimpleName();
    /**
     * Signing parameters shared by both requests. The service name doubles as the host prefix, so
     * the signed host is CHANGE_AGE_SERVICE + SIGN_HEADER_HOST. Region and version are the same
     * for both, and only the action constant differs between the age and cartoon calls.
     */
    private static final String CHANGE_AGE_REGION = "ap-guangzhou";
    private static final String CHANGE_AGE_SERVICE = "ft";
    private static final String SIGN_HEADER_HOST = ".tencentcloudapi.com";
    private static final String CHANGE_AGE_ACTION = "ChangeAgePic";
    private static final String FACE_CARTOON_ACTION = "FaceCartoonPic";
    private static final String CHANGE_AGE_VERSION = "2020-03-04";
    /**
     * Persistent MMKV keys, one per mode, recording whether that mode's sample tip has already
     * been shown.
     */
    private static final String SAMPLE_SHOW_KEY = "CHANGE_AGE_SAMPLE_IS_SHOW";
    private static final String CARTOON_SAMPLE_SHOW_KEY = "AI_CARTOON_SAMPLE_IS_SHOW";
    private static final String IDENTIFY_TYPE_KEY = "IDENTIFY_TYPE";
    /**
     * Passed as the payload of notifyItemChanged, so the adapter gets a non-empty payload list for
     * a partial rebind instead of a full one.
     */
    private static final String UPDATE_STATE = "更新状态";
    /**
     * Cache subfolder for captures and compressed copies. The fixed file name below makes each new
     * capture overwrite the previous one.
     */
    private static final String ANY_SHOT_TRANSFORM_DIR = "/transform";
    private static final String COMPOSES_PIC_NAME = "pic.jpeg";
    /**
     * Compared in onActivityResult, so only results carrying this code are treated as album picks.
     */
    private static final int REQUEST_ALBUM_CODE = 4000;
    /**
     * The only two identifyType values onInit accepts; any other value closes the activity.
     */
    private static final int TASK_TYPE_NEW_AGE = 9;
    private static final int TASK_TYPE_TWO_CARTOON = 10;

    // 控件
    private CameraView cameraView;
    private RecyclerView recyclerView;
    private ImageView backView;
    private ImageView switchCameraView;
    private ImageView takePictureView;
    private ImageView albumView;
    private RadioGroup typeRadioGroup;

    /**
     * Current mode. It is first read from the launch intent and later changed by the radio group,
     * and it decides which list, request, dialog key and result type are used.
     */
    private int identifyType;
    /**
     * Parallel to cartoonTypeIds: index i pairs cover cartoonCoverResIds[i] with id
     * cartoonTypeIds[i]. For example, index 1 pairs sample_4 with id 4. The init loop runs to
     * cartoonTypeIds.length, so this array must be at least as long.
     */
    private int[] cartoonCoverResIds = new int[]{
            R.drawable.pub_identify_4_sample_1,
            R.drawable.pub_identify_4_sample_4,
            R.drawable.pub_identify_4_sample_3,
            R.drawable.pub_identify_4_sample_2,
            R.drawable.pub_identify_4_sample_5};
    /**
     * Parallel to ageValues: six covers for ages 10 to 60. The init loop is bounded by
     * ageValues.length, so the two arrays must stay the same length.
     */
    private int[] ageCoverResIds = new int[]{
            R.drawable.pub_identify_4_10_years_old_cover,
            R.drawable.pub_identify_4_20_years_old_cover,
            R.drawable.pub_identify_4_30_years_old_cover,
            R.drawable.pub_identify_4_40_years_old_cover,
            R.drawable.pub_identify_4_50_years_old_cover,
            R.drawable.pub_identify_4_60_years_old_cover};
    /**
     * Ids sent or passed on for each strip item. Cartoon ids go to the sample result, and the
     * selected age becomes the Age field of the age request.
     */
    private int[] cartoonTypeIds = {1, 4, 3, 2, 5};
    private int[] ageValues = {10, 20, 30, 40, 50, 60};
    /**
     * Each list keeps its own items and current position, so switching modes and back restores the
     * earlier choice. Both are null until init builds them.
     */
    private FaceSelectList ageSelectList;
    private FaceSelectList cartoonSelectList;
    private TransformCameraSelectAdapter sampleAdapter;
    private CenterLayoutManager layoutManager;

    /**
     * Last compressed image. openResult passes its path to the result screen alongside the remote
     * URL.
     */
    private File pictureFile;
    private ProgressDialogFragment waitingDialog;
    private AdVipCommonTipDialog rewardDialog;
    private TransformSampleDialogFragment sampleTipDialog;
    private StoragePermissionDialog storagePermissionDialog;
    /**
     * Set to isShow by the reward-ad response. While true, capture and album skip the VIP check
     * and proceed directly. The two result requests reset it to false, so each granted reward
     * covers one transform.
     */
    private boolean isProcessing = false;

    /**
     * Callers must pass TASK_TYPE_NEW_AGE or TASK_TYPE_TWO_CARTOON; any other value makes onInit
     * finish at once.
     */
    public static void start(Context context, int identifyType) {
        Intent intent = new Intent(context, FaceTransformActivity.class);
        intent.putExtra(IDENTIFY_TYPE_KEY, identifyType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_transform_camera;
    }
    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }
    @Override
    public void onInit(@Nullable @BundleTag Bundle savedInstanceState) {

        if (getIntent() != null) {
            // A missing extra yields -1 and a null intent leaves the default 0; both fail the
            // check below.
            identifyType = getIntent().getIntExtra(IDENTIFY_TYPE_KEY, -1);
        }
        boolean isValidType = identifyType == TASK_TYPE_TWO_CARTOON ||
                identifyType == TASK_TYPE_NEW_AGE;
        if (!isValidType) {
            // Returns before any view is bound, so no listener or camera work starts for an
            // unknown mode.
            finish();
            return;
        }

        // Views must exist before listeners are attached to them. setListeners must come before
        // init, so the radio check inside init reaches the change listener whenever it changes the
        // checked button.
        bindViews();
        setListeners();
        init();
    }

    private void bindViews() {
        cameraView = findViewById(R.id.camera_view);
        recyclerView = findViewById(R.id.rv_content);
        switchCameraView = findViewById(R.id.iv_switch_camera);
        takePictureView = findViewById(R.id.iv_take_pic);
        albumView = findViewById(R.id.iv_album);

        backView = findViewById(R.id.iv_back);
        typeRadioGroup = findViewById(R.id.rg_group);
    }

    private void init() {
        // Deletes leftovers from earlier sessions before any new capture is written to the folder.
        clearTransformDir();
        layoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ListSpacingDecoration(SizeUtils.dp2px(6), 0, false));
        sampleAdapter = new TransformCameraSelectAdapter(this);
        // On a tap, the select flag moves from the stored position to the tapped one, both rows
        // are rebound with the payload, and the new position is stored. For cartoon, it also opens
        // the progress dialog immediately with the item id; when that dialog finishes, it opens
        // the sample result for that id. For age, only the selection changes, and submitAgeRequest
        // reads it later.
        sampleAdapter.setListener(new AdResult() {
            @Override
            public void onSelect(int position) {
                if (identifyType == TASK_TYPE_TWO_CARTOON) {
                    if (cartoonSelectList != null && cartoonSelectList.getTransformFaceSelectItemBeanList() != null) {
                        int currentPosition = cartoonSelectList.getCurrentPosition();
                        // Both indices are checked against the current mode's list. With 5 cartoon
                        // items, a position of 5 is rejected and the selection stays unchanged.
                        if (isSelectionValid(currentPosition) && isSelectionValid(position)) {
                            cartoonSelectList.getTransformFaceSelectItemBeanList().get(currentPosition).setSelect(false);
                            sampleAdapter.notifyItemChanged(currentPosition, UPDATE_STATE);
                            FaceSelectItem selectItem = cartoonSelectList.getTransformFaceSelectItemBeanList().get(position);
                            selectItem.setSelect(true);
                            sampleAdapter.notifyItemChanged(position, UPDATE_STATE);
                            cartoonSelectList.setCurrentPosition(position);
                            int id = selectItem.getId();
                            showWaiting(true, id);
                        }
                    }
                } else if (identifyType == TASK_TYPE_NEW_AGE) {
                    if (ageSelectList != null && ageSelectList.getTransformFaceSelectItemBeanList() != null) {
                        int currentPosition = ageSelectList.getCurrentPosition();
                        if (isSelectionValid(currentPosition) && isSelectionValid(position)) {
                            ageSelectList.getTransformFaceSelectItemBeanList().get(currentPosition).setSelect(false);
                            sampleAdapter.notifyItemChanged(currentPosition, UPDATE_STATE);
                            ageSelectList.getTransformFaceSelectItemBeanList().get(position).setSelect(true);
                            sampleAdapter.notifyItemChanged(position, UPDATE_STATE);
                            ageSelectList.setCurrentPosition(position);
                        }
                    }
                }
                // The scroll runs for any tapped position, even when the selection was rejected
                // above.
                if (layoutManager != null && recyclerView != null) {
                    layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
                }
            }
        });
        recyclerView.setAdapter(sampleAdapter);

        // Starts on camera type 1; switchCamera switches it afterwards.
        cameraView.setCameraType(1);
        if (identifyType == TASK_TYPE_NEW_AGE) {
            // Checking the button that matches the launch mode can fire the radio listener. That
            // listener swaps the adapter items and may show the first-time sample tip.
            typeRadioGroup.check(R.id.rb_age);
        } else if (identifyType == TASK_TYPE_TWO_CARTOON) {
            typeRadioGroup.check(R.id.rb_cartoon);
        }

        // Only shows the latest gallery image as the album button thumbnail when permission is
        // already held; no prompt is raised here.
        loadAlbumIfPermitted();

        // Position 0 is preselected, and the flag on item 0 below matches it, so the list and its
        // stored position agree from the start.
        cartoonSelectList = new FaceSelectList();
        int currentPosition = 0;
        cartoonSelectList.setCurrentPosition(currentPosition);
        List<FaceSelectItem> cartoonItemList = new ArrayList<>();
        for (int i = 0; i < cartoonTypeIds.length; i++) {
            FaceSelectItem faceSelectItem = new FaceSelectItem();
            faceSelectItem.setCoverResId(cartoonCoverResIds[i]);
            faceSelectItem.setId(cartoonTypeIds[i]);
            if (i == 0) {
                faceSelectItem.setSelect(true);
            }
            cartoonItemList.add(faceSelectItem);
        }
        cartoonSelectList.setTransformFaceSelectItemBeanList(cartoonItemList);

        ageSelectList = new FaceSelectList();
        int ageCurrentPosition = 0;
        ageSelectList.setCurrentPosition(ageCurrentPosition);
        List<FaceSelectItem> ageItemList = new ArrayList<>();
        for (int i = 0; i < ageValues.length; i++) {
            FaceSelectItem faceSelectItem = new FaceSelectItem();
            faceSelectItem.setCoverResId(ageCoverResIds[i]);
            faceSelectItem.setId(ageValues[i]);
            // The label is built by formatting the age into a string resource, for example
            // ageValues[2] gives a label containing 30.
            faceSelectItem.setDesc(String.format(getString(R.string.pub_identify_which_years_old_of_you), ageValues[i]));
            if (i == 0) {
                faceSelectItem.setSelect(true);
            }
            ageItemList.add(faceSelectItem);
        }
        ageSelectList.setTransformFaceSelectItemBeanList(ageItemList);
        // Loads the launch mode's list into the adapter now that both lists exist, and scrolls to
        // its stored position.
        scrollToSelected();
    }

    private void loadAlbumIfPermitted() {
        if (hasStoragePermission()) {
            loadLatestAlbumImage();
        }
    }

    private void setListeners() {
        // The captured bitmap is saved as a JPEG under the fixed cache name and then handed to
        // compressAndIdentify. A null bitmap or a failed save stops the flow here, before any
        // waiting dialog is shown.
        cameraView.setTakePictureCallBack(new CameraCallbacks.PictureCallback() {
            @Override
            public void onPictureTaken(Bitmap bitmap, int angle) {
                String transformDirPath = getCacheDir().getAbsolutePath() + ANY_SHOT_TRANSFORM_DIR;
                FileUtils.createOrExistsDir(transformDirPath);
                File pictureFile = new File(transformDirPath, COMPOSES_PIC_NAME);
                if (bitmap != null) {
                    boolean saveSuccess = ImageUtils.save(bitmap, pictureFile, Bitmap.CompressFormat.JPEG);
                    if (saveSuccess) {
                        compressAndIdentify(pictureFile);
                    }
                }
            }
        });
        QfqFunctionUtil.setClickEvent(backView, () -> onBackClick());
        QfqFunctionUtil.setClickEvent(switchCameraView, () -> onSwitchCameraClick());
        QfqFunctionUtil.setClickEvent(albumView, () -> onAlbumClick());
        QfqFunctionUtil.setClickEvent(takePictureView, () -> onTakePicClick());
        // A tap on the preview triggers the same throttled capture as the shutter button.
        QfqFunctionUtil.setClickEvent(cameraView, () -> onCameraClick());
        // Switching modes swaps the strip to that mode's list and position and may show that
        // mode's sample tip once.
        typeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_cartoon) {
                    identifyType = TASK_TYPE_TWO_CARTOON;
                } else if (checkedId == R.id.rb_age) {
                    identifyType = TASK_TYPE_NEW_AGE;
                }
                scrollToSelected();
                showSampleTip();
            }
        });
    }

    /**
     * Returns true only for a non-negative index inside the current mode's list, so the age list
     * of 6 accepts 0 to 5. An unknown mode or a null list gives false.
     */
    private boolean isSelectionValid(int position) {
        boolean valid = false;
        if (identifyType == TASK_TYPE_TWO_CARTOON) {
            valid = cartoonSelectList != null
                    && cartoonSelectList.getTransformFaceSelectItemBeanList() != null
                    && position >= 0
                    && position < cartoonSelectList.getTransformFaceSelectItemBeanList().size();
        } else if (identifyType == TASK_TYPE_NEW_AGE) {
            valid = ageSelectList != null
                    && ageSelectList.getTransformFaceSelectItemBeanList() != null
                    && position >= 0
                    && position < ageSelectList.getTransformFaceSelectItemBeanList().size();
        }
        return valid;
    }

    /**
     * Replaces the adapter items with the current mode's list and scrolls to its stored position.
     * Position 0 is used when the list is not built yet.
     */
    private void scrollToSelected() {
        int targetPosition = 0;
        if (identifyType == TASK_TYPE_NEW_AGE) {
            if (ageSelectList != null) {
                sampleAdapter.setItems(ageSelectList.getTransformFaceSelectItemBeanList());
                targetPosition = ageSelectList.getCurrentPosition();
            }
        } else if (identifyType == TASK_TYPE_TWO_CARTOON) {
            if (cartoonSelectList != null) {
                sampleAdapter.setItems(cartoonSelectList.getTransformFaceSelectItemBeanList());
                targetPosition = cartoonSelectList.getCurrentPosition();
            }
        }

        if (layoutManager != null && recyclerView != null) {
            layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), targetPosition);
        }
    }

    /**
     * The stored flag defaults to false. The first call for a mode writes true and then shows the
     * dialog, so each mode's tip appears only once while the stored value persists. If the mode is
     * neither known type, the key stays null, shown stays true and nothing happens.
     */
    private void showSampleTip() {
        String key = null;
        if (identifyType == TASK_TYPE_NEW_AGE) {
            key = SAMPLE_SHOW_KEY;
        } else if (identifyType == TASK_TYPE_TWO_CARTOON) {
            key = CARTOON_SAMPLE_SHOW_KEY;
        }

        boolean shown = true;// 默认不显示
        if (!StringUtils.isEmpty(key)) {
            shown = MMKV.defaultMMKV().decodeBool(key, false);
        }

        if (!shown) {
            MMKV.defaultMMKV().encode(key, true);
            showSampleDialog();
        }
    }

    /**
     * Cartoon path. The IO thread reads the file, Base64-encodes it and builds a body with Image
     * and RspImgType set to "url". On the main thread, querySignV3 is asked for headers signed
     * with the cartoon action and the current time. The same JSON string is then sent by
     * requestCartoonResult.
     */
    private void uploadForCartoon(File file) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                String requestJsonString = null;
                if (file != null) {
                    byte[] bytes = FileIOUtils.readFile2BytesByChannel(file);
                    bytes = Base64.encode(bytes, Base64.DEFAULT);
                    String imgBase64String = new String(bytes);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Image", imgBase64String);
                    jsonObject.put("RspImgType", "url");
                    requestJsonString = jsonObject.toString();
                }
                return requestJsonString;
            }

            @Override
            public void onSuccess(String requestJsonString) {
                // An empty body only arises when the file is null; in that case the waiting dialog
                // is closed and no request is made.
                if (!StringUtils.isEmpty(requestJsonString)) {
                    String timeStamp = TimeUtils.getNowString();
                    AdLoader.getInstance()
                            .querySignV3(CHANGE_AGE_SERVICE,
                                    CHANGE_AGE_SERVICE + SIGN_HEADER_HOST,
                                    CHANGE_AGE_REGION,
                                    FACE_CARTOON_ACTION,
                                    CHANGE_AGE_VERSION,
                                    timeStamp,
                                    requestJsonString,
                                    new ApiCallback.JsonCallback<HeaderInfo>() {
                                        @Override
                                        public Class getClazz() {
                                            return HeaderInfo.class;
                                        }

                                        @Override
                                        public void onSuccess(HeaderInfo result) {
                                            if (result != null) {
                                                requestCartoonResult(result, requestJsonString);
                                            }
                                        }

                                        @Override
                                        public void onError(String error) {
                                            // A signing error closes the waiting dialog and shows
                                            // the error text if there is any.
                                            dismissWaiting();
                                            if (!StringUtils.isEmpty(error)) {
                                                ToastUtils.showShort(error);
                                            }
                                        }
                                    });
                } else {
                    dismissWaiting();
                }
            }
        });
    }

    /**
     * Shows the deferred waiting dialog, compresses the file into the transform folder and stores
     * the result in pictureFile. It then branches on the mode as it stands when compression
     * finishes. A null input returns before any dialog is shown.
     */
    private void compressAndIdentify(File file) {
        if (file == null) {
            return;
        }
        String transformDirPath = getCacheDir().getAbsolutePath() + ANY_SHOT_TRANSFORM_DIR;
        FileUtils.createOrExistsDir(transformDirPath);

        // Shown before compression, so the dialog covers both compression and the network calls.
        // Every failure branch below closes it.
        showWaitingBeforeUpload();
        ImageCompressor.compressImage(this, file, transformDirPath, new ImageCompressor.ResultCallback() {
            @Override
            public void onSuccess(File compressFile) {
                if (compressFile != null) {
                    pictureFile = compressFile;
                    if (identifyType == TASK_TYPE_NEW_AGE) {
                        submitAgeRequest(compressFile);
                    } else if (identifyType == TASK_TYPE_TWO_CARTOON) {
                        uploadForCartoon(compressFile);
                    }
                } else {
                    dismissWaiting();
                }
            }

            @Override
            public void error(Throwable e) {
                // Compression failure is reported with a toast, and the dialog is closed so the
                // screen does not stay blocked.
                ToastUtils.showShort("图片压缩失败");
                dismissWaiting();
            }
        }, null);
    }

    /**
     * Age path. The body carries the image, one AgeInfos entry and RspImgType "url". Nothing runs
     * if the age list has not been built.
     */
    private void submitAgeRequest(File file) {
        if (file == null || ageSelectList == null) {
            return;
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                String requestJsonString;
                byte[] bytes = FileIOUtils.readFile2BytesByChannel(file);
                bytes = Base64.encode(bytes, Base64.DEFAULT);
                String imgBase64String = new String(bytes);
                // Fallback age used when the stored position is invalid. For a valid position, the
                // item id is used instead, so position 2 sends 30.
                long ageValue = 20L;
                FaceSelectList selectList = ageSelectList;
                int currentPosition = selectList.getCurrentPosition();
                if (isSelectionValid(currentPosition)) {
                    FaceSelectItem selectItemBean = selectList.getTransformFaceSelectItemBeanList().get(currentPosition);
                    ageValue = selectItemBean.getId();
                }
                AgeInfo ageInfo = new AgeInfo();
                ageInfo.setAge(ageValue);

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("Image", imgBase64String);
                    // A single-element array, so the body contains AgeInfos as [{"Age":30}] for
                    // the third strip item.
                    AgeInfo[] ageInfos = {ageInfo};
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < ageInfos.length; i++) {
                        AgeInfo ageeInfo = ageInfos[i];
                        JSONObject obj = new JSONObject();
                        obj.put("Age", ageeInfo.getAge());
                        jsonArray.put(obj);
                    }
                    jsonObject.put("AgeInfos", jsonArray);
                    jsonObject.put("RspImgType", "url");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                requestJsonString = jsonObject.toString();
                return requestJsonString;
            }

            @Override
            public void onSuccess(String requestJsonString) {
                requestAgeChange(requestJsonString);
            }

            // Exceptions thrown in the background step, such as a failed file read, arrive here
            // and close the waiting dialog.
            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                dismissWaiting();
            }
        });
    }

    /**
     * Requests signed headers for the age action from querySignV3 with the current time. A
     * non-null result leads to requestAgeResult with the same body string.
     */
    private void requestAgeChange(String requestJsonString) {
        String timeStamp = TimeUtils.getNowString();
        AdLoader.getInstance()
                .querySignV3(CHANGE_AGE_SERVICE,
                        CHANGE_AGE_SERVICE + SIGN_HEADER_HOST,
                        CHANGE_AGE_REGION,
                        CHANGE_AGE_ACTION,
                        CHANGE_AGE_VERSION,
                        timeStamp,
                        requestJsonString,
                        new ApiCallback.JsonCallback<HeaderInfo>() {
                            @Override
                            public Class<HeaderInfo> getClazz() {
                                return HeaderInfo.class;
                            }

                            @Override
                            public void onSuccess(HeaderInfo result) {
                                if (result != null) {
                                    String msg = "result--->" + result.toString();
                                    requestAgeResult(result, requestJsonString);
                                }
                            }

                            @Override
                            public void onError(String error) {
                                dismissWaiting();
                                if (!StringUtils.isEmpty(error)) {
                                    ToastUtils.showShort(error);
                                }
                            }
                        });
    }

    /**
     * Clears isProcessing, so the next capture goes through the VIP check again. It then sends the
     * signed body, and ResultParser turns the response into an ImageSearchResult. Only a non-empty
     * result URL opens the result screen; any error code and message are shown as a toast.
     */
    private void requestCartoonResult(HeaderInfo headerInfo, String bodyInfo) {
        isProcessing = false;
        ResultParser parser = new ResultParser();
        AdLoader.getInstance().executeRequest(headerInfo, bodyInfo, parser, new SearchCallback<ImageSearchResult>() {
            @Override
            public void onSuccess(ImageSearchResult result) {
                dismissWaiting();
                if (result != null && !StringUtils.isEmpty(result.getResultUrl())) {
                    openResult(result.getResultUrl());
                }
            }

            @Override
            public void onError(ApiError error) {
                if (error != null) {
                    String msg = "code:" + error.getCode() + ",message:" + error.getMessage();
                    ToastUtils.showShort(msg);
                }
                dismissWaiting();
            }
        });
    }
    /**
     * Same flow as the cartoon request. Here the dialog is closed before the error toast is shown.
     */
    private void requestAgeResult(HeaderInfo headerInfo, String bodyInfo) {
        isProcessing = false;
        ResultParser parser = new ResultParser();
        AdLoader.getInstance().executeRequest(headerInfo, bodyInfo, parser, new SearchCallback<ImageSearchResult>() {
            @Override
            public void onSuccess(ImageSearchResult result) {
                dismissWaiting();
                if (result != null && !StringUtils.isEmpty(result.getResultUrl())) {
                    openResult(result.getResultUrl());
                }
            }

            @Override
            public void onError(ApiError error) {
                dismissWaiting();
                if (error != null) {
                    String msg = "code:" + error.getCode() + ",message:" + error.getMessage();
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * 跳转结果页
     */
    private void openResult(String url) {
        // The path stays null if nothing has been compressed yet; the result screen then receives
        // only the URL and the mode.
        String filePath = null;
        if (pictureFile != null) {
            filePath = pictureFile.getAbsolutePath();
        }
        IdentifyResultActivity.startWithResult(this, url, filePath, identifyType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @BundleTag Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries data is processed. compressAndIdentify ignores a URI
        // that cannot be turned into a file.
        if (requestCode == REQUEST_ALBUM_CODE && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            File file = UriUtils.uri2File(uri);
            compressAndIdentify(file);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            cameraView.startPreview();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cameraView != null) {
            cameraView.stopPreview();
        }
    }

    private void takePictureThrottled() {
        // The shutter and the preview both use the "take_pic" key with an 800 ms window, so taps
        // from either view pass through the same throttle entry.
        QfqFunctionUtil.throttle("take_pic", () -> onTakePictureRequested(), 800L);
    }

    private void onTakePictureRequested() {
        // Logged-in users without a pending reward go through the VIP check first. Users who are
        // not logged in, or whose reward ad set isProcessing, capture directly.
        if (AccountManager.getInstance().isLoggedIn() && !isProcessing) {
            UserVipManager.getInstance().checkVip(this::onAdChecked);
        } else {
            if (cameraView != null) {
                cameraView.takePicture();
            }
        }
    }

    /**
     * When the callback value is true, the photo is taken; when it is false, the reward dialog is
     * offered instead.
     */
    private void onAdChecked(boolean adShow) {
        if (adShow) {
            if (cameraView != null) {
                cameraView.takePicture();
            }
        } else {
            showRewardDialog();
        }
    }

    /**
     * The dialog is created once and reused. Only confirm does anything, and it loads the reward
     * ad. The checks prevent showing on a destroyed fragment manager or adding the dialog twice.
     */
    private void showRewardDialog() {
        if (rewardDialog == null) {
            rewardDialog = new AdVipCommonTipDialog();
            rewardDialog.setListener(new AdVipCommonTipDialog.AdVipListener() {
                @Override
                public void onConfirm() {
                    loadRewardAd();
                }
                @Override
                public void close() {
                }
                @Override
                public void onResult(boolean yes) {

                }
            });
        }
        if (!getSupportFragmentManager().isDestroyed() && !rewardDialog.isAdded()) {
            rewardDialog.showAd(getSupportFragmentManager(), identifyType);
        }
    }

    private void loadRewardAd() {
        // The response stores isShow in isProcessing, so a shown ad lets the next capture or album
        // pick skip the VIP check. The centred toast appears whatever the value of isShow.
        IdentifyManager.getInstance().showAdDialog(identifyType, this, new AdCallback.ResponseCallback() {
            @Override
            public void onResponse(boolean isShow, String data) {
                isProcessing = isShow;
                ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show(getResources().getString(R.string.pub_identify_get_a_free_experience));
            }
        });
    }

    private void onCameraClick() {
        takePictureThrottled();
    }

    private void onSwitchCameraClick() {
        if (cameraView != null) {
            cameraView.switchCamera();
        }
    }

    private void onTakePicClick() {
        takePictureThrottled();
    }

    private void onAlbumClick() {
        // Album access is gated exactly like capture, and the same reward dialog is shown when the
        // check fails.
        if (AccountManager.getInstance().isLoggedIn() && !isProcessing) {
            UserVipManager.getInstance().checkVip(this::onAlbumAdChecked);
        } else {
            openAlbum();
        }
    }

    private void onAlbumAdChecked(boolean adShow) {
        if (adShow) {
            openAlbum();
        } else {
            showRewardDialog();
        }
    }

    /**
     * Opens the picker when permission is held; otherwise the permission dialog is shown, and it
     * opens the picker itself once permission is granted.
     */
    private void openAlbum() {
        if (hasStoragePermission()) {
            ImagePickerHelper.getInstance().pickImage(this);
        } else {
            showStoragePermissionDialog();
        }
    }

    private void showSampleDialog() {
        // Created once. Its close callback opens the progress dialog immediately with id 1 in
        // cartoon mode and -1 otherwise, and that dialog's finish opens the sample result.
        if (sampleTipDialog == null) {
            sampleTipDialog = new TransformSampleDialogFragment();
            sampleTipDialog.setDismissCallback(new DismissCallback() {
                @Override
                public void close() {
                    // 示例关闭后展示示例结果
                    int id = identifyType == TASK_TYPE_TWO_CARTOON ? 1 : -1;
                    showWaiting(true, id);
                }
            });
        }
        if (!getSupportFragmentManager().isDestroyed() && !sampleTipDialog.isAdded()) {
            sampleTipDialog.showSampleDialog(getSupportFragmentManager(), identifyType);
        }
    }

    private void onBackClick() {
        finish();
    }

    private boolean hasStoragePermission() {
        // Android 13 and later check READ_MEDIA_IMAGES; older versions check the storage
        // permission group. An empty or null list counts as not granted.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
                : PermissionConstants.getPermissions(PermissionConstants.STORAGE);
        return permissions != null && permissions.length > 0 && PermissionUtils.isGranted(permissions);
    }

    private void showStoragePermissionDialog() {
        // Created once. A granted result opens the picker straight away and refreshes the album
        // thumbnail.
        if (storagePermissionDialog == null) {
            storagePermissionDialog = new StoragePermissionDialog();
            storagePermissionDialog.setPermissionCallback(new BooleanCallback() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        ImagePickerHelper.getInstance().pickImage(FaceTransformActivity.this);
                        loadLatestAlbumImage();
                    }
                }
            });
        }
        if (!getSupportFragmentManager().isDestroyed() && !storagePermissionDialog.isAdded()) {
            storagePermissionDialog.showWithTag(getSupportFragmentManager());
        }
    }

    /**
     * The false flag asks ProgressDialogFragment for its non-immediate display while upload and
     * processing run.
     */
    private void showWaitingBeforeUpload() {
        showWaiting(false, -1);
    }
    /**
     * The finish listener is replaced on every call, so onFinish uses the id from the latest call
     * and the mode current at finish time. If the dialog is already added, only the listener
     * changes and it is not shown again.
     */
    private void showWaiting(boolean showImmediately, int id) {
        if (waitingDialog == null) {
            waitingDialog = new ProgressDialogFragment();
        }
        waitingDialog.setFinishListener(new ProgressDialogFragment.FinishListener() {
            @Override
            public void onFinish() {
                IdentifyResultActivity.startSample(FaceTransformActivity.this, identifyType, id);
            }
        });
        if (!getSupportFragmentManager().isDestroyed() && !waitingDialog.isAdded()) {
            waitingDialog.showDialog(getSupportFragmentManager(), showImmediately);
        }
    }

    /**
     * Does nothing when the dialog was never created or is not attached, so it is harmless to call
     * more than once.
     */
    private void dismissWaiting() {
        if (waitingDialog != null && waitingDialog.isAdded()) {
            waitingDialog.dismiss();
        }
    }

    /**
     * Finds the most recently added image in MediaStore on the IO thread. Android 8 and later pass
     * a limit of 1 and a descending DATE_ADDED sort as query arguments. Older versions append "
     * limit 1" to the sort order string. The file path comes from the DATA column, and the main
     * thread decodes it into the album button.
     */
    private void loadLatestAlbumImage() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                ContentResolver contentResolver = getContentResolver();
                if (contentResolver == null) {
                    return null;
                }

                String imgDesc = MediaStore.Images.Media.DATE_ADDED + " desc";
                Uri imgUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String imgProjection[] = {
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.RELATIVE_PATH};
                String desc = " limit 1";
                String realDesc = imgDesc + desc; // 按时间顺序排列所有图片信息

                Cursor imgCursor;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Bundle queryArgs = new Bundle();
                    //限制数量
                    queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 1);
                    //按时间降序
                    queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                    String[] columnNames = new String[]{MediaStore.Images.Media.DATE_ADDED};
                    queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, columnNames);
                    imgCursor = contentResolver.query(imgUri, imgProjection, queryArgs, null);
                } else {
                    imgCursor = contentResolver.query(imgUri, imgProjection, null, null, realDesc);
                }

                String path = null;
                // Only the first row is read; the loop keeps the DATA value and ignores the other
                // columns. No row or a null cursor returns null, and the thumbnail stays
                // unchanged.
                if (imgCursor != null && imgCursor.moveToNext()) {
                    for (String col : imgCursor.getColumnNames()) {
                        String result = imgCursor.getString(imgCursor.getColumnIndex(col));
                        if (col.equals(MediaStore.Images.Media.DATA)) {
                            path = result;
                        }
                    }
                }
                return path;
            }

            @Override
            public void onSuccess(String path) {
                if (!TextUtils.isEmpty(path)) {
                    Bitmap bitmap = ImageUtils.getBitmap(path);
                    if (bitmap != null) {
                        // Padding is cleared so the photo fills the whole button.
                        albumView.setPadding(0, 0, 0, 0);
                        albumView.setImageBitmap(bitmap);
                    }
                }
            }
        });
    }

    /**
     * Deletes the contents of the cache transform folder that captures and compressed copies are
     * written to.
     */
    private void clearTransformDir() {
        String transformDirPath = getCacheDir().getAbsolutePath() + ANY_SHOT_TRANSFORM_DIR;
        FileUtils.deleteAllInDir(transformDirPath);
    }
}
