package sdk.core;

import org.json.JSONObject;

import vch.qqf.common.bean.QfqSdkInfo;
import vch.qqf.common.service.QfqService;

/** 配置服务 */
public interface ConfigApi extends Plugin {
  /**
   * Delivers configuration as a raw string, while ConfigCallback delivers JSON.
   */
  interface ConfigResponseCallback {
    void onResponse(String response);
  }

  interface ConfigCallback {
    void onResponse(JSONObject str);
  }

  @Override
  String getName();

  void refresh();

  void loadUserLabel(ConfigCallback response);

  void loadParametersByIndex(int count, ConfigResponseCallback response);

  void loadParametersByKey(String count, ConfigResponseCallback response);

  void loadRemoteConfig(ConfigCallback response);

  // The same loads under the names their callers use (AccountManager.getSession).

  default void fetch(ConfigCallback callback) {
    loadRemoteConfig(callback);
  }

  /** The SDK's start-up info (app id, channel, audit state); null before the SDK has started. */
  default QfqSdkInfo getAccount() {
    return QfqService.getInstance().getSdkInfo();
  }
}
