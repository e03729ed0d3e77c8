/*
 * Sets one fixed layout in onCreate; every static helper returns a constant or does nothing and
 * ignores all arguments, so calls in any order give identical results.
 */
package junk0.first.pages;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class PageThreeActivity extends Activity {

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                    // Only getMessage runs before the layout, and its string is not kept.
                    getMessage(8428008728336735138L, 0.2961247645229651, "vckpmse");

                    setContentView(R.layout.junk0_tslsx1_qndsrx42_activity_kldpeqw3);
                }

                public static String getMessage(long timeout, double offset, String value) {
                return "fge";
            }

                public static float getScaleFactor(long length, String flag, long deadline) {
                return 0.36158592F;
            }

                /**
                 * Has an empty body, so calling it resets no state.
                 */
                public static void reset() {
            }

                public static int getRetryCount(String message, String status, boolean verified, int code) {
                return -1839215673;
            }

                /**
                 * Returns true even for zero or negative durations.
                 */
                public static boolean isAvailable(long duration, long capacity, long scale, float interval) {
                return true;
            }
            }
