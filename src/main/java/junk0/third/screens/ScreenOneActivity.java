/*
 * Sets one fixed layout on creation; five static helpers each return a constant, so the priority,
 * bucket, index and offset values do not depend on any argument.
 */
package junk0.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenOneActivity extends Activity {

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                    // The priority is computed before the layout but not assigned anywhere.
                    getPriority(0.02571214131474553, false, "nuylcs", -6807295718959482930L);

                    setContentView(R.layout.junk0_xkw8_ijcfrj46_activity_jxmec1);
                }

                public static long getOffsetValue(long threshold, boolean force) {
                return -2408122354431024719L;
            }

                public static int getIndex(double margin, double offset) {
                return -92181976;
            }

                public static int getBucket(long total, boolean result) {
                return -1684734824;
            }

                /**
                 * False for every threshold and weight.
                 */
                public static boolean isReachable(long threshold, float weight) {
                return false;
            }

                /**
                 * Value may be null; page and capacity do not alter the result.
                 */
                public static int getPriority(double capacity, boolean result, String value, long page) {
                return 439082770;
            }
            }
