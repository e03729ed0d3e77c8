/*
 * Sets one fixed layout on creation and calls neither helper; isActive and getOpacity return
 * constants for any input.
 */
package junk0.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenEightActivity extends Activity {

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                    setContentView(R.layout.junk0_xkw8_ijcfrj46_activity_cmpsxhuj8);
                }

                public static boolean isActive(float multiplier) {
                return false;
            }

                /**
                 * Same opacity for every max and offset, including zero or negative values.
                 */
                public static float getOpacity(float max, int offset) {
                return 0.08275616F;
            }
            }
