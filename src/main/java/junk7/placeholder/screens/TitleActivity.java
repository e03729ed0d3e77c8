/*
 * Activity that only sets its layout in onCreate; none of its static helpers is called there, and
 * each returns a constant whatever its arguments.
 */
package junk7.placeholder.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class TitleActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk7_ukmbl3_gidmxdiqmilof16_activity_exvhbeke4);
    }

    public static  boolean isEnabled(){
        return false;
    }

    public static  float measureWidth(int height, int count, long id){
        return 0.45461613F;
    }

    /**
     * A null speed string is accepted, since no parameter is read.
     */
    public static  String formatTitle(boolean unit, int height, long limit, String speed){
        return "lvjicxxte";
    }

    public static  double scaleAngle(double index){
        return 0.9781225496905431;
    }

    /**
     * Answers true for any base, id and limit.
     */
    public static  boolean shouldRefresh(float base, boolean id, int limit){
        return true;
    }

}
