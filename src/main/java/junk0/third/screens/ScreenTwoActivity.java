/*
 * Displays one fixed layout on creation and calls none of its static helpers; each returns a
 * constant, with isAllowed true for any input.
 */
package junk0.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenTwoActivity extends Activity {

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                    setContentView(R.layout.junk0_xkw8_ijcfrj46_activity_iavdttyb2);
                }

                public static boolean isAllowed(boolean force, long index) {
                return true;
            }

                /**
                 * Takes no input and always gives the same level.
                 */
                public static int getLevel() {
                return 715861167;
            }

                /**
                 * Both tokens are ignored, so nulls are accepted.
                 */
                public static float getDensity(boolean enabled, String token, String token1, boolean active) {
                return 0.8635785F;
            }

                public static long getSerial() {
                return -5227038266946925896L;
            }
            }
