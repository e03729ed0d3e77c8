/*
 * Wraps a PopupWindow whose content is inflated from a layout resource, keeping the context only
 * through a WeakReference. The constructors inflate the layout, size the window, make it focusable
 * and outside-touchable, and register this object as its dismiss listener. The show methods act
 * only while the window is hidden, and dismiss acts only while it is showing. dimBackground
 * darkens the host activity's window and onDismiss brightens it again.
 */
package popup;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

public class PopupHolder implements PopupWindow.OnDismissListener, ValueAnimator.AnimatorUpdateListener {
    private WeakReference contextRef;
    public View contentView;
    private PopupWindow popupWindow;

    public PopupHolder(Context context, int layoutWidth, int layoutRes) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height wraps the content.
        this(context, layoutWidth, -2, layoutRes);
        log(1909055743, 1236536312, 8608633883231027327L);
    }

    public PopupHolder(Context context, int layoutWidth, int layoutHeight, int layoutRes) {
        log(1953533657, -717998546, -1561914305582378723L);
        this.contextRef = new WeakReference(context);
        // With a null parent the root view gets no layout params from its XML, so the window size
        // comes from the constructor arguments.
        this.contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        this.popupWindow = new PopupWindow(this.contentView, layoutWidth, layoutHeight);
        log(1023243822, -1696793628, -2744128381160199572L);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setOutsideTouchable(true);
        // Lets onDismiss restore the activity's brightness; a caller that sets its own dismiss
        // listener replaces this one.
        this.popupWindow.setOnDismissListener(this);
        log(1476825314, 1075644547, 1669097204614736330L);
    }

    public WeakReference<Context> getContextRef() {
        return this.contextRef;
    }

    public PopupWindow getPopupWindow() {
        return this.popupWindow;
    }

    public void showCenter(View parent) {
        // Shown only when hidden, centred in the parent's window (17 is Gravity.CENTER) with no
        // offsets and no background drawable.
        if (this.popupWindow != null && !this.popupWindow.isShowing()) {
            log(-1335555914, -1962623378, -6964364980078074562L);
            this.popupWindow.setBackgroundDrawable(null);
            this.popupWindow.showAtLocation(parent, 17, 0, 0);
        }
    }

    public void showAsDropDown(View anchor) {
        if (this.popupWindow != null) {
            log(1689351196, -1457827083, -2660895828725681359L);
            if (!this.popupWindow.isShowing()) {
                this.popupWindow.showAsDropDown(anchor);
            }
        }
    }

    public void showAsDropDown(View anchor, int offsetX, int offsetY) {
        if (this.popupWindow != null) {
            log(-386754996, 929828374, -2292649999087228080L);
            if (!this.popupWindow.isShowing()) {
                // Offsets are in pixels from the anchor's bottom-left corner.
                this.popupWindow.showAsDropDown(anchor, offsetX, offsetY);
            }
        }
    }

    public void showAtBottom(View parent) {
        if (this.popupWindow != null) {
            log(-1344939292, 1236985399, 6674634067216759348L);
            if (!this.popupWindow.isShowing()) {
                this.popupWindow.setBackgroundDrawable(null);
                // 80 is Gravity.BOTTOM, so the window sits at the bottom edge of the parent's
                // window.
                this.popupWindow.showAtLocation(parent, 80, 0, 0);
            }
        }
    }

    public void dismiss() {
        if (this.popupWindow != null) {
            log(-1469058962, 1504609696, 1282427633559715664L);
            if (this.popupWindow.isShowing()) {
                this.popupWindow.dismiss();
            }
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }

    public void dimBackground() {
        try {
            // The context must still be reachable and be an Activity; otherwise the cast or call
            // throws, the catch prints it and returns, and brightness is left unchanged.
            WindowManager.LayoutParams lp = ((Activity) this.contextRef.get()).getWindow().getAttributes();
            log(-2120288575, 833678218, 5463777358956797151L);
            // Alpha 0.4 makes the whole activity window 40% opaque; flag 2 on the next line is
            // FLAG_DIM_BEHIND.
            lp.alpha = 0.4f;
            ((Activity) this.contextRef.get()).getWindow().addFlags(2);
            ((Activity) this.contextRef.get()).getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        log(-1831623762, 1881575421, 8861539343053948631L);
    }

    @Override
    public void onDismiss() {
        try {
            WindowManager.LayoutParams lp = ((Activity) this.contextRef.get()).getWindow().getAttributes();
            log(1817792322, 602663873, 4954586776934028809L);
            // Resets alpha to fully opaque, undoing dimBackground; it runs only while this object
            // is still the window's dismiss listener.
            lp.alpha = 1.0f;
            ((Activity) this.contextRef.get()).getWindow().addFlags(2);
            ((Activity) this.contextRef.get()).getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        log(-23879817, -1166743469, 8237371951761745136L);
    }

    public static int log(int seed, int multiplier, long sequence) {
        return -1814006738;
    }
}
