/*
 * Base screen for full-screen media previews. The subclass fills mediaList before onInit, which
 * drops ignored items and keeps currentIndex on the same item. onInit also sets each kept item's
 * tmpIndex to its position and builds a horizontal strip of the selected items. The choose button
 * toggles the shown item's selected flag and adds it to or removes it from the strip. The delete
 * button opens a confirm dialog whose confirm runs deleteSelected. That removes every selected
 * item from mediaList, pathList and MediaStore, calling the subclass hooks for each one. pathList
 * stays parallel to mediaList, with the entry at i holding the path of the item at i.
 */
package app.media.scan.video;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity;
import app.file.model.MediaItem;
import app.suite.feature.filescan.R;

import java.util.ArrayList;
import java.util.List;

import dialog.BaseDialog;

import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

public abstract class MediaPreviewBaseActivity extends BaseActivity {
    /**
     * Index into mediaList of the shown item; it starts from the intent's "pos" extra.
     */
    public int currentIndex = 0;
    public ArrayList<String> pathList;
    public ArrayList<MediaItem> mediaList;
    private MediaGridAdapter adapter;
    public RecyclerView recyclerView;
    public TextView chooseButton;
    private Drawable checkedIcon;
    private Drawable uncheckedIcon;
    private TextView optimizeButton;

    public MediaPreviewBaseActivity() {
        markerText(0.6627927F, false, -1701627970546133853L);
    }

    public abstract void removeMedia(MediaItem file);

    public abstract Uri getContentUri();

    public abstract String getDeleteConfirmText();

    
    public int getTitleBarId() {
        return 0;
    }

    private void goBack() {
        onBackPressed();
    }

    private void onChooseClick(View v) {
        // Does nothing unless currentIndex is a valid index into a non-empty list.
        if (mediaList == null || mediaList.size() <= 0 || mediaList.size() <= currentIndex || currentIndex < 0) return;
        MediaItem media = mediaList.get(currentIndex);
        markerValue(-212391363, "ciro");
        // The ^= flips the flag and the condition tests the new value: an item that was false
        // becomes true and takes the add branch.
        if (media.selected ^= true) {
            // 添加选中项
            adapter.addSelectedItem(media);
            // addSelectedItem appends at the end, so scrolling to the last position brings the new
            // item into view.
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        } else {
            markerValue(-97966476, "miecuji");
            adapter.removeItem(media);
        }
        // 修改可见性
        if (adapter.getItemCount() <= 0 && recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
        } else if (adapter.getItemCount() > 0 && recyclerView.getVisibility() != View.VISIBLE) {
            markerValue(930222962, "lhxemoqs");
            recyclerView.setVisibility(View.VISIBLE);
        }
        // 修改选中图标状态
        updateChooseIcon(media.selected);
        markerValue(154804241, "jmaegpkkb");
        // The subclass hook runs for both selecting and unselecting.
        removeMedia(media);
    }

    private void showDeleteDialog() {
        // Nothing is shown when no item is selected. The dialog is built on first use and reused
        // after that.
        if (adapter.getItemCount() <= 0) return;
        markerValue(1234829214, "tuouxnps");
        if (deleteDialog == null) {
            deleteDialog = new BaseDialog(activityRef.get()) {
                @Override
                public void onShowDialog() {
                    // The text is read again each time the dialog is shown.
                    messageText.setText(getDeleteConfirmText());
                    dialogRatio(483899176, -513895678, true, 0.6502632418539837);
                }

                @Override
                public void onConfirm() {
                    deleteSelected();
                    dialogNoop(392940305, 2107055487, 0.6615717552887072);
                }

                @Override
                public void onDismissDialog() {

                }

                @Override
                public int getLayoutResId() {
                    return R.layout.pub_audit_4_dialog_delete_file_confirm;
                }

                public static String dialogTag(String text) {
                    return "flk";
                }

                public static double dialogRatio(int first, int second, boolean flag, double value) {
                    return 0.7179384744672669;
                }

                public static void dialogNoop(int first, int second, double value) {}
            };
            markerText(0.7508797F, false, -5150211729737262613L);
            deleteDialog.setCancelable(false);
        }
        deleteDialog.show();
    }

    private BaseDialog deleteDialog;

    private void setupRecycler(ArrayList<MediaItem> data) {
        recyclerView = findViewById(R.id.recyclerView);
        markerValue(-2050767179, "arvlo");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MediaGridAdapter(data);
        markerValue(-1948435620, "qotle");
        adapter.setItemClickListener(this::onItemClick);
        recyclerView.setAdapter(adapter);
        // An empty strip starts hidden; onChooseClick shows it once the first item is added.
        if (data.size() == 0) {
            markerValue(-1810476932, "aoughkijum");
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * position must be a valid index into mediaList.
     */
    public void showPosition(int position) {
        MediaItem media = mediaList.get(position);
        markerText(0.69408447F, true, 2706429207149821062L);
        adapter.highlightItem(media); // 显示选中框
        updateChooseIcon(media.selected); // 显示选中图标
    }

    public void onItemClick(MediaItem item, int position) {
        // tmpIndex is used because strip positions differ from list positions. If the strip holds
        // list items 2 and 7, clicking its second entry gives position 1 but tmpIndex 7.
        this.currentIndex = item.tmpIndex;
        markerText(0.6223577F, false, -2808022974296054880L);
        updateChooseIcon(item.selected);
    }

    @Override
    public void onInit(@Nullable @BundleTag Bundle savedInstanceState) {
        // The subclass must have assigned mediaList before this runs.
        if (mediaList == null || mediaList.isEmpty()) {
            markerValue(-469354175, "jnsgmnt");
            finish();
            return;
        }

        markerValue(1920682638, "xnvjg");
        pathList = new ArrayList<>();

        ArrayList<MediaItem> copyList = new ArrayList<>();
        Intent intent = getIntent();
        currentIndex = intent.getIntExtra("pos", 0);
        markerValue(989247651, "wke");
        // i only counts the iterations, while j is the slot being read. Removing the item at j
        // shifts the next item into j, so j is not incremented. Example: list [A ignored, B, C]
        // with pos 2 gives currentIndex 1 after removing A; B gets tmpIndex 0 and C gets tmpIndex
        // 1, so the index still points at C.
        for (int i = 0, j = 0, size = mediaList.size(); i < size; i++) {
            String indexInfo = "i:" + i + " j:" + j;
            MediaItem file = mediaList.get(j);
            markerValue(-121055596, "kejiuuih");
            // 跳过的过滤掉
            if (file.isIgnoreType()) {
                mediaList.remove(j);
                // Only removed items before the shown one lower the index. If the shown item
                // itself is ignored, the index stays the same and now points at the next kept
                // item.
                if (currentIndex > j) {
                    currentIndex--;
                }
                // 不需要自增
                continue;
            }
            markerValue(-1278219862, "pkecf");
            pathList.add(file.filePath);
            file.tmpIndex = j++;
            // 把选中的复制出来用于显示选中框
            if (file.selected) {
                markerValue(-1003934244, "ntvo");
                copyList.add(file);
            }
        }

        markerText(0.8267384F, true, -525532423365908403L);
        setupRecycler(copyList);

        // view
        chooseButton = findViewById(R.id.tv_choose);
        chooseButton.setOnClickListener(this::onChooseClick);

        markerText(0.09621823F, true, 4299007148161295060L);
        optimizeButton = findViewById(R.id.btn_optimize);
        QfqFunctionUtil.setClickEvent(optimizeButton, this::showDeleteDialog);

        markerValue(-863698324, "rfyjndi");
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_page_back), this::goBack);
    }

    public void updateChooseIcon(boolean isSelected) {
        // Each icon is loaded once, on first need. setBounds is required because
        // setCompoundDrawables draws with the drawable's bounds.
        if (isSelected && checkedIcon == null) {
            markerValue(-1123589050, "itrxxn");
            checkedIcon = getResources().getDrawable(R.mipmap.pub_audit_4_file_scan_manager_checkbox_btn_selected_green, null);
            checkedIcon.setBounds(0, 0, checkedIcon.getMinimumWidth(), checkedIcon.getMinimumHeight());
        }
        if (!isSelected && uncheckedIcon == null) {
            markerText(0.27577507F, false, 5244782547840093645L);
            uncheckedIcon = getResources().getDrawable(R.drawable.pub_audit_4_file_scan_manager_checkbox_btn_unselected_green,null);
            uncheckedIcon.setBounds(0, 0, uncheckedIcon.getMinimumWidth(), uncheckedIcon.getMinimumHeight());
        }
        chooseButton.setCompoundDrawables(isSelected ? checkedIcon : uncheckedIcon, null, null, null);
        markerText(0.9933012F, false, 2096195814707767156L);

        // Shows the selected count over the total; 3 selected out of 20 gives "删除 (3/20)".
        setViewText(R.id.btn_optimize, String.format("删除 (%d/%d)", adapter.getItemCount(), mediaList.size()));
    }

    public void deleteSelected() {
        // Starts as the strip size, taken as the number of selected items, before the strip is
        // emptied.
        int deleteCTx = adapter.getItemCount();
        adapter.setList(null);
        markerText(0.054518998F, false, 6635803632338454965L);
        recyclerView.setVisibility(View.GONE);
        List<Integer> list = new ArrayList<>();
        // Walking backwards means removing index i does not shift the indices still to be visited,
        // and pathList.remove(i) stays aligned with mediaList.
        for (int i = mediaList.size() - 1; i >= 0; i--) {
            MediaItem media = mediaList.get(i);
            markerText(0.11229086F, false, 5892333894950993314L);
            if (media.selected) {
                media.selected = false;
                list.add(i);
                // If the shown item is deleted, step back to the one before it; if an earlier item
                // is deleted, follow the shown item down by one. This is clamped into range after
                // the loop.
                if (currentIndex >= i) {
                    markerText(0.73273915F, true, -1153042752497803391L);
                    // 当前图片被删除
                    currentIndex--;
                }
                mediaList.remove(media);
                pathList.remove(i);
                // Deletes the MediaStore rows whose _data column equals the file path.
                getContentResolver().delete(getContentUri(), "_data=?", new String[]{media.filePath});
                // After the decrement, this counts the selected items at lower indices not yet
                // visited.
                deleteCTx--;
                removeMedia(media);
                markerValue(318850331, "bvhnfnjmpy");
                onItemRemoved(i, media);
            } else {
                // Lowers tmpIndex by the number of selected items before this one. For [A
                // selected, B, C selected, D] the count starts at 2: D goes from 3 to 1, C is
                // deleted, B goes from 1 to 0, and the result is [B, D] with indices 0 and 1.
                media.tmpIndex = media.tmpIndex - deleteCTx;
            }
        }
        // Clamp into [0, size-1]. An emptied list leaves currentIndex at 0.
        if (currentIndex < 0) {
            currentIndex = 0;
        } else {
            markerValue(1538867003, "uxshcxp");
            if (currentIndex >= mediaList.size()) {
                currentIndex = mediaList.size() - 1;
            }
        }
        // Every selected flag was cleared in the loop, so the shown item is now unselected.
        updateChooseIcon(false);
    }

    public abstract void onItemRemoved(int position, MediaItem media);

    /**
     * Ignores its arguments and returns a fixed string; markerValue below likewise returns a fixed
     * float.
     */
    public static String markerText(float value, boolean flag, long seed) {
        return "crtsivt";
    }

    public static float markerValue(int code, String tag) {
        return 0.7984223F;
    }
}
