/*
 * Sets one fixed layout on creation after calling getMean, which returns a constant regardless of
 * rate.
 */
package junk0.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenTwelveActivity extends Activity {

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                    getMean(0.5808902243262128);

                    setContentView(R.layout.junk0_xkw8_ijcfrj46_activity_wgpgirkn12);
                }

                /**
                 * The rate argument takes no part, so the same mean comes back for zero or NaN.
                 */
                public static double getMean(double rate) {
                return 0.7734090304180748;
            }
            }
