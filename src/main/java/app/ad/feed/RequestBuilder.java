package app.ad.feed;

import android.view.ViewGroup;

import sdk.ads.core.network.bean.AdSlot3;

/**
 * One ad request of the facade: the ad code, where to show it, whether an already loaded (cached)
 * ad is asked for, and whether one retry is allowed after a failure.
 */
public class RequestBuilder {
    private String code;
    private ViewGroup container;
    private boolean autoCache;
    private boolean autoBackup;
    /**
     * Once set it is never cleared, so a builder retries at most once in its lifetime.
     */
    private boolean retried;
    private boolean vertical = true;
    private boolean soundEnabled = true;
    private boolean showLoading = true;
    private boolean fullScreen;
    private boolean removeOnClick;

    public RequestBuilder setCode(String code) {
        this.code = code;
        return this;
    }

    /**
     * These aliases all set the same code; whichever is called last wins.
     */
    public RequestBuilder setAdCode(String code) {
        return setCode(code);
    }

    public RequestBuilder setPosId(String code) {
        return setCode(code);
    }

    public RequestBuilder setAdPosition(String code) {
        return setCode(code);
    }

    public RequestBuilder setPosition(String code) {
        return setCode(code);
    }

    public String getCode() {
        return code;
    }

    public RequestBuilder setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public RequestBuilder setAdContainer(ViewGroup container) {
        return setContainer(container);
    }

    public ViewGroup getContainer() {
        return container;
    }

    /** Ask for an ad that is already loaded for the code. */
    public RequestBuilder setAutoCache(boolean autoCache) {
        this.autoCache = autoCache;
        return this;
    }

    public RequestBuilder setCacheEnabled(boolean autoCache) {
        return setAutoCache(autoCache);
    }

    public boolean isPreload() {
        return autoCache;
    }

    /** Whether a shown ad is kept as the code's loaded ad (the cache flag handed to show). */
    public boolean getExtras() {
        return autoCache;
    }

    /** Allow one retry after a failure. */
    public RequestBuilder setAutoBackup(boolean autoBackup) {
        this.autoBackup = autoBackup;
        return this;
    }

    /**
     * True only while retry is allowed and has not been used yet.
     */
    public boolean canRetry() {
        return autoBackup && !retried;
    }

    public void markRetried() {
        retried = true;
    }

    /** Spends the retry; a non-null container or code replaces the current one. */
    public void clearState(ViewGroup container, String code) {
        // Spends the retry even when both arguments are null.
        retried = true;
        if (container != null) {
            this.container = container;
        }
        if (code != null) {
            this.code = code;
        }
    }

    public RequestBuilder setVertical(boolean vertical) {
        this.vertical = vertical;
        return this;
    }

    public boolean isVertical() {
        return vertical;
    }

    public int getOrientation() {
        // vertical defaults to true, so a builder that never calls setVertical asks for vertical
        // video.
        return vertical ? AdSlot3.VIDEO_ORIENTATION_VERTICAL : AdSlot3.VIDEO_ORIENTATION_HORIZONTAL;
    }

    public RequestBuilder setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
        return this;
    }

    public RequestBuilder setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    /** A full-screen video (type 5) instead of a reward video (type 4). */
    public RequestBuilder setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public int getAdType() {
        // Always 4 or 5, the same type codes AdProviderImpl.dispatchAdType acts on.
        return fullScreen ? 5 : 4;
    }

    public boolean shouldRemoveOnClick() {
        return removeOnClick;
    }
}
