package vch.qqf.common.ad;

import org.json.JSONArray;
import org.json.JSONObject;

import vch.qqf.common.bean.QfqSdkInfo;
import vch.qqf.common.service.QfqService;

/**
 * 广告开关：SDK 自定义配置的 ignoreAd 列表里的广告场景不展示。
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * A null scene, or a missing SDK info, custom config or ignoreAd list, means the ad is not
     * ignored.
     */
    public boolean isIgnoreAd(String scene) {
        QfqSdkInfo info = QfqService.getInstance().getSdkInfo();
        JSONObject custom = info != null ? info.getCustomConfig() : null;
        JSONArray ignored = custom != null ? custom.optJSONArray("ignoreAd") : null;
        if (ignored == null || scene == null) {
            return false;
        }
        for (int i = 0; i < ignored.length(); i++) {
            // Matching is exact; a non-string entry is compared as its string form, so 12 matches
            // "12".
            if (scene.equals(ignored.optString(i))) {
                return true;
            }
        }
        return false;
    }
}
