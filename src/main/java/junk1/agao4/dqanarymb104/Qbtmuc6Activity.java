/*
 * Shows one layout as an Android screen; readCounter returns a fixed long and applyOffset returns
 * without effect, so calling it before setContentView changes nothing.
 */
package junk1.agao4.dqanarymb104;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qbtmuc6Activity extends Activity {
	public static long readCounter(){
		long result;
		result = 9058991870837663287L;
		return result;
	}
	public static void applyOffset(int input0,float input1,boolean input2){
		return;
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		applyOffset(-1070295913,0.7376407f,false);
		setContentView(R.layout.junk1_agao4_dqanarymb104_activity_qbtmuc6);
	}
}
