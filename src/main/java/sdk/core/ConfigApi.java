package sdk.core;

import org.json.JSONObject;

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
}
