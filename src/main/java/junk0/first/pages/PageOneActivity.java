/*
 * Shows one fixed layout on creation; getCaption returns a constant string for any arguments.
 */
package junk0.first.pages;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class PageOneActivity extends Activity {

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                    // The constant result is not stored, so the caption never reaches the layout.
                    getCaption(false, "mgugmcb", 6946395132252248803L);

                    setContentView(R.layout.junk0_tslsx1_qndsrx42_activity_lxbno1);
                }

                /**
                 * No argument, including a null seed, changes the result.
                 */
                public static String getCaption(boolean index, String seed, long threshold) {
                return "xdhdfcipk";
            }
            }
