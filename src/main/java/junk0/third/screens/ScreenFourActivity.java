/*
 * Shows one fixed layout on creation; getBase, getExponent and getMultiplier each return a fixed
 * double or float and are never combined.
 */
package junk0.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenFourActivity extends Activity {

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                    // Scale is ignored, and the multiplier returned is dropped.
                    getMultiplier(0.4530279223733551);

                    setContentView(R.layout.junk0_xkw8_ijcfrj46_activity_emwgnper4);
                }

                public static double getBase() {
                return 0.9437453005058647;
            }

                /**
                 * Returns the same value for any factor, including NaN.
                 */
                public static double getExponent(float factor) {
                return 0.5912228993311158;
            }

                public static float getMultiplier(double scale) {
                return 0.63423496F;
            }
            }
