// Stand-in for Sensors Analytics SDK com.sensorsdata.analytics.android.sdk.util.TimeUtils.
package com.sensorsdata.analytics.android.sdk.util;

import java.util.TimeZone;

public final class TimeUtils {
    private TimeUtils() {
    }

    /** Minutes west of UTC, as the SDK reports the zone offset. */
    public static Integer getZoneOffset() {
        return -TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
    }
}
