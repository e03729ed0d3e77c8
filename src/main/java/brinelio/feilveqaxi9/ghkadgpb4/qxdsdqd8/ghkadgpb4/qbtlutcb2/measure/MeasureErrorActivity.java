/*
 * Shows a help screen that lists four common measuring mistakes, each as a card pairing a sample
 * picture with a title whose key phrase is tinted with a highlight color. afterCreate binds the
 * views, wires the back button and then builds the list. Tapping a card's picture opens one reused
 * dialog that shows that picture.
 */
package brinelio.feilveqaxi9.ghkadgpb4.qxdsdqd8.ghkadgpb4.qbtlutcb2.measure;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import app.ui.base.BaseActivity;
import app.model.error.ErrorItem;
import app.decoration.ListSpacingDecoration;
import app.identify.measure2.MeasureErrorPicDialog;
import app.identify.measure.ui.MeasureErrorAdapter;
import com.app.identify.R;

import java.util.ArrayList;
import java.util.List;

import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

public class MeasureErrorActivity extends BaseActivity {

    private RecyclerView rvContent;
    private ImageView ivBack;
    private MeasureErrorAdapter errorAdapter;
    private List<ErrorItem> errorItems;
    private MeasureErrorPicDialog errorPicDialog;

    /**
     * Fills the adapter with exactly four fixed items and needs rvContent already bound; each run
     * adds one more item decoration, so the spacing would stack if this ran more than once.
     */
    private void init() {
        if (errorItems == null) {
            errorItems = new ArrayList<>();
        }
        errorItems.clear();
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.addItemDecoration(new ListSpacingDecoration(SizeUtils.dp2px(15), 1, false));
        errorAdapter = new MeasureErrorAdapter();
        // A resId of -1 marks an item with no picture, so the tap is ignored.
        errorAdapter.setOnPicClickListener(resId -> {
            if (resId != -1) {
                showErrorPic(resId);
            }
        });
        rvContent.setAdapter(errorAdapter);
        int count = 5;
        // Starts at 1 and stops before 5, so i takes the values 1 to 4 and each one matches a
        // case.
        for (int i = 1; i < count; i++) {
            ErrorItem errorItem = new ErrorItem();
            switch (i) {
                case 1:
                    errorItem.setPicResId(R.drawable.pub_identify_4_measure_error1);
                    errorItem.setErrorTitle(buildErrorTitle(R.string.pub_identify_error1, "身高"));
                    break;
                case 2:
                    errorItem.setPicResId(R.drawable.pub_identify_4_measure_error2);
                    errorItem.setErrorTitle(buildErrorTitle(R.string.pub_identify_error2, "测量物位置"));
                    break;
                case 3:
                    errorItem.setPicResId(R.drawable.pub_identify_4_measure_error3);
                    errorItem.setErrorTitle(buildErrorTitle(R.string.pub_identify_error3, "站直"));
                    break;
                case 4:
                    errorItem.setPicResId(R.drawable.pub_identify_4_measure_error4);
                    // A null highlight makes buildErrorTitle return the plain string, so this
                    // title has no colored part.
                    errorItem.setErrorTitle(buildErrorTitle(R.string.pub_identify_error4,null));
                    break;

            }
            errorItems.add(errorItem);
        }
        errorAdapter.setItems(errorItems);
    }

    /**
     * 展示错误样本图
     *
     * @param resId 错误样式图资源
     */
    private void showErrorPic(int resId) {
        // The dialog is created lazily on the first tap and the same instance serves every later
        // tap.
        if (errorPicDialog == null) {
            errorPicDialog = new MeasureErrorPicDialog();
        }
        // Adding a fragment that is already added throws IllegalStateException, and a destroyed
        // manager cannot commit, so rapid repeated taps or taps during teardown are dropped.
        if (getSupportFragmentManager().isDestroyed() || errorPicDialog.isAdded()) {
            return;
        }
        errorPicDialog.showWithHeight(getSupportFragmentManager(), "measureErrorPic",resId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_measure_error_desc;
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_ff4389ff);
    }

    @Override
    public void afterCreate(@Nullable @BundleTag Bundle savedInstanceState) {
        // Views must be bound first, because both the click wiring and init read the view fields.
        bindViews();
        setClickListeners();
        init();
    }

    /**
     * 关闭当前Activity
     */
    private void closeActivity() {
        finish();
    }

    private void bindViews() {
        ivBack = findViewById(R.id.iv_back);
        rvContent = findViewById(R.id.rv_content);
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(ivBack, () -> closeActivity());
    }

    /**
     * 添加高亮文字
     *
     * @param resId        文字资源
     * @param hitCharacter 高亮字符
     * @return 高亮后的标题，标题为空时返回 null
     */
    private CharSequence buildErrorTitle(int resId, String hitCharacter) {
        String title = getResources().getString(resId);
        if (StringUtils.isEmpty(title)) {
            return null;
        }
        if (StringUtils.isEmpty(hitCharacter)) {
            return title;
        }
        // lastIndexOf colors only the last occurrence. For example, a two-character phrase found
        // at index 5 gets a span from 5 to 7, end exclusive.
        int start = title.lastIndexOf(hitCharacter);
        // A phrase missing from the title leaves it unstyled instead of failing.
        if (start == -1) return title;
        SpannableString spannableString = new SpannableString(title);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span from taking the
        // color.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pub_identify_fffc2912)),
                start, start + hitCharacter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
