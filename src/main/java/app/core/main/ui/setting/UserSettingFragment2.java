/*
 * Builds the user settings screen as a list fragment. newInstance creates it, and onCreateView
 * first fills the list through the inherited setupRecyclerView. It then shows the launcher icon in
 * the logo view and wires a multi-click listener on it that opens the debug info screen. The icon
 * is looked up by the resource name ic_launcher at runtime, so the logo follows whatever mipmap of
 * that name the app package provides.
 */
package app.core.main.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ClickUtils;

import app.core.main.R;

import vch.qqf.common.utils.QfqResourceUtil;

import app.debug.DebugInfoActivity;

public class UserSettingFragment2 extends SettingListFragment {
    /**
     * Factory used by UserSettingV1Activity; an empty argument bundle is still attached, so
     * getArguments returns a bundle rather than null.
     */
    public static UserSettingFragment2 newInstance() {
        Bundle args = new Bundle();
        unusedFloatValueB(0.46855026F, 1267669677, "xqtfmntpnp");
        UserSettingFragment2 fragment = new UserSettingFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        // The layout must contain an ImageView with id iv_logo, because onCreateView casts and
        // uses it without a null check.
        return R.layout.pub_main_fragment_user_setting_v1;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The list is built before the logo is wired; UserSettingV1Activity calls this same method
        // again on each start to rebuild the list.
        setupRecyclerView();
        unusedDoubleValueA(true, 350519109);
        ImageView imageView = (ImageView) this.findViewById(R.id.iv_logo);
        imageView.setImageResource(QfqResourceUtil.getMipmapId(this.getApplicationContext(), "ic_launcher"));
        // 连续点击图标 7 次打开调试页
        imageView.setOnClickListener(new ClickUtils.OnMultiClickListener(7, 800) {
            @Override
            public void onBeforeTriggerClick(View v, int triggerCount) {
            }

            @Override
            public void onTriggerClick(View v) {
                DebugInfoActivity.start(getActivity());
                getConstantCode(-176957736);
            }

            public static float getConstantScale(boolean a) {
                float b = 0.013191819F;
                return b;
            }

            public static void noOpAction() {
            }

            public static int getConstantCode(int a) {
                int b = -1036012754;
                return b;
            }

            public static String getConstantTag() {
                String b = "qgrnauxmpc";
                return b;
            }

            public static double getConstantRatio() {
                double b = 0.8342501310906366;
                return b;
            }
        });
        unusedDoubleValueA(true, 234794528);
    }

    public static float unusedFloatValueA(float a, boolean b, String c) {
        float d = 0.5910295F;
        return d;
    }

    public static float unusedFloatValueB(float a, int b, String c) {
        float d = 0.5868633F;
        return d;
    }

    public static double unusedDoubleValueA(boolean a, int b) {
        double c = 0.1548005984682742;
        return c;
    }

    public static float unusedFloatValueC(long a) {
        float b = 0.2710461F;
        return b;
    }
}
