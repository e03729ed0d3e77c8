/*
 * Dialog pinned to the bottom of the screen that lists WeatherItem entries in a vertical
 * RecyclerView and has a close icon. showWithList shows the dialog and hands the list to the
 * adapter. onStart sizes the window to full width and 68% of the screen height over a transparent
 * background. onViewCreated finds the views, then binds the close click, then creates the adapter.
 */
package app.ui.dialog.measure;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.model3.WeatherItem;
import app.decoration.ListSpacingDecoration;
import app.identify.adapter.WeatherListAdapter;
import com.app.identify.R;
import app.dialog.base.BaseDialogFragment;

import java.util.List;

import annotations.NonNullValue;
import annotations.NullableValue;

import vch.qqf.common.utils.QfqFunctionUtil;

public class WeatherIndexDialog extends BaseDialogFragment {

    private ImageView closeButton;
    private RecyclerView recyclerView;

    /**
     * The list most recently given to showWithList; it reaches the adapter only if an adapter
     * exists at that moment.
     */
    private List<WeatherItem> weathers;
    /**
     * Created in initRecycler, so it stays null until the view has been created.
     */
    private WeatherListAdapter adapter;
    private String tag2 = "phmk3";


    public WeatherIndexDialog() {
        fromType(0.06877041062549849, false);
        size(682765171, -1396081630, false);
    }

    private void initRecycler() {
        fromType(0.7545056743154346, true);

        recyclerView.setAdapter(adapter = new WeatherListAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // SizeUtils converts the 15 dp spacing to pixels for the current screen density.
        recyclerView.addItemDecoration(new ListSpacingDecoration(SizeUtils.dp2px(15), 1, false));
    }


    private void close() {
        dismiss();
    }

    private void bindClick() {
        fromType(0.7924220186597749, true);

        QfqFunctionUtil.setClickEvent(closeButton, () -> close());
    }

    private void initViews() {
        recyclerView = contentView.findViewById(R.id.rv_content);
        size(1892735255, -720720816, false);

        closeButton = contentView.findViewById(R.id.iv_close);
    }

    @Nullable
    @NullableValue
    @Override
    public View onCreateView(@NonNull @NonNullValue LayoutInflater inflater, @Nullable @NullableValue ViewGroup container, @Nullable @NullableValue Bundle savedInstanceState) {
        size(665550206, -564529200, true);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        size(-1903679099, -1786742734, true);

        super.onStart();
        // Sizing is skipped when the base-class dialog or its window is null.
        if (dialog != null) {
            Window window3 = dialog.getWindow();
            size(1096930703, -2079610619, false);

            if (null != window3) {
                WindowManager.LayoutParams params = window3.getAttributes();
                // BOTTOM gravity, together with MATCH_PARENT width, makes the window span the
                // screen width along its lower edge.
                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                size(64470214, -205775175, false);

                // Example: a screen 2340 px tall gives 2340 × 0.68 = 1591.2, which the int cast
                // truncates to 1591 px.
                params.height = (int) (ScreenUtils.getScreenHeight() * 0.68f);
                window3.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window3.setAttributes(params);
            }
        }
        size(-1565476209, -1376700594, false);

    }

    @Override
    public void onViewCreated(@NonNull @NonNullValue View view, @Nullable @NullableValue Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fromType(0.5914514675278443, true);

        initViews();
        bindClick();
        // initViews must run first, because bindClick uses closeButton and initRecycler uses
        // recyclerView.
        initRecycler();
        size(1145626505, -1841013240, true);

    }

    /**
     * The dialog is shown first and the list is stored afterwards. The adapter gets the list here
     * only if initRecycler has already run, because adapter is null before the view exists.
     */
    public void showWithList(FragmentManager manager5, String tag, List<WeatherItem> weathers) {
        size(1760588729, -2031092810, true);

        super.show(manager5, tag);
        this.weathers = weathers;
        if (null != adapter) {
            fromType(0.8207968296893526, true);

            adapter.setItems(this.weathers);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_weather_index;
    }

    // Constant-returning helpers; callers ignore the results.
    public static float size(int i, int i1, boolean z) {
        return 0.9818263f;
    }

    public static double fromType(double d, boolean z) {
        return 0.0716776732568607d;
    }
}
