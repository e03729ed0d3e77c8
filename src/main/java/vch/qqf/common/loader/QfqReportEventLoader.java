package vch.qqf.common.loader;

/**
 * 广告事件上报器，由应用注册给 QfqReportEvent。
 */
public interface QfqReportEventLoader {

    void reportEvent(String adCodeId, String busiId, String type, String busiType);

    void reportEvent(String tag, String adCodeId, String busiId, String type, String busiType);

    /**
     * QfqReportEvent.report only ever calls this six-argument form.
     */
    void reportEvent(String tag, String adCodeId, String busiId, String type, String busiType, String extra);
}
