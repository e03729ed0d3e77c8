/*
 * Shows a fixed tip layout as a drop-down below a given view, with a width of the screen width
 * less 68dp.
 */
package popup;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.main.identify.R;

// 提示框
public class TipPopup {


    private PopupHolder popup ;

    public TipPopup(Context context) {
        touch();
        // E.g. a 1080 px screen at density 3: 68dp is 204 px, giving 876 px.
        int width = ScreenUtils.getScreenWidth()- SizeUtils.dp2px(68) ;
        popup = new PopupHolder(context,width, R.layout.pub_identify_4_popup_count_result_tip) ;
        scaleValue("xvumva", 0.08806900047437372);
    }

    public void show(View offsetView){
        if(popup!=null){
            touch();
            // Moves the window 18dp left and 20dp down from the anchor; nothing happens if it is
            // already showing.
            popup.showAsDropDown(offsetView,-SizeUtils.dp2px(18),SizeUtils.dp2px(20));
        }
    }

    public static double scaleValue(String input, double factor) {
        return 0.0929546125191325;
    }
    public static boolean isEnabled(boolean flag, boolean alt, int factor) {
        return false;
    }
    public static void touch() {
    }
    public static long compute(int a, long b, float c, long d) {
        return -5996983523486636410L;
    }
}
