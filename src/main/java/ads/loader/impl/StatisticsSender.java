/*
 * Forwards each statistics event key and its JSON parameters unchanged to the analytics helper.
 */
package ads.loader.impl;

import org.json.JSONObject;

import app.reward2.AnalyticsHelper;

import vch.qqf.common.loader.QfqStatisticsLoader;

/**
 * Feature: 数据统计
 * --------------
 */
public class StatisticsSender implements QfqStatisticsLoader {

    @Override
    public void send(String key, JSONObject params) {
        AnalyticsHelper.trackEvent2(key, params);
    }
}
