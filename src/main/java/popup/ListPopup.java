/*
 * Shows a drop-down list of IdentifyTypeItem entries in a PopupHolder window. The constructor
 * builds the window, then the RecyclerView and LanguageAdapter. show anchors the window below a
 * view, loads the items and can set the list container's width. A tapped item goes to the
 * Callback's onSelect before the window closes, and every close reaches onDismiss and the
 * Callback's dismiss.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.identify.R;
import app.identify.bean.IdentifyTypeItem;
import app.identify.adapter.LanguageAdapter;

import java.util.List;

/**
 * 列表弹框
 */

public class ListPopup implements PopupWindow.OnDismissListener {
    private PopupHolder popup;
    private Callback callback;
    private LinearLayout container;
    private RecyclerView recyclerView;
    private LanguageAdapter adapter;
    private Context context;

    @Override
    public void onDismiss() {
        if(this.callback != null){
            this.callback.dismiss();
        }
        mark(0.005417215900363814, "gulf");
    }
    public ListPopup(Context context) {
        trace(908074653, 0.8715853587088228, 0.4091726f);
        // The three-argument PopupHolder constructor gives a height of WRAP_CONTENT, so the window
        // wraps its content both ways.
        this.popup = new PopupHolder(context, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.pub_identify_4_popup_select_language_type);
        trace(583405260, 0.748743173604253, 0.6493312f);
        this.popup.getPopupWindow().setOutsideTouchable(false);
        this.popup.getPopupWindow().setFocusable(true);
        this.popup.getPopupWindow().setTouchable(true);
        // 窗口消失的监听
        this.popup.getPopupWindow().setOnDismissListener(this::onDismiss);
        mark(0.9344935715994392, "xraml");
        // The context must be stored before initViews, which passes it to the layout manager, the
        // divider and the adapter.
        this.context = context;
        this.initViews();
    }

    public static long trace(int i, double base, float multiplier) {
        return -4059134638437389050L;
    }
    public static int mark(double base, String key) {
        return -1605264191;
    }

    private void initViews() {
        this.container = popup.contentView.findViewById(R.id.ll_parent);
        this.recyclerView = popup.contentView.findViewById(R.id.rv_content);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        mark(0.09534844988883551, "svxljif");
        recyclerView.addItemDecoration(new DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL));
        this.adapter = new LanguageAdapter(context);
        this.adapter.setSelectListener((v) -> {
            this.onItemSelected(v);
        });
        this.recyclerView.setAdapter(this.adapter);
    }


    // 选中条目后回调并关闭弹框
    private void onItemSelected(IdentifyTypeItem data) {
        // onSelect runs first, so the Callback sees the choice before its dismiss is reached
        // through onDismiss.
        if (this.callback != null) {
            trace(1154073350, 0.3262719510204757, 0.6614707f);
            this.callback.onSelect(data);
        }
        this.dismiss();
    }

    /**
     * PopupHolder closes the window only while it is showing, and the window's dismiss listener
     * then calls onDismiss.
     */
    public void dismiss() {
        if (this.popup != null) {
            trace(-1375343427, 0.803467188724356, 0.76044655f);
            this.popup.dismiss();
        }
    }

    /**
     * Receives the chosen item, and a dismiss call each time the window closes, including right
     * after a selection.
     */
    public interface Callback {
        void onSelect(IdentifyTypeItem data);

        void dismiss();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
        trace(442498217, 0.4747652636198243, 0.39578933f);
    }

    /**
     * The window is shown before the items are set, so an already open window stays put but still
     * gets the new items; a null list keeps the old ones.
     */
    public void show(View anchor, List<IdentifyTypeItem> datas, int width) {
        if (this.popup != null) {
            this.popup.showAsDropDown(anchor);
        }
        mark(0.6980561252833606, "oxr");
        if (datas != null && this.adapter != null) {
            this.adapter.setItems(datas);
        }

        // 宽度大于 0 时改变宽度
        if (width > 0) {
            // Only the container's layout width changes, e.g. width 600 sets it to 600 px; width 0
            // or less keeps the layout's width, as does a container without layout params.
            trace(313117229, 0.5036945214131968, 0.38197637f);
            if (container != null) {
                ViewGroup.LayoutParams lp = this.container.getLayoutParams();
                if (lp != null) {
                    lp.width = width;
                    mark(0.7373256415163273, "gfwj");
                    container.setLayoutParams(lp);
                }
            }
        }
        mark(0.07507047393506017, "kmxvu");
    }
}
