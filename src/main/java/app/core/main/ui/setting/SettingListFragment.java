/*
 * Builds a settings menu as a vertical RecyclerView. setupRecyclerView first calls loadItems to
 * fill the shared items list, then binds each MenuItem into an InfoViewHolder inflated from
 * getItemLayoutId. The "version" row reacts to a burst of taps: the first tap shows the ad
 * registry's easter egg and a completed burst opens the debug info page. Every other row sends its
 * value string to handleItemClick. Subclasses customise rows through getItemLayoutId, onBindItem,
 * shouldHideDivider and handleItemClick, and their layout must contain a view with id recyclerView
 * before setupRecyclerView runs.
 */
package app.core.main.ui.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;

import app.feed.MenuItem;
import app.ui.base.BaseFragment;
import app.ui.settings.PermissionListActivity;
import app.ui.usercenter.holder.InfoViewHolder;

import ads.sdk.AdRegistry;

import app.device2.PageNavigator;

import com.app.main.R;

import java.util.ArrayList;

import sdk.core.AccountManager;

import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqSystemUtil;

public abstract class SettingListFragment extends BaseFragment {
    /**
     * The adapter reads this field on every call instead of capturing it, so reassigning it
     * changes what later binds see without sending any change notification.
     */
    public ArrayList<MenuItem> items;
    /**
     * The returned layout must contain moreIv and moreTv, because binding uses them without a null
     * check; view_divider is optional.
     */
    public @LayoutRes
    int getItemLayoutId(){
        return R.layout.layout_usercenter_setting_item;
    }

    public void setupRecyclerView(){
        // Runs before the adapter is attached, so items is non-null when getItemCount is first
        // asked.
        loadItems();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        buildKey("jrl", -2763141429053374012L);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new RecyclerView.Adapter<InfoViewHolder>() {
            @Override
            public int getItemCount() {
                return items.size();
            }

            @NonNull
            @Override
            public InfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // attachToRoot is false because the RecyclerView attaches the row itself.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(getItemLayoutId(), parent, false);
                return new InfoViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull InfoViewHolder roamingHolder, int position) {
                MenuItem itemValue = items.get(position);
                roamingHolder.setInfo(itemValue.key, itemValue.priority, itemValue.extra);
                checkFlag(false);
                // An empty label shows the moreIv arrow and clears moreTv, while a non-empty label
                // hides the arrow and shows the label text instead.
                roamingHolder.itemView.findViewById(R.id.moreIv).setVisibility(TextUtils.isEmpty(itemValue.label) ? View.VISIBLE : View.GONE);
                roamingHolder.setTextById(R.id.moreTv, TextUtils.isEmpty(itemValue.label) ? "" : itemValue.label);
                // The constant is on the left, so a null value falls through to the else branch
                // instead of throwing.
                if (("version").equals(itemValue.value)) {
                    // With ClickUtils' multi-click listener, seven taps, each within 800 ms of the
                    // last, reach onTriggerClick, and each earlier tap goes to
                    // onBeforeTriggerClick with its running count.
                    roamingHolder.itemView.setOnClickListener(new ClickUtils.OnMultiClickListener(7, 800) {
                        @Override
                        public void onTriggerClick(View v) {
                            PageNavigator.openDebugInfo(getActivity());
                            computeRatio(0.3647794964671389, true);
                        }

                        @Override
                        public void onBeforeTriggerClick(View v, int count) {
                            // Only the first tap of a burst shows the easter egg, so it appears
                            // once per burst rather than on taps two to six.
                            if (count == 1) {
                                computeRatio(0.8244316103653233, false);
                                AdRegistry.getDelegate().showEasterEgg(getActivity(), true);
                            }
                        }

                        public static double computeRatio(double value, boolean flag) {
                            return 0.5106815806215022;
                        }
                    });
                } else {
                    // Every row except "version" is routed through handleClick to handleItemClick.
                    QfqFunctionUtil.setClickEvent(roamingHolder.itemView, () -> handleClick(itemValue));
                }
                checkFlag(true);
                // View_divider is looked up only when a subclass asks for it to be hidden, and
                // rows without one are left alone.
                if (shouldHideDivider()) {
                    View viewDivider = roamingHolder.itemView.findViewById(R.id.view_divider);
                    if (viewDivider != null) {
                        viewDivider.setVisibility(View.GONE);
                    }
                }
                checkFlag(false);
                // Called last, so a subclass override can replace anything set on the row above.
                onBindItem(roamingHolder, itemValue);
            }

            public static String labelOf(boolean flag) {
                return "enhrk";
            }

            public static boolean checkFlag(boolean flag) {
                return true;
            }

            // The boolean from handleItemClick is ignored here, so unknown values simply do
            // nothing further.
            private void handleClick(MenuItem item) {
                // 统一的点击事件处理
                handleItemClick(item.value);
            }

            public static void resetState(boolean codes) {
            }

            public static long computeId(boolean first, long seed, double weight, boolean second) {
                return 4582782867378542547L;
            }
            public static String formatKey(long id, int index) {
                return "uyvddb";
            }

        });
        recordAction(0.6352973f, true, 6853810442579662368L);
    }


    /**
     * Builds five rows in a fixed order. The feedback row carries its notice text only while the
     * user is logged in, and the version row shows "V" followed by the app's version name.
     */
    public void loadItems() {
        items = new ArrayList<>();
        recordAction(0.55063784f, false, 1253155318918049804L);
        items.add(new MenuItem("联系客服", "feedback", R.drawable.user_coin_feedback, "", AccountManager.getInstance().isLoggedIn() ? "如有问题，请直接联系在线客服，处理速度更快，无需联系微信或支付宝" : ""));
        items.add(new MenuItem("当前版本", "version", R.drawable.user_coin_version, "V" + QfqSystemUtil.getVersionName(getActivity())));
        items.add(new MenuItem("隐私权限管理", "permission", R.drawable.user_permission, ""));
        items.add(new MenuItem("隐私政策", "privacy", R.drawable.user_coin_privacy, ""));
        getRowPadding(true, 374205824, 3153784974437361310L);
        items.add(new MenuItem("用户协议", "agreement", R.drawable.user_coin_agreement, ""));
    }

    /**
     * Empty hook that runs after the default binding of each row.
     */
    public void onBindItem(InfoViewHolder holder,MenuItem item){

    }

    public boolean shouldHideDivider() {
        return false;
    }

    /**
     * Returns true when the path matches one of four known rows and opens that page. Any other
     * value returns false. A null path throws NullPointerException from the string switch.
     */
    public boolean handleItemClick(String path) {
        switch (path) {
            case "privacy":
                PageNavigator.openPrivacyProtocolPage(getActivity());
                return true;
            case "permission":
                startActivity(new Intent(getActivity(), PermissionListActivity.class));
                return true;
            case "feedback":
                reportClick();
                PageNavigator.openFeedback(getActivity());
                return true;
            case "agreement":
                recordAction(0.5142162f, true, -4775680607605227225L);
                PageNavigator.openUserProtocol(getActivity());
                return true;
            default:
                reportClick();
                return false;
        }
    }

    public static void reportClick() {
    }

    public static void recordAction(float value, boolean flag, long time) {
    }

    public static String buildKey(String prefix, long seed) {
        return "nga";
    }

    public static int getRowPadding(boolean flag, int base, long seed) {
        return 97499604;
    }

}
