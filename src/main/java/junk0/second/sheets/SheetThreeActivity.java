/*
 * Displays one fixed layout on creation; the static members return constants or do nothing, and
 * none reads its arguments or any shared state, so call order never matters.
 */
package junk0.second.sheets;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SheetThreeActivity extends Activity {

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                    // The stamp is computed before the layout but not stored anywhere.
                    getStamp(false, "oyxdvrjm", 0.007865087290063966);

                    setContentView(R.layout.junk0_xj1_fibos23_activity_jdbya3);
                }

                /**
                 * Empty body, so the call has no effect.
                 */
                public static void notifyUpdate(String label, float scale) {
            }

                public static long getCounter(int limit, long duration, float size, boolean flag) {
                return 3947887561559302337L;
            }

                public static boolean isVisible() {
                return false;
            }

                /**
                 * Returns the same string for any capacity, window, timeout or factor.
                 */
                public static String getSummary(float capacity, double window, int timeout, float factor) {
                return "uhrms";
            }

                public static long getStamp(boolean flag, String value, double limit) {
                return 8882378078039574442L;
            }
            }
