/*
 * Shows a measuring guide whose picture depends on a ground mode flag, with part of the
 * description text coloured, and closes through the know button because the back key is disabled.
 * The flag can come from showWithGround, which sets the field before showing, or from the
 * groundMode argument set by newInstance. onViewCreated reads the argument first, so when both are
 * used the argument wins. Closing calls the optional OnCloseListener, sends a statistics event and
 * dismisses, in that order.
 */
package app.identify.measure2;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.identify.adapter.MeasureHelpAdapter;
import app.R;
import app.dialog.base.BaseDialogFragment;

import java.util.List;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class MeasureHelpDialog2 extends BaseDialogFragment {
    private static final String TAG = MeasureHelpDialog2.class.getSimpleName();
    private ImageView coverImage;
    private TextView descText;
    private TextView knowButton;
    private MeasureHelpAdapter guideHelper;
    private List<String> guideItems;
    private boolean isOnGround;
    private OnCloseListener closeListener;

    @Deprecated
    public static MeasureHelpDialog2 newInstance(boolean isOnGround) {
        Bundle args = new Bundle();
        args.putBoolean("groundMode", isOnGround);
        MeasureHelpDialog2 fragment = new MeasureHelpDialog2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_measure_help_2;
    }

    @Override
    public boolean isBackKeyEnabled() {
        return false;
    }

    private void initViews() {
        knowButton = contentView.findViewById(R.id.tv_know);
        coverImage = contentView.findViewById(R.id.iv_cover);
        descText = contentView.findViewById(R.id.tv_desc);
    }

    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(knowButton, this::onCloseClick);
    }

    private void refreshContent() {
        updateGuideImage();
    }

    private void updateGuideImage() {
        if (isOnGround) {
            coverImage.setImageResource(R.drawable.pub_identify_4_on_ground_help);
        } else {
            coverImage.setImageResource(R.drawable.pub_identify_4_not_on_ground_help);
        }

        // 给描述中的“胸前”二字着色
        if (getContext() != null) {
            // When the substring is missing, the text view keeps whatever its layout holds, since
            // setText is called only on a match.
            String desc = getString(R.string.pub_identify_measure_guide_desc);

            int highlightIndex = desc.indexOf("胸前");
            if (highlightIndex != -1) {
                SpannableString spannableString = new SpannableString(desc);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                        getResources().getColor(R.color.pub_identify_ffef2626)
                );
                // The span runs from the first character of the match to the end of the match, and
                // EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge uncoloured.
                spannableString.setSpan(foregroundColorSpan, highlightIndex, highlightIndex + "胸前".length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                descText.setText(spannableString);
            }
        }
    }

    private void onCloseClick() {
        // The listener is called before the event is sent and the dialog dismissed; with no
        // listener set, the dialog still closes.
        if (closeListener != null) {
            closeListener.close();
        }

        QfqStatistics.create("measure_function")
                .params("measure_function", "closeguidepopu")
                .send();

        dismiss();
    }

    @Nullable
    @Nullable2
    @Override
    public View onCreateView(@NonNull @BundleTag LayoutInflater inflater, @Nullable @Nullable2 ViewGroup container, @Nullable @Nullable2 Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull @BundleTag View view, @Nullable @Nullable2 Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Only a present key overrides the field, so a value set by showWithGround survives when
        // no argument was given.
        if (args != null && args.containsKey("groundMode")) {
            isOnGround = args.getBoolean("groundMode");
        }
        initViews();
        setupListeners();
        refreshContent();
    }

    public void setCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void showWithGround(FragmentManager fragmentManager, String str, boolean isOnGround) {
        this.isOnGround = isOnGround;
        super.show(fragmentManager, str);
    }

    public interface OnCloseListener {
        void close();
    }
}
