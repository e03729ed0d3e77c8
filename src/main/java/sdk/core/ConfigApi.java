package sdk.core;

import org.json.JSONObject;

/** 配置服务 */
public interface ConfigApi extends Plugin {
  /**
   * Delivers configuration as a raw string, while ConfigCallback delivers JSON.
   */
  interface ConfigResponse {
    void onResponse(String response);
  }

  interface ConfigCallback {
    void onResponse(JSONObject str);
  }

  @Override
  String getName();

  void refresh();

  void requestConfig(ConfigCallback response);

  void getConfig(int count, ConfigResponse response);

  void getConfigValue(String count, ConfigResponse response);

  void fetchConfig(ConfigCallback response);
}
