/*
 * Shows one saved recognition record. onInit takes a SceneBean from the KeyValueStore under
 * HISTORY_DETAIL_DATA and finishes at once if none is there; otherwise it binds views, wires
 * listeners and fills the screen. init decodes the record's note as an image file path for the
 * header cover and builds the ViewPager2 pages: one WordResultFragment for type 2, otherwise one
 * IdentifyResultFragment per detail entry. The app bar listener keeps expandState in step with the
 * header so the toggle knows which way to move it, and the page callback keeps the indicator on
 * the current page. Deleting sets the record's level to 1, saves it on an IO thread and, on
 * success, posts events and closes.
 */
package app.history.launch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.ui.base.BaseActivity;
import app.pub.identify.R;
import app.model.recognition.ResultItem;
import app.identify.adapter.FragmentTabAdapter;
import app.identify.fragment.IdentifyResultFragment;
import app.identify.fragment.WordResultFragment;
import app.pub.identify.ui.widget.AppBarStateListener;
import com.app.identify.ui.identify.word.ImagePreviewActivity;
import app.identify.widget.IndicatorView;

import app.annotations.BundleTag;

import org.greenrobot.eventbus.EventBus;

import app.ai.HistoryManager;

import app.constants.ActionEvent;

import image.ImageLoader;

import app.history.DeleteMessageEvent;

import app.entity.DetailBean;
import app.entity.SceneBean;

import image.ImageOptions;

import app.flashlight.KeyValueStore;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 历史记录详情界面
 * Fragment + ViewPager2 + FragmentTabAdapter实现，记录类型为2时使用WordResultFragment单独处理
 */
public class HistoryDetailActivity extends BaseActivity {
    /**
     * Record shown on this screen, set once in onInit and then read by init, the preview and
     * delete actions; deleteRecord changes its level before saving it.
     */
    private SceneBean record;
    private ImageView coverImage;
    private ImageView backButton;
    private TextView deleteText;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private TextView screenStatusText;
    private ImageView scanStatusIcon;
    private ViewPager2 viewPager;
    private IndicatorView indicatorView;
    private FragmentTabAdapter adapter;
    /**
     * Starts as EXPANDED and is later set only to EXPANDED or COLLAPSED by the offset listener, so
     * scrolling between those states never changes which way toggleAppBar moves the bar.
     */
    private AppBarStateListener.State expandState = AppBarStateListener.State.EXPANDED;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_history_deatail_2;
    }

    @Override
    public void onInit(@Nullable @BundleTag Bundle savedInstanceState) {
        // The light status bar icon flag needs API 23, hence the version check; on older versions
        // no system UI flags are set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {      //23
            //布局延伸到状态栏，状态栏使用深色图标
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The record comes through the shared KeyValueStore instead of the intent; a missing value
        // or one that is not a SceneBean leaves record null.
        Object value = KeyValueStore.getInstance().get("HISTORY_DETAIL_DATA");
        if (value instanceof SceneBean) {
            record = (SceneBean) value;
        }
        // Without a record nothing can be shown, so the activity closes and the return stops views
        // and listeners from being set up.
        if (record == null) {
            finish();
            return;
        }

        initViews();
        setListeners();
        init();
    }

    private void initViews() {
        coverImage = findViewById(R.id.iv_cover);
        backButton = findViewById(R.id.iv_back);
        deleteText = findViewById(R.id.tv_delete);
        appBarLayout = findViewById(R.id.app_bar_layout);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar_layout);
        screenStatusText = findViewById(R.id.tv_screen_status);
        scanStatusIcon = findViewById(R.id.iv_scan_status);
        viewPager = findViewById(R.id.vp2);
        indicatorView = findViewById(R.id.indicator_view);

        // Because the layout is drawn under the status bar, the back button is pushed down by the
        // status bar height plus 14dp; for example a 24px status bar at density 3 gives 24 + 42 =
        // 66px.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        params.topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(14);
        backButton.setLayoutParams(params);

        // A minimum height equal to the status bar keeps the collapsed toolbar from sliding under
        // it.
        collapsingToolbar.setMinimumHeight(BarUtils.getStatusBarHeight());

        // The adapter starts empty; init adds the fragments afterwards and the indicator count is
        // then read from it.
        adapter = new FragmentTabAdapter(this);
        viewPager.setAdapter(adapter);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> {
            closeActivity();
        });
        QfqFunctionUtil.setClickEvent(deleteText, () -> {
            deleteRecord();
        });
        QfqFunctionUtil.setClickEvent(scanStatusIcon, () -> {
            toggleAppBar();
        });
        QfqFunctionUtil.setClickEvent(coverImage, () -> {
            openImagePreview();
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Intermediate states are ignored, so the label and icon flip only once the bar
                // fully settles: expanded offers full screen, collapsed offers half screen.
                if (state == State.EXPANDED || state == State.COLLAPSED) {
                    expandState = state;
                    if (expandState == State.EXPANDED) {
                        screenStatusText.setText(getResources().getString(R.string.pub_identify_full_screen));
                        scanStatusIcon.setImageResource(R.drawable.pub_identify_4_full_screen_icon);
                    } else {
                        screenStatusText.setText(getResources().getString(R.string.pub_identify_half_screen));
                        scanStatusIcon.setImageResource(R.drawable.pub_identify_4_close_icon_2);
                    }
                }
            }

            @Override
            public void onScrolled(AppBarLayout appBarLayout, int offset) {
            }
        });
        //添加页面切换监听器
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // selectedIndex is a plain field, so invalidate is called to make the indicator
                // redraw.
                indicatorView.selectedIndex = position;
                indicatorView.invalidate();
            }
        });
    }

    private void closeActivity() {
        finish();
    }

    /**
     * record cannot be null here because onInit returns early otherwise.
     */
    private void init() {
        if (record != null) {
            // The note holds an image file path; decodeFile returns null for a missing or
            // unreadable file, which falls back to showDefaultCover, as does any thrown exception.
            // An empty note skips the cover step.
            if (!StringUtils.isEmpty(record.getNote())) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(record.getNote());
                    if (bitmap != null) {
                        // Center-crop is applied only when a type is set and is not 2; type 2 and
                        // a null type keep the scale type from the layout.
                        if (record.getType() != null && record.getType() != 2) {
                            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        ImageOptions options = new ImageOptions();
                        // The already decoded bitmap is passed to ImageLoader with a new
                        // ImageOptions that has nothing set.
                        ImageLoader.with(this).load(bitmap).apply(options).into(coverImage);
                    } else {
                        showDefaultCover();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDefaultCover();
                }
            }

            //解析识别结果，生成Fragment并添加到Adapter中
            if (record.getType() != null) {
                // A null type adds no pages and leaves the indicator untouched; type 2 gets a
                // single WordResultFragment built from the summary.
                if (record.getType() == 2) {
                    adapter.addFragment(WordResultFragment.newInstance(record.getSummary()));
                } else {
                    try {
                        // Each detail becomes one page in list order; a null or empty list adds no
                        // pages, and an exception stops the loop while keeping the pages already
                        // added.
                        if (record.getDetails() != null && record.getDetails().size() > 0) {
                            for (DetailBean detail : record.getDetails()) {
                                // Fields are copied only when non-empty, so unset ones keep their
                                // defaults; the mapping is remark to name, photo to year, title to
                                // image_url, subtitle to baike_url and content to description.
                                ResultItem resultItem = new ResultItem();
                                if (!StringUtils.isEmpty(detail.getRemark())) {
                                    resultItem.setName(detail.getRemark());
                                }
                                if (detail.getScore() != null) {
                                    resultItem.setScore(detail.getScore());
                                }
                                if (!StringUtils.isEmpty(detail.getPhoto())) {
                                    resultItem.setYear(detail.getPhoto());
                                }
                                ResultItem.BaikeInfoBean baikeInfo = new ResultItem.BaikeInfoBean();
                                if (!StringUtils.isEmpty(detail.getTitle())) {
                                    baikeInfo.setImage_url(detail.getTitle());
                                }
                                if (!StringUtils.isEmpty(detail.getSubtitle())) {
                                    baikeInfo.setBaike_url(detail.getSubtitle());
                                }
                                if (!StringUtils.isEmpty(detail.getContent())) {
                                    baikeInfo.setDescription(detail.getContent());
                                }
                                resultItem.setBaike_info(baikeInfo);

                                // Each page gets the record type, the built item and the detail's
                                // extra.
                                adapter.addFragment(IdentifyResultFragment.newInstance(record.getType(), resultItem, detail.getExtra()));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //更新指示条样式
                indicatorView.count = adapter.getItemCount();
                // count is taken after all pages are added, so three details give count 3, and
                // updateVisibility then applies it.
                indicatorView.updateVisibility();
            }
        }
    }

    private void showDefaultCover() {
    }

    /**
     * Only the note's file path goes to ImagePreviewActivity, under the extra filePath; without a
     * path the tap does nothing.
     */
    private void openImagePreview() {
        if (record != null && !StringUtils.isEmpty(record.getNote())) {
            Intent intent = new Intent(this, ImagePreviewActivity.class);
            intent.putExtra("filePath", record.getNote());
            startActivity(intent);
        }
    }

    private void toggleAppBar() {
        // Collapses when the last settled state was EXPANDED, otherwise expands; since expandState
        // changes only when the bar settles, taps during the animation repeat the same direction.
        if (expandState == AppBarStateListener.State.EXPANDED) {
            appBarLayout.setExpanded(false);
        } else {
            appBarLayout.setExpanded(true);
        }
    }

    private void deleteRecord() {
        if (record != null) {
            //修改level，设置为删除状态
            record.setLevel(1);
            // updateHistory runs on an IO thread, and any Exception is turned into false instead
            // of reaching onFailure, so onSuccess handles both outcomes.
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
                @Override
                public Boolean doInBackground() throws Throwable {
                    try {
                        HistoryManager.getInstance().updateHistory(record);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                public void onSuccess(Boolean result) {
                    // ThreadUtils delivers onSuccess on the main thread, where the toast, the
                    // events and finish run.
                    if (result) {
                        //更新成功，UI提示“已删除”
                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_delete_success));
                        //通知外部更新
                        DeleteMessageEvent messageEvent = new DeleteMessageEvent();
                        // The event carries the record's name and id with type 1 and is followed
                        // by a REFRESH_RECORD_DATA action with no payload; the activity finishes
                        // only after both are posted.
                        messageEvent.setName(record.getName());
                        messageEvent.setId(record.getId());
                        messageEvent.setType(1);
                        EventBus.getDefault().post(messageEvent);
                        EventBus.getDefault().post(new ActionEvent("REFRESH_RECORD_DATA", null));
                        finish();
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_delete_fail));
                    }
                }
            });
        }
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    public boolean isFitsSystemWindows() {
        return false;
    }
}
