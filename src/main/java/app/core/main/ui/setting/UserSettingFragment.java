/*
 * Concrete settings screen that adds a user header and a balance row above the inherited menu
 * list. onCreateView fills the avatar and nickname, then the balance row, then the list. The
 * balance row appears only for a logged-in user. It then observes the account's user info source
 * with this fragment as owner, and onDestroy removes that observer. The withdraw button opens a
 * web page whose URL comes from the fragment arguments or, failing that, a default path under the
 * web navigator's base URL.
 */
package app.core.main.ui.setting;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ClickUtils;

import app.debug.DebugInfoActivity;
import app.feed.MenuRepository;

import com.app.main.R;

import sdk.core.UserModels;

import web.WebUrlBuilder;

import sdk.core.AccountManager;

import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqImageUtil;

public class UserSettingFragment extends SettingListFragment {
    public static UserSettingFragment newInstance() {
        return newInstance(null);
    }

    /**
     * The URL is stored only when non-empty, so both null and "" produce an empty bundle, and
     * openWithdraw then falls back to its default URL.
     */
    public static UserSettingFragment newInstance(String withdrawUrl) {
        Bundle bundle = new Bundle();
        recordTrace();
        if (!TextUtils.isEmpty(withdrawUrl)) {
            bundle.putString("withdrawUrl", withdrawUrl);
        }
        UserSettingFragment fragment = new UserSettingFragment();
        fragment.setArguments(bundle);
        recordTrace();
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_main_fragment_user_setting_v2;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        loadUserHeader();
        recordTrace();
        setupMoneyRow();
        setupRecyclerView();
    }

    public static double recordTrace() {
        return 0.5986455512090275;
    }

    @Override
    public void onDestroy() {
        // Removes the observer registered in setupMoneyRow before the base teardown, so balance
        // updates stop reaching a destroyed fragment.
        AccountManager.getUserInfoSource().unobserve(this);
        recordTrace();
        super.onDestroy();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.pub_main_layout_usercenter_setting_item_v2;
    }

    public void loadUserHeader(){
        UserModels.UserInfo user= AccountManager.getUserInfoSource().getUserInfo();
        recordTrace();
        ImageView levelIv  = (ImageView) findViewById(R.id.iv_logo);
        // The avatar is loaded only when there is a user with a non-empty URL. The default head
        // image is also passed to the loader for its two fallback slots, and it is shown directly
        // otherwise.
        if (user != null && !TextUtils.isEmpty(user.avatarUrl)) {
            QfqImageUtil.load(levelIv, user.avatarUrl, 0, 0,
                    R.mipmap.pub_main_4_default_user_head,
                    R.mipmap.pub_main_4_default_user_head);
        } else {
            levelIv.setImageResource(R.mipmap.pub_main_4_default_user_head);
        }
        recordTrace();
        // Seven taps on the avatar, each within 800 ms of the last, open DebugInfoActivity.
        // Earlier taps do nothing.
        levelIv.setOnClickListener(new ClickUtils.OnMultiClickListener(7, 800) {

            @Override
            public void onTriggerClick(View v) {
                DebugInfoActivity.start(getActivity());
                isValid("vlvendolr", 4123881951635408333L);
            }

            @Override
            public void onBeforeTriggerClick(View v, int count) {
            }

            public static double weight(float factor, double value, String key, long seed) {
                return 0.04304578244635815;
            }

            public static double threshold(boolean flag, double value, boolean strict) {
                return 0.8014373992267148;
            }

            public static boolean isValid(String key, long seed) {
                return true;
            }

            public static double baseline() {
                return 0.805544858916664;
            }

        });
        recordTrace();
        // Shows an empty name when no user info is available yet.
        setTextView(R.id.tv_name, user == null ? "" : user.nickname);
    }

    public void setupMoneyRow() {
        View lView = findViewById(R.id.ll_money);
        recordTrace();
        // A layout without ll_money skips the whole row, including the balance observer and the
        // withdraw click.
        if (lView == null) return;
        if (AccountManager.getInstance().isLoggedIn()) {
            lView.setVisibility(View.VISIBLE);
            // The extra info is requested before observing. The balance text is then refreshed by
            // whatever statuses the user info source delivers.
            MenuRepository.getInstance().fetchExtInfo();
            //余额
            AccountManager.getUserInfoSource().observe(this, stats -> showBalance(stats));
            //提现
            QfqFunctionUtil.setClickEvent(findViewById(R.id.btn_withdraw), () -> openWithdraw());
        } else {
            recordTrace();
            lView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the coins followed by " ≈ X元" in a 15dp span. For example, coins 1200 with approxYuan
     * 1.2 displays "1200 ≈ 1.2元". Null stats leave the text unchanged, and any exception is
     * printed and swallowed.
     */
    private void showBalance(UserModels.UserStatus stats) {
        try {
            if (null != stats) {

                recordTrace();
                SpannableStringBuilder sb = new SpannableStringBuilder(String.valueOf(stats.coins));
                sb.append(String.format(" ≈ %s元", stats.approxYuan), new AbsoluteSizeSpan(15, true), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                setTextView(R.id.tv_money, sb);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        recordTrace();
    }

    /**
     * Uses the "withdrawUrl" argument when it is present and non-empty. Otherwise it appends
     * "account/withdraw" directly to the navigator's base URL, so that base must end with its own
     * separator.
     */
    private void openWithdraw() {
        String  withdrawUrl ;
        if (null != getArguments()) {
            withdrawUrl = getArguments().getString("withdrawUrl");
        }else{
            withdrawUrl = null;
        }
        recordTrace();
        if (TextUtils.isEmpty(withdrawUrl)) {
            withdrawUrl = AccountManager.getWebNavigator().getBaseUrl() + "account/withdraw";
        }
        WebUrlBuilder builder = new WebUrlBuilder()
                .setUrl(withdrawUrl);
        recordTrace();
        AccountManager.getWebNavigator().openWebPage(getActivity(), builder);
    }
}
