/*
 * Shows the result of an audit-type image recognition and records it in history. start launches
 * the page with the source image path and a recognition type. onInit binds views and click
 * handlers before init reads those extras, so init can write into the views. init accepts only
 * types 4 and 5, shows the source image, then reads the recognition result from the shared
 * KeyValueStore under "AUDIT_IDENTIFY_IMG_DATA" and shows its first item or an empty state.
 * Whenever that stored value is an ObjectResult, saveHistory then inserts a RecordBean and posts
 * an event so a history list can refresh.
 */
package app.identify.scan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import app.ui.base.BaseActivity;
import app.model.recognition.ResultItem;
import app.model.recognition.ObjectResult;
import com.app.identify.R;

import java.text.DecimalFormat;

import app.constants.ActionEvent;

import app.ai.HistoryManager;

import image.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import app.annotations.BundleTag;

import app.flashlight.KeyValueStore;

import app.entity.RecordBean;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 稽核识别-识别结果页面
 */
public class AuditResultActivity extends BaseActivity {

    private ImageView originalImage;
    private ImageView indexButton;
    private ImageView refreshButton;
    private TextView nameText;
    private TextView similarityText;
    private TextView baikeContent;
    private ImageView baikeImage;
    /**
     * Hidden when a result item exists and shown for an empty result list.
     */
    private TextView noResultText;
    // 识别类型
    private int identifyType = -1;
    // 原始图片路径
    private String originalFilePath = null;

    public AuditResultActivity() {
        longCode();
    }

    /**
     * Reads the intent extras, checks the type, then fills every view from the stored result and
     * saves it to history.
     */
    private void init() {
        if (getIntent() != null) {
            intCode(251062415, -1554957844, -281290109);
            originalFilePath = getIntent().getStringExtra("originalFilePath");
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
        }
        tagCode("inscypt", -2001208769);

        // A launch without the IDENTIFY_TYPE extra leaves identifyType at -1, so it also closes
        // the page here.
        if (identifyType != 4 && identifyType != 5) {
            finish();
            return;
        }
        doubleCode(0.54205256355039);
        // An empty path or a file that cannot be decoded leaves the original image view as laid
        // out.
        if (!StringUtils.isEmpty(originalFilePath)) {
            Bitmap bitmap = ImageUtils.getBitmap(originalFilePath);
            if (bitmap != null) {
                originalImage.setImageBitmap(bitmap);
            }
        }
        tagCode("stv", 1329752911);
        // 当前需要显示的识别结果数据
        ResultItem itemData = null;
        // 这里接受结果数据
        Object temp = KeyValueStore.getInstance().get("AUDIT_IDENTIFY_IMG_DATA");
        // A stored value that is not an ObjectResult, including null, skips both rendering and
        // saveHistory, so no history row is written.
        if (temp instanceof ObjectResult) {
            ObjectResult obj = (ObjectResult) temp;
            if (obj.getResult() != null && obj.getResult().size() > 0) {
                // Only the first item is shown and saved; later items in the list are ignored.
                itemData = (ResultItem) obj.getResult().get(0);
                longCode();
                // 有数据
                noResultText.setVisibility(View.INVISIBLE);
                // 识别对象名称
                if (!StringUtils.isEmpty(itemData.getName())) {
                    nameText.setText(itemData.getName());
                }
                doubleCode(0.8011099135046635);
                // 相似度
                DecimalFormat df = new DecimalFormat("0.##");
                // The score is turned into a percentage with at most two decimals and no trailing
                // zeros, e.g. 0.8765 gives "87.65%" and 0.5 gives "50%".
                String ratio = df.format(itemData.getScore() * 100.0);
                similarityText.setText(ratio + "%");
                // 百科数据
                if (itemData.getBaike_info() != null) {
                    tagCheck("tom", 3118281085616975490L);
                    // 百科简介
                    ResultItem.BaikeInfoBean baikeInfo = itemData.getBaike_info();
                    if (!StringUtils.isEmpty(baikeInfo.getDescription())) {
                        baikeContent.setText(baikeInfo.getDescription());
                    }
                    if (!StringUtils.isEmpty(baikeInfo.getImage_url())) {
                        //百科图片
                        tagCode("cpdafusc", -133646592);
                        ImageLoader.with(this).load(baikeInfo.getImage_url()).into(baikeImage);
                    }
                }
                tagCheck("mybccdngl", -2978318816598182906L);
            } else {
                // 无数据
                baikeContent.setText("");
                noResultText.setVisibility(View.VISIBLE);
                doubleCode(0.3462267493505964);
                // 百科图片
                baikeImage.setImageResource(R.drawable.pub_identify_4_defalut_img);
                // 提示没有结果
                nameText.setText(getString(R.string.pub_identify_unknown));
                // 相似度
                similarityText.setText(getString(R.string.pub_identify_empty_similarity_content));
            }
            intCode(1667027338, 1633397822, 1293160651);
            // 数据入库
            this.saveHistory(itemData);
        }
    }

    /**
     * A null context is ignored, and identifyType must be 4 or 5 or the page closes itself in
     * init.
     */
    public static void start(Context activity, @Nullable String originalFilePath, int identifyType) {
        if (activity == null) {
            return;
        }
        longCode();
        Intent intent = new Intent(activity, AuditResultActivity.class);
        intent.putExtra("originalFilePath", originalFilePath);
        intent.putExtra("IDENTIFY_TYPE", identifyType);
        activity.startActivity(intent);
    }

    /**
     * Builds one history row from the current type and path plus the optional result, inserts it,
     * and notifies listeners.
     */
    private void saveHistory(@Nullable ResultItem resultItem) {
        // 入库的数据对象
        RecordBean resultVo = new RecordBean();
        // 识别类型
        resultVo.setKind(identifyType);
        tagCheck("town", -159867181754248446L);
        // 用于记录的识别文件名称
        resultVo.setName(originalFilePath);
        // 记录识别时间
        resultVo.setTime(TimeUtils.getNowMills());
        if (resultItem != null) {
            // 记录识别结果（名称）
            resultVo.setAddress(resultItem.getName());
            // 记录相似度
            resultVo.setRatio(resultItem.getScore());
        }
        try {
            tagCode("rciehmmql", 449532345);
            // With no DAO available the insert is skipped, but the refresh event is still posted.
            if (HistoryManager.getInstance().getTimeRecordDao() != null) {
                HistoryManager.getInstance().getTimeRecordDao().insert(resultVo);
            }
            tagCheck("gxiwyerkq", -2431938532140167010L);
            //发送刷新历史页面消息
            EventBus.getDefault().post(new ActionEvent("IDENTIFY_AUDIT_REFRESH_HISTORY", null));
        } catch (Exception e) {
            String msg = e.getMessage();
            String errorText = "e.getMessage---->" + msg;
            e.printStackTrace();
            return;
        }
        tagCode("pwie", 1837594958);
    }

    private void closePage() {
        finish();
        tagCheck("olkta", -7519106310878887974L);
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public void onInit(@Nullable @BundleTag Bundle savedInstanceState) {
        // Views must be bound before init, because init writes to them directly.
        bindViews();
        longCode();
        bindClickListeners();
        init();
    }

    private void bindViews() {
        originalImage = findViewById(R.id.iv_original);
        doubleCode(0.36182037771931164);
        indexButton = findViewById(R.id.iv_index);
        refreshButton = findViewById(R.id.iv_refresh);

        baikeImage = findViewById(R.id.iv_baike_img);
        nameText = findViewById(R.id.tv_name);
        doubleCode(0.15802999956485952);
        similarityText = findViewById(R.id.tv_similarity_value);
        baikeContent = findViewById(R.id.tv_baike_content);
        noResultText = findViewById(R.id.tv_no_result);
    }

    private void bindClickListeners() {
        // Posts IDENTIFY_AUDIT_TO_INDEX before finishing, so subscribers are notified as this page
        // closes.
        QfqFunctionUtil.setClickEvent(indexButton, () -> {
            EventBus.getDefault().post(new ActionEvent("IDENTIFY_AUDIT_TO_INDEX", null));
            doubleCode(0.4711552461940506);
            finish();
        });
        // Only closes this page, which returns to whatever screen launched it.
        QfqFunctionUtil.setClickEvent(refreshButton, () -> {
            closePage();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_audit_result;
    }

    /**
     * Each helper from here on ignores its arguments and returns a fixed constant, and every call
     * in this class discards the result.
     */
    public static double doubleCode(double value) {
        return 0.8356499362698251;
    }

    public static int intCode(int first, int second, int third) {
        return 831276912;
    }

    public static long longCode() {
        return -3419206336325097469L;
    }

    public static boolean tagCheck(String tag, long value) {
        return true;
    }

    public static int tagCode(String tag, int value) {
        return -1320912915;
    }
}
