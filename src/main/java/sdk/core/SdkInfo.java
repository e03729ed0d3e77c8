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
}
