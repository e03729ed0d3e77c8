/*
 * Keeps one shared copy of the user-center state: the menu list, a combined API response that
 * holds wallet ext data and a feed model, and a boolean flag, each held in LiveData for observers.
 * loadMenuItems builds the base menu. The insert helpers then change that same list, skip any item
 * whose value is already present, and publish it again through updateMenuItems. The network
 * callbacks fill separate fields of a single ApiResponse from getOrCreateResult, so ext and model
 * data build up in one object. Activity-related calls are passed on to the UserNavigator built in
 * the constructor.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.analytics.ResultListener;

import adcore.AdLoader;

import app.reward2.AdHelper;

import app.device2.SdkConfigAccess;
import app.device2.AppUtils2;

import app.home2.R;

import app.http.HttpRequest;

import app.model2.ApiResponse;
import app.model2.CheckinConfig;
import app.model2.FeedData;
import app.model2.UserSession;

import vch.qqf.common.utils.QfqStringUtil;

/**
 * 菜单数据管理仓库
 * <p>
 * 职责：
 * 1. 管理用户信息数据
 * 2. 管理菜单项数据
 * 3. 提供LiveData供ViewModel观察
 */
public class MenuRepository {

    /**
     * Activity跳转事件导航器
     */
    private final UserNavigator navigator;


    /**
     * 菜单项点击监听器
     */
    private ItemClickListener selectListener;


    /**
     * 单例实例
     */
    private static final MenuRepository INSTANCE = new MenuRepository();

    /**
     * 用户信息（原始数据）
     */
    private UserInfo userInfo;

    /**
     * 用户信息接口返回结果
     */
    private final MutableLiveData<ApiResponse<FeedData>> resultLiveData = new MutableLiveData<>();

    /**
     * 菜单项列表
     */
    private final MutableLiveData<List<MenuItem>> menuItemsLiveData = new MutableLiveData<>();
    /**
     * Public and mutable; nothing in this class writes it, and isFlagEnabled reads it with null
     * treated as false.
     */
    public MutableLiveData<Boolean> flagLiveData =new MutableLiveData<>();
    private MenuRepository() {
        navigator =new UserNavigator();
    }

    /**
     * 获取单例实例
     */
    public static MenuRepository getInstance() {
        // Created eagerly when the class loads, so every caller shares the same LiveData, listener
        // and navigator.
        return INSTANCE;
    }

    /**
     * 是否已包含该菜单项（空标识视为已包含）
     *
     * @param value 菜单项标识
     */

    private boolean containsItem(String value) {
        // A null or empty value counts as present, so the insert methods never add an item with an
        // empty value.
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        // Linear scan comparing values with equals; the first match ends the search.
        List<MenuItem> items = menuItemsLiveData.getValue();
        if (items != null && !items.isEmpty()) {
            for (MenuItem item : items) {
                if (value.equals(item.value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * When nothing has been published, a fresh object is returned but not stored. Callers must
     * publish it for their changes to persist, and a read on empty state sees null ext and model.
     */
    public ApiResponse<FeedData> getOrCreateResult() {
        ApiResponse<FeedData> value = resultLiveData.getValue();
        if (value == null) {
            value = new ApiResponse<>();
        }
        return value;
    }
    // ==================== 菜单项数据 ====================

    /**
     * 在列表的开头添加菜单项
     *
     * @param newMenuItem 要添加的菜单项
     */
    public void prependItem(MenuItem newMenuItem) {
        // The duplicate check runs first, so adding an existing value again leaves the list and
        // its order unchanged.
        if (containsItem(newMenuItem.value)) {
            return;
        }
        // getValue returns the list instance the LiveData already holds, so the insert changes it
        // in place before it is republished.
        List<MenuItem> currentItems = menuItemsLiveData.getValue();
        if (currentItems == null) {
            currentItems = new ArrayList<>();
        }
        currentItems.add(0, newMenuItem);
        updateMenuItems(currentItems);
    }

    /**
     * 在列表的末尾添加菜单项
     */
    public void appendItem(MenuItem newMenuItem) {
        // A null target never matches an item value, so the item goes to the end of the list.
        addItemAfter(null, newMenuItem);
    }

    /**
     * Inserts after the first item whose value equals targetItem, or at the end if there is none.
     * Example: with [a,b,c] and target "b", the index becomes 2 and the list becomes [a,b,x,c].
     */
    public void addItemAfter(String targetItem, MenuItem newMenuItem) {
        if (containsItem(newMenuItem.value)) {
            return;
        }
        List<MenuItem> currentItems = menuItemsLiveData.getValue();
        if (currentItems == null) {
            currentItems = new ArrayList<>();
        }
        int targetIndex = -1;
        for (int i = 0; i < currentItems.size(); i++) {
            MenuItem item = currentItems.get(i);
            if (item.value.equals(targetItem)) {
                targetIndex = i + 1;
                break;
            }
        }
        if (targetIndex == -1) {
            targetIndex = currentItems.size();
        }
        currentItems.add(targetIndex, newMenuItem);
        updateMenuItems(currentItems);
    }

    /**
     * Same search as addItemAfter, but the item takes the index of the match. Example: [a,b,c]
     * with target "b" gives index 1 and [a,x,b,c]; a target that is not found appends.
     */
    public void addItemBefore(String targetItem, MenuItem newMenuItem) {
        if (containsItem(newMenuItem.value)) {
            return;
        }
        List<MenuItem> currentItems = menuItemsLiveData.getValue();
        if (currentItems == null) {
            currentItems = new ArrayList<>();
        }
        int targetIndex = -1;
        for (int i = 0; i < currentItems.size(); i++) {
            MenuItem item = currentItems.get(i);
            if (item.value.equals(targetItem)) {
                targetIndex = i;
                break;
            }
        }
        if (targetIndex == -1) {
            targetIndex = currentItems.size();
        }
        currentItems.add(targetIndex, newMenuItem);
        updateMenuItems(currentItems);
    }

    /**
     * 加载菜单项数据
     *
     * @param context 上下文（用于获取版本信息）
     */
    public void loadMenuItems(Context context) {
        // Builds a new list, so items inserted earlier through the add methods are dropped when
        // this runs.
        List<MenuItem> items = new ArrayList<>();


        // When the SDK flag is off, the customer-service description becomes an empty string and
        // the profile and withdrawal rows are left out.
        boolean isCheckIn = SdkConfigAccess.isFlagOneEnabled();
        // 联系客服（带提示文本）
        String customerServiceDesc = isCheckIn ? "如有问题，请直接联系在线客服，处理速度更快，无需联系微信或支付宝" : "";
        items.add(new MenuItem("联系客服", "feedback", R.drawable.user_coin_feedback, "", customerServiceDesc));

        // 开关开启时才显示个人资料和提现明细
        if (SdkConfigAccess.isFlagOneEnabled()) {
            // 个人资料
            items.add(new MenuItem("个人资料", "person", R.drawable.user_coin_person, ""));
            // 提现明细
            items.add(new MenuItem("提现明细", "withdraw", R.drawable.user_coin_withdraw, ""));
        }

        // 隐私权限管理
        items.add(new MenuItem("隐私权限管理", "permission", R.drawable.user_permission, ""));

        // 隐私政策
        items.add(new MenuItem("隐私政策", "privacy", R.drawable.user_coin_privacy, ""));

        // 用户协议
        items.add(new MenuItem("用户协议", "agreement", R.drawable.user_coin_agreement, ""));

        // 当前版本
        String versionName = AppUtils2.getVersionName(context.getApplicationContext());
        // The version name is shown with a "V" prefix, so "1.2.3" becomes "V1.2.3".
        items.add(new MenuItem("当前版本", "version", R.drawable.user_coin_version, "V" + versionName));

        // The list always holds at least five entries, so updateMenuItems always publishes it.
        updateMenuItems(items);
    }

    /**
     * 获取菜单项LiveData（供ViewModel观察）
     */
    @NonNull
    public LiveData<List<MenuItem>> getMenuItems() {
        return menuItemsLiveData;
    }

    /**
     * 更新菜单项数据
     *
     * @param items 新的菜单项
     */
    public void updateMenuItems(@Nullable List<MenuItem> items) {
        // Null or empty lists are ignored, so this method can never clear the published menu.
        if (items == null || items.isEmpty()) {
            return;
        }

        // setValue is only allowed on the main thread and notifies observers at once. postValue
        // hands the value to the main thread, and if several posts arrive before it runs, only the
        // last one is delivered.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            menuItemsLiveData.setValue(items);
        } else {
            menuItemsLiveData.postValue(items);
        }
    }

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    @Nullable
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 获取金币余额
     */
    public int getCoinBalance() {
        // Returns 0 when no ext data has been applied yet.
        ApiResponse<FeedData> result = getOrCreateResult();
        UserSession wealthInfo = result.ext;
        if (wealthInfo != null) {
            return wealthInfo.getCoin();
        }
        return 0;
    }

    /**
     * 获取现金余额
     */
    public double getCashBalance() {
        ApiResponse<FeedData> result = getOrCreateResult();
        UserSession wealthInfo = result.ext;
        if (wealthInfo != null) {
            return wealthInfo.getCash();
        }
        return 0;
    }

    public LiveData<ApiResponse<FeedData>> getResultData() {
        return resultLiveData;
    }

    /**
     * 标记是否已开启（未设置时为false）
     */
    public boolean isFlagEnabled() {
        // Reads the value twice; an unset value gives false instead of an unboxing error.
        return flagLiveData.getValue() != null && flagLiveData.getValue().booleanValue();
    }
    // ==================== 用户信息数据 ====================

    public LiveData<CheckinConfig> getCheckinConfig() {
        // This LiveData is owned by the navigator, not by this repository.
        return navigator.feedStatus;
    }

    public void startForResult(Activity activity, int requestCode) {
        // Passes the activity and request code straight to the navigator's requestFeed.
        navigator.requestFeed(activity, requestCode);

    }

    public void observeResult(LifecycleOwner owner, Observer<? super ApiResponse<FeedData>> observer) {
        resultLiveData.observe(owner, observer);
    }

    public void attachActivity(Activity activity) {
        // Calls the navigator's showCachedFeed for this activity.
        navigator.showCachedFeed(activity);
    }

    public void registerActivityClass(Class<? extends Activity> activityClass) {
        // Stores the class as the navigator's home activity class.
        navigator.setHomeActivityClass(activityClass);
    }

    public void unregisterActivityClass(Class<? extends Activity> activityClass) {
        // Stores the class through setCheckinActivityClass; nothing is cleared here.
        navigator.setCheckinActivityClass(activityClass);
    }

    /**
     * 设置用户信息
     */
    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void detachActivity(Activity activity) {
        // Calls the navigator's loadFeed for this activity.
        navigator.loadFeed(activity);
    }

    /**
     * 获取当前渠道
     */
    public String getChannel() {
        return AdHelper.getChannel();
    }
    // ==================== ItemClick 回调 ====================

    /**
     * 设置菜单项点击监听器
     */
    public void setSelectListener(@Nullable ItemClickListener listener) {
        this.selectListener = listener;
    }

    /**
     * 获取当前菜单项点击监听器
     */
    @Nullable
    public ItemClickListener getSelectListener() {
        return selectListener;
    }

    /**
     * 菜单项点击监听器
     */
    public interface ItemClickListener {
        /**
         * 菜单项被点击
         *
         * @param position 菜单项索引
         * @param menuItem 菜单项对象
         */
        boolean onItemClick(int position, MenuItem menuItem);
    }

    /**
     * 生命周期：释放资源
     */
    public void release() {
        // Only disables the navigator; the singleton keeps its LiveData values and listener.
        navigator.disable();
    }


    /**
     * Null sessions are ignored. Otherwise ext is set on the shared response, so a model loaded
     * earlier by fetchWithdrawInfo is kept. The response is published from any thread, and the
     * coin and cash balances are then copied to AdLoader.
     */
    public void applyExtInfo(UserSession userSession) {
        if (userSession == null) {
            return;
        }
        ApiResponse<FeedData> value = getOrCreateResult();
        value.ext = userSession;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultLiveData.setValue(value);
        } else {
            resultLiveData.postValue(value);
        }
        AdLoader.getInstance().setCoinBalance(userSession.getCoin());
        AdLoader.getInstance().setCashBalance(userSession.getCash());
    }

    /**
     * 拉取并应用 ext 信息
     */
    public void fetchExtInfo() {
        // Sends a GET with a null base and the path "blank". The reply must contain an "ext" JSON
        // object, which is converted to a UserSession and applied.
        HttpRequest.getWithUrl(null, "blank")
                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {

                    @Override
                    public void onResponse(JSONObject result) {
                        super.onResponse(result);
                        // Both a missing key and an "ext" that is not a JSON object make the
                        // method return without changing anything.
                        if (result == null || !result.has("ext")) {
                            return;
                        }
                        JSONObject ext = result.optJSONObject("ext");
                        if (ext == null) {
                            return;
                        }
                        // A null parse result is ignored by applyExtInfo.
                        UserSession wealthInfo = QfqStringUtil.fromJson(ext.toString(), UserSession.class);
                        applyExtInfo(wealthInfo);
                    }

                });
    }

    /**
     * The stored key is this prefix plus the member id, for example "KEY_MEMBER_FLAG_PREFIX_42"
     * for the id "42".
     */
    public static final String MEMBER_FLAG_KEY_PREFIX = "KEY_MEMBER_FLAG_PREFIX_";
    /**
     * 设置会员标记
     *
     * @param type     标记类型
     * @param memberId 会员id
     * @param listener 结果回调
     */
    public void setMemberFlag(int type, String memberId, ResultListener listener) {
        // The key does not include type, so once one flag succeeds for a member, later calls of
        // any type return true without sending a request.
        boolean flagExists = MMKV.defaultMMKV().decodeBool(MEMBER_FLAG_KEY_PREFIX + memberId, false);
        if (flagExists) {
            if (listener != null) {
                listener.onResult(true);
            }
            return;
        }

        // POSTs the type, and the member id as "value", to the v2 base plus Home/SetMemberFlag.
        HttpRequest.postWithUrl(AppConfig.getDataV2Base(), "Home/SetMemberFlag")
                .addParam("type", type)
                .addParam("value", memberId)
                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {

                    @Override
                    public void onFinish(boolean success) {
                        super.onFinish(success);
                        // Only a successful result is saved to MMKV, so a failed call is sent
                        // again the next time.
                        if (success) {
                            MMKV.defaultMMKV().encode(MEMBER_FLAG_KEY_PREFIX + memberId, true);
                        }
                        if (listener != null) {
                            listener.onResult(success);
                        }
                    }

                    @Override
                    public void onError(String status) {
                        // Reports false to the listener when the request returns an error status.
                        super.onError(status);
                        if (listener != null) {
                            listener.onResult(false);
                        }
                    }

                });
    }

    /**
     * 取提现信息
     */
    public void fetchWithdrawInfo() {
        // GETs the withdrawal list from the static host; the whole reply is parsed as
        // ApiResponse<FeedData>.
        HttpRequest.getWithUrl(AppConfig.getStaticHost(),
                        "v2/Withdraw/WithdrawList")
                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {

                    @Override
                    public void onResponse(JSONObject result) {
                        super.onResponse(result);
                        if (result == null) {
                            return;
                        }
                        String resultString = result.toString();
                        ApiResponse<FeedData> resultFeed = QfqStringUtil.fromJson(resultString, new TypeReference<ApiResponse<FeedData>>() {
                        }.getType());
                        // Replies with no model are ignored, so the published data never loses a
                        // model it already has.
                        if (resultFeed == null || resultFeed.model == null) {
                            return;
                        }
                        ApiResponse<FeedData> value = getOrCreateResult();
                        // Only model is copied, so ext data set by applyExtInfo stays in place.
                        value.model = resultFeed.model;
                        // setValue must run on the main thread, so this step depends on the
                        // callback being delivered there.
                        resultLiveData.setValue(value);
                    }
                });
    }
}
