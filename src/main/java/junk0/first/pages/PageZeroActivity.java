/*
 * Sets one fixed layout on creation after an applySettings call that, having an empty body,
 * changes nothing.
 */
package junk0.first.pages;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class PageZeroActivity extends Activity {

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                            applySettings(false, false, 0.8933730085011478, true);

                    setContentView(R.layout.junk0_tslsx1_qndsrx42_activity_rlfep0);
                }

                /**
                 * None of the flags or the limit is read or stored.
                 */
                public static void applySettings(boolean debug, boolean verbose, double limit, boolean async) {
            }
            }
