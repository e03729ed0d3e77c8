/*
 * Shows one fixed layout on creation after calling getLoad, which returns the same float for any
 * id.
 */
package junk0.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenTenActivity extends Activity {

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                    // The load value is not stored.
                    getLoad(276442811555860314L);

                    setContentView(R.layout.junk0_xkw8_ijcfrj46_activity_xrmqr10);
                }

                public static float getLoad(long id) {
                return 0.7176835F;
            }
            }
