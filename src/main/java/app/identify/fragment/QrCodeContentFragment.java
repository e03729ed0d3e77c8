/*
 * Holds the text field for QR code content plus a delete icon that clears it. Every text change
 * sends the full, untrimmed text to QrCodeCreateActivity.onContentChanged when that activity is
 * the host; other hosts are not told. getInputText reads the current text on demand and trims it.
 */
package app.identify.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import app.ui.base.BaseFragment;
import app.qrcode.QrCodeCreateActivity;
import app.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 描述：二维码内容输入
 */

public class QrCodeContentFragment extends BaseFragment {

    private EditText editText;
    private ImageView deleteView;

    public interface InputListener {
        void onContentChanged(String content);
    }

    private void bindEvents() {
        QfqFunctionUtil.setClickEvent(deleteView,()->{
            // Clearing goes through setText, so the watcher fires and the activity is told the
            // content is now empty.
            clearText();
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sent untrimmed, unlike getInputText; for example "  abc " reaches the activity
                // with its spaces.
                if(s!=null) {
                    String content = s.toString();
                    String msg = "s-->" + content;
                    // The instanceof check covers both a detached fragment and any other host
                    // activity.
                    if (getActivity() != null && getActivity() instanceof QrCodeCreateActivity) {
                        ((QrCodeCreateActivity) getActivity()).onContentChanged(s.toString());
                    }
                }
            }
        });
    }

    private void initViews() {
        editText = findViewById(R.id.et_content);
        deleteView = findViewById(R.id.iv_delete);
    }


    private void clearText() {
        editText.setText("");
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_qr_code_content;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
        bindEvents();
        initData();
    }

    private void initData() {

    }

    /**
     * Returns null before onCreateView has bound the field; otherwise the trimmed text, so "  abc
     * " gives "abc" and all-space input gives an empty string.
     */
    public String getInputText() {
        String content = null;
        if(editText!=null){
            content = editText.getText().toString().trim();
        }
        return content;
    }
}
