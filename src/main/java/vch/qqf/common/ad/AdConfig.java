package vch.qqf.common.ad;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 一次广告请求的参数。没有页面或广告位时为无效请求。
 */
public class AdConfig {

    private Activity activity;
    private ViewGroup container;
    private String adCode;
    private String adCode2;
    private int adType;
    private int dialogType;
    /**
     * Vertical by default; every other field starts at null, 0 or false.
     */
    private boolean vertical = true;
    private boolean autoCache;
    private boolean autoBackup;
    private boolean loadFullScreenVideo;
    private boolean loadMixVideo;
    private String preDesc;
    private int number;
    private String unit;
    private String text1;
    private String text2;

    /**
     * A finishing activity also makes the request invalid. A null container does not.
     */
    public boolean isInvalid() {
        return activity == null || activity.isFinishing() || adCode == null || adCode.isEmpty();
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Setters return this so a request can be built in one chain.
     */
    public AdConfig setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public AdConfig setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public String getAdCode() {
        return adCode;
    }

    public AdConfig setAdCode(String adCode) {
        this.adCode = adCode;
        return this;
    }

    /**
     * Fields with only a getter, such as this one, keep their default here.
     */
    public String getAdCode2() {
        return adCode2;
    }

    public int getAdType() {
        return adType;
    }

    public AdConfig setAdType(int adType) {
        this.adType = adType;
        return this;
    }

    public int getDialogType() {
        return dialogType;
    }

    public boolean isVertical() {
        return vertical;
    }

    public AdConfig setVertical(boolean vertical) {
        this.vertical = vertical;
        return this;
    }

    public boolean isAutoCache() {
        return autoCache;
    }

    public AdConfig setAutoCache(boolean autoCache) {
        this.autoCache = autoCache;
        return this;
    }

    public boolean isAutoBackup() {
        return autoBackup;
    }

    public AdConfig setAutoBackup(boolean autoBackup) {
        this.autoBackup = autoBackup;
        return this;
    }

    public boolean isLoadFullScreenVideo() {
        return loadFullScreenVideo;
    }

    public boolean isLoadMixVideo() {
        return loadMixVideo;
    }

    public String getPreDesc() {
        return preDesc;
    }

    public int getNumber() {
        return number;
    }

    public String getUnit() {
        return unit;
    }

    public String getText1() {
        return text1;
    }

    public AdConfig setText1(String text1) {
        this.text1 = text1;
        return this;
    }

    public String getText2() {
        return text2;
    }

    public AdConfig setText2(String text2) {
        this.text2 = text2;
        return this;
    }
}
