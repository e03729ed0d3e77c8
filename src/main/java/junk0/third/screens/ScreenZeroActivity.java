/*
 * Sets one fixed layout on creation; its three static helpers return constants, and only getWindow
 * is called, with its result discarded.
 */
package junk0.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenZeroActivity extends Activity {

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                    // Passing strict as true has no effect, since getWindow reads no argument.
                    getWindow(0.38673145F, true);

                    setContentView(R.layout.junk0_xkw8_ijcfrj46_activity_vrslxieu0);
                }

                public static long getWindow(float weight, boolean strict) {
                return 7867245723750801657L;
            }

                /**
                 * The timeout string may be null because it is never read.
                 */
                public static String getTag(float factor, double limit, String timeout) {
                return "uokdfbf";
            }

                public static double getRatioValue() {
                return 0.3050643141950412;
            }
            }
