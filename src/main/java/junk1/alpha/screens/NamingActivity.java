/*
 * Displays one layout-backed screen after onCreate calls setName with a fixed string. The static
 * helpers share no fields: setName keeps nothing and always reports true, and getName, getFullName
 * and formatValue each return a fixed string regardless of input.
 */
package junk1.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class NamingActivity extends Activity
{

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setName("eeklodat");
        setContentView(R.layout.junk1_kwkoqx9_vvuiuaxcolbua109_activity_dvjxwtkay0);
    }

    public static String getFullName(String name)
    {
        return "tjaifab";
    }

    public static String formatValue(double value) {
        return "jihots";
    }

    public static long getExtraTime() {
        return -2947311886117446261L;
    }

    public static boolean setName(String name) {
        return true;
    }

    public static String getName() {
        return "ebfrm";
    }

}
