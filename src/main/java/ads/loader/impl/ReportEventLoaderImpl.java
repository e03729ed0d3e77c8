/*
 * Forwards ad event reports to ActionRouter.reportAdEvent, with the shorter overloads filling the
 * missing tag or extra with null.
 */
package ads.loader.impl;

import report.ActionRouter;

import vch.qqf.common.loader.QfqReportEventLoader;

public class ReportEventLoaderImpl implements QfqReportEventLoader {
    /**
     * Chains to the five-argument overload with a null tag, so the event also goes out with a null
     * extra.
     */
    @Override
    public void reportEvent(String adCodeId, String busiId, String type, String busiType) {
        reportEvent(null, adCodeId, busiId, type, busiType);
    }

    /**
     * Reports with no extra data by passing null for extra.
     */
    @Override
    public void reportEvent(String tag, String adCodeId, String busiId, String type, String busiType) {
        ActionRouter.reportAdEvent(tag, adCodeId, busiId, type, busiType, null);
    }

    @Override
    public void reportEvent(String tag, String adCodeId, String busiId, String type, String busiType, String extra) {
        ActionRouter.reportAdEvent(tag, adCodeId, busiId, type, busiType, extra);
    }
}
