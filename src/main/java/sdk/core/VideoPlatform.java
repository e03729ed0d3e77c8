package sdk.core;

import android.app.Activity;

/**
 * Every call needs an Activity and names its video by id, and cacheMixVideo takes two ids.
 */
public interface VideoPlatform extends Plugin {
  @Override
  String getName();

  void cacheVideo(Activity activity, String videoId);

  void cacheNativeFeed(Activity activity, String videoId);

  void cacheInteraction(Activity activity, String videoId);

  void cacheSplash(Activity activity, String videoId);

  void cacheMixVideo(Activity activity, String videoId, String userId);

  void cacheFeed(Activity activity, String videoId);

  void cacheFullscreen(Activity activity, String videoId);
}
