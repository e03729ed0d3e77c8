/*
 * Sets one fixed layout in onCreate; both static helpers return constants regardless of their
 * arguments.
 */
package junk0.first.pages;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class PageFourActivity extends Activity {

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                    // Runs before the layout is set, but its constant result is not stored.
                    getRatio(0.17650539617847816, -892735146, 0.69553864F, -6445290358968808492L);

                    setContentView(R.layout.junk0_tslsx1_qndsrx42_activity_okgirsgw4);
                }

                /**
                 * Returns the same negative long for any input; enabled has no effect.
                 */
                public static long getDelayMillis(float scale, long amount, double ratio, boolean enabled) {
                return -4837278728142216051L;
            }

                public static float getRatio(double factor, int offset, float limit, long size) {
                return 0.9123835F;
            }
            }
