/*
 * Shows one screen from its layout. onCreate first calls mapWeight with a fixed id and factor, and
 * the float it returns is dropped.
 */
package junk2.emxatd5.iindaukldstvpw53;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Buodw6Activity extends Activity
{
    
    /**
     * Returns one fixed string for any text, null included.
     */
    public static String trimText(final String text) {
        return "mkrgldc";
    }
    
    public static float mapWeight(final long id, final double factor) {
        return 0.42627227f;
    }
    
@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapWeight(-3656847245581858459L, 0.8576744884137028d);
        setContentView(R.layout.junk2_emxatd5_iindaukldstvpw53_activity_buodw6);
    }
}
