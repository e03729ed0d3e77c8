/*
 * Displays one fixed layout on creation; all four static helpers return constants, so the score,
 * sequence and both checks stay the same for any input.
 */
package junk0.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenElevenActivity extends Activity {

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                    // The score is read before the layout but discarded.
                    getScore();

                    setContentView(R.layout.junk0_xkw8_ijcfrj46_activity_fvoidlj11);
                }

                public static long getSequence(boolean status) {
                return -6926657838121158656L;
            }

                /**
                 * utok is not read, so null is accepted.
                 */
                public static boolean isMatch(int capacity, boolean async, String utok) {
                return false;
            }

                public static float getScore() {
                return 0.60044503F;
            }

                /**
                 * False even when count is zero.
                 */
                public static boolean checkLimit(String window, int count, double capacity) {
                return false;
            }
            }
