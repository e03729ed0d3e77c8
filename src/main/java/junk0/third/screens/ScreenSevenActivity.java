/*
 * Sets one fixed layout on creation after calling toggleMode, whose empty body switches no mode.
 */
package junk0.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenSevenActivity extends Activity {

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                            toggleMode(true);

                    setContentView(R.layout.junk0_xkw8_ijcfrj46_activity_fiqyagdl7);
                }

                /**
                 * Enabled is not read, so true and false behave the same.
                 */
                public static void toggleMode(boolean enabled) {
            }
            }
