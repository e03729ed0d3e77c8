/*
 * Builds a horizontal list of six built-in logo icons and tracks a single highlighted position in
 * selectedIndex, where -1 means none. Picking an icon decodes its drawable to a Bitmap and hands
 * it to the host activity. The clear button resets the highlight and sends null. The album button
 * shows a StoragePermissionDialog, and its positive callback launches ImagePickerHelper. Results
 * come back through onActivityResult: code 3000 checks the permission again for the running SDK
 * level before opening the picker, and code 4000 decodes the picked image and sends it to the host
 * after dropping any icon highlight. Each LogoItem's select flag and selectedIndex must change
 * together so that at most one item is highlighted.
 */
package app.identify.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.ui.base.BaseFragment;
import app.model3.LogoItem;
import app.decoration.ListSpacingDecoration;
import app.permission.dialog.StoragePermissionDialog;
import app.qrcode.QrCodeCreateActivity;
import app.identify.adapter.QrCodeLogoAdapter;
import app.identify.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.util.BooleanCallback;

import app.ai.ImagePickerHelper;

import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Bottom sheet page for picking the QR code centre logo, either from the fixed icon list or from
 * the album. Any pick is pushed to the host QrCodeCreateActivity through refreshQrCode, and null there
 * means no logo.
 */
public class QrLogoFragment extends BaseFragment {
    
    /**
     * Index into logoItems of the highlighted icon, or -1 for none. An album pick also resets it
     * to -1, because the logo then matches no list item.
     */
    private int selectedIndex;         // 选择的logo图标索引
    private int[] logoResIds;
    
    private RecyclerView contentView;  // 内容列表
    private ImageView clearView;        // 清除按钮
    private ImageView albumView;        // 相册按钮
    private List<LogoItem> logoItems;   // LOGO列表
    private QrCodeLogoAdapter logoAdapter;
    private StoragePermissionDialog photoPickerDialog;
    private boolean initialized;               // 是否已初始化
    
    /**
     * 获取布局ID
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_qr_code_select_logo;
    }
    
    /**
     * 构造函数
     */
    public QrLogoFragment() {
        super();
        // 初始化LOGO资源ID数组
        logoResIds = new int[]{
            R.drawable.pub_identify_4_alipay_icon,           // 支付宝
            R.drawable.pub_identify_4_wechat_icon,           // 微信
            R.drawable.pub_identify_4_qq_icon,           // QQ
            R.drawable.pub_identify_4_wetchat_pay_icon,         // 微信支付
            R.drawable.pub_identify_4_jd_icon,              // 京东
            R.drawable.pub_identify_4_weibo_icon               // 微博
        };
        // Starting at -1 means the first onItemSelected has no previous item to unhighlight.
        this.selectedIndex = -1; // 默认不选中
    }
    
    /**
     * 创建视图
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // bindClickEvents and initLogoList both use the views that findViews looks up, so it has
        // to run first.
        findViews();
        bindClickEvents();
        initLogoList();
    }
    
    /**
     * 初始化LOGO列表
     */
    private void initLogoList() {
        if (logoItems == null) {
            logoItems = new ArrayList<>();
        }
        // logoItems is a fragment field that survives view recreation, so clear() keeps the list
        // from growing each time the view is rebuilt.
        logoItems.clear();
        
        // 添加LogoItem
        for (int i = 0; i < this.logoResIds.length; i++) {
            LogoItem item = new LogoItem(this.logoResIds[i]);
            logoItems.add(item);
        }
        
        // 设置Adapter
        contentView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        logoAdapter = new QrCodeLogoAdapter(logoItems, getContext(), new QrCodeLogoAdapter.OnQrCodeSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // 取消之前选中的项
                if (selectedIndex != -1) {
                    // The old item is unhighlighted before the new one is highlighted. The string
                    // is passed as a RecyclerView payload so the adapter can rebind only part of
                    // the row. For example, with selectedIndex 2 and a tap on 4: item 2 is cleared
                    // and rebound, item 4 is set and rebound, and selectedIndex becomes 4. Tapping
                    // the already selected item clears and sets it again, and the logo is sent
                    // again.
                    LogoItem oldItem = logoItems.get(selectedIndex);
                    oldItem.setSelect(false);
                    logoAdapter.notifyItemChanged(selectedIndex, "更新背景");
                }
                
                // 设置新的选中项
                LogoItem item = logoItems.get(position);
                item.setSelect(true);
                logoAdapter.notifyItemChanged(position, "更新背景");
                selectedIndex = position;
                
                // 获取选中的图标并设置到QR码中
                int logoResId = logoItems.get(selectedIndex).getIconResId();
                // decodeResource can return null. In that case the highlight still moves, but the
                // QR code is not refreshed.
                Bitmap selectedIcon = BitmapFactory.decodeResource(getResources(), logoResId);
                
                if (selectedIcon != null) {
                            // 通知父Activity更新二维码
                            if (getActivity() != null && getActivity() instanceof QrCodeCreateActivity) {
                                QrCodeCreateActivity qrActivity = (QrCodeCreateActivity) getActivity();
                                qrActivity.refreshQrCode(selectedIcon);
                            }
                }
            }
        });
        contentView.setAdapter(logoAdapter);
        // Spacing is 12dp converted to pixels. Decorations stack, so adding one per initLogoList
        // call assumes that method runs once per view.
        contentView.addItemDecoration(new ListSpacingDecoration(SizeUtils.dp2px(12), LinearLayoutManager.HORIZONTAL, false));
    }
    
    /**
     * 查找视图
     */
    private void findViews() {
        contentView = (RecyclerView) findViewById(R.id.rv_content);
        clearView = (ImageView) findViewById(R.id.iv_clear);
        albumView = (ImageView) findViewById(R.id.iv_album);
    }
    
    /**
     * 绑定点击事件
     */
    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(clearView, this::onClearClick);
        QfqFunctionUtil.setClickEvent(albumView, this::onAlbumClick);
    }
    
    /**
     * 清除按钮点击事件
     */
    private void onClearClick() {
        // The highlight is reset first so that the list and the QR code agree that no icon is in
        // use.
        clearSelection();
        QrCodeCreateActivity qrActivity = (QrCodeCreateActivity) getActivity();
        qrActivity.refreshQrCode(null);
    }
    
    /**
     * 相册按钮点击事件
     */
    private void onAlbumClick() {
        showPhotoPicker();
    }
    
    /**
     * 清除Logo选中状态
     */
    private void clearSelection() {
        // Does nothing when no icon is selected, so callers can call it without checking first.
        if (this.selectedIndex != -1) {
            LogoItem item = this.logoItems.get(this.selectedIndex);
            item.setSelect(false);
            logoAdapter.notifyItemChanged(this.selectedIndex, "更新背景");
            this.selectedIndex = -1;
        }
    }
    
    /**
     * 显示照片选择器
     */
    private void showPhotoPicker() {
        // The dialog and its callback are created once and reused across taps. The callback opens
        // the picker only when it reports the permission as granted.
        if (photoPickerDialog == null) {
            photoPickerDialog = new StoragePermissionDialog();
            photoPickerDialog.setPermissionCallback(new BooleanCallback() {
                @Override
                public void onResult(boolean hasResult) {
                    // 权限检查完成，如果有权限则选择图片
                    if (hasResult) {
                        ImagePickerHelper.getInstance().pickImageFromFragment(QrLogoFragment.this);
                    }
                }
            });
        }
        // The dialog is shown only while the fragment is attached, its child FragmentManager is
        // not destroyed and the dialog is not already added. Without the last check, quick
        // repeated taps could add the same dialog twice.
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !photoPickerDialog.isAdded()) {
            photoPickerDialog.showWithTag(getChildFragmentManager());
        }
    }
    
    /**
     * 处理 Activity 返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @BundleTag Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // 处理选择图片结果
        if (requestCode == 3000) {
            // 权限检查完成后，打开相册
            // 检查对应权限
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                // From Android 13 (TIRAMISU) on, image access is checked with READ_MEDIA_IMAGES;
                // earlier versions check the STORAGE group through PermissionUtils. If the
                // permission is still missing, nothing happens.
                if (PermissionUtils.isGranted(android.Manifest.permission.READ_MEDIA_IMAGES)) {
                    ImagePickerHelper.getInstance().pickImageFromFragment(this);
                }
            } else {
                if (PermissionUtils.isGranted("STORAGE")) {
                    ImagePickerHelper.getInstance().pickImageFromFragment(this);
                }
            }
        }else if (requestCode == 4000) {
            
            // 相册选择的图片
            if (data == null) return;
            // A null result Intent has already returned above. data.getData() is read as the Uri
            // of the chosen image.
            Bitmap bitmap = null;
            InputStream fis = null;
            try {
                fis = getContext().getContentResolver().openInputStream(data.getData());
                // decodeStream returns null for content it cannot decode, and the bitmap check
                // below then turns that into a silent no-op. The finally block closes the stream
                // whether or not decoding worked.
                bitmap = BitmapFactory.decodeStream(fis);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // clearSelection runs before refreshQrCode so that no list icon stays highlighted
            // while a photo is the logo.
            if (bitmap != null){
                // 清除之前的选中状态
                clearSelection();
                
                // 更新二维码中间的Logo
                QrCodeCreateActivity qrActivity = (QrCodeCreateActivity) getActivity();
                qrActivity.refreshQrCode(bitmap);
            }

        }
    }
    
    /**
     * Bitmap回调接口
     */
    public interface BitmapCallback {
        void onBitmapSelected(Bitmap bitmap);
    }
}
