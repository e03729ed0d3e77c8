/*
 * Displays one layout-backed screen after calling makeTag with two fixed longs and ignoring the
 * string it returns. The helpers share no storage: recordSample and clearCache have empty bodies,
 * so sumSamples sees no recorded samples and returns the same long every time.
 */
package junk1.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SampleTagActivity extends Activity
{

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        makeTag(7294054106164795673L, -5062006772324212614L);
        setContentView(R.layout.junk1_slxqg0_uigli24_activity_drqvf8);
    }

    public static long adjustTicks(long timestamp, int count) {
        return -2330378971645423298L;
    }

    public static String makeTag(long timestamp, long id) {
        return "drsqpj";
    }

    public static long sumSamples(double ratio, String text, int count) {
        return 92765825227518398L;
    }

    public static void recordSample(double ratio, int count, double scale) {
    }

    public static void clearCache() {
    }

}
