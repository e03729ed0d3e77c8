/*
 * Displays a single layout as an Android screen. Five static helpers each return a hard-coded
 * number or true and ignore all parameters; onCreate invokes mixSeed once before setting the
 * content view.
 */
package junk1.aakia0.iewfax45;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Jvhhh3Activity extends Activity {
	public static double measureRatio(double input0,String input1,int input2){
		return 0.8522667822675384;
	}
	public static long mixSeed(long input0,int input1,int input2){
		long result;
		result = 4261631897397882664L;
		return result;
	}
	public static boolean isReady(double input0,double input1,long input2){
		return true;
	}
	public static long seedFor(int input0){
		return -8078796343156712155L;
	}
	public static long hashValue(float input0,double input1,String input2){
		return 674174241367833887L;
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// mixSeed returns the same long for any seed and ints, so these arguments do not affect
		// the result.
		mixSeed(7312464021389323669L,-266024611,-1221985856);
		setContentView(R.layout.junk1_aakia0_iewfax45_activity_jvhhh3);
	}
}
