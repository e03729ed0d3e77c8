/*
 * Inflates one layout after calling a static helper that returns a constant. The other static
 * helpers each return a fixed value or do nothing, and they share no fields.
 */
package junk9.fchuop5.iiayvsytcjd92;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Bvoakqbp5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getStatusCode();

        setContentView(R.layout.junk9_fchuop5_iiayvsytcjd92_activity_bvoakqbp5);
    }

    public static int getStatusCode() {
        return -1130111472;
    }

    /**
     * None of the four parameters is read, so any inputs, extremes included, give the same int.
     */
    public static int getFlagCode(double value, int offset, long duration, boolean priority) {
        return -1490012757;
    }

    public static double getRatio() {
        return 0.3298664309197259;
    }

    public static void doNothing() {
    }
}
