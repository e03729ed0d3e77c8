/*
 * Shows a full-screen purchase dialog for one MemberProduct and drives payment for it through
 * WeChat or Alipay. Call showFor first so the product is set before the view is built.
 * onViewCreated then binds the views, registers the close, countdown and purchase listeners, and
 * fills in prices, the channel grid and the agreement link. A purchase runs from fetchAuthToken to
 * requestPay, which posts a pay-record request and hands the returned pay data to bindWithParams.
 * After a successful payment, the VIP detail is reloaded after 2000 ms, then dismissCallback.close
 * is called and the dialog is dismissed. selectedIndex and channelItems hold the chosen channel,
 * and the static mainHandler is shared by every instance.
 */
package app.identify.common.ui.common.dialog.member;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import app.model.payment.PayChannelItem;
import app.model.payment.MemberProduct;
import app.decoration.GridEdgeSpacingDecoration;
import app.ui.dialog.loading.LoadingDialog;
import app.identify.adapter2.MemberPayAdapter;
import app.identify.common.R;
import app.dialog.base.BaseDialogFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.pay.EventReporter;
import app.pay.ConfigManager2;

import callback.DismissCallback;

import web.WebUrlBuilder;

import app.util3.RequestBuilder;
import app.util3.ToastHelper;

import app.ai.UserVipManager;

import app.coupon.CouponTimer;
import app.coupon.TokenProvider;

import app.annotations.BundleTag;
import app.annotations.Nullable2;

import sdk.core.ApiCallback;
import sdk.core.AlipayAuthHelper;
import sdk.core.WebNavigator;
import sdk.core.AccountManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

import sdk.wechat.login.SdkManager;

/**
 * 会员中心对话框组件
 * <p>
 * 负责渲染会员商品信息、支付方式选择、协议勾选、倒计时显示及支付流程驱动。
 * 支持微信/支付宝两种支付通道，具备防重点击、动画呼吸提示等交互特性。
 */
public class MemberCenterDialog extends BaseDialogFragment {

    /** 类日志标签 */
    private static final String TAG = MemberCenterDialog.class.getSimpleName();
    /** 主线程 Handler，用于延迟执行 UI 任务 */
    private static Handler mainHandler;

    // ===== UI 视图引用 =====
    private ImageView closeImage;              // 关闭按钮
    private TextView memberTypeDescText;       // 会员类型描述文本
    private TextView minutesText;              // 倒计时-分钟
    private TextView secondsText;              // 倒计时-秒钟
    private TextView millisText;               // 倒计时-毫秒
    private RecyclerView payRecyclerView;      // 支付列表容器
    /**
     * showFor re-checks this box only when it is already bound; otherwise the layout's own initial
     * state applies.
     */
    private CheckBox privacyCheckBox;          // 隐私协议勾选框（默认为勾选状态）
    private TextView openText;                 // 开通按钮（带动画）
    private TextView titleText;                // 标题文本（日均价提示）
    private TextView priceText;                // 当前售价文本
    private TextView discountText;             // 折扣标签文本
    private TextView originalPriceText;        // 原价文本（日均价）
    private TextView originalPrice2Text;       // 原价文本（另一样式位置）
    private TextView subtractPriceText;        // 直降金额文本
    private TextView averagePriceText;         // 日均价文本

    // ===== 数据与状态 =====
    private MemberProduct memberProduct;       // 当前选中的会员商品
    private MemberPayAdapter payAdapter;       // 支付方式适配器
    private DismissCallback dismissCallback;   // 关闭回调（用于通知外部会员状态变更）
    /**
     * Index into channelItems; showFor resets it to 0, and onChannelSelected only moves it to a
     * position inside the list.
     */
    private int selectedIndex = 0;             // 当前选中的支付通道索引（默认第0个）
    /**
     * Registered with CouponTimer in setupListeners and removed in onDismiss, so the countdown
     * stops writing into these views once the dialog is gone.
     */
    private TokenProvider configListener;      // 配置监听器（用于接收UserInfoHub推送）
    /**
     * Created lazily by loadChannels and stays null when the product offers neither WeChat nor
     * Alipay, in which case purchase returns without doing anything.
     */
    private List<PayChannelItem> channelItems; // 支付通道数据列表

    // ===== 子弹窗与加载提示 =====
    private LoadingDialog payDialog;           // 支付过渡加载提示

    // ===== 重写生命周期 =====

    /**
     * View创建完成后的初始化入口。
     * 统计展示埋点，绑定View、监听器、内容。
     *
     * @param view               创建的根视图
     * @param savedInstanceState 保存的状态
     */
    @Override
    public void onViewCreated(@androidx.annotation.NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        // bindViews must run before setupListeners and initContent, because both read the view
        // fields it assigns.
        super.onViewCreated(view, savedInstanceState);
        // Sends the page-show statistics event once per view creation, before any product check,
        // so it is sent even when initContent dismisses at once.
        QfqStatistics.create("applymember_page").params("applymember_page", "show").send();
        bindViews();
        setupListeners();
        initContent();
    }

    /** @return 会员中心布局资源ID */
    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_member_center_quit_tip;
    }

    /**
     * Dialog启动时调整全屏显示及透明背景。
     */
    @Override
    public void onStart() {
        super.onStart();
        // The dialog comes from the base class; both null checks cover a dialog or window that is
        // not yet created.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // MATCH_PARENT on both axes makes the window fill the screen. The transparent
                // drawable replaces the default window background, so only the layout itself
                // draws.
                params.gravity = Gravity.CENTER;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(params);
            }
        }
    }

    /**
     * Dialog恢复时重新启动开通按钮的呼吸动画。
     */
    @Override
    public void onResume() {
        super.onResume();
        // onPause cancels the animation, so it is rebuilt and restarted on every resume.
        startOpenAnimation();
    }

    /**
     * Dialog暂停时停止呼吸动画。
     */
    @Override
    public void onPause() {
        // Cancels the looping scale animation before the fragment pauses, so it does not keep
        // running while hidden.
        stopOpenAnimation();
        super.onPause();
    }

    /**
     * Dialog被销毁时注销用户信息推送监听器，并触发父类回调。
     */
    @Override
    public void onDismiss(@androidx.annotation.NonNull @Nullable2 DialogInterface dialog) {
        // configListener is null only if setupListeners never ran; otherwise CouponTimer would
        // keep calling onTokenChanged into this dialog's views after dismissal.
        if (configListener != null) {
            CouponTimer.getInstance().removeListener(configListener);
        }
        super.onDismiss(dialog);
    }

    // ===== 公共API =====

    /**
     * 设置对话框关闭回调。
     *
     * @param dismissCallback 关闭时的回调通知
     */
    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * 显示对话框并初始化所需的会员商品及支付状态。
     *
     * @param fm            Fragment管理器
     * @param memberProduct 指定的会员商品
     */
    public void showFor(FragmentManager fm, MemberProduct memberProduct) {
        // Must be set before the view is created, because initContent dismisses the dialog when
        // memberProduct is null.
        this.memberProduct = memberProduct;
        this.selectedIndex = 0; // 重置选中索引
        super.showWithTag(fm);
        // On the first show the views are not bound yet, so this is skipped; it only applies when
        // an earlier view left the field set.
        if (privacyCheckBox != null) {
            privacyCheckBox.setChecked(true);
        }
    }

    // ===== 初始化方法 =====

    /** 绑定所有需要交互的View控件 */
    private void bindViews() {
        // contentView is the inflated root from the base class; each id must exist in the layout
        // returned by getLayoutResId, or the field stays null.
        closeImage        = contentView.findViewById(R.id.iv_close);
        memberTypeDescText = contentView.findViewById(R.id.tv_member_type_desc);
        minutesText       = contentView.findViewById(R.id.tv_mm);
        secondsText       = contentView.findViewById(R.id.tv_ss);
        millisText        = contentView.findViewById(R.id.tv_millis);
        payRecyclerView   = contentView.findViewById(R.id.rv_pay);
        openText          = contentView.findViewById(R.id.tv_open);
        priceText         = contentView.findViewById(R.id.tv_price);
        averagePriceText  = contentView.findViewById(R.id.tv_average_price);
        discountText      = contentView.findViewById(R.id.tv_discount);
        titleText         = contentView.findViewById(R.id.tv_title);
        originalPriceText = contentView.findViewById(R.id.tv_original_price);
        originalPrice2Text = contentView.findViewById(R.id.tv_original_price2);
        subtractPriceText = contentView.findViewById(R.id.tv_subtract_price);
        privacyCheckBox   = contentView.findViewById(R.id.cb_privacy2);
    }

    /**
     * 根据商品信息初始化所有文本内容，包括描述、价格、折扣、直降等。
     * 包含产品数据有效性校验，无效时直接关闭对话框。
     */
    private void initContent() {
        // Without a product or an attached context, the dialog closes before any text is filled.
        // The countdown listener has already been registered by then and is removed in onDismiss.
        if (memberProduct == null || getContext() == null) {
            dismiss();
            return;
        }
        // The static handler is replaced on every initContent, so getHandler returns the one made
        // by the most recently initialised dialog.
        mainHandler = new Handler(Looper.getMainLooper());
        // Texts, channel grid and agreement link are filled in this order; setupPayList needs
        // payRecyclerView and setupPrivacyText needs privacyCheckBox from bindViews.
        bindMemberInfo();
        setupPayList();
        setupPrivacyText();
    }

    /** 注册所有点击监听器及用户信息推送监听器 */
    private void setupListeners() {
        // Closing goes through onCloseClicked, which sends a statistics event before dismissing.
        QfqFunctionUtil.setClickEvent(closeImage, this::onCloseClicked);
        configListener = new TokenProvider() {
            @Override
            public void onTokenChanged(String info) {
                // The pushed string is split by the divider string resource into minutes, seconds
                // and milliseconds. Splitting happens on the calling thread, and the three setText
                // calls are posted to the UI thread. The try block catches getString failing when
                // the fragment is no longer attached.
                if (!StringUtils.isEmpty(info)) {
                    try {
                        String[] times = info.split(getString(R.string.pub_identify_time_divider_symbol));
                        ThreadUtils.runOnUiThread(() -> {
                            minutesText.setText(times[0]);
                            secondsText.setText(times[1]);
                            millisText.setText(times[2]);
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // From here on, CouponTimer pushes countdown strings into onTokenChanged until onDismiss
        // removes the listener.
        CouponTimer.getInstance().addListener(configListener);
        QfqFunctionUtil.setClickEvent(openText, this::onPurchaseClicked);
    }

    // ===== 内容填充方法 =====

    /**
     * 根据会员商品类型填充描述、价格、日均价、折扣、直降等所有相关文本。
     * 含格式化String与SpannableString的颜色及字号样式。
     */
    private void bindMemberInfo() {
        // These stay null for an unknown product type, which leaves the price text unchanged and
        // sets both original-price texts to null.
        String buyContent = null;
        String memberType;
        String averageAmount = null;
        String monthAmount = null;
        SpannableString discountAmount = null;
        // Types 1 to 5 differ only in the period word and unit string they pass. Each case builds
        // the type description, the original-price line from getOriginalAmountToString, and the
        // VIP price line from getAmountToString with the same unit.
        switch (memberProduct.getType()) {
            case 1:
                memberType = String.format(getContext()
                        .getString(R.string.pub_identify_member_type_desc), getContext().getString(R.string.pub_identify_one_day));
                averageAmount = String.format(getContext().getString(R.string.pub_identify_daily_price), memberProduct.getOriginalAmountToString(), getContext().getString(R.string.pub_identify_one_day_unit));
                buyContent = memberProduct.getAmountToString();
                discountAmount = new SpannableString(String.format(getContext().getString(R.string.pub_identify_vip_price), buyContent, getContext().getString(R.string.pub_identify_one_day_unit)));
                break;
            case 2:
                memberType = String.format(getContext().getString(R.string.pub_identify_member_type_desc), getContext().getString(R.string.pub_identify_month));
                averageAmount = String.format(getContext().getString(R.string.pub_identify_daily_price), memberProduct.getOriginalAmountToString(), getContext().getString(R.string.pub_identify_month_unit));
                buyContent = memberProduct.getAmountToString();
                discountAmount = new SpannableString(String.format(getContext().getString(R.string.pub_identify_vip_price), buyContent, getContext().getString(R.string.pub_identify_month_unit)));
                break;
            case 3:
                memberType = String.format(getContext().getString(R.string.pub_identify_member_type_desc), getContext().getString(R.string.pub_identify_annual));
                averageAmount = String.format(getContext().getString(R.string.pub_identify_daily_price), memberProduct.getOriginalAmountToString(), getContext().getString(R.string.pub_identify_year_unit));
                buyContent = memberProduct.getAmountToString();
                discountAmount = new SpannableString(String.format(getContext().getString(R.string.pub_identify_vip_price), buyContent, getContext().getString(R.string.pub_identify_year_unit)));

                break;
            case 4:
                memberType = String.format(getContext().getString(R.string.pub_identify_member_type_desc), getContext().getString(R.string.pub_identify_week));
                averageAmount = String.format(getContext().getString(R.string.pub_identify_daily_price), memberProduct.getOriginalAmountToString(), getContext().getString(R.string.pub_identify_week_unit));
                buyContent = memberProduct.getAmountToString();
                discountAmount = new SpannableString(String.format(getContext().getString(R.string.pub_identify_vip_price), buyContent, getContext().getString(R.string.pub_identify_week_unit)));
                break;
            case 5:
                memberType = String.format(getContext().getString(R.string.pub_identify_member_type_desc), getContext().getString(R.string.pub_identify_three_day));
                averageAmount = String.format(getContext().getString(R.string.pub_identify_daily_price), memberProduct.getOriginalAmountToString(), getContext().getString(R.string.pub_identify_three_day_unit));
                buyContent = memberProduct.getAmountToString();
                discountAmount = new SpannableString(String.format(getContext().getString(R.string.pub_identify_vip_price), buyContent, getContext().getString(R.string.pub_identify_three_day_unit)));
                break;
            default:
                memberType = null;   // 其它类型暂设为 null
                break;
        }
        memberTypeDescText.setText(memberType);

        // The same average price feeds the average-price text, the title and the button label
        // below.
        String averagePriceStr = memberProduct.getAveragePrice();
        averagePriceText.setText(String.format(getContext().getString(R.string.pub_identify_average_rice_of_day), averagePriceStr));
        String averageRiceOfDayTitle = String.format(getContext().getString(R.string.pub_identify_average_rice_of_day_title), averagePriceStr);
        SpannableString titleText1 = new SpannableString(averageRiceOfDayTitle);
        // The red span starts at character 4 and covers the average price's length, which assumes
        // the formatted value begins at index 4 of the title string. For "0.33" it colours
        // characters 4 to 8.
        titleText1.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.pub_identify_fff41914)), 4, averagePriceStr.length() + 4, 0);
        titleText.setText(titleText1);

        if (discountAmount != null && !StringUtils.isEmpty(buyContent)) {
            // The price span starts at index 3 and is coloured red and sized 24sp over the length
            // of buyContent. It is only applied when a known type produced both the spannable and
            // the amount.
            discountAmount.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.pub_identify_ffec2324)), 3, buyContent.length() + 3, 0);
            discountAmount.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(24)), 3, buyContent.length() + 3, 0);
            priceText.setText(discountAmount);
        }
        originalPriceText.setText(averageAmount);
        originalPrice2Text.setText(averageAmount);

        // The button label picks the renewal wording for active VIP users and the open wording
        // otherwise, then appends the average price with the day unit.
        openText.setText(String.format(getContext().getString(R.string.pub_identify_pay_content), UserVipManager.getInstance().isVipActive() ? getContext().getString(R.string.pub_identify_renewal_immediately) : getContext().getString(R.string.pub_identify_open_immediately), memberProduct.getAveragePrice() + getString(R.string.pub_identify_day_unit)));

        // The discount is amount ÷ original amount, truncated to 2 decimals, times ten, then
        // rounded half-up to a whole number. For example, 29.9 ÷ 39.8 = 0.7512 becomes 0.75, then
        // 7.50, then "8". A zero original amount skips the division, and the label is hidden while
        // still keeping its layout space.
        if (memberProduct.getOriginalAmount() != 0.00) {
            BigDecimal originalAmount = new BigDecimal(memberProduct.getAmount()).divide(new BigDecimal(memberProduct.getOriginalAmount()), 2, RoundingMode.DOWN)
                    .multiply(BigDecimal.TEN)
                    .setScale(0, RoundingMode.HALF_UP);
            String originalAmountString = originalAmount.stripTrailingZeros().toPlainString();
            String discount = String.format(getContext().getString(R.string.pub_identify_discount), originalAmountString);
            SpannableString spannableString = new SpannableString(discount);
            // Enlarges only the discount number to 21sp, starting one character in and running for
            // the number's length.
            spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(21)), 1, originalAmountString.length() + 1, 0);
            discountText.setVisibility(View.VISIBLE);
            discountText.setText(spannableString);
        } else {
            discountText.setVisibility(View.INVISIBLE);
        }
        // Formats the price difference into the direct-reduction text, then enlarges everything
        // from index 2 to the end to 22sp.
        String pub_identify_straight_drop_content1 = String.format(getContext().getString(R.string.pub_identify_straight_drop_content), memberProduct.getPriceDifference());
        SpannableString pub_identify_straight_drop_content = new SpannableString(pub_identify_straight_drop_content1);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(22));
        pub_identify_straight_drop_content.setSpan(sizeSpan, 2, pub_identify_straight_drop_content1.length(), 0);

        subtractPriceText.setText(pub_identify_straight_drop_content);

    }

    /**
     * 配置支付列表的RecyclerView，设置GridLayoutManager、间距装饰、点击回调。
     */
    private void setupPayList() {
        // Lays out the pay channels in two columns with 5dp spacing from
        // GridEdgeSpacingDecoration.
        payRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        payRecyclerView.addItemDecoration(new GridEdgeSpacingDecoration(SizeUtils.dp2px(5), 2, false));
        payAdapter = new MemberPayAdapter(true);
        // Item clicks go to onChannelSelected with the adapter position.
        payAdapter.setOnItemClickListener(this::onChannelSelected);
        payRecyclerView.setAdapter(payAdapter);
        loadChannels();
    }

    /**
     * 加载商品支持的支付通道，仅保留微信与支付宝通道。
     */
    private void loadChannels() {
        // Clears any list left from an earlier load so channels are not added twice.
        if (channelItems != null) {
            channelItems.clear();
        }
        if (memberProduct == null) return;
        if (memberProduct.getChannels() != null) {
            List<String> channels = memberProduct.getChannels();
            for (String channel : channels) {
                if (!StringUtils.isEmpty(channel)) {
                    // Only the WECHAT and ALIPAY constants are kept; empty and other channel
                    // strings are dropped, and a channel listed twice yields two items.
                    if (channel.equals(ConfigManager2.ChannelType.WECHAT) || channel.equals(ConfigManager2.ChannelType.ALIPAY)) {
                        if (channelItems == null) channelItems = new ArrayList<>();
                        channelItems.add(new PayChannelItem(channel));
                    }
                }
            }
        }
        // Marks the item at selectedIndex as selected; after showFor that is the first channel.
        if (channelItems != null && channelItems.size() > 0) {
            channelItems.get(selectedIndex).setSelect(true);
        }
        // Passes null to the adapter when no supported channel was found.
        payAdapter.setItems(channelItems);
    }

    /**
     * 初始化隐私政策文本，使其中协议关键字变为可点击链接样式。
     * 点击协议关键字时打开对应协议页面。
     */
    private void setupPrivacyText() {
        // The keyword is formatted into the content, and the clickable span covers its first
        // occurrence; if it is not found, the text is shown with no link.
        String keyword = getString(R.string.pub_identify_vip_privacy);
        String full = String.format(getString(R.string.pub_identify_vip_privacy_content), getString(R.string.pub_identify_vip_privacy));
        SpannableString ssb = new SpannableString(full);

        int start = full.indexOf(keyword);
        if (start != -1) {
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Draws the link in the blue colour resource with no underline.
                    ds.setColor(getResources().getColor(R.color.pub_identify_ff328dff));
                    ds.setAntiAlias(true);
                    ds.setUnderlineText(false);
                }

                private void openProtocol() {
                    WebNavigator navigator = AccountManager.getWebNavigator();
                    String baseUrl = navigator.getBaseUrl();
                    // The agreement page URL is the navigator base URL plus a fixed path, and
                    // appendQuery adds the navigator's query parameters before opening it.
                    String baseUrl1 = baseUrl + "page/help/protocol_vip-scan";
                    String url = navigator.appendQuery(baseUrl1);
                    navigator.openWebPage(getContext(), new WebUrlBuilder().setUrl(url));
                }

                @Override
                public void onClick(@NonNull View widget) {
                    // Cancels deferred input events on the CheckBox that hosts the text, dropping
                    // the click it has queued for itself. The throttle, keyed by the checkbox id,
                    // ignores repeated taps within 500 ms.
                    widget.cancelPendingInputEvents();
                    QfqFunctionUtil.throttle(getPrivacyCheckBox(MemberCenterDialog.this).getId(), () -> openProtocol(), 500);
                }
            };
            ssb.setSpan(span, start, start + keyword.length(), 0);
        }
        // LinkMovementMethod is what lets the ClickableSpan receive taps, and the transparent
        // highlight hides the press colour on the link.
        privacyCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        privacyCheckBox.setHighlightColor(Color.TRANSPARENT);
        privacyCheckBox.setText(ssb);

    }

    // ===== 用户交互方法 =====
    /**
     * 关闭按钮点击处理。
     * 记录统计事件。
     */
    private void onCloseClicked() {
        // The close event is recorded before dismiss, which also triggers onDismiss and removes
        // the countdown listener.
        QfqStatistics.create("applymember_page")
                .params("applymember_popup", "closeBtn")
                .send();
        dismiss();
    }

    /**
     * 开通按钮点击处理。
     * 执行购买。
     */
    private void onPurchaseClicked() {
        purchase();
    }

    /**
     * 支付通道选项点击回调。
     * 若与当前选中项不同，更新通道选中态并刷新适配器。
     */
    private void onChannelSelected(int position) {
        // Re-tapping the selected channel and positions outside the list are ignored. Otherwise
        // the old item is deselected and the new one selected, and both rows are refreshed with a
        // payload for a partial rebind.
        if (position == selectedIndex) return;
        if (channelItems != null && position >= 0 && position < channelItems.size()) {
            channelItems.get(selectedIndex).setSelect(false);
            payAdapter.notifyItemChanged(selectedIndex, "更新选中");
            selectedIndex = position;
            channelItems.get(selectedIndex).setSelect(true);
            payAdapter.notifyItemChanged(selectedIndex, "更新选中");
        }
    }

    /**
     * 处理用户点击开通按钮的购买流程。
     * 验证协议勾选、获取当前支付方式，发起授权并处理回调。
     */
    private void purchase() {
        // Without agreement consent only a toast naming the agreement is shown, and the purchase
        // statistics event is not sent.
        if (!privacyCheckBox.isChecked()) {
            ToastHelper.showToast(String.format(getString(R.string.pub_identify_check_privacy_tip), getString(R.string.pub_identify_vip_privacy)));
            return;
        }

        QfqStatistics.create("applymember_page").params("applymember_popup", "purchaseBtn").send();
        // Any missing product or channel list, or an out-of-range index, ends the purchase
        // silently after the event is sent.
        if (memberProduct == null || channelItems == null || channelItems.isEmpty() || selectedIndex < 0 || selectedIndex >= channelItems.size()) {
            return;
        }
        PayChannelItem selectedChannelItem = channelItems.get(selectedIndex);
        if (selectedChannelItem == null) return;
        final String payChannel = selectedChannelItem.getPayChannel();
        EventReporter.getInstance().findChannel(payChannel);
        // Only the WeChat and Alipay constants proceed; any other value shows an
        // unsupported-method toast.
        if (!TextUtils.equals(payChannel, ConfigManager2.ChannelType.WECHAT) && !TextUtils.equals(payChannel, ConfigManager2.ChannelType.ALIPAY)) {
            ToastHelper.showToast("暂不支持该支付方式");
            return;
        }
        // The user id is null when there is no user info source or no user info.
        final String uid = AccountManager.getUserInfoSource() != null && AccountManager.getUserInfoSource().getUserInfo() != null
                ? AccountManager.getUserInfoSource().getUserInfo().userId : null;
        // Maps the channel constant to the "wechat" or "alipay" login way passed to
        // fetchAuthToken.
        String loginWay = TextUtils.equals(payChannel, ConfigManager2.ChannelType.WECHAT) ? "wechat" : "alipay";
        // On success the returned authCode goes to submitPayRecord as the openId argument together
        // with the product amount; on failure the same string is shown as the toast text.
        AccountManager.getPayPlatform().fetchAuthToken(getActivity(), uid, loginWay, new AlipayAuthHelper.AuthListener() {
            @Override
            public void onResult(boolean success, String authCode) {
                if (success) {
                    // 授权成功，提交支付记录
                    submitPayRecord(MemberCenterDialog.this, getMemberProduct(MemberCenterDialog.this).getAmount(), payChannel, authCode);
                } else {
                    ToastHelper.showToast(authCode);
                }
            }
        });


    }

    /**
     * 提交支付记录到服务器，获取支付参数后调用支付确认接口。
     *
     * @param amount     支付金额
     * @param payChannel 支付通道（微信/支付宝）
     * @param openId     授权返回的标识，微信支付时作为openId，支付宝支付时作为thirdAppId
     */
    private void requestPay(double amount, String payChannel, String openId) {
        // The loading dialog appears before the request; onError and a failed bindWithParams hide
        // it through closePayDialog.
        showPayDialog();
        // Resets the SdkManager config before each payment request when both the instance and its
        // config exist.
        if (SdkManager.getInstance() != null && SdkManager.getInstance().getSdkConfig() != null) {
            SdkManager.getInstance().getSdkConfig().reset();
        }

        // The pay-record request sends the amount as a string and the channel value that
        // EventReporter maps from payChannel.
        RequestBuilder builder = RequestBuilder.getRequest(AccountManager.getInstance().getBaseUrl(), "pay/pay-record")
                .addParam("paysource", "app")
                .addParam("applicationType", 3)
                .addParam("amount", String.valueOf(amount))
                .addParam("channel", EventReporter.getInstance().findChannel(payChannel));
        // The auth result is sent as openId for WeChat and as thirdAppId for Alipay, and is left
        // out when it is empty.
        if (!TextUtils.isEmpty(openId) && TextUtils.equals(payChannel, ConfigManager2.ChannelType.WECHAT)) {
            builder.addParam("openId", openId);
        }
        if (!TextUtils.isEmpty(openId) && TextUtils.equals(payChannel, ConfigManager2.ChannelType.ALIPAY)) {
            builder.addParam("thirdAppId", openId);
        }
        builder.send(new ApiCallback.JsonCallback<JSONObject>() {
            @Override
            public Class<JSONObject> getClazz() {
                return JSONObject.class;
            }

            @Override
            public void onSuccess(JSONObject data) {
                if (data != null) {
                    // payData stays null when addPayRecordResult or its data object is missing,
                    // and is still passed to bindWithParams.
                    JSONObject addPayRecordResult = data.optJSONObject("addPayRecordResult");
                    JSONObject payData = null;
                    if (addPayRecordResult != null) {
                        payData = addPayRecordResult.optJSONObject("data");
                    }

                    AccountManager.getPayPlatform().bindWithParams(getActivity(), payChannel, payData, null, new AlipayAuthHelper.ResultCallback() {
                        @Override
                        public void onResult(boolean success, String data, String errorMessage) {
                            if (success) {
                                ToastHelper.showToast("开通成功");
                                // After a success toast, the static handler waits 2000 ms before
                                // reloading VIP status. The handler is null only if initContent
                                // stopped before creating it.
                                if (getHandler() != null) {
                                    getHandler().postDelayed(MemberCenterDialog.this::reloadAfterPay, 2000);
                                }
                            } else {
                                // On payment failure the loading dialog is hidden, and the message
                                // is shown only when it is not empty.
                                closePayDialog(MemberCenterDialog.this);
                                if (!StringUtils.isEmpty(errorMessage)) {
                                    ToastHelper.showToast(errorMessage);
                                }
                            }
                        }
                    });

                }
            }

            @Override
            public void onError(String message) {
                // Request failure hides the loading dialog and shows the server message, or a
                // generic failure text when the message is empty.
                closePayDialog(MemberCenterDialog.this);
                if (!StringUtils.isEmpty(message)) {
                    ToastHelper.showToast(message);
                } else {
                    ToastHelper.showToast("请求失败");
                }
            }
        });

    }

    // ===== 支付后处理 =====
    /**
     * 支付成功后延迟刷新会员状态。
     */
    private void reloadAfterPay() {
        // Reaches fetchMemberStatus through the static reloadMemberStatus wrapper.
        reloadMemberStatus(this);
    }

    /**
     * 刷新当前用户会员状态信息。
     */
    private void fetchMemberStatus() {
        // fetchVipDetail reports back through onMemberStatusChanged once the VIP detail request
        // finishes.
        UserVipManager.getInstance().fetchVipDetail(this::onMemberStatusChanged);
    }

    /**
     * 会员状态刷新完成的回调，通知关闭回调并关闭对话框。
     *
     * @param success 状态获取是否成功
     */
    private void onMemberStatusChanged(boolean success) {
        // The outcome flag is not checked, so a failed refresh still notifies the callback and
        // closes the dialog.
        if (dismissCallback != null) {
            dismissCallback.close();
        }
        dismiss();
    }

    // ===== 支付加载相关 =====
    /**
     * 显示支付过渡加载提示，防重复显示。
     */
    private void showPayDialog() {
        // One LoadingDialog is created lazily and reused for later payments.
        if (payDialog == null) {
            payDialog = new LoadingDialog();
        }
        // Shows only while this fragment is attached, its child manager is alive and the loader is
        // not already added, so repeated calls never add it twice.
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !payDialog.isAdded()) {
            payDialog.showWithTag(getChildFragmentManager());
        }
    }

    /**
     * 隐藏支付过渡加载提示。
     */
    private void hidePayDialog() {
        // Dismisses only a loader that is currently added; otherwise it does nothing.
        if (payDialog != null && payDialog.isAdded()) {
            payDialog.dismiss();
        }
    }

    // ===== 工具与动画 =====

    /**
     * 获取主线程Handler，用于延迟执行UI任务。
     *
     * @return 主线程Handler
     */
    public static Handler getHandler() {
        // Returns the static handler set by the latest initContent, or null if none has run yet.
        return mainHandler;
    }

    /**
     * 启动开通按钮的呼吸缩放动画。
     */
    private void startOpenAnimation() {
        if (openText == null) return;
        // The scale animation runs for 500 ms, repeats without end and reverses each time, so the
        // button grows and shrinks continuously.
        Animation scaleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pub_identify_4_scale_10_to_11);
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        openText.startAnimation(scaleAnimation);
    }

    /**
     * 停止开通按钮的呼吸动画。
     */
    private void stopOpenAnimation() {
        // Cancels only an animation that is attached; a null view or no animation is a no-op.
        if (openText != null && openText.getAnimation() != null) {
            openText.getAnimation().cancel();
        }
    }

    /**
     * These static helpers let the anonymous callbacks reach the instance's private members
     * through an explicit dialog argument.
     */
    public static void reloadMemberStatus(MemberCenterDialog dialog) {
        dialog.fetchMemberStatus();
    }

    public static void closePayDialog(MemberCenterDialog dialog) {
        dialog.hidePayDialog();
    }

    public static void submitPayRecord(MemberCenterDialog dialog, double amount, String payChannel, String openId) {
        dialog.requestPay(amount, payChannel, openId);
    }

    /**
     * Used by the agreement link to build its throttle key from the CheckBox id.
     */
    public static CheckBox getPrivacyCheckBox(MemberCenterDialog dialog) {
        return dialog.privacyCheckBox;
    }

    public static MemberProduct getMemberProduct(MemberCenterDialog dialog) {
        return dialog.memberProduct;
    }

    /**
     * The three countdown getters return the bound views, which are null before bindViews runs.
     */
    public static TextView getMillisText(MemberCenterDialog dialog) {
        return dialog.millisText;
    }

    public static TextView getMinutesText(MemberCenterDialog dialog) {
        return dialog.minutesText;
    }

    public static TextView getSecondsText(MemberCenterDialog dialog) {
        return dialog.secondsText;
    }

}
