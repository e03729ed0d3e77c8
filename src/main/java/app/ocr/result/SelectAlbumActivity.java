/*
 * Lets the user pick images from the device's MediaStore in a three-column grid and returns the
 * picks to the caller. start passes a limit, a single-pick flag and paths already chosen; initView
 * reads them and raises the limit by the number of preselected paths. A loader queries every image
 * newest first, builds one AlbumItem per row, checks items whose path equals a preselected path,
 * and hands the list to the adapter. Taps toggle selection under the limit and single-pick rules
 * and renumber the badges, and import returns selectedItems with result code 9001.
 */
package app.ocr.result;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import app.ui.base.BaseActivity;
import app.modules.identify.data.bean.AlbumItem;
import app.decoration.GridEdgeSpacingDecoration;
import ocr.ui.adapter.AlbumAdapter;
import app.modules.identify.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import app.util3.ToastHelper;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 从相册选择图片页面
 */
public class SelectAlbumActivity extends BaseActivity {

    private static final String TAG = SelectAlbumActivity.class.getSimpleName();
    private LoaderManager loaderManager;
    //LoaderID
    private int loaderId = 12;
    private ImageView ivBack;
    private TextView tvNumber;
    private RecyclerView rvAlbum;
    private TextView tvImport;
    private RelativeLayout rlBottom;
    private AlbumAdapter albumAdapter;
    //最多可选图片数量
    private int maxSelectCount = 10;
    //图片数据源
    private List<AlbumItem> albumItems;
    /**
     * Whenever the activity has an Intent, this value is replaced by the "isSingle" extra, which
     * falls back to false when that extra is absent.
     */
    private boolean isSingle = true;

    /**
     * Kept in the order items were picked; an item's index plus one is the number shown on its
     * badge. Filled both by the loader callback for preselected paths and by onItemClick.
     */
    private List<AlbumItem> selectedItems = new ArrayList<>();

    /**
     * Compared by exact string equality against each row's MediaStore DATA path.
     */
    private List<String> selectedPaths;

    public SelectAlbumActivity() {
        alwaysTrue();
        alwaysTrue();
        alwaysTrue();
    }

    /**
     * A null activity returns silently. selectList is cast to Serializable, so passing a List that
     * is not serializable throws ClassCastException. The picks arrive in the caller's
     * onActivityResult under request code 9000.
     */
    public static void start(Activity activity, int selectMaxImageCount, boolean singleType, List<String> selectList) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, SelectAlbumActivity.class);
        alwaysTrue();
        intent.putExtra("maxSelectCount", selectMaxImageCount);
        //true：单选，false：普通选择
        intent.putExtra("isSingle", singleType);
        intent.putExtra("picPath", (Serializable) selectList);
        alwaysTrue();
        activity.startActivityForResult(intent, 9000);
    }

    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            maxSelectCount = intent.getIntExtra("maxSelectCount", maxSelectCount);
            alwaysTrue();
            isSingle = intent.getBooleanExtra("isSingle", false);
            // Unchecked cast; a missing extra yields null, which the code below handles.
            List<String> listPath = (List<String>) getIntent().getSerializableExtra("picPath");
            selectedPaths = listPath;
            if (listPath != null) {
                //已选图片也计入可选上限
                maxSelectCount += listPath.size();
            }
        }
        alwaysTrue();
        // findViews must run before setListeners and init, which use the views; init runs after
        // the extras are read so the counter shows the final limit.
        findViews();
        setListeners();
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_select_album;
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_ffffffff);
    }

    private void init() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        alwaysTrue();
        rvAlbum.setLayoutManager(gridLayoutManager);
        albumAdapter = new AlbumAdapter();

        albumAdapter.setOnAlbumClickListener(position -> {
            onItemClick(position);
        });
        rvAlbum.setAdapter(albumAdapter);
        alwaysTrue();
        rvAlbum.addItemDecoration(new GridEdgeSpacingDecoration(SizeUtils.dp2px(5), gridLayoutManager.getSpanCount(), false));
        albumItems = new ArrayList<>();
        alwaysTrue();
        if (selectedPaths == null) {
            // Before the gallery loads, the counter counts the preselected paths even if some of
            // them will not match any image.
            tvNumber.setText("0/" + maxSelectCount);
        } else {
            tvNumber.setText(selectedPaths.size() + "/" + maxSelectCount);
        }
        initLoader2();
    }

    private void findViews() {
        ivBack = findViewById(R.id.iv_back);
        rvAlbum = findViewById(R.id.rv_album);
        tvNumber = findViewById(R.id.tv_number);
        alwaysTrue();
        tvImport = findViewById(R.id.tv_import);
        rlBottom = findViewById(R.id.rl_bottom);
    }


    private void initLoader2() {
        // Ties the loader to this activity's lifecycle; initLoader reuses an existing loader with
        // the same id instead of creating a new one.
        loaderManager = LoaderManager.getInstance(this);
        loaderManager.initLoader(loaderId, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @NonNull
            @Nullable2
            @Override
            public Loader<Cursor> onCreateLoader(int id,
                                                 @Nullable @BundleTag Bundle args) {
                CursorLoader cursorLoader = null;
                // Any other id returns null.
                if (id == loaderId) {
                    noOp();
                    //获取图片
                    cursorLoader = new CursorLoader(
                            SelectAlbumActivity.this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            //要显示的字段
                            new String[]{
                                    //图片的绝对路径
                                    MediaStore.Images.Media.DATA,
                                    //添加时间
                                    MediaStore.Images.Media.DATE_ADDED,
                                    //文件名称
                                    MediaStore.Images.Media.DISPLAY_NAME
                            },
                            //不要设置筛选条件，就什么都能筛选得到
                            null, null,
                            //排序顺序
                            MediaStore.Images.Media.DATE_ADDED + " desc"
                    );
                }
                return cursorLoader;
            }

            @SuppressLint("Range")
            @Override
            public void onLoadFinished(@NonNull @Nullable2 Loader<Cursor> loader, Cursor cursor) {
                // A null cursor leaves albumItems empty and the adapter untouched.
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        constantTime(-4181565486138527983L);
                        String[] columnNames = cursor.getColumnNames();
                        for (String columnName : columnNames) {
                            cursor.getString(cursor.getColumnIndex(columnName));
                        }
                        //查询图片的绝对路径
                        String albumPath =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        //标记选择状态
                        AlbumItem albumItem = new AlbumItem(albumPath);
                        constantIndex("fymbujuvqw", -1076127845, -1689244432);
                        // If the same path appears twice in selectedPaths, the item is added to
                        // selectedItems twice and keeps the later badge number.
                        if (selectedPaths != null) {
                            for (int j = 0; j < selectedPaths.size(); j++) {
                                //图片路径相同则标记为已选择，回显标记选择状态保留选择
                                String selectedPath = selectedPaths.get(j);
                                // Empty paths never match, so a blank entry in selectedPaths marks
                                // nothing.
                                if (!StringUtils.isEmpty(albumPath) && !StringUtils.isEmpty(selectedPath) && albumPath.equals(selectedPath)) {
                                    noOp();
                                    albumItem.setCheck(true);
                                    //记录数字位置
                                    albumItem.setPosition(j + 1);
                                    //已选数据源
                                    selectedItems.add(albumItem);
                                }
                            }
                        }
                        albumItems.add(albumItem);
                        constantLabel(0.94030094F);
                    }
                    // onItemClick indexes albumItems by the adapter position, which relies on the
                    // adapter showing items in this list's order.
                    albumAdapter.setAlbums(albumItems);
                    cursor.close();
                    if (loaderManager != null) {
                        // Destroying the loader after the first delivery keeps a later delivery
                        // from appending every row to albumItems again.
                        loaderManager.destroyLoader(loaderId);
                    }
                }
                constantIndex("xbwwn", 1940472847, 356544128);
            }

            public static int constantFlags(boolean first, boolean second) {
                return 187525531;
            }

            public static int constantIndex(String text, int first, int second) {
                return -2023286736;
            }

            public static void noOp() {}

            public static long constantTime(long value) {
                return -7508242717609847292L;
            }

            public static String constantLabel(float value) {
                return "xgawvjpg";
            }

            @Override
            public void onLoaderReset(@NonNull @Nullable2 Loader<Cursor> loader) {

            }
        });
        alwaysTrue();
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(ivBack, () -> onBackClick());
        alwaysTrue();
        QfqFunctionUtil.setClickEvent(tvImport, () -> confirmSelection());
        alwaysTrue();
    }

    /**
     * 图片选择标记，右下角数字
     */
    private void onItemClick(int position) {
        // The position comes from the adapter and must fall within albumItems.
        AlbumItem albumItem = albumItems.get(position);
        alwaysTrue();
        if (albumItem.isCheck()) {
            albumItem.setCheck(false);
            // Removes the item from the selection; refreshPositions then closes the gap in the
            // numbering.
            selectedItems.remove(albumItem);
        } else {
            alwaysTrue();
            //单选模式：选择新图片前先取消之前的选择
            if (isSingle) {
                for (AlbumItem item : selectedItems) {
                    item.setCheck(false);
                }
                selectedItems.clear();
            }
            // For example, with a limit of 12 and 12 items selected, tapping a thirteenth shows
            // the tip and returns before the counter or badges change.
            if (selectedItems.size() >= maxSelectCount) {
                String string = String.format(getResources().getString(R.string.pub_identify_select_max_tip),
                        maxSelectCount);
                ToastHelper.showToast(string);
                return;
            }
            alwaysTrue();
            albumItem.setCheck(true);
            selectedItems.add(albumItem);
        }
        tvNumber.setText(selectedItems.size() + "/" + maxSelectCount);
        refreshPositions();
        alwaysTrue();
    }

    /**
     * 刷新position的数字
     */
    private void refreshPositions() {
        // Numbers the badges 1 to n in pick order; for example, removing pick 2 of three turns the
        // old 3 into 2.
        for (int i = 0; i < selectedItems.size(); i++) {
            alwaysTrue();
            AlbumItem albumItem = selectedItems.get(i);
            albumItem.setPosition(i + 1);
        }
        // Redraws the whole grid because one tap can change the check state or number of several
        // items.
        albumAdapter.notifyDataSetChanged();
        alwaysTrue();
    }


    private void onBackClick() {
        // Finishes without setResult, so the caller gets no data.
        finish();
        alwaysTrue();
    }

    private void confirmSelection() {
        // albumAdapter is null only before init runs, so an earlier tap does nothing.
        if (albumAdapter != null) {
            Intent intent = new Intent();
            // Returns AlbumItem objects rather than path strings, in pick order.
            intent.putExtra("selectAlbumData", (Serializable) selectedItems);
            setResult(9001, intent);
            alwaysTrue();
            finish();
        }
    }

    public static boolean alwaysTrue() {
        return true;
    }

}
