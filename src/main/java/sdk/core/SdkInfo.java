package sdk.core;

/**
 * Read-only view of SDK settings. AccountManager.getSdkInfo returns null when none is registered.
 */
public interface SdkInfo extends Plugin {
  boolean isDebugMode();

  String getChannel();

  String getAppId();

  boolean isInitialized();

  String getSdkVersion();

  long getTimestamp();

  int getStatusMessage(int errorCode);

  String getParam(String key);

  String getUserAgent();

  String getHeader(String key);

  String getOptionValue(String key);

  String getRegion();

  boolean isSupported();

  int getRetryCount();

  @Override
  String getName();
}
