/*
 * Shows one layout as an Android screen. quantize, estimateRate and labelFor return fixed values,
 * while recordPair and storeMetrics return at once, so nothing passed to them is stored anywhere.
 */
package junk1.agao4.dqanarymb104;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qmxvk8Activity extends Activity {
	public static int quantize(long input0,float input1){
		int result;
		result = -1143397855;
		return result;
	}
	public static void recordPair(double input0,double input1){
		return;
	}
	public static double estimateRate(float input0,int input1,float input2){
		return 0.38039193565428264;
	}
	public static void storeMetrics(long input0,float input1,float input2,boolean input3){
		return;
	}
	public static String labelFor(boolean input0){
		return "wthgsdn";
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// storeMetrics keeps none of these four arguments; the layout is inflated next.
		storeMetrics(-3821551624950831559L,0.7450556f,0.01355058f,false);
		setContentView(R.layout.junk1_agao4_dqanarymb104_activity_qmxvk8);
	}
}
