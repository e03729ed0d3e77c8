/*
 * Shows a privacy consent screen and stores the user's agreement in preferences. Static helpers
 * read or clear the stored flag, and two of them launch this activity for a result with
 * REQUEST_CODE. onCreate then builds either the main consent text or, when the SHOW_DISAGREE extra
 * is set, a second disagree panel. Every exit goes through finishWithResult, which stores the flag
 * and notifies QfqBaseInitializer only on RESULT_OK. The back key is consumed, so the user can
 * leave only through a button. Spans at fixed character offsets turn parts of the text into links
 * to the policy pages.
 */
package app.privacy;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.device2.ActivityLauncher;
import app.device2.PageNavigator;
import app.device2.StatusBarUtils;
import app.device2.ToastHelper;
import app.module.home.R;

import app.home2.AppContextHolder;

import vch.qqf.common.QfqBaseInitializer;
import vch.qqf.common.utils.QfqPreferencesUtil;

public class PrivacyActivity extends FragmentActivity {

    /**
     * Passed to startActivityForResult by both launchers; callers match onActivityResult against
     * it.
     */
    public static final int REQUEST_CODE = 70;
    /**
     * Preference key for the agreement flag; it is set true only on RESULT_OK and set false by
     * resetPrivacyConfirmed.
     */
    private static final String KEY_HAS_SHOW_PRIVACY = "HAS_SHOW_PRIVACY";
    /**
     * Intent extra; when true, onCreate skips the main text and shows the disagree panel instead.
     */
    private static final String KEY_SHOW_DISAGREE = "SHOW_DISAGREE";

    private ImageView ivHeader;
    private TextView tvTitle;
    private TextView contentView;
    private TextView positiveView;
    private TextView negativeView;
    private CheckBox privacyCheckBox;
    private CheckBox privacyCheckBox2;

    /**
     * Read from AppContextHolder in onCreate before either panel is built; both agree handlers use
     * it to decide whether the checkbox must be ticked.
     */
    private boolean showPrivacyCheckBox;

    /**
     * Clearing the flag makes the next ensurePrivacyShown call launch this screen again.
     */
    public static void resetPrivacyConfirmed(Context context) {
        QfqPreferencesUtil.putBoolean(context, KEY_HAS_SHOW_PRIVACY, false);
    }


    /**
     * Only RESULT_OK persists the flag and notifies the initializer, so a cancelled screen will be
     * shown again by ensurePrivacyShown.
     */
    private void finishWithResult(int _code) {
        if (_code == Activity.RESULT_OK) {
            QfqPreferencesUtil.putBoolean(getApplicationContext(), KEY_HAS_SHOW_PRIVACY, true);
            QfqBaseInitializer.notifyPrivacyConfirm();
        }
        setResult(_code);
        finish();
        // Called after finish with zero animations so the activity closes without an exit
        // transition.
        overridePendingTransition(0, 0);
    }

    private void appendLineBreak(SpannableStringBuilder builder) {
        // Appends a newline carrying a 4dp size span; onCreate uses it as the separator between
        // paragraphs.
        builder.append("\n", new AbsoluteSizeSpan(4, true), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    public static boolean isPrivacyShown(Context context) {
        return QfqPreferencesUtil.getBoolean(context, KEY_HAS_SHOW_PRIVACY);
    }

    /**
     * Opens the activity directly on the disagree panel, with fade animations, under the same
     * request code.
     */
    public static void startForDisagree(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_SHOW_DISAGREE, true);
        ActivityLauncher.startActivityForResult(activity, PrivacyActivity.class, bundle, REQUEST_CODE);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Hides the first content block, shows the second and fills its text, title, buttons and
     * checkbox.
     */
    private void showDisagreeContent() {
        (findViewById(R.id.ll_content_1)).setVisibility(View.GONE);
        (findViewById(R.id.ll_content_2)).setVisibility(View.VISIBLE);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(
                "需同意隐私政策、服务条款才能继续享受我们的服务\n" + "\n" + "您的信任对我们非常重要！如您仍不同意本隐私政策与服务条例，很遗憾我们难以为您继续服务～");
        PrivacyLinkSpan clickSpan1 = new PrivacyLinkSpan() {
            @Override
            public void onClick(@NonNull final View widget) {
                openPrivacyPolicyFor(PrivacyActivity.this);
            }
        };
        // Offsets 3 to 7 cover the four characters 隐私政策 (indices 3, 4, 5, 6), after 需同意 at indices
        // 0 to 2.
        builder.setSpan(clickSpan1, 3, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        PrivacyLinkSpan clickSpan2 = new PrivacyLinkSpan() {
            @Override
            public void onClick(@NonNull final View widget) {
                openUserAgreementFor(PrivacyActivity.this);
            }
        };
        // Offsets 8 to 12 cover 服务条款, skipping the separator at index 7.
        builder.setSpan(clickSpan2, 8, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // A 15dp size is applied over the whole text, including both link ranges.
        builder.setSpan(new AbsoluteSizeSpan(15, true), 0, builder.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView contentView = (TextView) findViewById(R.id.tv_content_2);
        contentView.setText(builder);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        // set title
        builder = new SpannableStringBuilder("隐私政策及权限说明");
        builder.setSpan(new AbsoluteSizeSpan(16, true), 0, builder.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0C0C0C")), 0, builder.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText(builder);
        // set button
        TextView negView = (TextView) findViewById(R.id.tv_exit_app);
        TextView posView = (TextView) findViewById(R.id.tv_ok);
        CheckBox privacyCheckBox2 = (CheckBox) findViewById(R.id.cb_privacy2);
        // The checkbox is unticked every time this panel is built, and it is shown only when
        // showPrivacyCheckBox is set.
        privacyCheckBox2.setChecked(false);
        if (showPrivacyCheckBox) {
            privacyCheckBox2.setVisibility(View.VISIBLE);
        }else {
            privacyCheckBox2.setVisibility(View.GONE);
        }
        builder = new SpannableStringBuilder("拒绝，退出APP");
        builder.setSpan(new AbsoluteSizeSpan(18, true), 0, builder.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        negView.setText(builder);
        builder = new SpannableStringBuilder("同意并继续");
        builder.setSpan(new AbsoluteSizeSpan(18, true), 0, builder.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        posView.setText(builder);

        // Exiting cancels without storing the flag; agreeing checks this panel's checkbox, not the
        // field from the main panel.
        negView.setOnClickListener(this::onExitClick);
        posView.setOnClickListener(v -> onPositiveClickWithBox(privacyCheckBox2, v));
    }

    /**
     * Static wrapper that the anonymous link spans call to reach the private method.
     */
    public static void openPrivacyPolicyFor(PrivacyActivity activity) {
        activity.openPrivacyPolicy();
    }

    /**
     * Declining on the main panel shows the disagree panel when the config requires agreement;
     * otherwise it finishes with RESULT_OK, which stores the flag just as agreeing does.
     */
    private void checkAgreementRequired() {
        SplashConfig config = SplashManager.getInstance().getConfig();
        if (config.isMustAgreeProtocol()) {
            showDisagreeContent();
        } else {
            finishWithResult(Activity.RESULT_OK);
        }
    }

    private void onNegativeClick(View v) {
        checkAgreementRequired();
    }

    private void openPrivacyPolicy() {
        // Records under a separate key that a policy link was tapped; it does not change the
        // agreement flag.
        QfqPreferencesUtil.putBoolean(this, "clickedPrivacyPolicy", true);
        PageNavigator.openPrivacyProtocolPage(this);
    }

    /**
     * When the checkbox is required, an unticked box only shows a toast and keeps the screen open.
     */
    private void onPositiveClickWithBox(CheckBox privacyCheckBox2, View v) {
        if (showPrivacyCheckBox) {
            if (privacyCheckBox2.isChecked()) {
                finishWithResult(Activity.RESULT_OK);
            } else {
                ToastHelper.showToastShort(getApplicationContext(), "请勾选同意协议");
            }
        }else {
            finishWithResult(Activity.RESULT_OK);
        }
    }

    private void onExitClick(View v) {
        finishWithResult(Activity.RESULT_CANCELED);
    }

    public static void openUserAgreementFor(PrivacyActivity activity) {
        activity.openUserAgreement();
    }

    /**
     * Same rule as onPositiveClickWithBox, applied to the main panel's checkbox field.
     */
    private void onAgreeClick(View v) {
        if (showPrivacyCheckBox) {
            if (privacyCheckBox.isChecked()) {
                finishWithResult(Activity.RESULT_OK);
            } else {
                ToastHelper.showToastShort(getApplicationContext(), "请勾选同意协议");
            }
        }else {
            finishWithResult(Activity.RESULT_OK);
        }
    }

    /**
     * 确保隐私已展示（已勾选）
     *
     * @param activity 用于启动隐私页的 Activity
     * @return true: Activity 当前已展示隐私政策 false: Activity 当前还未展示隐私政策，已自动打开隐私 Activity
     */
    public static boolean ensurePrivacyShown(Activity activity) {
        // A null activity returns false without launching anything, so false alone does not mean
        // the screen was opened.
        if (activity == null) {
            return false;
        }
        if (isPrivacyShown(activity.getApplicationContext())) {
            return true;
        }
        // After launching it returns false; the caller learns the result through onActivityResult
        // with REQUEST_CODE.
        ActivityLauncher.startActivityForResult(activity, PrivacyActivity.class, REQUEST_CODE);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        return false;
    }

    private void openUserAgreement() {
        QfqPreferencesUtil.putBoolean(this, "clickedPrivacyPolicy", true);
        PageNavigator.openUserProtocol(this);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // The status bar colour is set before super.onCreate and before the layout is inflated.
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_privacy);
        ivHeader = (ImageView) findViewById(R.id.iv_header);
        // The header image and title are hidden on the main panel.
        ivHeader.setVisibility(View.GONE);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.GONE);
        contentView = (TextView) findViewById(R.id.tv_content);
        positiveView = (TextView) findViewById(R.id.tv_positive);
        negativeView = (TextView) findViewById(R.id.tv_negative);
        privacyCheckBox = (CheckBox) findViewById(R.id.cb_privacy);
        privacyCheckBox.setChecked(false);
        // This must be read before the branch below, because showDisagreeContent uses it.
        showPrivacyCheckBox = AppContextHolder.instance.isPrivacyRequired();
        if (getIntent() != null && getIntent().getBooleanExtra(KEY_SHOW_DISAGREE, false)) {
            showDisagreeContent();
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("本隐私政策将向您说明:\n");
        appendLineBreak(builder);
        builder.append("1、为了让您能够正常使用本APP相关功能，我们将向你申请以下权限：存储空间、电话权限和地理位置等权限,您有权拒绝或者撤回授权；\n");
        appendLineBreak(builder);
        builder.append("2、未经您同意，我们不会从第三方获取，共享或者对外提供您的信息；\n");
        appendLineBreak(builder);
        builder.append("3、我们会采取安全防护措施来保护您的隐私。\n");
        appendLineBreak(builder);
        builder.append(
                "您可以查看完整的《隐私政策》和《用户服务协议》。如您同意，请点击下方按钮开始接受我们的服务。");
        // Offsets 0 to 12 cover the heading line 本隐私政策将向您说明: together with its newline, which is
        // exactly 12 characters.
        builder.setSpan(new AbsoluteSizeSpan(16, true), 0, 12,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0C0C0C")), 0, 12,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, 12,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        PrivacyLinkSpan clickSpan1 = new PrivacyLinkSpan() {
            @Override
            public void onClick(@NonNull final View widget) {
                openPrivacyPolicyFor(PrivacyActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull final TextPaint tp) {
                super.updateDrawState(tp);
                tp.setUnderlineText(false);
            }
        };
        // The offsets count back from the end, so they depend only on the final sentence, which is
        // 46 characters long. length-38 to length-32 is positions 8 to 13 of that sentence, the
        // six characters 《隐私政策》 including the brackets.
        builder.setSpan(clickSpan1, builder.length() - 38, builder.length() - 32,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        PrivacyLinkSpan clickSpan2 = new PrivacyLinkSpan() {
            @Override
            public void onClick(@NonNull final View widget) {
                openUserAgreementFor(PrivacyActivity.this);
            }
        };
        // length-31 to length-23 is positions 15 to 22, the eight characters 《用户服务协议》. Editing the
        // last sentence means recomputing both ranges.
        builder.setSpan(clickSpan2, builder.length() - 31, builder.length() - 23,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(15, true), 0, builder.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        contentView.setText(builder);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        // set button
        builder = new SpannableStringBuilder("同意并继续");
        builder.setSpan(new AbsoluteSizeSpan(18, true), 0, builder.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        positiveView.setText(builder);
        builder = new SpannableStringBuilder("拒绝");
        builder.setSpan(new AbsoluteSizeSpan(15, true), 0, builder.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        negativeView.setText(builder);

        // Agree goes through the checkbox rule; decline goes to checkAgreementRequired instead of
        // exiting directly.
        positiveView.setOnClickListener(this::onAgreeClick);
        negativeView.setOnClickListener(this::onNegativeClick);
        if (showPrivacyCheckBox) {
            privacyCheckBox.setVisibility(View.VISIBLE);
        }else {
            privacyCheckBox.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回按键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the activity cannot be dismissed without a
            // button.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The private constructor lets only code inside PrivacyActivity subclass this, as the
     * anonymous spans here do.
     */
    public static abstract class PrivacyLinkSpan extends ClickableSpan {

        private PrivacyLinkSpan() {}

        /**
         * Every link is drawn in the same blue with no underline.
         */
        @Override
        public void updateDrawState(@NonNull final TextPaint tp) {
            // 修改链接颜色
            tp.setColor(Color.rgb(99, 169, 248));
            // 去除下划线
            tp.setUnderlineText(false);
        }
    }
}
