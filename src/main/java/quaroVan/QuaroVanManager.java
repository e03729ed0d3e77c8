/*
 * Process-wide manager for a day-by-day withdrawal list, reached through getInstance. A fetch
 * posts to the server, stores the parsed model and validates today's entry. Depending on the
 * caller, success opens the dialog activity with that model, while failure shows a toast or is
 * passed to registered callbacks. It also exposes a loading flag through LiveData and an ad rule
 * config loaded from an asset.
 */
package quaroVan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import plib.core.day.withdraw.ali.bean.DayWithdrawListModel;
import plib.core.day.withdraw.ali.ui.DayWithdrawDialog;

import withdraw.ResultCallback;

import app.util3.FileUtils2;
import app.util3.LazyValue;
import app.util3.RequestBuilder;
import app.util3.ToastHelper;

import adrule.AdRuleConfig;

import sdk.core.AccountManager;
import sdk.core.ApiCallback;

import vch.qqf.common.utils.QfqStringUtil;

public class QuaroVanManager {

    /**
     * getInstance returns whatever instanceHolder yields, and create supplies the instance.
     */
    private static final LazyValue<QuaroVanManager> instanceHolder = new LazyValue<QuaroVanManager>() {
        @Override
        public QuaroVanManager create() {
            return new QuaroVanManager();
        }
    };

    public static QuaroVanManager getInstance() {
        return instanceHolder.get();
    }

    /**
     * Loading flag. Observers attach through observe, and setLoading updates it from any thread.
     */
    private MutableLiveData<Boolean> loadingState;
    /**
     * Callbacks waiting for a result. dispatchResult notifies each one once and then removes it.
     */
    private final List<ResultCallback> callbacks;
    /**
     * Last fetched model, passed to the dialog as an extra. It is set to null when the response is
     * invalid or the request fails.
     */
    private DayWithdrawListModel listModel;
    private AdRuleConfig adConfig;

    public QuaroVanManager() {
        loadingState = new MutableLiveData<>();
        callbacks = new ArrayList<>();
    }

    public void observe(LifecycleOwner owner, Observer<Boolean> observer) {
        loadingState.observe(owner, observer);
    }

    public void removeObserver(LifecycleOwner owner) {
        loadingState.removeObservers(owner);
    }

    /**
     * 设置loading状态
     *
     * @param isLoading 是否正在loading
     */
    public void setLoading(boolean isLoading) {
        // LiveData.setValue is only allowed on the main thread. Other threads use postValue, which
        // delivers later on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadingState.setValue(isLoading);
        } else {
            loadingState.postValue(isLoading);
        }
    }

    /**
     * 展示7日提现弹框->会优先加载列表
     */
    public void showWithdraw(Context context) {
        // isShow is true, so any valid list opens the dialog whatever today's status is. A failure
        // only shows the message as a toast.
        fetchWithdrawList(true, (isSuccess, code, msg) -> onShowResult(context, isSuccess, code, msg));
    }

    private void onShowResult(Context context, boolean isSuccess, int code, String msg) {
        if (isSuccess) {
            openDialog(context);
        } else {
            ToastHelper.showToast(msg);
        }
    }

    public void addCallback(ResultCallback callback) {
        if (callback == null) return;
        // Null or already registered callbacks are ignored, so each callback is notified at most
        // once per dispatch.
        if (callbacks.contains(callback)) return;
        getClass().getSimpleName();
        callbacks.add(callback);
    }

    /**
     * Success is reported only when code is 1. For example, code -3 gives onResult(false, -3,
     * msg).
     */
    public void dispatchResult(int code, String msg) {
        Iterator<ResultCallback> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            ResultCallback callback = iterator.next();
            callback.onResult(code == 1, code, msg);
            // Removing through the iterator empties the list while iterating without a concurrent
            // modification error.
            iterator.remove();
        }

    }

    public void showWithdrawWithCallback(Context context, ResultCallback callback) {
        if (callback != null) {
            addCallback(callback);
        }
        // isShow is false, so the dialog opens only when today's status is 3. On success the
        // registered callbacks are not notified here and stay queued.
        fetchWithdrawList(false, (isSuccess, code, msg) -> onDispatchResult(context, isSuccess, code, msg));
    }

    private void onDispatchResult(Context context, boolean isSuccess, int code, String msg) {
        if (isSuccess) {
            openDialog(context);
        } else {
            dispatchResult(code, msg);
        }
    }

    /**
     * 拉取弹框列表
     */
    public void fetchWithdrawList(boolean isShow, ResultCallback callback) {
        // Without a callback no request is sent.
        if (callback == null) return;
        RequestBuilder.postRequest(AccountManager.getSharePlatform().getBaseUrl(), "ali/ali7-days-registration-withdraw-list")
                .send(new ApiCallback.JsonCallback<DayWithdrawListModel>() {
                    @Override
                    public Class<DayWithdrawListModel> getClazz() {
                        return DayWithdrawListModel.class;
                    }

                    @Override
                    public void onSuccess(DayWithdrawListModel model) {
                        listModel = model;
                        // currentDay is 1-based and must fall within the list. For example,
                        // currentDay 2 reads list.get(1), and currentDay 0 counts as an invalid
                        // list.
                        if (model != null && model.list != null && !model.list.isEmpty() && model.currentDay >= 1 && model.currentDay <= model.list.size()) {
                            int status = model.list.get(model.currentDay - 1).alipayEveryQuaroVanEnum;
                            if (isShow || status == 3) {
                                callback.onResult(true, 0, null);
                            } else {
                                // Failure code -5 carries the rejected status in the message.
                                callback.onResult(false, -5, "无效状态:" + status);
                            }
                        } else {
                            // Failure code -4. Clearing the model keeps the invalid response out
                            // of any later dialog.
                            listModel = null;
                            callback.onResult(false, -4, "没有获取到有效的列表");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        listModel = null;
                        // Failure code -3, used for any request error.
                        callback.onResult(false, -3, "接口请求异常");
                    }
                });
    }

    private void openDialog(Context context) {
        // Despite its name, the flag only records whether context is an Activity. A feed is cached
        // only in that case, and non-Activity contexts must add FLAG_ACTIVITY_NEW_TASK to start an
        // activity.
        boolean finishActivity = context instanceof Activity;
        if (finishActivity) {
            Activity activity = (Activity) context;
            // Caches the feed only when the ad rule config's newFeedShown is false.
            if (!QuaroVanManager.getInstance().getAdConfig().newFeedShown) {
                AccountManager.getVideoPlatform().cacheFeed(activity, "quarovan_newfeed");
            }
        }
        Intent intent = new Intent(context, DayWithdrawDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("quaroVan", listModel);
        if (!finishActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public AdRuleConfig getAdConfig() {
        // Loaded once from the bundled asset and parsed. If parsing yields null, a default
        // AdRuleConfig is used, so this never returns null.
        if (adConfig == null) {
            String json = FileUtils2.readAssetText(AccountManager.getInstance().getApplication(), "day_withdraw_alipay_ad_rule.json");
            adConfig = QfqStringUtil.fromJson(json, AdRuleConfig.class);
            if (adConfig == null) {
                adConfig = new AdRuleConfig();
            }
        }
        return adConfig;
    }
}
