/*
 * Shows a save-success screen whose single okay button finishes the activity, returning to the
 * screen below it in the back stack.
 */
package app.identify.savesuccess;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.base.BaseActivity;
import com.app.identify.R;

import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

//保存成功
public class SaveSuccessActivity extends BaseActivity {
    private TextView tv_okay;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_save_success;
    }

    public int getThemeResId() {
        return 0;
    }

    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {

        tv_okay = findViewById(R.id.tv_okay);
        // The click handler is attached right after the lookup, and it does nothing but call
        // finish.
        QfqFunctionUtil.setClickEvent(tv_okay, this::onOkayClick);
    }


    private void onOkayClick() {
        finish();
    }
}
