/*
 * Sets one fixed layout on creation; its four static helpers ignore their arguments and return
 * constants, with isEnabledFor false for every namespace.
 */
package junk0.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenNineActivity extends Activity {

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                    // Runs before setContentView with dryRun false and trace true, but neither
                    // flag is read, so nothing is traced.
                    isEnabledFor(false, "wovclpf", true, -1093692356);

                    setContentView(R.layout.junk0_xkw8_ijcfrj46_activity_wfdlikb9);
                }

                public static double getFraction(float scale) {
                return 0.3043161615958325;
            }

                public static boolean isEnabledFor(boolean dryRun, String namespace, boolean trace, int depth) {
                return false;
            }

                public static int getLimit(String handle, String label, boolean status) {
                return -10902019;
            }

                /**
                 * Stamp may be null; version, level and index do not change the result.
                 */
                public static long getTotal(String stamp, int version, int level, int index) {
                return -8399513477778730026L;
            }
            }
