/*
 * Shows a grid of recognition features and opens the matching screen when one is tapped.
 * onCreateView reads the style number, a comma-separated list of feature types and an AI flag from
 * the arguments. It then runs four steps in a fixed order: find the list view, set the grid and
 * the adapter, build items from index-aligned resource arrays, and assign each item a layout and
 * span. Items are filtered and ordered by the type list before the adapter receives them. Taps
 * reach handleItemClick with the item's type, and most types first pass a camera-permission check.
 */
package app.identify.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.ai.sdk.api.activity.BaiduMobAIMainActivity;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import app.ui.base.BaseFragment;
import app.identify.model.IdentifyItem;
import app.decoration.GridSpacingDecoration;
import app.permission.dialog.CameraPermissionTipDialog;
import app.module.identify.feature.identify.dialog.thermal.ThermalGuideDialog;
import app.reward.ui.CheckinRewardActivity;
import app.qrcode.QrCodeActivity;
import brinelio.feilveqaxi9.ghkadgpb4.qxdsdqd8.ghkadgpb4.qbtlutcb2.temperature.TemperatureMeasureActivity;
import app.identify.adapter.IdentifyTypeAdapter2;
import app.ocr.result.OcrCaptureActivity;
import app.photo.identify.result.FaceTransformActivity;
import app.tools.identify.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.BooleanCallback;

import app.util3.AppMetaUtils;

import app.ai.AccessTokenManager;
import app.ai.IdentifyManager;
import app.ai.ThermalGuideManager;

import vch.qqf.common.QfqStatistics;

/**
 * 识别功能入口列表Fragment
 */
public class IdentifyFunctionFragment extends BaseFragment {

    private RecyclerView recyclerView;
    /**
     * Filtered, ordered items given to the adapter; rebuilt in place by buildItems, so the adapter
     * holds this same list instance.
     */
    private List<IdentifyItem> items;
    private IdentifyTypeAdapter2 adapter;
    /**
     * Stays 2 when no arguments are set; any value other than 3, 4, 5 or 6 falls through to the V2
     * arrays and layouts.
     */
    private int styleType = 2;
    /**
     * Comma-separated feature types to show, e.g. "7,1,2"; when null or empty, no items are added
     * at all.
     */
    private String typeIds;
    /**
     * Chooses which IdentifyManager type-id array is passed when a generic recognition item is
     * opened.
     */
    private boolean isFromAi;
    /**
     * 权限提示弹窗
     */
    private CameraPermissionTipDialog permissionDialog;

    /*V2样式的图标*/
    private final int[] iconResIdsV2 = {R.drawable.pub_identify_4_measure_icon_v2,
            R.drawable.pub_identify_4_qr_code_icon_v2,
            R.drawable.pub_identify_4_word_icon_v2,
            R.drawable.pub_identify_4_fruit_icon_v2,
            R.drawable.pub_identify_4_plant_icon_v2,
            R.drawable.pub_identify_4_animal_icon_v2,
            R.drawable.pub_identify_4_car_icon_v2,
            R.drawable.pub_identify_4_ai_painter_icon_v2,
            R.drawable.pub_identify_4_face_age_change_icon_v2,
            R.drawable.pub_identify_4_x_ray_icon_v2,
            R.drawable.pub_identify_4_temperature_measure_icon_v2,
            R.drawable.pub_identify_4_count_icon_v2};
    /*V2样式的背景*/
    private final int[] bgResIds10dp = {
            R.drawable.pub_identify_4_radius_10dp_00d96f_bg,
            R.drawable.pub_identify_4_radius_10dp_ff4084f8_bg,
            R.drawable.pub_identify_4_radius_10dp_ff8f0b_bg,
            R.drawable.pub_identify_4_radius_10dp_ff7c29_bg,
            R.drawable.pub_identify_4_radius_10dp_00d96f_bg,
            R.drawable.pub_identify_4_radius_10dp_fb3465_bg,
            R.drawable.pub_identify_4_radius_10dp_4d6aff_bg,
            R.drawable.pub_identify_4_radius_10dp_fffb49d3_bg,
            R.drawable.pub_identify_4_radius_10dp_ffff4f79_bg,
            R.drawable.pub_identify_4_radius_10dp_4d6aff_bg,
            R.drawable.pub_identify_4_radius_10dp_00d96f_bg,
            R.drawable.pub_identify_4_radius_10dp_ff4084f8_bg};

    /*V3样式的图标*/
    private final int[] iconResIdsV3 = {R.drawable.pub_identify_4_measure_icon_v4,
            R.drawable.pub_identify_4_qr_code_icon_v3,
            R.drawable.pub_identify_4_word_icon_v3,
            R.drawable.pub_identify_4_fruit_icon_v3,
            R.drawable.pub_identify_4_plant_icon_v3,
            R.drawable.pub_identify_4_animal_icon_v3,
            R.drawable.pub_identify_4_car_icon_v3,
            R.drawable.pub_identify_4_ai_painter_icon_v3,
            R.drawable.pub_identify_4_face_age_change_icon_v3,
            R.drawable.pub_identify_4_x_ray_icon_v3,
            R.drawable.pub_identify_4_temperature_measure_icon_v3,
            R.drawable.pub_identify_4_count_icon_v3};
    /*V3样式的背景*/
    private final int[] bgResIds12dp = {R.drawable.pub_identify_4_radius_12dp_pub_identify_ff00c79d_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ffff7227_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ff4487f5_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ff00c79d_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ffff8f29_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ffffb50d_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ff5b76ed_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ffff8f29_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ffffb50d_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ff5b76ed_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ff00c79d_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ff4889ff_bg,
    };

    /*V4样式的图标*/
    private final int[] iconResIdsV4 = {R.drawable.pub_identify_4_measure_icon_v4,
            R.drawable.pub_identify_4_qr_code_icon_v4,
            R.drawable.pub_identify_4_word_icon_v4,
            R.drawable.pub_identify_4_fruit_icon_v4,
            R.drawable.pub_identify_4_plant_icon_v4,
            R.drawable.pub_identify_4_animal_icon_v4,
            R.drawable.pub_identify_4_car_icon_v4,
            R.drawable.pub_identify_4_ai_painter_icon_v4,
            R.drawable.pub_identify_4_face_age_change_icon_v4,
            R.drawable.pub_identify_4_x_ray_icon_v4,
            R.drawable.pub_identify_4_temperature_measure_icon_v4,
            R.drawable.pub_identify_4_count_icon_v4};

    /*V5样式的图标*/
    private final int[] iconResIdsV5 = {0,
            R.drawable.pub_identify_4_qr_code_icon_v5,
            R.drawable.pub_identify_4_word_icon_v5,
            R.drawable.pub_identify_4_fruit_icon_v5,
            R.drawable.pub_identify_4_plant_icon_v5,
            R.drawable.pub_identify_4_animal_icon_v5,
            R.drawable.pub_identify_4_car_icon_v5,
            R.drawable.pub_identify_4_ai_painter_icon_v5,
            R.drawable.pub_identify_4_face_age_change_icon_v5_special,
            R.drawable.pub_identify_4_x_ray_icon_v5_2,
            R.drawable.pub_identify_4_temperature_measure_icon_v5_2,
            0, 0, 0, 0
    };
    /*V5样式新增的背景*/
    private final int[] extraBgResIds = {
            R.drawable.pub_identify_4_measure_v5_bg,//测量用
            R.drawable.pub_identify_4_radius_15dp_ffffff_bg,//条码识别
            R.drawable.pub_identify_4_radius_15dp_ffffff_bg,//汉字识别
            R.drawable.pub_identify_4_radius_15dp_ffffff_bg,//水果识别
            R.drawable.pub_identify_4_radius_15dp_ffffff_bg,//植物识别
            R.drawable.pub_identify_4_radius_15dp_ffffff_bg,//动物识别
            R.drawable.pub_identify_4_radius_15dp_ffffff_bg,//汽车识别
            R.drawable.pub_identify_4_radius_15dp_ffffff_bg,//AI绘画
            R.drawable.pub_identify_4_radius_10dp_ffff4f79_bg,//人脸/年龄变化
            R.drawable.pub_identify_4_radius_15dp_fffebb6c_to_fffe8b1e_bg,//X射线模拟
            R.drawable.pub_identify_4_radius_15dp_ff10e3a2_to_ff07bf83_bg,//温度测量
            R.drawable.pub_identify_4_count_object_bg_v5,//计数
            0,//拍照领红包
            R.drawable.pub_identify_4_thermal_img_bg_v5,//红外热成像
            R.drawable.pub_identify_4_baidu_ai_paint_img_bg_v5,//百度AI绘画
    };

    /*V6样式的图标*/
    private final int[] iconResIdsV6 = {R.drawable.pub_identify_4_measure_icon_v6,
            R.drawable.pub_identify_4_qr_code_icon_v6,
            R.drawable.pub_identify_4_word_icon_v6,
            R.drawable.pub_identify_4_fruit_icon_v6,
            R.drawable.pub_identify_4_plant_icon_v6,
            R.drawable.pub_identify_4_animal_icon_v6,
            R.drawable.pub_identify_4_car_icon_v6,
            R.drawable.pub_identify_4_ai_painter_icon_v6,
            R.drawable.pub_identify_4_face_age_change_icon_v6,
            R.drawable.pub_identify_4_x_ray_icon_v6,
            R.drawable.pub_identify_4_temperature_measure_icon_v6,
            R.drawable.pub_identify_4_count_icon_v6};
    /*V6号样式的背景*/
    private final int[] bgResIds15dp = {R.drawable.pub_identify_4_radius_15dp_ffb3cdff_to_ffd9e8ff,
            R.drawable.pub_identify_4_radius_15dp_ff84e6c6_to_ffbaf4e5_bg,
            R.drawable.pub_identify_4_radius_15dp_ffb3cdff_to_ffd9e8ff,
            R.drawable.pub_identify_4_radius_15dp_ffffd476_to_ffffecae_bg,
            R.drawable.pub_identify_4_radius_15dp_ff84e6c6_to_ffbaf4e5_bg,
            R.drawable.pub_identify_4_radius_15dp_ffffc0a6_to_ffffe1d2_bg,
            R.drawable.pub_identify_4_radius_15dp_ffd2c8ff_to_ffebe6ff_bg,
            R.drawable.pub_identify_4_radius_15dp_ffd2c8ff_to_ffebe6ff_bg,
            R.drawable.pub_identify_4_radius_15dp_ffffc0a6_to_ffffe1d2_bg,
            R.drawable.pub_identify_4_radius_15dp_ffb3cdff_to_ffd9e8ff,
            R.drawable.pub_identify_4_radius_15dp_ff84e6c6_to_ffbaf4e5_bg,
            R.drawable.pub_identify_4_radius_15dp_ffb3cdff_to_ffd9e8ff,
    };

    /**
     * 各部分对应的名称
     */
    private int[] titleResIds = new int[]{R.string.pub_identify_measure,
            R.string.pub_identify_qr_code_identify,
            R.string.pub_identify_word_identify,
            R.string.pub_identify_fruit_identify,
            R.string.pub_identify_plant_identify,
            R.string.pub_identify_animal_identify,
            R.string.pub_identify_car_identify,
            R.string.pub_identify_ai_painter,
            R.string.pub_identify_face_age_change,
            R.string.pub_identify_X_ray_simulator,
            R.string.pub_identify_temperature_measurement,
            R.string.pub_identify_scan_count};
    /**
     * 各部分对应的type
     */
    private int[] itemTypes = new int[]{7, 1, 2, 3, 4, 5, 6, 10, 9, 8, 11, 12};

    /**
     * 创建实例，styleType决定展示样式，typeIds为逗号分隔的需要显示的type
     */
    public static IdentifyFunctionFragment newInstance(int styleType, String typeIds, boolean isFromAi) {
        // Keys here must match the ones read in onCreateView; "indexStyleType" there defaults to 2
        // if missing.
        Bundle args = new Bundle();
        args.putInt("indexStyleType", styleType);
        args.putString("typeIds", typeIds);
        args.putBoolean("isFromAi", isFromAi);
        IdentifyFunctionFragment fragment = new IdentifyFunctionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_identify_function;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Without arguments the field defaults stand: style 2, no type list (so an empty grid) and
        // isFromAi false.
        if (getArguments() != null) {
            styleType = getArguments().getInt("indexStyleType", 2);
            typeIds = getArguments().getString("typeIds");
            isFromAi = getArguments().getBoolean("isFromAi");
        }

        // Order matters: setupRecyclerView creates the adapter, and bindItemViewTypes pushes items
        // to it only if it already exists, so swapping these steps would leave the grid empty.
        initRecyclerView();
        setupRecyclerView();
        buildItems();
        bindItemViewTypes();

    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
    }

    /**
     * 设置布局
     */
    private void setupRecyclerView() {
        // Style 4 uses three columns with 10dp spacing, style 6 two columns with 10dp, every other
        // style two columns with 15dp. The span values set later in bindItemViewTypes (3 for style
        // 4, 2 otherwise) equal these column counts.
        if (styleType == 4) {
            //三列布局
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(10), 3));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            if (styleType == 6) {
                recyclerView.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(10), 2));
            } else {
                recyclerView.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(15), 2));
            }
        }
        // The adapter reports a clicked item's type, not its row index, so handleItemClick
        // branches on feature types.
        recyclerView.setAdapter(adapter = new IdentifyTypeAdapter2(IdentifyFunctionFragment.this, styleType, new IdentifyTypeAdapter2.TypeClickListener() {
            @Override
            public void onTypeClicked(int position) {
                handleItemClick(position);
            }
        }));

    }


    /**
     * 根据传进来的数组构造Item列表,顺序不能错
     */
    private void buildItems() {
        // Every array is read by the same index i, so titles, icons, backgrounds and itemTypes
        // must keep the same order. For example, i = 9 pairs the X-ray title and icon with type 8.
        List<IdentifyItem> all = new ArrayList<>();
        int[] iconResIds;
        int[] bgResIds;
        if (styleType == 3) {
            iconResIds = iconResIdsV3;
            bgResIds = bgResIds12dp;
        } else if (styleType == 4) {
            iconResIds = iconResIdsV4;
            bgResIds = null;
        } else if (styleType == 5) {
            // Style 5 has 15 icon slots against 12 titles and types, so both arrays are padded
            // with zeros to 15 and the last three slots (indices 12, 13, 14) are filled with types
            // 13, 14 and 15. This overwrites the fields, but a second pass gives the same result
            // because the length is already 15.
            titleResIds = Arrays.copyOf(titleResIds, iconResIdsV5.length);

            itemTypes = Arrays.copyOf(itemTypes, iconResIdsV5.length);

            // length - 3 is index 12. Its icon is 0 in iconResIdsV5 and its background 0 in
            // extraBgResIds, so this item has no image resources from these arrays.
            titleResIds[titleResIds.length - 3] = R.string.pub_identify_take_photos_brought_a_red_envelope;
            itemTypes[itemTypes.length - 3] = 13;

            titleResIds[titleResIds.length - 2] = R.string.pub_identify_thermal_imaging_scanner;
            itemTypes[itemTypes.length - 2] = 14;

            titleResIds[titleResIds.length - 1] = R.string.pub_identify_baidu_ai_paint_desc;
            itemTypes[itemTypes.length - 1] = 15;

            iconResIds = iconResIdsV5;
            bgResIds = extraBgResIds;
        } else if (styleType == 6) {
            iconResIds = iconResIdsV6;
            bgResIds = bgResIds15dp;
        } else {
            iconResIds = iconResIdsV2;
            bgResIds = bgResIds10dp;
        }

        // Style 4 passes null backgrounds, so no background is set. The other styles need a
        // background array at least as long as itemTypes, or indexing throws.
        for (int i = 0; i < itemTypes.length; i++) {
            IdentifyItem queryItem = new IdentifyItem(itemTypes[i], getResources().getString(titleResIds[i]), iconResIds[i]);
            if (bgResIds != null) {
                queryItem.setBgResId(bgResIds[i]);
            }
            all.add(queryItem);
        }
        // The list is created once and cleared on each build so that the adapter keeps referring
        // to the same instance.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        // Items come out in the order of typeIds, not array order. For example "12,7" gives
        // counting first, then measuring. A type listed twice is added twice, and a type with no
        // matching item is ignored.
        if (!StringUtils.isEmpty(typeIds)) {
            //按逗号分隔的type来筛选需要的item
            try {
                String[] split = typeIds.split(",");
                for (int i = 0; i < split.length; i++) {
                    // Empty segments from inputs like "7,,1" or a trailing comma are skipped
                    // instead of failing parseInt.
                    if (StringUtils.isEmpty(split[i])){
                        continue;
                    }
                    // A non-numeric segment throws here. The catch below then stops the build,
                    // keeping only the items added before the bad segment.
                    int type = Integer.parseInt(split[i]);
                    for (IdentifyItem identifyItem : all) {
                        // Type 15 exists only in style 5. It is dropped when the app's "APP_SID"
                        // manifest metadata is missing or empty.
                        if (identifyItem.getType() == type) {
                            //如果是百度AI绘画，且没配置APP_SID，则不显示
                            if (identifyItem.getType() == 15 && StringUtils.isEmpty(AppMetaUtils.readMetaData(getApplicationContext(), "APP_SID"))) {
                                continue;
                            }
                            items.add(identifyItem);
                        }
                    }
                }
            } catch (Exception e) {
                // After a parse failure the method returns with a partial list; bindItemViewTypes
                // still runs afterwards and shows whatever was collected.
                e.printStackTrace();
                return;
            }
        }
    }


    /**
     * 绑定item的type
     */
    private void bindItemViewTypes() {
        // Sets each item's layout resource, span and, for style 5, extra description and
        // title-image data, all keyed by style and feature type.
        for (IdentifyItem item : items) {
            // In the three-column style, only measuring (type 7) gets span 3 and its own layout;
            // all other items use one shared layout with the default span.
            if (styleType == 4) {
                if (item.getType() == 7) {
                    item.setSpan(3);
                    item.setViewType(R.layout.pub_identify_4_item_identify_type_measure_v4);
                } else {
                    item.setViewType(R.layout.pub_identify_4_item_identify_type_v4);
                }
            } else if (styleType == 5) {
                // In style 5, types 7, 12, 14 and 15 become two-span image cards. Each one gets a
                // title image, a width fraction, an aspect-ratio string and a description.
                int type = item.getType();
                if (type == 7
                        || type == 12
                        || type == 14
                        || type == 15
                ) {
                    item.setSpan(2);
                    item.setViewType(R.layout.pub_identify_4_item_layout_img_title_common_type_v5);
                    item.setImgBg(true);
                    // Width fractions and ratio strings differ per type, e.g. 0.256 with
                    // "h,189:43" for measuring versus 0.384 with "h,189:44" for thermal imaging.
                    if (item.getType() == 7) {
                        item.setImgTitleResId(R.drawable.pub_identify_4_measure_title_v5);
                        item.setTitleWidthPercent(0.256f);
                        item.setTitleAspectRatio("h,189:43");
                        item.setDesc(getString(R.string.pub_identify_measure_desc_v5));
                    } else if (item.getType() == 12) {
                        item.setImgTitleResId(R.drawable.pub_identify_4_count_object_title_v5);
                        item.setTitleWidthPercent(0.256f);
                        item.setTitleAspectRatio("h,189:43");
                        item.setDesc(getString(R.string.pub_identify_count_object_desc_v5));
                    } else if (item.getType() == 14) {
                        item.setImgTitleResId(R.drawable.pub_identify_4_thermal_img_title_v5);
                        item.setTitleWidthPercent(0.384f);
                        item.setTitleAspectRatio("h,189:44");
                        item.setDesc(getString(R.string.pub_identify_simulate_thermal_imagery_desc));
                    } else if (item.getType() == 15) {
                        item.setImgTitleResId(R.drawable.pub_identify_4_baidu_ai_paint_img_title_v5);
                        item.setTitleWidthPercent(0.32f);
                        item.setTitleAspectRatio("h,236:43");
                        item.setDesc(getString(R.string.pub_identify_baidu_ai_paint_desc));
                    }
                } else if (item.getType() == 13) {
                    // Type 13 is two-span with a description but uses the general layout, not the
                    // image-card layout.
                    item.setSpan(2);
                    item.setDesc(getString(R.string.pub_identify_get_red_envelope_desc));
                    item.setViewType(R.layout.pub_identify_4_item_layout_general_type_v5);
                } else if (item.getType() == 8
                        || item.getType() == 11) {
                    // Only types 8 and 11 reach this branch, so desc is always set to one of the
                    // two strings. They keep the default span and share the special layout.
                    String desc = null;
                    if (item.getType() == 8) {
                        desc = getString(R.string.pub_identify_x_ray_desc);
                    } else if (item.getType() == 11) {
                        desc = getString(R.string.pub_identify_temperature_measure_desc);
                    }
                    item.setDesc(desc);
                    item.setViewType(R.layout.pub_identify_4_item_layout_special_common_type_v5);
                } else if (item.getType() == 9) {
                    item.setSpan(2);
                    item.setDesc(getString(R.string.pub_identify_face_age_change_desc));
                    item.setViewType(R.layout.pub_identify_4_item_layout_face_age_change_v5);
                } else {
                    item.setViewType(R.layout.pub_identify_4_item_layout_common_type_v5);
                }
            } else if (styleType == 6) {
                // Style 6 gives every item span 2 and one common layout. In its two-column grid
                // that is one item per row.
                item.setSpan(2);
                item.setViewType(R.layout.pub_identify_4_item_layout_common_type_v6);
            } else if (styleType == 3) {
                item.setViewType(R.layout.pub_identify_4_item_identify_type);
            } else {
                // The fallback style widens only the measuring item to two spans; others use the
                // default span.
                if (item.getType() == 7) {
                    item.setSpan(2);
                }
                item.setViewType(R.layout.pub_identify_4_item_identify_type_v2);
            }

        }
        // adapter is set in setupRecyclerView, so this check only matters if that step is skipped
        // or reordered.
        if (adapter != null) {
            adapter.setItems(items);
        }

        // Token ids 1, 2 and 3 are refreshed here with a null callback whenever they have expired,
        // each time items are bound, so the grid does not wait for the results.
        if (AccessTokenManager.getInstance().isTokenExpired(1)) {
            AccessTokenManager.getInstance().requestToken(1, null);
        }

        if (AccessTokenManager.getInstance().isTokenExpired(2)) {
            AccessTokenManager.getInstance().requestToken(2, null);
        }

        if (AccessTokenManager.getInstance().isTokenExpired(3)) {
            AccessTokenManager.getInstance().requestToken(3, null);
        }

    }

    /**
     * 处理项目点击事件
     *
     * @param position 被点击项的type
     */
    private void handleItemClick(int position) {
        // -1 is treated as no valid selection and ignored.
        if (position == -1) {
            return;
        }

        //不需要动态权限
        if (position == 1) {
            // QR scanning and type 15 open straight away without the camera check, as the comment
            // above them states.
            startActivity(new Intent(getContext(), QrCodeActivity.class));
            return;
        }

        if (position == 15) {
            //百度AI绘画
            QfqStatistics.create("AIdraw_function").send();
            // Type 15 sends a statistics event before opening the AI painting activity from the
            // imported SDK.
            startActivity(new Intent(getContext(), BaiduMobAIMainActivity.class));
            return;
        }

        //需要动态权限
        if (hasCameraPermission()) {
            // Types 9 and 10 share one activity, which receives the type to tell face/age change
            // from AI painting.
            if (position == 9
                    || position == 10) {
                //人脸年龄变化、AI绘画
                FaceTransformActivity.start(getContext(), position);
            } else if (position == 7) {
                //测量
                IdentifyManager.getInstance().showMeasureSelectMode(getActivity());
            } else if (position == 8) {
                //X射线模拟
                IdentifyManager.getInstance().openUseFunctionPage(getContext());
            } else if (position == 11) {
                //温度测量
                startActivity(new Intent(getContext(), TemperatureMeasureActivity.class));
            } else if (position == 12) {
                //计数
                IdentifyManager.getInstance().openFeaturePage(getContext());
            } else if (position == 13) {
                // Type 13 only reaches this branch in style 5, the only style that builds it; the
                // same holds for type 14 below.
                startActivity(new Intent(getContext(), CheckinRewardActivity.class));
            } else if (position == 14) {
                // The guide dialog is shown only when the manager asks for it; otherwise the
                // manager handles the thermal feature directly, with true as the second argument.
                if (ThermalGuideManager.getInstance().shouldShowGuide()) {
                    ThermalGuideDialog dialog = new ThermalGuideDialog();
                    // Showing is skipped when the fragment is detached or its child manager is
                    // destroyed, since showing would fail then. A new dialog instance is never
                    // already added, so the last check always passes here.
                    if (isAdded() && !getChildFragmentManager().isDestroyed()
                            && !dialog.isAdded()) {
                        dialog.show(getChildFragmentManager(), "thermalImageGuide");
                    }
                } else {
                    ThermalGuideManager.getInstance().showGuide(getContext(), true);
                }
            } else if (position == 2) {
                OcrCaptureActivity.start(getContext());
            } else {
                // Types 3, 4, 5 and 6, plus any other type not handled above, use the generic
                // recognition entry. The type list it gets depends on whether the fragment was
                // opened from the AI entry.
                int[] targetTypeIds = isFromAi ? IdentifyManager.cachedTypeIds : IdentifyManager.defaultTypeIds;
                IdentifyManager.getInstance().openIdentifyIfAllowed(getContext(), position, targetTypeIds);
            }

        } else {
            // The clicked type is captured so the action can be repeated after the user grants
            // permission.
            requestCameraPermission(position);
        }
    }

    // ==================== 权限申请相关 ====================

    /**
     * 检查相机权限
     */
    private boolean hasCameraPermission() {
        // Checks only the camera permission; any other permission a feature may need is not
        // checked here.
        return PermissionUtils.isGranted("CAMERA");
    }

    /**
     * 请求相机权限
     */
    private void requestCameraPermission(final int position) {
        // One dialog instance is reused across clicks, and its callback is replaced on each
        // request, so the most recently clicked type is the one run after a grant.
        if (this.permissionDialog == null) {
            this.permissionDialog = new CameraPermissionTipDialog();
        }

        permissionDialog.setPermissionCallback(new BooleanCallback() {
            @Override
            public void onResult(boolean granted) {
                // A denial does nothing. The re-call checks permission again and opens the feature
                // only if the permission is granted.
                if (granted) {
                    //权限申请成功
                    handleItemClick(position);
                }
            }
        });

        // The dialog is not shown again while it is already on screen, and not when the fragment
        // is detached or its child manager is destroyed. Even then the callback was already
        // replaced, so a later grant runs the newest type.
        if (this.isAdded() && !this.getChildFragmentManager().isDestroyed()
                && !permissionDialog.isAdded()) {
            this.permissionDialog.show(this.getChildFragmentManager(), "cameraPermissionTip");
        }

    }
}
