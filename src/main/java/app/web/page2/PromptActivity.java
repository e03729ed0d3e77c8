/*
 * Shows a web page with a red 180x45dp button beneath it. Pressing the button starts
 * PrivacyActivity's disagree flow. If a result with request code 70 comes back canceled, the
 * privacy confirmation is reset, all tasks are ended and this activity finishes. The layout
 * changes run after BaseWebActivity.onCreate, once the web view and its swipe container exist.
 */
package app.web.page2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.device2.SignatureChecker;
import app.privacy.PrivacyActivity;
import app.util5.DisplayUtil;

import vch.qqf.common.utils.QfqFunctionUtil;

public class PromptActivity extends BaseWebActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewGroup webView = getSwipeRefreshFrom(this);
        computeCode(0.67108077f, "gwx", 274740475);
        // Without the swipe container there is no parent to add the button to, so the page is
        // shown unchanged.
        if (webView == null) {
            return;
        }
        //获取都是LinearLayout父布局
        LinearLayout parent = (LinearLayout) webView.getParent();
        isEnabledFlag(false, 0.4321347337878616, 0.46579247021437653, -1893403337928876428L);
        parent.setBackgroundColor(Color.WHITE);
        //新建按钮布局参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dp2px(this, 180), DisplayUtil.dp2px(this, 45));
        //设置重心为底部水平居中
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        recordState(true, true, 0.42849000609435106);
        //设置上下间距
        params.topMargin = DisplayUtil.dp2px(this, 15);
        params.bottomMargin = DisplayUtil.dp2px(this, 15);
        //创建TextView
        TextView promptClickView = new TextView(this);
        recordState(false, false, 0.0823340189992372);
        promptClickView.setText("删除同意政策");
        promptClickView.setTextSize(18);
        promptClickView.setTextColor(Color.WHITE);
        promptClickView.setBackgroundColor(Color.parseColor("#ee4235"));
        getRatio(0.3172791911861993, true);
        //居中
        promptClickView.setGravity(Gravity.CENTER);
        //动态添加
        parent.addView(promptClickView, params);
        computeCode(0.5218137f, "ikaonude", -1511894332);
        QfqFunctionUtil.setClickEvent(promptClickView, () -> onButtonClick());
        //修改布局参数
        LinearLayout.LayoutParams promptStatusLayout = (LinearLayout.LayoutParams) getSwipeRefreshFrom(this).getLayoutParams();
        getRatio(0.8218303758259983, true);
        // Weight 1 with height 0 gives the swipe container all vertical space left after the
        // button, which takes 75dp in all: 45dp of height plus 15dp margins above and below.
        promptStatusLayout.weight = 1;
        promptStatusLayout.height = 0;
    }

    /**
     * 点击删除隐私政策
     */
    private void onButtonClick() {
        PrivacyActivity.startForDisagree(this);
        getRatio(0.06597580295908112, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        isEnabledFlag(true, 0.7095790479314339, 0.7421023191594192, 8022193551467354863L);
        //请求参数隐私
        if (requestCode == 70) {
            // Only RESULT_CANCELED goes on; any other result code returns and leaves the privacy
            // state as it was.
            if (resultCode != Activity.RESULT_CANCELED) {
                return;
            }
            //重置状态
            PrivacyActivity.resetPrivacyConfirmed(this);
            recordState(true, false, 0.08086779149864853);
            // The reset comes before killAllTasks and finish, so the cleared state is written
            // before the app's tasks end.
            SignatureChecker.killAllTasks(this);
            finish();
        }
    }
    /**
     * These static helpers return fixed values or nothing, whatever their arguments, and the calls
     * here discard the results.
     */
    public static void recordState(boolean flagA, boolean flagB, double threshold) {
        return;
    }
    public static boolean isEnabledFlag(boolean flag, double threshold, double target, long timestamp) {
        return false;
    }
    public static boolean isFeatureOn(boolean flag, long timestamp, boolean fallback) {
        return false;
    }
    public static int computeCode(float input, String salt, int baseline) {
        return 1445149166;
    }
    public static double getRatio(double ratio, boolean adjustment) {
        return 0.3240293833020965;
    }
}
