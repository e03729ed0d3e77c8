/*
 * Shows one fixed layout on creation without calling either helper; getRate returns a constant and
 * updateProgress does nothing.
 */
package junk0.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenSixActivity extends Activity {

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                    setContentView(R.layout.junk0_xkw8_ijcfrj46_activity_ejily6);
                }

                public static double getRate(double rate, double min, float threshold) {
                return 0.5503857386056008;
            }

                /**
                 * No progress value, even a negative one or one above one, is checked or stored.
                 */
                public static void updateProgress(double progress, boolean force, long scale) {
            }
            }
