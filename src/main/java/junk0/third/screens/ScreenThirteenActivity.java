/*
 * Sets one fixed layout on creation; all five static helpers return constants, and only
 * getBatchSize is called, with its result not kept.
 */
package junk0.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenThirteenActivity extends Activity {

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                    getBatchSize("rddli", 8100918455896085628L, 0.42070055F, -238331984);

                    setContentView(R.layout.junk0_xkw8_ijcfrj46_activity_nrdnbltov13);
                }

                /**
                 * Label, issuer, scale and length are ignored, so a null label or a negative
                 * length changes nothing.
                 */
                public static int getBatchSize(String label, long issuer, float scale, int length) {
                return 1483553419;
            }

                public static float getGain(long length) {
                return 0.9522425F;
            }

                /**
                 * Gives a constant slot for every version and key.
                 */
                public static int getSlot(long version, int key) {
                return -343469073;
            }

                /**
                 * Same average for any seed and weight.
                 */
                public static double getAverage(String seed, long weight) {
                return 0.07348285609403282;
            }

                public static String getName() {
                return "pfplsnkkeh";
            }
            }
