/*
 * Bottom-anchored picker for count types, covering 69% of the screen height. It lists three fixed
 * types (ids 1201, 1202, 1203) in a two-column grid. The type equal to selectedType is flagged as
 * selected. Callers should open it with show2, because loadItems reads selectedType during
 * onViewCreated. With plain show the field stays 0, so no item is flagged. Tapping a type sends it
 * to the optional listener and then dismisses.
 */
package app.pub.identify.ui.identify.dialog.count;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.model.count.CountType;
import app.decoration.GridEdgeSpacingDecoration;
import ui.history.select.CountTypeAdapter;
import app.pub.identify.R;
import app.dialog.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import listener.CountTypeListener;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SelectCountTypeDialog extends BaseDialogFragment {

    /**
     * Optional; a selection still dismisses the dialog when this is null.
     */
    private CountTypeListener listener;

    private List<CountType> items;

    private ImageView closeButton;

    private RecyclerView recyclerView;

    private CountTypeAdapter adapter;

    /**
     * Set by show2 before showing and compared against each type id when the items are built.
     */
    private int selectedType;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_select_count_type;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        // A tap outside the dialog dismisses it.
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置主题样式，没有标题栏
        setStyle(STYLE_NO_TITLE, R.style.pub_identify_eighty_alpha_000000_2);
    }

    @Override
    public void onStart() {
        super.onStart();

        // 如下设置可以去除 dialog 默认的外边距，让宽度 match_parent
        Dialog dialog = this.dialog;

        // The base class's dialog or its window may not exist yet, so both are checked before
        // changing layout params.
        if (dialog != null) {
            Window window = dialog.getWindow();

            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();

                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Example: a 2000 px screen gives 1380 px; the cast truncates any fraction.
                params.height = (int) (ScreenUtils.getScreenHeight() * 0.69F);
                // A transparent window background lets only the layout's own drawing show.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The changed params take effect only once they are written back to the window.
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable@BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews();

        setupClickListeners();
        setupRecyclerView();
    }

    private void bindViews() {
        // The close control is the view with id tv_drop_down.
        closeButton = contentView.findViewById(R.id.tv_drop_down);
        recyclerView = contentView.findViewById(R.id.rv_count_type);
    }

    private void setupClickListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClick);
    }

    private void setupRecyclerView() {
        // With two columns, the third item sits alone on the second row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);

        recyclerView.setLayoutManager(layoutManager);
        // 12 dp is converted to pixels for the spacing between grid cells.
        recyclerView.addItemDecoration(new GridEdgeSpacingDecoration(SizeUtils.dp2px(12), 2, false));

        adapter = new CountTypeAdapter(getContext(), new CountTypeListener() {

            @Override
            public void onCountTypeSelected(CountType countType) {
                if (listener != null) {
                    listener.onCountTypeSelected(countType);
                }

                // Dismissal follows every selection, whether or not a listener is set.
                dismiss();
            }

        });

        recyclerView.setAdapter(adapter);
        // loadItems has to run after the adapter exists, because it ends with adapter.setItems.
        loadItems();
    }

    private void loadItems() {
        // The list is reused and cleared, so calling this again does not duplicate entries.
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }

        // The last argument is true only for the id that matches selectedType. For example, 1202
        // flags only the bamboo stick entry.
        CountType rebarType = new CountType(1201, R.drawable.pub_identify_4_sample_rebar, getString(R.string.pub_identify_count_rebar), selectedType == 1201);
        CountType bambooSticksType = new CountType(1202, R.drawable.pub_identify_4_count_bamboo_stick_sample, getString(R.string.pub_identify_count_bamboo_stick), selectedType == 1202);
        CountType legumesType = new CountType(1203, R.drawable.pub_identify_4_count_legumes_sample, getString(R.string.pub_identify_count_legumes), selectedType == 1203);

        items.add(rebarType);
        items.add(bambooSticksType);
        items.add(legumesType);

        adapter.setItems(items);
    }

    private void onCloseClick() {

        dismiss();
    }

    /**
     * Stores the selection before showing, so it is in place when onViewCreated builds the items.
     */
    public void show2(FragmentManager manager, String tag, int selectedType) {
        this.selectedType = selectedType;

        super.show(manager, tag);
    }

    public void setListener(CountTypeListener listener) {
        this.listener = listener;
    }

}
