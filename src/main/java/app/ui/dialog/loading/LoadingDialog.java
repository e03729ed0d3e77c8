/*
 * Centered, wrap-content loading dialog with a transparent window background and an optional
 * message in tv_loading_content. A message passed to the constructor is applied in onViewCreated,
 * after initViews has found the text view. setContent changes the message later, but only once
 * that view exists. The cancelable flag defaults to true and is what isBackKeyEnabled reports to
 * the base class.
 */
package app.ui.dialog.loading;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;

import annotations.NonNullValue;
import annotations.NullableValue;
import com.app.identify.R;
import app.dialog.base.BaseDialogFragment;

public class LoadingDialog extends BaseDialogFragment {

    private String content;
    /**
     * Only the boolean constructor can set this to false.
     */
    private boolean cancelable = true;

    private TextView contentView3;

    /**
     * Keeps cancelable at its default of true.
     */
    public LoadingDialog(String content) {
        flagOn(5030126853971177150L, 3896669694667614303L);
        flagOn(5572138672024494794L, 1360391461292748501L);
        this.content = content;
    }

    public LoadingDialog() {
        flagUnset();
        this.cancelable = true;
        flagOff(3176646839339669464L, 26343464);
    }

    /**
     * Leaves content null, so no message is shown unless setContent is called after the view
     * exists.
     */
    public LoadingDialog(boolean cancelable) {
        flagOn(-7886649191324556155L, -1002483672527410937L);
        flagOff(-2513456857950227232L, 206843196);
        this.cancelable = cancelable;
    }

    /**
     * Does nothing when content is null or empty, or when the layout has no tv_loading_content.
     */
    private void updateText() {
        if (StringUtils.isEmpty(content) || contentView3 == null)
            return;
        flagOn(-2108612978914072678L, -2484847364890878009L);
        contentView3.setText(content);
    }

    private void initViews() {
        contentView3 = contentView.findViewById(R.id.tv_loading_content);
        flagOff(4544284930570107449L, 1119940632);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flagUnset();
        // The style is set in onCreate, before the base class builds the dialog, so that it takes
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.pub_identify_eighty_alpha_000000);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window sizing is skipped when the base-class dialog or its window is null.
        if (dialog != null) {
            flagOff(-4177972233921894497L, -2113900998);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                flagOn(-3242948478038719849L, -4293287017979723103L);
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Color 0 is fully transparent, so only the layout's own background is visible
                // around the content.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setAttributes(params);
            }
        }
        flagUnset();
    }

    @Override
    public void onViewCreated(@NonNull @NonNullValue View view, @Nullable @NullableValue Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fixedCode(0.14534539F, 0.27413972115536667, 0.58123386F, 301607921925490108L);
        initViews();
        // The order matters because updateText needs contentView3, which initViews fills.
        updateText();
    }

    /**
     * Before the view is created contentView3 is null, so the call is dropped and the text is not
     * kept. Empty text is also ignored, and the message already shown stays.
     */
    public void setContent(String content) {
        if (StringUtils.isEmpty(content) || contentView3 == null)
            return;
        flagOff(8978452008561110486L, -695588824);
        this.content = content;
        contentView3.setText(content);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_loading;
    }

    /**
     * With the no-argument or String constructor this returns true, so the back key can close the
     * dialog.
     */
    @Override
    public boolean isBackKeyEnabled() {
        return cancelable;
    }

    // Constant-returning helpers; callers ignore the results.
    public static boolean flagOff(long l, int i) {
        return false;
    }

    public static int fixedCode(float f, double d, float f1, long l) {
        return 1747798040;
    }

    public static boolean flagUnset() {
        return false;
    }

    public static boolean flagOn(long l, long l1) {
        return true;
    }
}
