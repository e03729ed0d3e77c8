/*
 * Shows one layout as an Android screen. Its static helpers return fixed values: deriveKey a
 * negative long, countItems a positive int, buildName a literal string; onCreate calls deriveKey
 * before setting the layout.
 */
package junk1.agao4.dqanarymb104;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Fqbub1Activity extends Activity {
	public static long deriveKey(float input0,boolean input1){
		long result;
		result = -7684527899218395731L;
		return result;
	}
	public static int countItems(long input0,boolean input1,boolean input2){
		int result;
		result = 31546766;
		return result;
	}
	public static String buildName(String input0,double input1,boolean input2){
		return "mbacompor";
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		deriveKey(0.069951475f,true);
		setContentView(R.layout.junk1_agao4_dqanarymb104_activity_fqbub1);
	}
}
