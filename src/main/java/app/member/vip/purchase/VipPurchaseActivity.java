/*
 * Shows a membership purchase screen: a server carousel, a coupon panel with a countdown driven by
 * a shared timer, a row of price options from the pay-options endpoint, the pay channels of the
 * chosen option, a fixed feature list and comments read from a bundled asset. initView binds the
 * views and click handlers, then runs init, which starts every load. The price response goes
 * through bindPriceDetail, which fills the price texts and the pay channel list for the option at
 * selectedPriceIndex. Visibility changes go through one ConstraintSet cloned from the root layout,
 * so each applyTo pushes every change recorded so far. Paying runs purchase, then an auth-token
 * fetch, then a pay-record request handed to the pay platform; on success it re-reads member
 * status and then finishes.
 */
package app.member.vip.purchase;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import app.ui.base.BaseActivity;
import app.model.payment.PayChannelItem;
import app.model.payment.MemberProduct;
import app.model.payment.CommentItem;
import app.model.payment.PriceOptionsResponse;
import app.model.payment.VipFunctionItem;
import app.model.home.HomeBannerList;
import app.decoration.ListSpacingDecoration;
import app.ui.dialog.loading.LoadingDialog;
import app.identify.common.ui.common.dialog.member.MemberCenterDialog;
import app.identify.adapter2.MemberPayAdapter;
import app.identify.adapter2.MemberPriceAdapter;
import app.identify.adapter2.FunctionContentAdapter;
import app.identify.adapter2.CommentAdapter;
import app.identify.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.pay.EventReporter;
import app.pay.ConfigManager2;

import app.span.GradientTextSpan;

import app.util3.RequestBuilder;
import app.device2.ToastHelper;

import app.ai.FeatureMenuController;
import app.ai.FunctionConfig;
import app.ai.UserVipManager;

import image.ImageLoader;

import app.coupon.CouponTimer;
import app.coupon.TokenProvider;

import app.annotations.BundleTag;

import app.flashlight.FileIoUtil;
import app.flashlight.JsonUtil;

import sdk.core.AccountManager;
import sdk.core.AlipayAuthHelper;
import sdk.core.ApiCallback;

import app.vip.VipStatusListener;

import web.WebUrlBuilder;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class VipPurchaseActivity extends BaseActivity {

    private static final String TAG = VipPurchaseActivity.class.getSimpleName();

    private ConstraintLayout clParent;
    private NestedScrollView nestedScrollView;
    private ImageView ivBack;
    private Banner banner;
    private RecyclerView rvComment;
    private TextView tvTitle;
    private TextView tvCouponMoney;
    private TextView tvMm;
    private TextView tvSs;
    private TextView tvMillis;
    private RecyclerView rvPrice;
    private RecyclerView rvPay;
    private TextView tvSubtractPrice;
    private CheckBox cbPrivacy;
    private TextView tvOpen;
    private RecyclerView rvVipFunction;
    private LinearLayout llBottomPrice;
    private TextView tvPrice;
    private TextView tvPriceDesc;
    private TextView tvBuy;
    private TextView tvContact;
    private ConstraintLayout clCoupon;
    private TextView tvCouponContent;
    private TextView tvSubscribeContent;
    // 会员价格适配器
    private MemberPriceAdapter priceAdapter;
    // 存储选中的商品索引
    private int selectedPriceIndex = 0;
    /**
     * Filled only by loadPriceOptions with the response options that pass isAvailable.
     * selectedPriceIndex indexes into this filtered list, so getSelectedPriceOption and purchase
     * check bounds before reading it.
     */
    private List<MemberProduct> priceOptions;
    // 存储支付渠道列表
    private List<PayChannelItem> payChannels;
    /**
     * Index into payChannels. bindPayChannels resets it to 0 each time an option is bound, so the
     * first channel of each option starts selected.
     */
    private int selectedPayIndex = 0;
    /**
     * Cloned from clParent in bindViews. The visibility of the banner, the coupon panel and the
     * subscribe text is recorded here and pushed with applyTo, which applies every change recorded
     * so far in one go.
     */
    private ConstraintSet constraintSet;
    private MemberPayAdapter payChannelAdapter;
    private FunctionContentAdapter vipFunctionAdapter;
    /**
     * Kept so that onDestroy can remove this same listener instance from the shared CouponTimer.
     */
    private TokenProvider couponListener;

    /**
     * 启动会员购买页
     */
    public static void start(Context context) {
        // A null context is ignored and nothing is started.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, VipPurchaseActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so both flags are set only there:
        // content is laid out under the status bar, and the status bar draws dark icons.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Order matters here: bindViews fills the view fields and the ConstraintSet, and both
        // bindClickEvents and init depend on them.
        bindViews();
        bindClickEvents();
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_vch_member;
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_ffffffff);
    }

    private void bindViews() {
        clParent = findViewById(R.id.cl_parent);
        nestedScrollView = findViewById(R.id.nested_scroll_view);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvCouponMoney = findViewById(R.id.tv_coupon_money);
        tvMm = findViewById(R.id.tv_mm);
        tvSs = findViewById(R.id.tv_ss);
        tvMillis = findViewById(R.id.tv_millis);
        rvPrice = findViewById(R.id.rv_price);
        rvPay = findViewById(R.id.rv_pay);
        cbPrivacy = findViewById(R.id.cb_privacy);
        tvSubtractPrice = findViewById(R.id.tv_subtract_price);
        tvOpen = findViewById(R.id.tv_open);
        rvVipFunction = findViewById(R.id.rv_vip_function);
        llBottomPrice = findViewById(R.id.ll_bottom_price);
        tvPrice = findViewById(R.id.tv_price);
        tvPriceDesc = findViewById(R.id.tv_price_desc);
        tvBuy = findViewById(R.id.tv_buy);
        tvContact = findViewById(R.id.tv_contact);
        banner = findViewById(R.id.banner);
        rvComment = findViewById(R.id.rv_comment);
        clCoupon = findViewById(R.id.cl_coupon);
        tvCouponContent = findViewById(R.id.tv_coupon_content);
        tvSubscribeContent = findViewById(R.id.tv_subscribe_content);
        // The clone runs after the views are found, so the set starts from the inflated
        // constraints and visibilities of clParent.
        constraintSet = new ConstraintSet();
        constraintSet.clone(clParent);
    }

    /**
     * Created lazily and reused by showLoading and dismissLoading across the price, pay and
     * member-status requests.
     */
    private LoadingDialog loadingFragment;
    /**
     * Set by showMemberDialog. While it is true, shouldShowExitDialog returns false, so the exit
     * dialog is offered at most once per screen.
     */
    private boolean dialogShown = false;

    /**
     * 初始化数据
     */
    private void init() {
        initBanner();
        // Page-view statistics event, sent once from init.
        QfqStatistics.create("applymember_page").params("applymember_page", "applymember_page").send();
        tvTitle.setText(getResources().getString(R.string.pub_identify_member_center));
        // Coupon texts are bound before loadCoupon starts the timer whose ticks fill tvMm, tvSs
        // and tvMillis.
        bindCouponText();
        loadCoupon();
        //注册定价监听
        initPriceList();
        // The response ends in bindPayChannels, which uses payChannelAdapter without a null check.
        // initPayList, which creates that adapter, runs right after this asynchronous request is
        // sent.
        loadPriceOptions();
        initPayList();
        // Starts with the single-agreement text; bindPriceDetail binds it again once an option is
        // bound.
        bindPrivacyText(false);
        initVipFunctions();
        setScrollListener();
        loadComments();
    }

    private void initBanner() {
        // bannerItems is still null at this point; the adapter gets its data later through
        // setDatas in refreshBanner. An item with an empty picture URL leaves its image view
        // untouched.
        banner.setAdapter(new BannerImageAdapter<HomeBannerList.BannerItemData>(bannerItems) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBannerList.BannerItemData data, int position, int size) {
                if (data != null) {
                    if (!StringUtils.isEmpty(data.getPic())) {
                        ImageLoader.with(VipPurchaseActivity.this).load(data.getPic()).into(holder.imageView);
                    }
                }
            }
        });
        banner.setIndicator(new CircleIndicator(this));
        banner.setBannerRound2(SizeUtils.dp2px(10));
        banner.setIndicatorSelectedColorRes(R.color.pub_identify_ffffffff)
                .setIndicatorNormalColorRes(R.color.pub_identify_ffd8d8d8);
        banner.setIndicatorSelectedWidth(SizeUtils.dp2px(7))
                .setIndicatorNormalWidth(SizeUtils.dp2px(6))
                .setIndicatorHeight(SizeUtils.dp2px(7));
        // Requests the carousel for position 5. A non-null response replaces bannerItems and calls
        // refreshBanner.
        loadCarouselBanner(5);
    }

    private void initPriceList() {
        rvPrice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvPrice.addItemDecoration(new ListSpacingDecoration(SizeUtils.dp2px(14), 0, false));
        // 一行显示三个价格选项
        int itemWidth = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(30) - SizeUtils.dp2px(28)) / 3;
        priceAdapter = new MemberPriceAdapter(this, itemWidth);
        // Taps go to onPriceSelected, which moves the select flag and rebinds the price detail and
        // pay channels.
        priceAdapter.setListener(position -> onPriceSelected(position));
        rvPrice.setAdapter(priceAdapter);
    }

    private void initPayList() {
        rvPay.setLayoutManager(new LinearLayoutManager(this));
        rvPay.addItemDecoration(new ListSpacingDecoration(SizeUtils.dp2px(5), 1, false));
        payChannelAdapter = new MemberPayAdapter(false);
        payChannelAdapter.setOnItemClickListener(position -> onPayChannelSelected(position));
        rvPay.setAdapter(payChannelAdapter);
    }

    // 服务功能数组
    private int[] serviceTitleIds = new int[]{
            R.string.pub_identify_scan_count,
            R.string.pub_identify_word_identify,
            R.string.pub_identify_export_dpf,
            R.string.pub_identify_export_word,
            R.string.pub_identify_animal_identify,
            R.string.pub_identify_plant_identify,
            R.string.pub_identify_fruit_identify,
            R.string.pub_identify_car_identify,
            R.string.pub_identify_cartoon_pic,
            R.string.pub_identify_change_face
    };
    /**
     * Created on first use by showMemberDialog; its dismiss callback closes the activity.
     */
    private MemberCenterDialog memberDialog;

    private void showLoading() {
        if (loadingFragment == null) {
            loadingFragment = new LoadingDialog();
        }
        // Skips showing when the fragment manager is already destroyed or the dialog is already
        // attached, so repeated calls never add a second copy.
        if (!getSupportFragmentManager().isDestroyed() && !loadingFragment.isAdded()) {
            loadingFragment.showWithTag(getSupportFragmentManager());
        }
    }

    private void closeActivity() {
        finish();
    }

    /**
     * 请求支付
     */
    private void startPay(double amount, String channel, String openId, String paySource) {
        // The loading dialog stays up through the whole pay flow. The error path and the
        // failed-pay path dismiss it; the success path leaves it for registerMemberStateListener
        // to dismiss.
        showLoading();
        RequestBuilder requestBuilder = RequestBuilder.postRequest(AccountManager.getInstance().getApiUrl(), "pay/pay-record");
        // applicationType is always sent as 3. The channel is passed through
        // EventReporter.findChannel before it is added as a parameter.
        requestBuilder.addParam("paysource", paySource)
                .addParam("applicationType", 3);
        requestBuilder.addParam("amount", String.valueOf(amount))
                .addParam("channel", EventReporter.getInstance().findChannel(channel));
        // The token from fetchAuthToken goes under a key that depends on the channel: openId for
        // the WECHAT channel and thirdAppId for the ALIPAY channel. An empty token adds neither
        // key.
        if (!TextUtils.isEmpty(openId)) {
            if (TextUtils.equals(channel, ConfigManager2.ChannelType.WECHAT)) {
                requestBuilder.addParam("openId", openId);
            }
        }
        if (!TextUtils.isEmpty(openId)) {
            if (TextUtils.equals(channel, ConfigManager2.ChannelType.ALIPAY)) {
                requestBuilder.addParam("thirdAppId", openId);
            }
        }
        requestBuilder.send(new ApiCallback.JsonCallback<JSONObject>() {
            @Override
            public Class<JSONObject> getClazz() {
                return JSONObject.class;
            }

            @Override
            public void onError(String message) {
                dismissLoading();
                if (!StringUtils.isEmpty(message)) {
                    ToastHelper.showToast(message);
                } else {
                    ToastHelper.showToast("请求失败");
                }
            }

            @Override
            public void onSuccess(JSONObject result) {
                if (result != null) {
                    JSONObject addPayRecordResult = result.optJSONObject("addPayRecordResult");
                    // Either level may be missing; data is then null and is still passed to
                    // bindWithParams.
                    JSONObject data = (addPayRecordResult != null) ? addPayRecordResult.optJSONObject("data") : null;
                    AccountManager.getPayPlatform().bindWithParams(VipPurchaseActivity.this, channel, data, null, new AlipayAuthHelper.ResultCallback() {
                        @Override
                        public void onResult(boolean success, String msg, String description) {
                            if (success) {
                                ToastHelper.showToast("开通成功");
                                // Waits 2000 ms on the content view before re-reading member
                                // status, and the loading dialog stays visible during the wait.
                                findViewById(android.R.id.content).postDelayed(() -> {
                                    afterPay();
                                }, 2000);
                            } else {
                                // Only the failure path dismisses loading here. A failure with an
                                // empty description closes the dialog without any toast.
                                dismissLoading();
                                if (!StringUtils.isEmpty(description)) {
                                    ToastHelper.showToast(description);
                                }
                            }
                        }

                        private void afterPay() {
                            registerMemberStateListener();
                        }
                    });
                }
            }
        });
    }

    /**
     * Carousel items from the last successful response. The field is null until then, and
     * refreshBanner filters it in place.
     */
    private List<HomeBannerList.BannerItemData> bannerItems;

    private void dismissLoading() {
        // The isAdded guard makes this a no-op when the dialog is not showing, so every error path
        // can call it without checking first.
        if (loadingFragment != null && loadingFragment.isAdded()) {
            loadingFragment.dismiss();
        }
    }

    private void refreshBanner() {
        // Hidden entries are removed before the size check, so a list that this filter empties
        // hides the banner.
        FeatureMenuController.getInstance().removeHiddenBanners(this, bannerItems);
        if (bannerItems != null && bannerItems.size() > 0) {
            constraintSet.setVisibility(banner.getId(), View.VISIBLE);
            if (banner != null) {
                banner.setDatas(bannerItems);
            }
        } else {
            constraintSet.setVisibility(banner.getId(), View.GONE);
        }
        // Pushes the banner visibility together with every earlier change recorded in the
        // ConstraintSet.
        constraintSet.applyTo(clParent);
    }

    private void initVipFunctions() {
        rvVipFunction.setLayoutManager(new LinearLayoutManager(this));
        vipFunctionAdapter = new FunctionContentAdapter(this);
        rvVipFunction.setAdapter(vipFunctionAdapter);
        List<VipFunctionItem> functionItems = new ArrayList<>();
        // One feature row per string resource in serviceTitleIds, in array order.
        for (int serviceTitleId : serviceTitleIds) {
            functionItems.add(new VipFunctionItem(getString(serviceTitleId)));
        }
        vipFunctionAdapter.setItems(functionItems);
    }

    private void loadComments() {
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        CommentAdapter commentAdapter = new CommentAdapter();
        rvComment.setAdapter(commentAdapter);
        // Comments come from a bundled asset file, not from the server. The fastjson TypeReference
        // keeps the CommentItem element type when the list is parsed.
        String json = FileIoUtil.readAssetText("data/memberCommentData.json");
        List<CommentItem> anchorItemList = JsonUtil.fromJsonType(json, new TypeReference<List<CommentItem>>() {
        }.getType());
        commentAdapter.setItems(anchorItemList);
    }

    private void setScrollListener() {
        nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // getLocalVisibleRect returns false when tvOpen is fully scrolled out of view;
                // that case shows the bottom price bar.
                Rect scrollBounds = new Rect();
                int height = tvOpen.getHeight();
                if (tvOpen.getLocalVisibleRect(scrollBounds)) {
                    // Example: with tvOpen 100 px tall, a visible top of 0 or 20 hides the bar,
                    // while a top of 30 or 50 shows it.
                    if (scrollBounds.top == 0 || (scrollBounds.top > 0 && scrollBounds.top < height * 0.3f)) {// 开通按钮顶部被遮挡不足 30% 时隐藏底部价格栏
                        llBottomPrice.setVisibility(View.GONE);
                    } else {
                        llBottomPrice.setVisibility(View.VISIBLE);
                    }
                } else {
                    llBottomPrice.setVisibility(View.VISIBLE);
                }
                // Runs on every scroll, so the pulsing button follows whichever purchase button
                // the bar logic leaves in view.
                startButtonAnimation();
            }
        });
    }

    private void bindClickEvents() {
        // The close icon may open the exit dialog instead of finishing, and tvOpen and tvBuy both
        // end in purchase.
        QfqFunctionUtil.setClickEvent(ivBack, () -> {
            onCloseClicked();
        });
        QfqFunctionUtil.setClickEvent(tvOpen, () -> {
            onOpenClicked();
        });
        QfqFunctionUtil.setClickEvent(tvBuy, () -> {
            onBuyClicked();
        });
        QfqFunctionUtil.setClickEvent(tvContact, () -> {
            onContactClicked();
        });
    }

    private void onCloseClicked() {
        // When the dialog path is taken, the activity is not finished here; the dialog's dismiss
        // callback finishes it instead.
        if (shouldShowExitDialog()) {
            showMemberDialog();
        } else {
            finish();
        }
    }

    private void onContactClicked() {
        AccountManager.getWebNavigator().openFeedback(this);
    }

    private void registerMemberStateListener() {
        // Whatever status comes back, the result ends the flow by dismissing loading and
        // finishing; isVip is not read.
        UserVipManager.getInstance().fetchVipDetail(new VipStatusListener() {
            @Override
            public void onVipResult(boolean isVip) {
                dismissLoading();
                finish();
            }
        });
    }

    private void startButtonAnimation() {
        if (tvBuy != null) {
            // While the bottom price bar is visible, tvBuy pulses and the animation on tvOpen is
            // cancelled; otherwise tvOpen pulses. The null-animation checks stop frequent scroll
            // calls from restarting a pulse that is already running.
            if (llBottomPrice != null && llBottomPrice.getVisibility() == View.VISIBLE) {
                if (tvBuy.getAnimation() == null) {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.pub_identify_4_scale_10_to_11);
                    animation.setDuration(500);
                    // Infinite repeat in REVERSE mode runs the scale forward and then back, 500 ms
                    // each way.
                    animation.setRepeatCount(Animation.INFINITE);
                    animation.setRepeatMode(Animation.REVERSE);
                    tvBuy.startAnimation(animation);
                }
                if (tvOpen != null && tvOpen.getAnimation() != null) {
                    tvOpen.getAnimation().cancel();
                    tvOpen.setAnimation(null);
                }
                return;
            }
        }
        if (tvOpen == null) return;
        if (tvOpen.getAnimation() == null) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.pub_identify_4_scale_10_to_11);
            animation.setDuration(500);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            tvOpen.startAnimation(animation);
        }
    }

    private void stopButtonAnimation() {
        // Cancels both pulses so nothing animates while the screen is paused; onResume starts the
        // right one again.
        if (tvOpen != null && tvOpen.getAnimation() != null) {
            tvOpen.getAnimation().cancel();
            tvOpen.setAnimation(null);
        }
        if (tvBuy != null && tvBuy.getAnimation() != null) {
            tvBuy.getAnimation().cancel();
            tvBuy.setAnimation(null);
        }
    }

    private void showMemberDialog() {
        if (memberDialog == null) {
            memberDialog = new MemberCenterDialog();
            memberDialog.setDismissCallback(() -> {
                //关闭界面
                closeActivity();
            });
        }
        // dialogShown is set every time this block runs, including when the selected option is a
        // subscription and no dialog appears, so the next close finishes directly.
        if (!getSupportFragmentManager().isDestroyed() && !memberDialog.isAdded()) {
            MemberProduct item = getSelectedPriceOption();
            if (item != null) {
                if (item.getSubscribe() == null) {
                    // The dialog receives the selected option, and it is shown only for options
                    // without a subscription.
                    memberDialog.showFor(getSupportFragmentManager(), item);
                }
            }
            dialogShown = true;
        }
    }

    /**
     * 获取当前选中的价格选项
     */
    private MemberProduct getSelectedPriceOption() {
        // Returns null when the options are not loaded yet or the index is outside the list.
        MemberProduct item = null;
        if (priceOptions != null
                && selectedPriceIndex >= 0
                && selectedPriceIndex < priceOptions.size()) {
            item = priceOptions.get(selectedPriceIndex);
        }
        return item;
    }

    private void loadPriceOptions() {
        showLoading();
        // Posts to pay/pay-options. On success the options are filtered and bound; an error only
        // dismisses loading and shows a non-empty message.
        RequestBuilder.postRequest(AccountManager.getInstance().getApiUrl(), "pay/pay-options").send(new ApiCallback.JsonCallback<PriceOptionsResponse>() {
            @Override
            public Class<PriceOptionsResponse> getClazz() {
                return PriceOptionsResponse.class;
            }

            @Override
            public void onError(String message) {
                dismissLoading();
                if (!StringUtils.isEmpty(message)) {
                    ToastHelper.showToast(message);
                }
            }

            @Override
            public void onSuccess(PriceOptionsResponse result) {
                dismissLoading();
                if (result != null) {
                    if (result.getOptions() != null && result.getOptions().size() > 0) {
                        if (priceOptions == null) {
                            priceOptions = new ArrayList<>();
                        }
                        priceOptions.clear();
                        // The select flag is set on the unfiltered response list at
                        // selectedPriceIndex, before isAvailable runs, so the flagged item is
                        // picked by its position in the raw list.
                        result.getOptions().get(selectedPriceIndex).setSelect(true);
                        priceOptions.addAll(result.getOptions());
                        // Drops the options that isAvailable rejects. isAvailable also rewrites
                        // the channel list of each option it checks, in place.
                        CollectionUtils.filter(priceOptions, item -> isAvailable(item));
                        if (priceAdapter != null) {
                            priceAdapter.setMembers(priceOptions);
                        }
                        // Filtering can shorten the list, so the index is checked again before the
                        // detail is bound.
                        if (priceOptions != null
                                && priceOptions.size() > 0
                                && selectedPriceIndex >= 0
                                && selectedPriceIndex < priceOptions.size()) {
                            bindPriceDetail(priceOptions.get(selectedPriceIndex));
                        }
                    }
                }
            }

            // An option counts only if its type is 1 to 5 and it ends with at least one channel.
            // Listed channels are filtered to those findChannel recognises; for example, [a, b]
            // with only a recognised becomes [a] and the option is kept. An option with no listed
            // channels gets every non-empty platform from getChannelInfos, without duplicates.
            private boolean isAvailable(MemberProduct product) {
                boolean isAvailable = false;
                if (isMemberType(product.getType())) {
                    if (!CollectionUtils.isEmpty(product.getChannels())) {
                        CollectionUtils.filter(product.getChannels(), s ->
                                EventReporter.getInstance().findChannel(s) != null);
                        isAvailable = !CollectionUtils.isEmpty(product.getChannels());
                    } else {
                        product.setChannels(new ArrayList<>());

                        CollectionUtils.forAllDo(EventReporter.getInstance().getChannelInfos(), (integer, channelInfo) -> {
                            String type = null;
                            if (channelInfo != null) {
                                type = channelInfo.getPlatform();
                            }
                            if (!TextUtils.isEmpty(type)) {
                                if (!product.getChannels().contains(type)) {
                                    product.getChannels().add(type);
                                }
                            }
                        });
                        if (product.getChannels().size() > 0) {
                            isAvailable = true;
                        }
                    }

                }
                return isAvailable;
            }
        });
    }

    /**
     * Accepts exactly the types 1 to 5; any other value, including 0 or a negative number, gives
     * false.
     */
    public boolean isMemberType(int type) {
        boolean isMemberType = false;

        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                isMemberType = true;
                break;
        }
        return isMemberType;
    }

    /**
     * Rebinds every view that depends on the price for one option, then its pay channels. An
     * option without a subscription shows its average price with the day unit; a subscription
     * option shows the full amount and the renewal text.
     */
    private void bindPriceDetail(MemberProduct selectedItem) {
        if (selectedItem == null) {
            return;
        }
        // The agreement text switches to the two-link version when the option has a subscription.
        bindPrivacyText(selectedItem.getSubscribe() != null);
        if (selectedItem.getSubscribe() == null) {//非订阅
            String avgPrice = selectedItem.getAveragePrice();
            tvOpen.setText(String.format(getString(R.string.pub_identify_pay_content), UserVipManager.getInstance().isVipActive() ?
                    getString(R.string.pub_identify_renewal_immediately) : getString(R.string.pub_identify_open_immediately), avgPrice + getString(R.string.pub_identify_day_unit)));
            String temp = String.format(getString(R.string.pub_identify_price), avgPrice, getString(R.string.pub_identify_day_unit));
            // Both spans assume that pub_identify_price begins with the price argument: the
            // gradient covers the first avgPrice.length() characters and the rest is drawn at
            // 15sp. For example, avgPrice "0.5" gets the gradient on characters 0 to 2.
            SpannableString ss = new SpannableString(temp);
            ss.setSpan(new GradientTextSpan(getColor(R.color.pub_identify_ffffebc7), getColor(R.color.pub_identify_ffe7c08a)),
                    0,
                    avgPrice.length(),
                    0);
            ss.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), avgPrice.length(), temp.length(), 0);
            tvPrice.setText(ss);
            String num = selectedItem.getOriginalAmountToString();
            String time = "";
            // Maps the option type to a duration label. A type outside 1 to 5 leaves time empty in
            // priceDesc.
            switch (selectedItem.getType()) {
                case 1:
                    time = getString(R.string.pub_identify_one_day);
                    break;
                case 5:
                    time = getString(R.string.pub_identify_three_day);
                    break;
                case 4:
                    time = getString(R.string.pub_identify_week);
                    break;
                case 2:
                    time = getString(R.string.pub_identify_month);
                    break;
                case 3:
                    time = getString(R.string.pub_identify_annual);
                    break;
            }
            String priceDesc = String.format(getString(R.string.pub_identify_current_memberType_desc), time, num);
            tvPriceDesc.setText(priceDesc);
            // Only recorded here; the visibility takes effect at the applyTo after both branches.
            constraintSet.setVisibility(tvSubscribeContent.getId(), View.GONE);
        } else {
            tvOpen.setText(String.format(getString(R.string.pub_identify_pay_content), UserVipManager.getInstance().isVipActive() ?
                    getString(R.string.pub_identify_renewal_immediately) : getString(R.string.pub_identify_open_immediately), selectedItem.getAmountToString()));
            tvPriceDesc.setText("");
            String temp = String.format(getString(R.string.pub_identify_price), selectedItem.getAmountToString(), "");
            SpannableString ss = new SpannableString(temp);
            ss.setSpan(new GradientTextSpan(getColor(R.color.pub_identify_ffffebc7), getColor(R.color.pub_identify_ffe7c08a)),
                    0,
                    selectedItem.getAmountToString().length(),
                    0);
            ss.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), selectedItem.getAmountToString().length(), temp.length(), 0);
            tvPrice.setText(ss);
            constraintSet.setVisibility(tvSubscribeContent.getId(), View.VISIBLE);
            String time = "";
            // The interval goes into the text unchanged. time stays empty when the subscription
            // has no option.
            int dayTime = selectedItem.getSubscribe().getSubscribeInterval();
            if (selectedItem.getSubscribe().getOption() != null) {
                MemberProduct.SubscribeBean.OptionBean optionBean = selectedItem.getSubscribe().getOption();
                switch (optionBean.getTypeX()) {
                    case 1:
                        time = getString(R.string.pub_identify_one_day_unit);
                        break;
                    case 5:
                        time = getString(R.string.pub_identify_three_day_unit);
                        break;
                    case 4:
                        time = getString(R.string.pub_identify_week_unit);
                        break;
                    case 2:
                        time = getString(R.string.pub_identify_month_unit);
                        break;
                    case 3:
                        time = getString(R.string.pub_identify_year_unit);
                        break;
                }
                // Formats the option amount through formatPrice followed by the unit label; for
                // example, 19.9 with the month unit gives "19.9" followed by that label.
                time = String.format(getString(R.string.pub_identify_price), formatPrice(optionBean.getAmountX()), time);
            }
            String subscribeDesc = String.format(getString(R.string.pub_identify_subscribe_content), dayTime, time);
            tvSubscribeContent.setText(subscribeDesc);
        }
        constraintSet.applyTo(clParent);

        // An empty difference hides the text with INVISIBLE, which keeps its layout space, rather
        // than GONE.
        String difference = selectedItem.getPriceDifference();
        if (!StringUtils.isEmpty(difference)) {
            tvSubtractPrice.setVisibility(View.VISIBLE);
            tvSubtractPrice.setText(String.format(getString(R.string.pub_identify_subtract_price), difference));
        } else {
            tvSubtractPrice.setVisibility(View.INVISIBLE);
        }
        bindPayChannels(selectedItem);
    }

    /**
     * Rebuilds payChannels from the option's channel strings, keeping only WECHAT and ALIPAY
     * values in their listed order, and marks the first one selected. The list is cleared and
     * reused; if no option has yet supplied a matching channel, it is still null and the adapter
     * receives null.
     */
    private void bindPayChannels(MemberProduct selectedItem) {
        selectedPayIndex = 0;
        if (payChannels != null) payChannels.clear();
        if (selectedItem.getChannels() != null) {
            for (String channel : selectedItem.getChannels()) {
                if (!StringUtils.isEmpty(channel)) {
                    if (channel.equals(ConfigManager2.ChannelType.WECHAT) || channel.equals(ConfigManager2.ChannelType.ALIPAY)) {
                        if (payChannels == null) {
                            payChannels = new ArrayList<>();
                        }
                        payChannels.add(new PayChannelItem(channel));
                    }
                }
            }
        }
        if (payChannels != null && payChannels.size() > 0) {
            payChannels.get(selectedPayIndex).setSelect(true);
        }
        payChannelAdapter.setItems(payChannels);
    }

    private void onPriceSelected(int newIndex) {
        // Tapping the option that is already selected does nothing. Otherwise the old row and the
        // new row are refreshed with a partial payload, then the detail is bound again.
        if (newIndex == selectedPriceIndex) {
            return;
        }
        if (priceAdapter.getMembers() != null && newIndex >= 0 && newIndex < priceAdapter.getMembers().size()) {
            List<MemberProduct> items = priceAdapter.getMembers();
            // The old flag is cleared through the current index before the index moves.
            items.get(selectedPriceIndex).setSelect(false);
            priceAdapter.notifyItemChanged(selectedPriceIndex, "更新选中");
            selectedPriceIndex = newIndex;
            MemberProduct item = items.get(newIndex);
            item.setSelect(true);
            priceAdapter.notifyItemChanged(selectedPriceIndex, "更新选中");
            bindPriceDetail(item);
        }
    }

    private void onPayChannelSelected(int newIndex) {
        if (newIndex == selectedPayIndex) {
            return;
        }
        // Same pattern as onPriceSelected: the old row is unflagged and refreshed before the index
        // moves to the new row.
        if (payChannels != null && newIndex >= 0 && newIndex < payChannels.size()) {
            payChannels.get(selectedPayIndex).setSelect(false);
            payChannelAdapter.notifyItemChanged(selectedPayIndex, "更新选中");
            selectedPayIndex = newIndex;
            payChannels.get(newIndex).setSelect(true);
            payChannelAdapter.notifyItemChanged(selectedPayIndex, "更新选中");
        }
    }

    private void onBuyClicked() {
        purchase();
    }

    private void onOpenClicked() {
        purchase();
    }

    private void purchase() {
        // Every guard returns without feedback; only an unchecked agreement box shows a toast.
        if (priceOptions == null || priceOptions.isEmpty()) {
            return;
        }
        if (selectedPriceIndex < 0 || selectedPriceIndex >= priceOptions.size()) {
            return;
        }
        MemberProduct selectedItem = priceOptions.get(selectedPriceIndex);
        if (selectedItem == null) {
            return;
        }
        if (payChannels == null || payChannels.isEmpty()) {
            return;
        }
        if (selectedPayIndex < 0 || selectedPayIndex >= payChannels.size()) {
            return;
        }
        PayChannelItem channel = payChannels.get(selectedPayIndex);
        if (channel == null) {
            return;
        }
        // For a subscription option the toast names both agreements; for other options it names
        // only the member agreement.
        if (!cbPrivacy.isChecked()) {
            if (selectedItem.getSubscribe() == null) {
                ToastHelper.showToast(String.format(getString(R.string.pub_identify_check_privacy_tip), getString(R.string.pub_identify_vip_privacy)));
            } else {
                ToastHelper.showToast(String.format(getString(R.string.pub_identify_check_privacy_tip2), getString(R.string.pub_identify_vip_privacy),
                        getString(R.string.pub_identify_automatic_renewal_agreement)));
            }
            return;
        }
        // Purchase statistics event, sent only after all guards and the agreement check pass.
        QfqStatistics.create("applymember_page").params("applymember_page", "purchaseBtn").send();
        // Runs under the throttle key openMember with a 500 ms window, and tvOpen and tvBuy share
        // that key.
        QfqFunctionUtil.throttle("openMember", () -> payWithChannel(channel, selectedItem), 500);
    }

    private void payWithChannel(PayChannelItem channel, MemberProduct item) {
        String channelKey = channel.getPayChannel();
        if (TextUtils.equals(channelKey, ConfigManager2.ChannelType.WECHAT) || TextUtils.equals(channelKey, ConfigManager2.ChannelType.ALIPAY)) {
            // The account app id is passed to fetchAuthToken with the platform name. On success
            // the returned string is the token that startPay sends; on failure it is a message
            // that is shown as a toast.
            String orderToken = AccountManager.getSession().getAccount().getAppId();
            String authPlatform = TextUtils.equals(channelKey, ConfigManager2.ChannelType.WECHAT) ? "wechat" : "alipay";
            AccountManager.getPayPlatform().fetchAuthToken(this, orderToken, authPlatform, new AlipayAuthHelper.AuthListener() {
                @Override
                public void onResult(boolean success, String openIdOrMessage) {
                    if (success) {
                        // paysource separates subscription options (app-subscribe) from one-off
                        // purchases (app).
                        startPay(item.getAmount(), channelKey, openIdOrMessage, item.getSubscribe() != null ? "app-subscribe" : "app");
                    } else {
                        ToastHelper.showToast(openIdOrMessage);
                    }
                }
            });
        } else {
            ToastHelper.showToast("暂不支持该支付方式");
        }
    }

    private boolean shouldShowExitDialog() {
        // True only when options exist, the exit dialog has not been offered yet, and the selected
        // option has no subscription. The back key and the close icon both use this check.
        if (priceOptions != null && !priceOptions.isEmpty() && !dialogShown && (priceOptions.get(selectedPriceIndex) != null) &&
                (priceOptions.get(selectedPriceIndex).getSubscribe() == null)) {
            return true; // 显示弹窗
        }
        return false; // 不显示弹窗
    }

    private String formatPrice(double price) {
        // Keeps up to two decimals and drops trailing zeros: 30.0 gives 30, 19.9 gives 19.9 and
        // 12.346 gives 12.35.
        DecimalFormat df = new DecimalFormat("0.##");
        return df.format(price);
    }


    private void loadCoupon() {
        // The listener is stored in couponListener as it is registered, so onDestroy can remove it
        // later.
        CouponTimer.getInstance().addListener(couponListener = new TokenProvider() {
            @Override
            public void onTokenChanged(String token) {
                if (!StringUtils.isEmpty(token)) {
                    try {
                        // Splits the token on the divider string. setTexts reads indexes 0 to 2
                        // into tvMm, tvSs and tvMillis, so each token needs at least three parts.
                        String[] parts = token.split(getString(R.string.pub_identify_time_divider_symbol));
                        // Posted to the UI thread because the views can only be updated there.
                        ThreadUtils.runOnUiThread(() -> {
                            setTexts(parts);
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            private void setTexts(String[] parts) {
                tvMm.setText(parts[0]);
                tvSs.setText(parts[1]);
                tvMillis.setText(parts[2]);
            }
        });
        // Default countdown of 1800000 ms, which is 30 minutes.
        long defaultTime = 1800000;
        int remainTime = MMKV.defaultMMKV().decodeInt("couponRemainTime", (int) defaultTime);
        long oldTime = MMKV.defaultMMKV().decodeLong("couponCurrentTime");

        // Elapsed time since the saved timestamp, taken as an absolute value. Example: 600000
        // remaining, saved 100000 ms ago, resumes at 500000; saved 700000 ms ago, it exceeds the
        // remainder and restarts at 1800000. A missing timestamp reads as 0, so the elapsed time
        // is large and the default is used.
        long currentTime = Math.abs(System.currentTimeMillis() - oldTime);
        if (currentTime > remainTime) {
            remainTime = (int) defaultTime;
        } else {
            remainTime = (int) (remainTime - currentTime);
        }
        CouponTimer.getInstance().startTimer(remainTime);
        // The coupon panel shows only when both the coupon amount and its conditional amount are
        // non-zero.
        if (FunctionConfig.getInstance().getCouponAmount() != 0) {
            if (FunctionConfig.getInstance().getCouponConditionalAmount() != 0) {
                constraintSet.setVisibility(clCoupon.getId(), View.VISIBLE);
            } else {
                constraintSet.setVisibility(clCoupon.getId(), View.GONE);
            }
        } else {
            constraintSet.setVisibility(clCoupon.getId(), View.GONE);
        }
        constraintSet.applyTo(clParent);
    }

    private void bindCouponText() {
        String rmbSymbol = getResources().getString(R.string.pub_identify_rmb_symbol);
        // 使用String.format() 方法来格式化
        String coupon_content = getResources().getString(R.string.pub_identify_coupon_money);
        String inBannerContent = String.format(coupon_content, FunctionConfig.getInstance().getCouponAmountText());
        String couponContentText = getResources().getString(R.string.pub_identify_coupon_content);
        String couponContent = String.format(couponContentText, FunctionConfig.getInstance().getCouponConditionalText(), FunctionConfig.getInstance().getCouponAmountText());
        int rmbSymbolStartIndex = inBannerContent.indexOf(rmbSymbol);
        if (rmbSymbolStartIndex != -1) {
            SpannableString ss = new SpannableString(inBannerContent);
            // Everything from one character after the first currency symbol to the end is drawn at
            // 43sp, so the symbol itself keeps its normal size. If the symbol is absent,
            // tvCouponMoney keeps the text from the layout.
            ss.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(43)), rmbSymbolStartIndex + 1, inBannerContent.length(), 0);
            tvCouponMoney.setText(ss);
        }
        // Filled with the conditional text and the amount text from FunctionConfig, in that order.
        tvCouponContent.setText(couponContent);
    }


    private void loadCarouselBanner(int category) {
        // Only the success callback is implemented; a null result keeps the banner as the layout
        // left it.
        RequestBuilder.postRequest(AccountManager.getInstance().getApiUrl(), "application/carousel-chart-list").addParam("position", category).send(new ApiCallback.JsonCallback<HomeBannerList>() {
            @Override
            public Class<HomeBannerList> getClazz() {
                return HomeBannerList.class;
            }

            @Override
            public void onSuccess(HomeBannerList result) {
                if (result != null) {
                    bannerItems = result.getList();
                    refreshBanner();
                }
            }

        });
    }

    /**
     * Puts the agreement text on the checkbox with one link, or with two when isSubscribe is true.
     * Each link opens a help page under the host URL.
     */
    private void bindPrivacyText(boolean isSubscribe) {
        String privacyTitle = getString(R.string.pub_identify_vip_privacy);
        String subscribe = getString(R.string.pub_identify_automatic_renewal_agreement);
        String originText;
        if (isSubscribe) {
            originText = String.format(getString(R.string.pub_identify_vip_privacy_content2), privacyTitle, subscribe);
        } else {
            originText = String.format(getString(R.string.pub_identify_vip_privacy_content), privacyTitle);
        }
        SpannableString spannable = new SpannableString(originText);

        // 设置隐私政策点击事件
        setLinkSpan(spannable, originText, privacyTitle, AccountManager.getInstance().getHostUrl() + "page/help/protocol_vip-scan");
        if (isSubscribe) {
            // 设置自动续费协议点击事件
            setLinkSpan(spannable, originText, subscribe, AccountManager.getInstance().getHostUrl() + "page/help/protocol_renew-scan");
        }
        // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent highlight
        // avoids a coloured block on press.
        cbPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        cbPrivacy.setHighlightColor(Color.TRANSPARENT);
        cbPrivacy.setText(spannable);
    }

    /**
     * 设置链接跨度的工具方法
     *
     * @param spannable   可变的 SpannableString 对象，用于设置文本格式和链接
     * @param originText  原始文本内容，用于确定链接文本的位置
     * @param targetText  需要设置链接的目标文本
     * @param url         点击链接后要访问的URL
     */
    private void setLinkSpan(SpannableString spannable, String originText, String targetText, String url) {
        // 获取目标文本在原始文本中的起始位置
        int start = originText.indexOf(targetText);
        // indexOf finds only the first occurrence. A target that does not appear in the text gets
        // no link.
        if (start != -1) { // 如果找到目标文本
            // 创建链接点击事件，实现点击链接后打开相应URL的行为
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Both links use the checkbox id as their throttle key with a 500 ms window,
                    // so they are throttled together.
                    QfqFunctionUtil.throttle(cbPrivacy.getId(), () -> {
                        cbPrivacy.setChecked(cbPrivacy.isChecked()); // 保持复选框状态不变
                        AccountManager.getInstance().openUrl(activityRef.get(), new WebUrlBuilder().withUrl(url)); // 打开链接URL
                    }, 500);
                }

                // 更新前景绘制状态，设置文本外观样式
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Links are drawn in a fixed colour with anti-aliasing and no underline.
                    ds.setColor(getResources().getColor(R.color.pub_identify_ff328dff)); // 设置链接文本颜色
                    ds.setAntiAlias(true); // 启用抗锯齿，使文本边缘更平滑
                    ds.setUnderlineText(false); // 不显示下划线
                }
            };
            // 将点击事件应用到 SpannableString 对象中的指定位置
            spannable.setSpan(clickableSpan, start, start + targetText.length(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the same check as the close icon, so the exit dialog appears the same way from both
        // paths.
        if (shouldShowExitDialog()) {
            showMemberDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The listener is removed before the timer stops, so no later tick reaches this destroyed
        // screen's views.
        CouponTimer.getInstance().removeListener(couponListener);
        CouponTimer.getInstance().stopTimer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        stopButtonAnimation();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        startButtonAnimation();
    }

}
