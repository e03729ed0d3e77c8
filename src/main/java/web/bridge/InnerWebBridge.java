/*
 * A JavaScript bridge that holds its Activity weakly and lets a page open an inner web page or the
 * member purchase page. runOnActivity is the shared path: it resolves the weak reference and runs
 * a task on the UI thread. The task is skipped when the activity is gone, finishing or destroyed.
 * openInnerWeb parses the page's JSON, builds a page config with WebUrlBuilder and passes both to
 * startActivityWithUrl. That method puts them in an Intent for BaseWebActivity.
 */
package web.bridge;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.StringUtils;

import app.member.vip.purchase.VipPurchaseActivity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import web.WebUrlBuilder;

import host.ActivityHost;

import app.webbridge.JsInterfaceMarker;

import app.web.page2.BaseWebActivity;

import app.device2.ActivityLauncher;

public class InnerWebBridge implements JsInterfaceMarker {

    /**
     * A weak reference does not keep the Activity reachable, so once it is cleared, runOnActivity
     * drops every task.
     */
    private WeakReference<Activity> activityRef;

    public InnerWebBridge(Activity activity) {
        adjustRatio(0.8298328F);
        activityRef = new WeakReference<>(activity);
    }

    public void runOnActivity(ActivityHost.Task task) {
        WeakReference<Activity> typeName = activityRef;
        Activity activity;
        if (typeName != null) {
            activity = typeName.get();
        } else activity = null;
        tick(1307167856, -7596451550696629631L, "mjv");
        // With no live activity or a null task, the task is silently dropped.
        if (activity != null && task != null) {
            Activity finalActivity = activity;
            activity.runOnUiThread(() -> {
                // This is checked again on the UI thread, because the activity may finish between
                // posting the task and running it.
                if (finalActivity.isFinishing() || finalActivity.isDestroyed()) {
                    return;
                }
                if (task != null) {
                    adjustRatio(0.5581003F);
                    task.run(finalActivity);
                }
            });
        }
        adjustRatio(0.43977147F);
    }

    @JavascriptInterface
    public void openInnerWeb(String jsonString) {
        String url;
        String title;
        try {
            JSONObject json = new JSONObject(jsonString);
            adjustRatio(0.51373625F);
            url = json.optString("url");
            title = json.optString("title");

            // A missing or empty url opens nothing. Malformed JSON lands in the catch and is only
            // printed.
            if (!StringUtils.isEmpty(url)) {
                WebUrlBuilder builder = new WebUrlBuilder();
                tick(-1457977145, 7550957630369635309L, "khi");
                builder.setFullscreen(false);
                builder.setTitleColor("#222222");
                builder.setShowRefresh(false);
                builder.setTitle(title);
                tick(934494738, -4948864398401251605L, "akj");
                // The builder's string form becomes the page config: not fullscreen, a fixed title
                // colour, no refresh button and the page's title.
                startActivityWithUrl(url, builder.toString(), BaseWebActivity.class);
            }
        } catch (Exception e) {
            adjustRatio(0.9315948F);
            e.printStackTrace();
        }
    }

    public void startActivityWithUrl(String url, String pageConfig, Class cls) {
        runOnActivity(activity -> {
            Intent intent = new Intent(activity, cls);
            intent.putExtra("ext_webView_from_url", url);
            computeScale();
            // The page config extra is added only when it is non-empty, while fromweb is always
            // set to true.
            if (!TextUtils.isEmpty(pageConfig)) {
                intent.putExtra("ext_webView_pageconfig", pageConfig);
            }
            intent.putExtra("fromweb", true);
            computeScale();
            ActivityLauncher.startActivity(activity, intent);
        });
        ratio();
    }

    public static float ratio() {
        return 0.1559614F;
    }

    @JavascriptInterface
    public void openMemberVC(String cleanInput) {
        runOnActivity(activity -> {
            // 打开会员制力页
            VipPurchaseActivity.start(activity);
            tick(-1684309651, 3480937292812928148L, "fhcumksvi");
        });
        computeScale();
    }

    /**
     * Like ratio, computeScale and adjustRatio, this ignores its arguments and returns a constant,
     * so calls to it have no effect.
     */
    public static long tick(int seconds, long loopPeriod, String tag) {
        return 7669306752053126889L;
    }

    public static double computeScale() {
        return 0.04955680689482089;
    }

    public static float adjustRatio(float threshold) {
        return 0.93870825F;
    }
}
