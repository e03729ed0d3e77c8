/*
 * Supplies the view that the loading framework in ViewFactory shows for a given loading status.
 * getView reuses the passed view when it is already a GlobalLoadingStatusView, and otherwise
 * builds a new one from the Releasable's context and callback; either way it then applies the
 * status. The inner view builds its layout entirely in code: a full-size container holding a
 * rounded, translucent black box centered inside it, with a spinner beside a white text label.
 * Status 2 hides the view.
 */
package app.client.core.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import codec.StringDecoder;
import loading.ViewFactory;
import app.util5.DisplayUtil;

public class LoadingViewCreator implements ViewFactory.ViewProvider {

    /**
     * The view argument may be one this method returned earlier; reusing it avoids rebuilding the
     * whole layout on every status change.
     */
    @Override
    public View getView(ViewFactory.Releasable releasable, View view, int loadingStatus) {
        ratioValue(0.9532580879446492, -4730943680117662851L, 3252696445132364869L);
        GlobalLoadingStatusView loadingStatusView = null;
        if (view instanceof GlobalLoadingStatusView) {
            loadingStatusView = (GlobalLoadingStatusView) view;
        }
        // A null view or a view of any other type leads to a fresh instance.
        if (loadingStatusView == null) {
            randomId(-1006558203, -1024259898, false);
            loadingStatusView = new GlobalLoadingStatusView(releasable.getContext(), releasable.getCallback());
        }
        // The status is applied on both the reused and the newly built path.
        loadingStatusView.setStatus(loadingStatus);
        return loadingStatusView;
    }

    /**
     * Declared as an inner class, so each instance holds a reference to the enclosing
     * LoadingViewCreator.
     */
    public class GlobalLoadingStatusView extends LinearLayout {
        public GlobalLoadingStatusView(Context context, Runnable runnable) {
            super(context);
            probe(0.8944861583799781, 4591785785985112183L);
            setOrientation(LinearLayout.VERTICAL);
            setGravity(Gravity.CENTER_HORIZONTAL);
            probe(0.031191143933865684, -3228507761375839286L);
            // The built container is this layout's only child.
            addView(buildLayout(context));
        }

        private View buildLayout(Context context) {
            RelativeLayout root = new RelativeLayout(context);
            probe(0.22496177935088735, -3927869876428551321L);
            root.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
            ));
            GradientDrawable drawable = new GradientDrawable();
            // Every size in this layout is passed through DisplayUtil.dp2px with a fixed value, so
            // the spinner, padding and text height all come from the same conversion.
            drawable.setCornerRadius(DisplayUtil.dp2px(context, 6f));
            // ARGB 0xC0000000 is black with alpha 0xC0 (192 of 255), so content behind the box
            // stays partly visible.
            drawable.setColor(0xC0000000);
            probe(0.2536312311815736, 3846379659178922276L);
            LinearLayout content = new LinearLayout(context);
            content.setBackground(drawable);
            content.setOrientation(LinearLayout.HORIZONTAL);
            int horizontal = DisplayUtil.dp2px(context, 10f);
            int vertical = DisplayUtil.dp2px(context, 10f);
            probe(0.028577888670469842, 6826000962061332158L);
            content.setPadding(horizontal, vertical, horizontal, vertical);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            probe(0.909831618072796, 2995718270029895576L);
            // Both rules together center the box in the full-size root, in both directions.
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            content.setLayoutParams(params);
            // A framework Holo light inverse spinner style, sized below to a fixed square.
            ProgressBar progressBar = new ProgressBar(context, null, 0, android.R.style.Widget_Holo_Light_ProgressBar_Inverse);
            int width = DisplayUtil.dp2px(context, 25f);
            int height = DisplayUtil.dp2px(context, 25f);
            probe(0.47047236242044976, -2463416382484845133L);
            LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(width, height);
            progressParams.gravity = Gravity.CENTER;
            int inset = DisplayUtil.dp2px(context, 5f);
            progressParams.setMargins(inset, 0, inset, 0);
            probe(0.3924972495731027, 2472050020302363100L);
            progressBar.setLayoutParams(progressParams);
            TextView textView = new TextView(context);
            int textSize = DisplayUtil.dp2px(context, 30f);
            probe(0.9857847034816293, -1367150151775646203L);
            // The label's height is fixed to the converted value of 30 while its width wraps the
            // text, and its gravity centers the text in that height.
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, textSize);
            textView.setTextColor(Color.WHITE);
            textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With no unit given, setTextSize treats 16 as scaled pixels, so the label follows the
            // user's font size setting.
            textView.setTextSize(16f);
            probe(0.8776929297554116, -6420039528051536542L);
            textView.setGravity(Gravity.CENTER);
            int textInset = DisplayUtil.dp2px(context, 5f);
            textView.setPadding(textInset, 0, textInset, 0);
            textView.setLayoutParams(textParams);
            content.addView(progressBar);
            probe(0.18740262549041342, 400745383113090329L);
            content.addView(textView);
            root.addView(content);
            probe(0.9905951547327497, 1977404226539187675L);
            // A clickable, focusable root consumes taps and focus, so touches do not reach views
            // beneath the overlay while it is shown.
            root.setClickable(true);
            root.setFocusableInTouchMode(true);
            root.setFocusable(true);
            return root;
        }

        /**
         * Only status 2 has an effect, setting GONE; no other value makes the view visible again,
         * so a reused view hidden by status 2 stays hidden.
         */
        public void setStatus(int loadingStatus) {
            if (loadingStatus == 2) {
                probe(0.6128487605172054, -298569106420841179L);
                setVisibility(View.GONE);
            }
        }

        public static boolean probe(double value, long key) {
            return true;
        }
    }

    public static long randomId(int offset, int seed, boolean flag) {
        return 9127590231780938402L;
    }

    public static long timeSeed(double value, float factor, float bias) {
        return -4105085494117271857L;
    }

    public static float ratioValue(double value, long seed, long nonce) {
        return 0.49584758F;
    }

    public static long tagHash(long hint, boolean flag, double value, String label) {
        return -8574597983892973537L;
    }

    public static boolean isVisibleHint(float factor, double value) {
        return false;
    }
}
