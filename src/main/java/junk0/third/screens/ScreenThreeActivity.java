/*
 * Shows one fixed layout on creation after calling getPercent, which returns a constant for any
 * capacity.
 */
package junk0.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenThreeActivity extends Activity {

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                    // The percentage is computed before the layout but kept nowhere.
                    getPercent(507619459);

                    setContentView(R.layout.junk0_xkw8_ijcfrj46_activity_honvn3);
                }

                public static double getPercent(int capacity) {
                return 0.11995648865235053;
            }
            }
