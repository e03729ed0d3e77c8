package sdk.core;

import android.app.Activity;
import android.content.Context;

/**
 * Share service. AccountManager.getSharePlatform returns null when none is registered, so check
 * before calling.
 */
public interface WebNavigator extends Plugin {
  @Override
  String getName();

  void shareToFriend(Activity activity);

  void shareLink(Activity activity);

  String getShareExtra();

  String getShareUrl();

  String getShareSource();

  Class getShareClass();

  String getShareDesc();

  void shareToTimeline(Activity activity);

  void shareFile(Activity activity);

  void openShareMenu(Activity activity);

  String getShareTitle();

  void shareVideo(Activity activity);

  void shareImage(Activity activity);

  /**
   * Authorization reports through AdSlotHolder.AdSlotCallback, not a share-specific listener.
   */
  void authorize(Context context, AdSlotHolder.AdSlotCallback listener);

  String getShareId();

  String getShareKey(String id);

  void dismissShareMenu(Activity activity);

  String getShareChannel();

  void shareMiniProgram(Activity activity);

  String getShareText();

  String getShareImage();
}
