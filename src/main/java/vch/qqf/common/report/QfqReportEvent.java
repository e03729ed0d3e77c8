package vch.qqf.common.report;

import vch.qqf.common.loader.QfqReportEventLoader;

/**
 * 广告事件上报入口：交给 init 注册的上报器。
 */
public class QfqReportEvent {

    private static QfqReportEventLoader loader;

    public static void init(QfqReportEventLoader reportEventLoader) {
        loader = reportEventLoader;
    }

    public static void report(String tag, String adCodeId, String busiId, String type, String busiType, String extra) {
        // Reports are dropped, not queued, until init registers a loader. init(null) turns
        // reporting off again.
        if (loader != null) {
            loader.reportEvent(tag, adCodeId, busiId, type, busiType, extra);
        }
    }
}
