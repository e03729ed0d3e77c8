/*
 * Sets one fixed layout on creation; getHandle returns a constant negative long and isEligible
 * returns false, whatever the arguments.
 */
package junk0.second.sheets;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SheetZeroActivity extends Activity {

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                    // The handle is not kept, so nothing later in onCreate uses it.
                    getHandle("cncbyxl", 8259036116462993756L, 771067659, 1805648712);

                    setContentView(R.layout.junk0_xj1_fibos23_activity_xexrvrlsm0);
                }

                public static long getHandle(String key, long start, int length, int priority) {
                return -1833439345478670808L;
            }

                /**
                 * Being enabled and verified still yields false.
                 */
                public static boolean isEligible(String value, boolean enabled, boolean verified) {
                return false;
            }
            }
