/*
 * Implements VideoPlatform by passing each ad cache request, with its activity and ad position id,
 * straight to AdCache. It keeps no state.
 */
package app.core;

import android.app.Activity;

import app.device2.AdCache;

import api.NameLookup;
import sdk.core.VideoPlatform;

public class VideoCacheManager implements VideoPlatform {
    @Override
    public void cacheVideo(Activity activity, String posId) {
        AdCache.cacheVideo(activity, posId);
    }

    @Override
    public void cacheNativeFeed(Activity activity, String posId) {
        AdCache.cacheNativeFeed(activity, posId);
    }

    @Override
    public void cacheInteraction(Activity activity, String posId) {
        AdCache.cacheInteraction(activity, posId);
    }

    @Override
    public void cacheSplash(Activity activity, String posId) {
        AdCache.cacheSplash(activity, posId);
    }

    @Override
    public void cacheMixVideo(Activity activity, String fullscreenPosId, String videoPosId) {
        // A mixed video caches the fullscreen position first and then the video position, each
        // through its own method.
        cacheFullscreen(activity, fullscreenPosId);
        cacheVideo(activity, videoPosId);
    }

    @Override
    public void cacheFeed(Activity activity, String posId) {
        AdCache.cacheFeed(activity, posId);
    }

    @Override
    public void cacheFullscreen(Activity activity, String posId) {
        AdCache.cacheFullscreen(activity, posId);
    }

    @Override
    public String getName() {
        return NameLookup.nameOf(this);
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }
}
