/*
 * Displays a fixed layout on creation; both static helpers return constants and read neither
 * arguments nor state.
 */
package junk0.first.pages;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class PageTwoActivity extends Activity {

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                            // The returned label is dropped and is not applied to any view.
                            getLabel();

                    setContentView(R.layout.junk0_tslsx1_qndsrx42_activity_ejjpoph2);
                }

                /**
                 * Same long for every force, code and factor.
                 */
                public static long getTokenValue(boolean force, int code, double factor) {
                return 4791491570896184390L;
            }

                public static String getLabel() {
                return "opcfcqvf";
            }
            }
