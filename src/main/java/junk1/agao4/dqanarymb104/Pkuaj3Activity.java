/*
 * Shows one layout as an Android screen after calling isAllowed, which returns true for any int.
 */
package junk1.agao4.dqanarymb104;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pkuaj3Activity extends Activity {
	public static boolean isAllowed(int input0){
		return true;
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		isAllowed(-169993780);
		setContentView(R.layout.junk1_agao4_dqanarymb104_activity_pkuaj3);
	}
}
