package sdk.core;

/**
 * Read-only view of SDK settings. AccountManager.getSdkInfo returns null when none is registered.
 */
public interface SdkInfo extends Plugin {
  boolean isDebugMode();

  String getChannel();

  String getChannelId();

  boolean isFlagOneEnabled();

  String getSdkVersion();

  long getRegisterTime();

  int getScreenValue(int errorCode);

  String buildRequestParams(String key);

  String getDeviceId();

  String getPlatformId(String key);

  String encodeParams(String key);

  String getDeviceToken();

  boolean isAutoLogin();

  int getRegisterDays();

  @Override
  String getName();

  // Read under the names their callers use (AccountManager.getAppConfig, config, session).

  /** Out of the store's review: ads and the app's paid features may show. */
  default boolean isAppOpen() {
    return isFlagOneEnabled();
  }

  default int resolveMode(int adType) {
    return getScreenValue(adType);
  }

  default String getUserToken() {
    return getDeviceToken();
  }
}
