package app.dialog.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import com.app.main.R;

/**
 * Base for dialogs built from one layout. Subclasses supply only the layout id. The dialog has no
 * title and a transparent window background and sits centered at screen width minus 60dp. It is
 * cancelable, so by default the back key closes it; a subclass swallows the back key through
 * isBackKeyEnabled() and lets a touch outside close it through isCanceledOnTouchOutside().
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public Dialog dialog;
    public View contentView;
    /** The inflated content root, the same view as contentView */
    public View rootView;

    private String tag;

    @Override
    public void dismiss() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BaseDialogFragment() {
        dialog = null;
        tag = "qmrpbt9";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置Dialog为无标题样式，并使用自定义主题
        setStyle(STYLE_NO_TITLE, R.style.pub_identify_eighty_alpha_000000);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept in a field so that dismiss and onStart work on this same dialog instance.
        dialog = super.onCreateDialog(savedInstanceState);

        // 设置Dialog外部是否可取消
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());

        // 点击返回键是否响应
        dialog.setCancelable(false);
        // DialogFragment sets cancelable again from its own flag (true unless the fragment's
        // setCancelable(false) is called) after this method returns, so the back key closes the
        // dialog. When a subclass returns false here, the listener consumes the back key's
        // ACTION_UP, so the back key neither closes the dialog nor reaches another handler.
        if (!isBackKeyEnabled()) {
            dialog.setOnKeyListener((dialog, keyCode, event) -> {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    return true;// 监听到返回按钮点击事件
                }
                return false;
            });
        }
        return dialog;
    }

    /**
     * Return false to install the back-key listener in onCreateDialog.
     */
    public boolean isBackKeyEnabled() {
        // 默认不拦截返回键，返回键可关闭Dialog
        return true;
    }

    public boolean isCanceledOnTouchOutside() {
        // 默认返回false
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // getDialog() or its window can be null, for example when the fragment is not shown as
            // a dialog.
            if (getDialog() != null && getDialog().getWindow() != null) {
                //去掉Dialog默认的padding
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // attachToRoot is false because DialogFragment attaches the returned view to the dialog
        // itself.
        contentView = inflater.inflate(getLayoutResId(), container, false);
        rootView = contentView;
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        //居中显示，宽度为屏宽减去60dp，高度自适应
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                // For example, a 1080px screen at density 3 gives 1080 - 180 = 900px of width.
                lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // The background is set transparent again before the new attributes are applied.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(lp);
            }
        }
    }

    /**
     * Allows state loss and then executes at once, so the fragment is added synchronously even
     * after onSaveInstanceState. A dialog shown that late may not be restored after process
     * recreation.
     */
    @Override
    public void show(FragmentManager manager, @Nullable String tag) {
        // 重写show方法，用 commitAllowingStateLoss 加 executePendingTransactions 提交，避免Can not perform this action after onSaveInstanceState
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
        manager.executePendingTransactions();
    }


    /**
     * The tag is the simple class name, so all instances of one subclass share a tag.
     */
    public void showWithTag(FragmentManager fm) {
        show(fm, getClass().getSimpleName());
    }


    /**
     * 获取LayoutId
     *
     * @return layoutId
     */
    public abstract int getLayoutResId();
}
