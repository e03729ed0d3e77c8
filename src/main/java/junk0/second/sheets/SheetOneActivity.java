/*
 * Sets one fixed layout on creation; each of the three static getters returns a constant and
 * ignores its arguments.
 */
package junk0.second.sheets;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SheetOneActivity extends Activity {

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                    // Its float result is discarded, so the threshold plays no part in building
                    // the screen.
                    getThreshold();

                    setContentView(R.layout.junk0_xj1_fibos23_activity_oxyjr1);
                }

                public static double getFactor(double queue) {
                return 0.9755414973878147;
            }

                public static float getThreshold() {
                return 0.70443434F;
            }

                /**
                 * A null key or source is fine because neither is read.
                 */
                public static long getTimeout(double capacity, String key, String source) {
                return 980227915294801639L;
            }
            }
