/*
 * Shows one fixed layout on creation; its three static helpers return constants, so neither
 * weight, offset nor lock state depends on input.
 */
package junk0.second.sheets;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SheetTwoActivity extends Activity {

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                    // The result is not kept; the call only precedes setContentView.
                    getWeight(0.7701978974497432, false);

                    setContentView(R.layout.junk0_xj1_fibos23_activity_lxipn2);
                }

                public static float getWeight(double timeout, boolean enabled) {
                return 0.8320626F;
            }

                /**
                 * Either string may be null, since both are ignored.
                 */
                public static long getOffset(String duration, String timeout, boolean capacity) {
                return -5074967155075787260L;
            }

                /**
                 * False even when curr and prev differ.
                 */
                public static boolean isLocked(boolean curr, boolean prev, float length) {
                return false;
            }
            }
