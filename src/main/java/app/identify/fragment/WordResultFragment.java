/*
 * Shows a text result passed in through the fragment arguments: newInstance stores it under
 * "content", and onCreateView reads it back into a field, finds the TextView and sets its text.
 */
package app.identify.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import app.ui.base.BaseFragment;
import app.toolkit.identify.R;

/**
 * 文字识别结果
 */
public class WordResultFragment extends BaseFragment {
    private String content;
    private TextView resultView;

    private void showContent(String content) {
        // Null or empty content leaves the text from the layout unchanged.
        if (!StringUtils.isEmpty(content) && resultView != null) {
            resultView.setText(content);
        }
    }

    private void initViews() {
        resultView = (TextView) findViewById(R.id.tv_content);
    }

    public static WordResultFragment newInstance(String content) {
        Bundle args = new Bundle();
        WordResultFragment fragment = new WordResultFragment();
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_word_result;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            content = getArguments().getString("content");
        }
        initViews();
        showContent(content);
    }

    /**
     * Returns null before onCreateView has run or when a null content was passed to newInstance.
     */
    public String getContent() {
        return content;
    }
}
