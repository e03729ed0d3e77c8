/*
 * Shows one fixed layout when created; refreshView does nothing and isValid returns false for any
 * input.
 */
package junk0.second.sheets;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SheetFourActivity extends Activity {

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                    // Called before setContentView, yet with its empty body it refreshes no view.
                    refreshView(0.5886380813635618, 3996391377569360476L, 0.6020737952799863);

                    setContentView(R.layout.junk0_xj1_fibos23_activity_lxgkgpuc4);
                }

                /**
                 * A null value is accepted since it is never read.
                 */
                public static boolean isValid(boolean status, String value) {
                return false;
            }

                public static void refreshView(double factor, long amount, double scale) {
            }
            }
