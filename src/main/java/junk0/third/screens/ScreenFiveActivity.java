/*
 * Sets one fixed layout on creation; the static helpers return constants, with isOpen true and
 * isSupported false regardless of arguments.
 */
package junk0.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenFiveActivity extends Activity {

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                    // The hint string is neither shown nor stored; the call only precedes
                    // setContentView.
                    getHint(0.6159963156204105, 1309962815, -1898398652721491081L);

                    setContentView(R.layout.junk0_xkw8_ijcfrj46_activity_pfsaidl5);
                }

                /**
                 * A null handle is allowed since it is never read.
                 */
                public static int getCountValue(String handle, boolean result) {
                return 1742610433;
            }

                public static boolean isOpen() {
                return true;
            }

                public static String getHint(double timeout, int limit, long total) {
                return "lpwex";
            }

                public static boolean isSupported(double scale, float amount) {
                return false;
            }
            }
