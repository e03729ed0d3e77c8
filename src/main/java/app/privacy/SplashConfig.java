package app.privacy;

/**
 * What the splash screen shows and how long it waits for the splash ad: set by the Application's
 * getModuleConfig and handed to SplashManager.init, read by the launcher and the privacy page.
 */
public class SplashConfig {

    private boolean showAppNameInSplashBottom;
    private boolean originalLogicLoadSplash;
    private boolean mustAgreeProtocol;
    /**
     * SplashManager does not read this count.
     */
    private int autoRetryTimes;
    /**
     * SplashManager reads a value of zero or below as its 15000 ms default.
     */
    private long loadSplashTimeout;
    private String loadSplashTips;
    private String reloadSplashTips;
    private String loadSplashErrorTips;

    public boolean isShowAppNameInSplashBottom() {
        return showAppNameInSplashBottom;
    }

    /**
     * The setters return this, so getModuleConfig can chain them. Tips left unset stay null.
     */
    public SplashConfig setShowAppNameInSplashBottom(boolean showAppNameInSplashBottom) {
        this.showAppNameInSplashBottom = showAppNameInSplashBottom;
        return this;
    }

    public boolean isOriginalLogicLoadSplash() {
        return originalLogicLoadSplash;
    }

    public SplashConfig setOriginalLogicLoadSplash(boolean originalLogicLoadSplash) {
        this.originalLogicLoadSplash = originalLogicLoadSplash;
        return this;
    }

    public boolean isMustAgreeProtocol() {
        return mustAgreeProtocol;
    }

    public int getAutoRetryTimes() {
        return autoRetryTimes;
    }

    public long getLoadSplashTimeout() {
        return loadSplashTimeout;
    }

    public String getLoadSplashTips() {
        return loadSplashTips;
    }

    public String getReloadSplashTips() {
        return reloadSplashTips;
    }

    public String getLoadSplashErrorTips() {
        return loadSplashErrorTips;
    }
}
