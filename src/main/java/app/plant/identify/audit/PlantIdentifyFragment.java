/*
 * Entry screen for plant and animal recognition. Tapping the type label switches between the two
 * types. The identify button checks the camera permission, asking through a dialog when needed,
 * and then launches the scanning activity with the current type. Below, a list shows saved
 * history, loaded on an IO thread and reloaded whenever a matching ActionEvent arrives over
 * EventBus. The fragment registers with EventBus in onCreateView and unregisters in onDestroy.
 */
package app.plant.identify.audit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import app.ui.base.BaseFragment;
import app.decoration.ListSpacingDecoration;
import app.permission.dialog.CameraPermissionDialog;
import app.identify.scan.IdentifyActivity;
import audit.AuditAdapter;
import app.module.identify.R;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.constants.ActionEvent;

import app.ai.AccessTokenManager;
import app.ai.HistoryManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.entity.RecordBean;

import app.util.BooleanCallback;

import vch.qqf.common.utils.QfqFunctionUtil;

public class PlantIdentifyFragment extends BaseFragment {


    private TextView typeNameText;
    private TextView identifyButton;

    private ImageView emptyHistoryImage;

    private RecyclerView historyList;

    /**
     * 识别类型:4-植物，5-动物
     * 默认是5
     */
    private int currentType = 5;

    private AuditAdapter historyAdapter;

    private CameraPermissionDialog cameraPermissionDialog;

    private ImageView sampleImage;

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_audit;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Guarded because EventBus throws when one subscriber is registered twice, which can
        // happen if onCreateView runs again for the same instance before onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        setupClickListeners();
        setupHistoryList();
    }

    private void initViews() {
        identifyButton = findViewById(R.id.tv_identify);
        typeNameText = findViewById(R.id.tv_current_type_name);
        sampleImage = findViewById(R.id.iv_sample);
        emptyHistoryImage = findViewById(R.id.iv_empty_history);
        historyList = findViewById(R.id.rv_history);
    }

    private void setupClickListeners() {
        QfqFunctionUtil.setClickEvent(identifyButton, this::onIdentifyClick);
        QfqFunctionUtil.setClickEvent(typeNameText, this::toggleType);
    }

    private void onIdentifyClick() {
        checkCameraPermission();
    }

    /**
     * 检查相机权限并发起扫描
     */
    //检查是否已有相机权限
    private void checkCameraPermission() {
        // With the permission already reported as granted, scanning starts straight away;
        // otherwise the dialog decides.
        if (PermissionUtils.isGranted("CAMERA")) {
            startIdentify();
        } else {
            requestCameraPermission();
        }
    }

    private void requestCameraPermission() {
        if (cameraPermissionDialog == null) {
            cameraPermissionDialog = new CameraPermissionDialog();
        }
        // The callback is set again on every request, and startIdentify reads currentType only
        // when it runs, so a grant launches the type selected at that moment. A refusal does
        // nothing.
        cameraPermissionDialog.setPermissionCallback(new BooleanCallback() {
            @Override
            public void onResult(boolean isPositive) {
                if (isPositive) {
                    startIdentify();
                }
            }
        });
        // Stops when the fragment is detached or its child manager is destroyed, so nothing is
        // shown through a manager that can no longer host it. It also stops when the dialog is
        // already showing, to avoid stacking it.
        if (!isAdded()) return;
        if (getChildFragmentManager().isDestroyed()) {
            return;
        }
        if (cameraPermissionDialog.isAdded()) {
            return;
        }
        cameraPermissionDialog.showWithTag(getChildFragmentManager());
    }

    /**
     * 点击类型名称，在植物和动物识别之间切换
     */
    private void toggleType() {
        // Any value other than 5 becomes 5, but only 4 and 5 are ever assigned, so each tap
        // alternates between them.
        if (currentType == 5) {
            currentType = 4;
        } else {
            currentType = 5;
        }

        // Label and sample image are set only here, so before the first tap they show whatever the
        // layout declares.
        typeNameText.setText(currentType == 4 ? getString(R.string.pub_identify_plant_identify) : getString(R.string.pub_identify_animal_identify));

        sampleImage.setImageResource(
                currentType == 4
                        ? R.drawable.pub_idenitfy_4_plant_sample_img
                        : R.drawable.pub_idenitfy_4_animal_sample_img);
    }

    //开始识别动植物
    private void startIdentify() {
        // The scanning activity receives the type code, which is 4 or 5.
        IdentifyActivity.start(getContext(), currentType);
    }

    public static PlantIdentifyFragment newInstance() {
        Bundle args = new Bundle();
        PlantIdentifyFragment fragment = new PlantIdentifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupHistoryList() {
        //识图token过期及时拿token
        if (AccessTokenManager.getInstance().isTokenExpired(2)) {
            // The refresh is not awaited: list setup and the history load continue right after it.
            AccessTokenManager.getInstance().requestToken(2, null);
        }
        historyList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The 21 dp spacing is converted to pixels for the current screen density.
        historyList.addItemDecoration(new ListSpacingDecoration(SizeUtils.dp2px(21.0f), 1, false));
        historyAdapter = new AuditAdapter();
        historyList.setAdapter(historyAdapter);
        loadHistory();
    }

    //显示历史数据
    private void loadHistory() {
        // The record query runs on an IO thread, and onSuccess runs back on the main thread, where
        // touching views is allowed.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<RecordBean>>() {

            @Override
            public List<RecordBean> doInBackground() throws Throwable {
                List<RecordBean> contents = HistoryManager.getInstance().getAllTypeRecords();
                return contents;
            }

            @Override
            public void onSuccess(List<RecordBean> contents) {
                // INVISIBLE rather than GONE keeps the empty image's space in the layout. The
                // adapter still receives the list, even a null one.
                if (contents == null || contents.size() == 0) {
                    emptyHistoryImage.setVisibility(View.VISIBLE);
                } else {
                    emptyHistoryImage.setVisibility(View.INVISIBLE);
                }
                if (historyAdapter != null) {
                    historyAdapter.setItems(contents);
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so loadHistory starts from there as on the first load. Only
     * the action name IDENTIFY_AUDIT_REFRESH_HISTORY triggers a reload; null events, empty names
     * and other actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionEvent event) {
        if (event == null) return;
        if (!StringUtils.isEmpty(event.actionName)) {
            if (event.actionName.equals("IDENTIFY_AUDIT_REFRESH_HISTORY")) {
                loadHistory();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView so the bus stops delivering events to a
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
