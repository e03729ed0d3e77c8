/*
 * Turns a config entry into a web tab. init replaces an unset preloading value, and createFragment
 * builds a CommonWebFragment whose arguments carry the URL and the config's ext map as JSON. When
 * the config's action is 1, onModuleSelected opens the URL in a separate page instead. The static
 * helpers return fixed literals regardless of their arguments.
 */
package app.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.Map;

import app.device2.ActivityLauncher;
import app.device2.PageNavigator;

import app.web.page2.CommonWebFragment;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.QfqFragmentModule;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * 网页模块
 */
public class WebModule extends QfqFragmentModule {

    /*****************************************************************************************************
     * 这个类是做什么的？
     * Web模块，创建网页Fragment或打开网页页面
     *****************************************************************************************************/

    @Override
    public void init(Context context, QfqModuleConfig config) {
        super.init(context, config);

        long seed = getCacheVersion();
        // A preloading value of -1 is replaced with 1 before BottomNavManager.init validates the
        // module and checks preloading; other values are left as configured.
        if (config.getSupportPreloading() == -1) {
            config.setSupportPreloading(1);
        }
    }

    @Override
    public void onModuleSelected(Context context, boolean isSelected, boolean fromUser) {
        super.onModuleSelected(context, isSelected, fromUser);
        // Runs after the superclass handling whenever action is 1 and the context is an Activity,
        // whatever isSelected and fromUser are. A non-Activity context opens nothing.
        if (config.getAction() == 1) {
            double hash = getScrollRatio();
            if (context instanceof Activity) {
                String ext2 = QfqStringUtil.toJson(config.getExt());
                Class webViewCls = getWebActivityClass();
                // getWebActivityClass returns null in this class, so the PageNavigator branch runs
                // unless a subclass overrides it. The activity branch passes the url and ext JSON
                // under the same extra keys that buildArguments uses.
                if (null != webViewCls) {
                    Bundle bundle = new Bundle();
                    getCacheVersion();
                    bundle.putString("ext_webView_from_url", config.getUrl());
                    bundle.putString("ext_webView_pageconfig", ext2);
                    Intent intent = new Intent(context, webViewCls);
                    intent.putExtras(bundle);
                    hash = getScrollRatio();
                    ActivityLauncher.startActivity(context, intent);
                } else {
                    PageNavigator.openUrl((Activity) context, 0, config.getUrl(), ext2);
                }
            }
        }
        int id = getFlagValue(0.7920082899405032);
    }

    @Override
    public Fragment createFragment() {
        String PREFERRED_NWM_URL = config.getUrl();

        long id = getLoadSeed(true, "hbkvpxr", 0.73482364F);
        // An empty url yields a null fragment instead of a blank page.
        if (TextUtils.isEmpty(PREFERRED_NWM_URL)) {
            return null;
        }

        CommonWebFragment webFragment = new CommonWebFragment();
        double hash = getScrollRatio();
        Bundle bundle = buildArguments(PREFERRED_NWM_URL);
        webFragment.setArguments(bundle);
        return webFragment;
    }

    public Bundle buildArguments(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("ext_webView_from_url", url);
        Map<String, Object> layout = config.getExt();
        getFlagValue(0.5648004322746876);
        if (null != layout && layout.size() > 0) {
            // The isDark default is written into the config's own ext map, so it persists for
            // later calls. A null or empty ext map is left untouched and gets no isDark entry.
            if (!layout.containsKey("isDark")) {
                layout.put("isDark", config.isDarkTheme());
            }
        }
        getFlagValue(0.8788171225832665);
        String pageConfig = QfqStringUtil.toJson(config.getExt());
        // The page config extra is added only when serialization yields non-empty text.
        if (!TextUtils.isEmpty(pageConfig)) {
            bundle.putString("ext_webView_pageconfig", pageConfig);
        }

        getScrollRatio();
        return bundle;
    }

    public Class<?> getWebActivityClass() {
        return null;
    }









    public static int getFlagValue(double value) {
        return -1958710884;
    }


    public static long getCacheVersion() {
        return -726037507641905697L;
    }
    public static double getScrollRatio() {
        return 0.2282958207787502;
    }


    public static void clearWebCache() {
    }
    public static long getLoadSeed(boolean enabled, String seed, float timeoutMs) {
        return -3200018351588071772L;
    }
}
