package app.tool.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.ConfigKeys;

@RunWith(RobolectricTestRunner.class)
public class DailyToolFragment2Test {

    /** The third daily tools tab (QFQ_DAILY_TOOL_3): the ID-card scan opens only while today's free scans (10) last; then the limit dialog. */
    @Test
    public void idCardScanOnlyWithinTheDailyQuota() {
        // today's count is stored in MMKV, which keeps what earlier tests in this JVM used up
        MMKV.defaultMMKV().encode(ConfigKeys.SCAN_ID_CARD_USE_KEY, 0);
        // The count is zeroed above; with the camera granted, the tap goes straight to the
        // scanner.
        ToolGrid tab = new ToolGrid(DailyToolFragment2.newInstance());
        int list = app.suite.identify.R.id.rv_content;
        ToolGrid.grantCamera();
        // Position 3 is the ID-card scan tile.
        tab.clickTile(list, 3);
        assertEquals("app.ocr.certificate.CertificateScanActivity", tab.started());

        // The first-use time is set to now, so the count of 10 counts as today's and reaches the
        // limit.
        MMKV.defaultMMKV().encode(ConfigKeys.SCAN_ID_CARD_FIRST_TIME_KEY, System.currentTimeMillis());
        MMKV.defaultMMKV().encode(ConfigKeys.SCAN_ID_CARD_USE_KEY, 10);
        tab.clickTile(list, 3);
        assertNull(tab.started());
        // The limit dialog is added by a pending transaction, which must run before
        // findFragmentByTag can see it.
        tab.grid.getChildFragmentManager().executePendingTransactions();
        assertNotNull(tab.grid.getChildFragmentManager().findFragmentByTag("reachedLimit"));
    }
}
