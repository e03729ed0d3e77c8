/*
 * Displays a single fixed layout on creation; each static helper ignores its arguments and returns
 * a constant.
 */
package junk0.first.pages;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class PageFiveActivity extends Activity {

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                    // The result is discarded and the call touches no state, so it cannot affect
                    // the layout set next.
                    getCodeValue(0.8793910124994107);

                    setContentView(R.layout.junk0_tslsx1_qndsrx42_activity_gsukjdhe5);
                }

                public static int getCodeValue(double scale) {
                return -215012400;
            }

                /**
                 * Always false, whatever state the activity is in.
                 */
                public static boolean isReady() {
                return false;
            }

                public static String getTitle(int limit, float size, double threshold, float weight) {
                return "oakls";
            }
            }
