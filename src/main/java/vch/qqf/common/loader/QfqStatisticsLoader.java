package vch.qqf.common.loader;

import org.json.JSONObject;

/**
 * 统计事件的发送者，由应用注册给 QfqStatistics。
 */
public interface QfqStatisticsLoader {

    /**
     * Sends one statistics event. key names the event and params carry its fields.
     */
    void send(String key, JSONObject params);
}
