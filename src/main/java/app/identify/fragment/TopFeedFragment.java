/*
 * Hosts a feed ad above a child function fragment, with a history-record entry and a delayed
 * home-screen widget tip dialog. The arguments from newInstance are read in onCreateView, which
 * then runs view setup, click binding, state observation, styling and child insertion in a fixed
 * order; later steps use the views and pageName that initViews sets. One Boolean flag on
 * IdentifyManager is observed, chosen by isAIModule: each true value reloads the ad and resets the
 * flag to false, and onDestroyView detaches from that same flag. The first onResume of an instance
 * may schedule the tip dialog.
 */
package app.identify.fragment;

import android.content.Context;
import app.ai.UserVipManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.RomUtils;

import ads.banner.RoundedFeedAdView;
import app.ui.base.BaseFragment;
import app.identify.dialog2.AppWidgetTipDialog;
import app.history.launch.ScanHistoryActivity;
import app.identify.widget2.ScanAppWidgetProvider;
import app.scan.identify.R;

import app.ai.FunctionConfig;
import app.ai.IdentifyManager;

import sdk.core.AccountManager;

import vch.qqf.common.utils.QfqFunctionUtil;

public class TopFeedFragment extends BaseFragment {

    private static final String TAG = TopFeedFragment.class.getSimpleName();
    /**
     * Defaults to 2, which matches none of the explicit cases in applyStyle and so gets its
     * default styling.
     */
    private int indexStyleType = 2;
    private String typeIds;
    private boolean isAIModule = false;
    private Observer<Boolean> observer;
    /**
     * Passed to the ad view as its ad code; initViews overwrites it according to isAIModule.
     */
    private String pageName = "top_home_feed";
    /**
     * Stays true once set, so the tip check runs on the first onResume of this instance only.
     */
    private boolean resumeChecked = false;
    private AppWidgetTipDialog tipDialog;


    private RoundedFeedAdView adView;
    private ImageView historyIcon;
    private TextView historyContent;
    private ConstraintLayout rootLayout;
    private LinearLayout checkInLayout;
    private ConstraintSet constraintSet;
    private FrameLayout frameContainer;
    private LinearLayout historyLayout;

    /**
     * The Bundle keys must match the ones read in onCreateView, or the defaults there are used
     * instead.
     */
    public static TopFeedFragment newInstance(int indexStyleType, String typeIds, boolean isAIModule) {
        Bundle args = new Bundle();
        TopFeedFragment fragment = new TopFeedFragment();
        args.putInt("indexStyleType", indexStyleType);
        args.putString("typeIds", typeIds);
        args.putBoolean("isAIModule", isAIModule);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_identify;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // When the key is absent the value is 2, the same as the field default.
            indexStyleType = getArguments().getInt("indexStyleType", 2);
            typeIds = getArguments().getString("typeIds");
            isAIModule = getArguments().getBoolean("isAIModule");
        }
        // Order matters: applyStyle and addHistoryFragment use views found in initViews, and
        // loadAd inside observeViewModel uses the pageName chosen there.
        initViews();
        bindHistoryClick();
        observeViewModel();
        applyStyle();
        addHistoryFragment();
    }


    @Override
    public void onDestroyView() {
        try {
            if (observer != null) {
                // isAIModule is only assigned in onCreateView, so this picks the same LiveData the
                // observer was registered on.
                if (isAIModule) {
                    IdentifyManager.getInstance().resultState.removeObserver(observer);
                } else {
                    IdentifyManager.getInstance().scanningState.removeObserver(observer);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    private void initViews() {
        Button testBtn = findViewById(R.id.btn);
        testBtn.setVisibility(View.GONE); // 🎯 隐藏 Button
        testBtn.setOnClickListener(v -> {});


        adView = findViewById(R.id.pub_feed_ad_view);
        historyIcon = findViewById(R.id.iv_history_icon);
        historyContent = findViewById(R.id.tv_history_content);
        rootLayout = findViewById(R.id.cl_parent);
        checkInLayout = findViewById(R.id.ll_check_in);
        // Cloning copies the layout's current constraints, so applyTo below changes only the
        // check-in row's visibility.
        constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);
        frameContainer = findViewById(R.id.frame_container);
        historyLayout = findViewById(R.id.ll_history_record);

        // The AI variant uses the "top_feed" ad code and hides both the history entry and the
        // check-in row; otherwise both are shown.
        if (isAIModule) {
            pageName = "top_feed";
            historyLayout.setVisibility(View.GONE);
            constraintSet.setVisibility(checkInLayout.getId(), View.GONE);
        } else {
            pageName = "top_home_feed";
            historyLayout.setVisibility(View.VISIBLE);
            constraintSet.setVisibility(checkInLayout.getId(), View.VISIBLE);
        }
        constraintSet.applyTo(rootLayout);
    }

    /**
     * 设置当前fragment样式
     */
    private void applyStyle() {
        int textColor, iconResId;
        Drawable bgDrawable;
        // Cases 3 and 4 use distinct colors and drawables on a white root; 5 and 6 share one set;
        // any other value, including 2, takes the default branch.
        switch (indexStyleType) {
            case 3:
                textColor = getResources().getColor(R.color.pub_identify_ff5a5a5a);
                bgDrawable = getResources().getDrawable(R.drawable.pub_identify_4_radius_8dp_f2f8ff_bg);
                iconResId = R.drawable.pub_identify_4_history_icon_v3;
                // 设置背景颜色
                rootLayout.setBackgroundColor(getResources().getColor(R.color.pub_identify_ffffffff));
                break;
            case 4:
                textColor = getResources().getColor(R.color.pub_identify_ff2a2b2b);
                bgDrawable = getResources().getDrawable(R.drawable.pub_identify_4_radius_8dp_f2f7ff_bg);
                iconResId = R.drawable.pub_identify_4_history_icon_v4;
                // 设置背景颜色
                rootLayout.setBackgroundColor(getResources().getColor(R.color.pub_identify_ffffffff));
                break;
            case 5:
            case 6:
                textColor = getResources().getColor(R.color.pub_identify_ff222222);
                bgDrawable = getResources().getDrawable(R.drawable.pub_identify_4_radius_8dp_ffffff_bg);
                iconResId = R.drawable.pub_identify_4_history_icon_v4;
                // 设置背景颜色
                rootLayout.setBackgroundColor(getResources().getColor(R.color.pub_identify_fff2f7ff));
                break;
            default:
                textColor = getResources().getColor(R.color.pub_identify_ffffffff);
                bgDrawable = getResources().getDrawable(R.drawable.pub_identify_4_radius_8dp_91c9ff_bg);
                iconResId = R.drawable.pub_identify_4_history_icon_v2;
                // 设置背景颜色
                rootLayout.setBackgroundColor(getResources().getColor(R.color.pub_identify_ffffffff));
                break;
        }

        // Each branch assigns all three values, so they are always set when they are applied here.
        try {
            historyLayout.setBackground(bgDrawable);
            historyContent.setTextColor(textColor);
            historyIcon.setImageResource(iconResId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void bindHistoryClick() {
        QfqFunctionUtil.setClickEvent(historyLayout, this::openHistoryPage);
    }

    private void observeViewModel() {
        // Loads the ad once right away, so it appears before any flag change arrives.
        loadAd();
        try {
            if (isAIModule) {
                // The observer field outlives the view, so a recreated view reuses the same
                // instance and registers it with the new view lifecycle owner.
                if (observer == null) {
                    observer = new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean isAIScanning) {
                            if (isAIScanning != null && isAIScanning) {
                                // Resetting to false consumes the event, so the next true triggers
                                // another reload; the resulting false callback does nothing.
                                IdentifyManager.getInstance().resultState.setValue(false);
                                loadAd();
                            }
                        }
                    };
                }
                IdentifyManager.getInstance().resultState.observe(getViewLifecycleOwner(), observer);
            } else {
                if (observer == null) {
                    observer = new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean isScanning) {
                            if (isScanning != null && isScanning) {
                                IdentifyManager.getInstance().scanningState.setValue(false);
                                loadAd();
                            }
                        }
                    };
                }
                IdentifyManager.getInstance().scanningState.observe(getViewLifecycleOwner(), observer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转至历史记录页面
     */
    private void openHistoryPage() {
        Intent intent = new Intent(getContext(), ScanHistoryActivity.class);
        startActivity(intent);
    }

    /**
     * 添加功能fragment
     */
    private void addHistoryFragment() {
        // The child fragment manager is only usable while this fragment is attached.
        // A function fragment kept or restored by the child manager is reused instead of stacking a new one.
        if (isAdded() && getChildFragmentManager().findFragmentById(frameContainer.getId()) == null) {
            // The child is built from the same style type and type ids as this fragment.
            IdentifyFunctionFragment historyFragment = IdentifyFunctionFragment.newInstance(indexStyleType, typeIds, false);
            FragmentUtils.add(getChildFragmentManager(), historyFragment, frameContainer.getId());
        }
    }

    private void loadAd() {
        // When the homepage ad is disabled in config, the ad view is left untouched.
        if (FunctionConfig.getInstance().isHomepageAd()) {
            try {
                if (adView != null) adView.setAdCode(pageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static final String SCAN_WEATHER_APP_WIDGET_NAME = "appWidgetTip";
    /**
     * 3s后弹出桌面弹窗
     */
    private static final int DELAY_MILLIS = 3 * 1000;

    private void scheduleTipDialog(Context context) {
        // The tip is scheduled only while the scan widget is not on the home screen.
        if (!ScanAppWidgetProvider.isWidgetAdded(context)) {
            // handler 为父类中的字段
            if (handler == null) handler = new Handler();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The dialog instance is kept, and the isAdded check stops it from being shown
                    // a second time while it is already showing.
                    if (tipDialog == null) tipDialog = new AppWidgetTipDialog();
                    // The manager may be destroyed by the time the 3 s delay ends, and showing the
                    // dialog then is skipped.
                    if (!getChildFragmentManager().isDestroyed() && !tipDialog.isAdded()) {
                        tipDialog.show(getChildFragmentManager(), SCAN_WEATHER_APP_WIDGET_NAME);
                    }
                }
            }, DELAY_MILLIS);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes return here, so the delayed tip is posted at most once per instance.
        if (resumeChecked) return;
        resumeChecked = true;
        showTipIfNeeded();
    }


    private void showTipIfNeeded() {
        // Only the non-AI variant offers the tip, and only to users whose VIP is active and who
        // are not on Vivo or Xiaomi ROMs.
        if (!isAIModule) {
            if (!UserVipManager.getInstance().isVipActive()) return;
            if (RomUtils.isVivo() || RomUtils.isXiaomi()) return;
            scheduleTipDialog(getContext());
        }
    }
}
