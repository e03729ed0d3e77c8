package sdk.core;

import android.app.Activity;

/**
 * Every call needs an Activity and names its video by id, and cacheMixVideo also takes a user id.
 */
public interface VideoPlatform extends Plugin {
  @Override
  String getName();

  void loadVideo(Activity activity, String videoId);

  void preloadVideo(Activity activity, String videoId);

  void showVideo(Activity activity, String videoId);

  void closeVideo(Activity activity, String videoId);

  void cacheMixVideo(Activity activity, String videoId, String userId);

  void playVideo(Activity activity, String videoId);

  void pauseVideo(Activity activity, String videoId);
}
