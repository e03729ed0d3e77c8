/*
 * Shows the outcome of a measurement: the main height read from the launching Intent, plus a
 * two-column grid of four further readings. afterCreate reads the extras, binds the views and
 * wires the clicks, then init logs a statistics event, may load a reward video for logged-in users
 * without an active VIP, and builds the grid. The back, error-help and measure-again buttons each
 * lead away from the screen. Measuring again finishes with a result code for the caller, and both
 * closing paths log a usage event only when a function name is available.
 */
package brinelio.feilveqaxi9.ghkadgpb4.qxdsdqd8.ghkadgpb4.qbtlutcb2.measure;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import app.ui.base.BaseActivity;
import app.decoration.GridEdgeSpacingDecoration;
import app.identify.measure2.MeasureErrorDialog;
import app.identify.adapter.MeasureResultAdapter;
import com.app.identify.R;

import java.util.ArrayList;
import java.util.List;

import model.MeasureResultItem;

import app.ai.UserVipManager;
import app.ai.IdentifyManager;

import app.annotations.BundleTag;

import app.reward.DialogConfig;

import sdk.core.AccountManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 测量结果
 */
public class MeasureResultActivity extends BaseActivity {

    private LinearLayout llError; // 误差说明入口
    private TextView tvAgain; // 再次测量
    private TextView tvValue; // 测量高度
    private ImageView ivBack; // 返回
    private RecyclerView rvResult; // 测量结果
    private MeasureErrorDialog resultHelper;
    private List<MeasureResultItem> resultItems;
    private String[] resultValues;

    private String measureHeight; // 测量高度的结果（注意和水平距离分开）
    private String measureDistance;
    private String bodyHeight; // 身高
    private String lookUpAngle; // 仰头角度
    private String lookDownAngle; // 低头角度

    // 结果标题
    private int[] textResIds = new int[]{
            R.string.pub_identify_horizontal_distance,
            R.string.pub_identify_body_height,
            R.string.pub_identify_look_up,
            R.string.pub_identify_look_down};
    private int[] bgResIds = new int[]{
            R.drawable.pub_identify_4_radius_7dp_ff2e0d_tof84a30_bg,
            R.drawable.pub_identify_4_radius_7dp_ff8f0b_to_ffc21a_bg,
            R.drawable.pub_identify_4_radius_7dp_4084f8_to_74bafc_bg,
            R.drawable.pub_identify_4_radius_7dp_fb3465_to_fd649e_bg,
            R.drawable.pub_identify_4_radius_7dp_4d6aff_to_84a3ff_bg};
    // 各测量项的图标
    private int[] iconResIds = new int[]{
            R.drawable.pub_identify_4_measure_height_icon,
            R.drawable.pub_identify_4_measure_distance_icon,
            R.drawable.pub_identify_4_body_height_icon,
            R.drawable.pub_identify_4_look_up_icon,
            R.drawable.pub_identify_4_look_down_icon
    };

    //对应数据的ICON
    private int[] resultIconResIds = new int[]{
            R.drawable.pub_identify_4_measure_result_distance_icon,
            R.drawable.pub_identify_4_measure_result_body_height_icon,
            R.drawable.pub_identify_4_measure_result_look_up_icon,
            R.drawable.pub_identify_4_measure_result_look_down_icon
    };

    /**
     * Relies on the extras already copied into fields and on bound views, so it must run last in
     * afterCreate.
     */
    private void init() {
        QfqStatistics.create("measure_function").params("measure_function", "result").send();
        // 判断是否展示激励页入口
        if (AccountManager.getInstance().isLoggedIn() && !UserVipManager.getInstance().isVipActive()) {
            showRangingInteraction();
        }
        // A null or empty height both fall back to "0", so the headline is never blank.
        if (StringUtils.isEmpty(measureHeight)) {
            tvValue.setText("0");
        } else {
            tvValue.setText(measureHeight);
        }
        // Slot order fixes each value's meaning: 0 distance, 1 body height, 2 look-up angle, 3
        // look-down angle, matching textResIds and resultIconResIds index for index.
        if (resultValues == null) {
            resultValues = new String[4];
        }
        // Unlike the headline, these extras are passed on as they are, so a missing one reaches
        // its item as null.
        resultValues[0] = measureDistance;
        resultValues[1] = bodyHeight;
        resultValues[2] = lookUpAngle;
        resultValues[3] = lookDownAngle;
        if (resultItems == null) {
            resultItems = new ArrayList<>();
        }
        resultItems.clear();

        // The loop runs to resultValues.length, which is 4, so textResIds and resultIconResIds
        // need at least that many entries or indexing throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < resultValues.length; i++) {
            MeasureResultItem measureResultItem = new MeasureResultItem();
            measureResultItem.setValue(resultValues[i]);
            measureResultItem.setText(getResources().getString(textResIds[i]));
            measureResultItem.setIconResId(resultIconResIds[i]);
            resultItems.add(measureResultItem);
        }

        // With two spans, the four items fill two rows of two.
        rvResult.setLayoutManager(new GridLayoutManager(this, 2));
        rvResult.setAdapter(new MeasureResultAdapter(resultItems, this));
        rvResult.addItemDecoration(new GridEdgeSpacingDecoration(SizeUtils.dp2px(12), 2, false));
    }

    private void measureAgain() {
        // 再次测量埋点
        String currentVipFun = IdentifyManager.getInstance().getFunctionName(this, 7);
        // The event is sent only for a non-empty function name; setting the result and finishing
        // happen either way.
        if (!StringUtils.isEmpty(currentVipFun)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", currentVipFun)
                    .params("measure_desc", "measAgain")
                    .send();
        }
        // Result code 7002 tells the measure screen to start again from the body-height step.
        setResult(7002);
        // setResult has to come before finish for the caller to receive the code in its result
        // callback.
        finish();
    }

    /**
     * 展示测距互动入口
     */
    private void showRangingInteraction() {
        // With no ad service the entry is silently skipped.
        if (AccountManager.getAdPlatform() != null) {
            // The load is started with a null second argument, so nothing here observes how it
            // ends.
            DialogConfig config = new DialogConfig(this);
            config.setTitle("ranging_result_interaction");
            AccountManager.getAdPlatform().loadRewardVideo(config, null);
        }
    }

    /**
     * 打开错误说明界面
     */
    private void openErrorDesc() {
        // Starts the help screen with no extras and keeps this one open, so backing out of help
        // returns here.
        Intent intent = new Intent(MeasureResultActivity.this, MeasureErrorActivity.class);
        startActivity(intent);
    }

    private void onBackClicked() {
        // 返回埋点
        String currentVipFun = IdentifyManager.getInstance().getFunctionName(this, 7);
        // Follows the same rule as measureAgain but is tagged clickback4 and sets no result code.
        if (!StringUtils.isEmpty(currentVipFun)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", currentVipFun)
                    .params("measure_desc", "clickback4")
                    .send();
        }
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_measure_result;
    }

    @Override
    public void afterCreate(@Nullable @BundleTag Bundle savedInstanceState) {
        // 内容延伸到状态栏下，状态栏图标需要为黑色或者深色
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The extras must be read before init displays them; with no Intent every value stays null
        // and the headline shows "0".
        if (getIntent() != null) {
            measureHeight = getIntent().getStringExtra("measureHeight");
            measureDistance = getIntent().getStringExtra("measureDistance");
            bodyHeight = getIntent().getStringExtra("bodyHeight");
            lookUpAngle = getIntent().getStringExtra("lookUpAngle");
            lookDownAngle = getIntent().getStringExtra("lookDownAngle");
        }
        bindViews();
        setClickListeners();
        init();
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_fff5f8fa);
    }

    private void bindViews() {
        ivBack = findViewById(R.id.iv_back);
        llError = findViewById(R.id.ll_error);
        rvResult = findViewById(R.id.rv_result);
        tvAgain = findViewById(R.id.tv_again);
        tvValue = findViewById(R.id.tv_value);
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(ivBack, () -> onBackClicked());
        QfqFunctionUtil.setClickEvent(llError, () -> openErrorDesc());
        QfqFunctionUtil.setClickEvent(tvAgain, () -> measureAgain());
    }
}
