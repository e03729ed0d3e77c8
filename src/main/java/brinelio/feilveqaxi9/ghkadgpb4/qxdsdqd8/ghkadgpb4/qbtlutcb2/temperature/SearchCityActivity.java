/*
 * Lets the user pick a city from a grid of hot cities headed by a current-location entry, from
 * keyword search results, or by locating the device, and hands the choice back to the caller.
 * initView reads the intent extras, binds views, wires the listeners, then init sets up both lists
 * and fetches the hot cities. A search swaps the hot-city panel for the result panel through one
 * shared ConstraintSet, and cancel swaps back or closes the screen. A location fix flows from a
 * one-shot LocationManager listener into a background reverse geocode that rewrites the first grid
 * item. Every pick ends in setResultAndFinish with result code 5001.
 */
package brinelio.feilveqaxi9.ghkadgpb4.qxdsdqd8.ghkadgpb4.qbtlutcb2.temperature;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.ui.base.BaseActivity;
import app.weather.identify.R;
import app.weather.identify.model.CityItem;
import app.weather.identify.model.CityListResponse;
import app.identify.adapter.SearchCityAdapter;
import app.identify.adapter.HotCityAdapter;
import app.ui.dialog.loading.LoadingDialog;
import app.ui.dialog.measure.LocationPermissionDialog;
import app.decoration.GridEdgeSpacingDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import listener.CityClickListener;

import callback.AdCallback;

import app.annotations.BundleTag;

import app.ai.ConfigManager2;

import app.reward.DialogConfig;

import sdk.core.AccountManager;
import sdk.core.ApiCallback;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 搜索城市页面
 * 支持搜索城市、热门城市和当前定位城市
 */
public class SearchCityActivity extends BaseActivity {
    
    /**
     * Read from the intent; when true, initView asks for an interstitial ad once the screen is
     * fully set up.
     */
    private boolean loadInterAd;
    private ImageView ivSearchIcon;
    private TextView tvCancel;
    private LinearLayout llHotCity;
    private RecyclerView rvHotCity;
    private RelativeLayout rlSearchResult;
    private RecyclerView rvSearchResult;
    private TextView tvNoResult;
    private ConstraintLayout clParent;
    private EditText etSearch;
    private HotCityAdapter hotCityAdapter;
    private SearchCityAdapter searchResultAdapter;
    private LocationManager locationManager;
    private LocationListener locationListener;
    private LocationPermissionDialog locationDialog;
    private LoadingDialog loadingDialog;
    /**
     * While this is empty, tapping the location entry starts locating instead of returning a
     * result; it comes from the intent or is filled in later by reverseGeocode.
     */
    private String currentLocationCityName;
    /**
     * Cloned from clParent in bindViews, so it must exist before any panel switch in onCancelClick
     * or searchCity.
     */
    private ConstraintSet constraintSet;
    /**
     * Backing list given to the hot-city adapter; after showHotCities, index 0 is the type-1
     * location item, which reverseGeocode relies on when it updates the first entry.
     */
    private List<CityItem> cityItems;
    /**
     * Kept as strings; they start from the intent extras, are replaced by geocoded values, and are
     * returned only with a type-1 result.
     */
    private String latitude;
    private String longitude;

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_search_city;
    }

    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {
        if (getIntent() != null) {
            currentLocationCityName = getIntent().getStringExtra("currentLocationCityName");
            latitude = getIntent().getStringExtra("latitude");
            longitude = getIntent().getStringExtra("longitude");
            loadInterAd = getIntent().getBooleanExtra("loadInterAd", false);
        }
        bindViews();
        initListeners();
        init();
        if (loadInterAd) {
            showInteractionAd();
        }
    }

    private void bindViews() {
        clParent = findViewById(R.id.cl_parent);
        ivSearchIcon = findViewById(R.id.iv_search_icon);
        etSearch = findViewById(R.id.et_search);
        tvCancel = findViewById(R.id.tv_cancel);
        llHotCity = findViewById(R.id.ll_hot_city);
        rvHotCity = findViewById(R.id.rv_hot_city);
        rlSearchResult = findViewById(R.id.rl_search_result);
        rvSearchResult = findViewById(R.id.rv_search_result);
        tvNoResult = findViewById(R.id.tv_no_result);
        
        constraintSet = new ConstraintSet();
        // The clone snapshots the children's current constraints and visibilities; each later
        // setVisibility plus applyTo edits this same snapshot rather than starting fresh.
        constraintSet.clone(clParent);
    }

    private void initListeners() {
        QfqFunctionUtil.setClickEvent(tvCancel, this::onCancelClick);
        QfqFunctionUtil.setClickEvent(ivSearchIcon, this::onSearchClick);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed (returns true) even when the keyword is empty, so
                // the IME does nothing further; any other action returns false and keeps its
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (etSearch != null) {
                        String keyword = etSearch.getText().toString().trim();
                        if (!StringUtils.isEmpty(keyword)) {
                            // 隐藏键盘
                            KeyboardUtils.hideSoftInput(SearchCityActivity.this);
                            searchCity(keyword);
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.pub_identify_search_city_hint));
                        }
                    }

                    return true;
                }

                return false;
            }
        });
    }

    private void init() {
        locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

        // The span count of 3 here must match the column count passed to GridEdgeSpacingDecoration
        // below, or the edge spacing is computed for the wrong columns.
        rvHotCity.setLayoutManager(new GridLayoutManager(this, 3));
        hotCityAdapter = new HotCityAdapter();
        hotCityAdapter.setListener(new CityClickListener() {
            @Override
            public void onCityClicked(CityItem cityItem) {
                if (cityItem != null) {
                    // Type 1 is the location entry and type 2 a hot city, both assigned in
                    // showHotCities.
                    if (cityItem.getType() == 1) {
                        if (StringUtils.isEmpty(currentLocationCityName)) {
                            // Locating starts directly only when fine location is granted and GPS
                            // is on; if either check fails, the permission tip dialog is shown
                            // instead.
                            if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                                showLoadingDialog();
                                startLocationUpdates();
                            } else {
                                showLocationPermissionTip();
                            }
                        } else {
                            // A known location is returned with locationId -1 and the stored
                            // coordinates.
                            setResultAndFinish(1, -1, currentLocationCityName, latitude, longitude);
                        }
                    } else if (cityItem.getType() == 2) {
                        // Hot cities return their id and name only; coordinates are passed as
                        // null.
                        setResultAndFinish(2, cityItem.getLocationId(), cityItem.getLocationName(), null, null);
                    }
                }
            }
        });
        rvHotCity.setAdapter(hotCityAdapter);
        // 处理网格布局间距
        rvHotCity.addItemDecoration(new GridEdgeSpacingDecoration(SizeUtils.dp2px(10), 3, false));

        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        //搜索结果城市适配器
        searchResultAdapter = new SearchCityAdapter();
        searchResultAdapter.setListener(new CityClickListener() {
            @Override
            public void onCityClicked(CityItem cityItem) {
                if (cityItem != null) {
                    // Search results return as type 3, again without coordinates.
                    setResultAndFinish(3, cityItem.getLocationId(), cityItem.getLocationName(), null, null);
                }
            }
        });
        rvSearchResult.setAdapter(searchResultAdapter);
        rvSearchResult.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        //查询热门城市数据
        loadHotTopicCities();
    }

    /**
     * While results are showing, cancel restores the hot-city panel; otherwise it closes the
     * screen with no result set.
     */
    private void onCancelClick() {
        // Every switch between the two panels goes through this same set and applyTo, so the
        // view's visibility is the one the set holds.
        if (rlSearchResult.getVisibility() == View.VISIBLE) {
            //搜索中,此时点击取消需要恢复热门城市页面
            constraintSet.setVisibility(rlSearchResult.getId(), View.GONE);
            constraintSet.setVisibility(llHotCity.getId(), View.VISIBLE);
            constraintSet.applyTo(clParent);
            if (searchResultAdapter != null) {
                // Clearing both the list and the text box means the next search starts from an
                // empty list and an empty input.
                searchResultAdapter.clearCities();
            }
            //edittext清空内容
            etSearch.setText("");
        } else {
            //默认
            finish();
        }
    }

    private void loadHotTopicCities() {
        // The loading dialog is dismissed in showHotCities, which both callbacks reach, so the
        // dialog closes on success and on error alike.
        showLoadingDialog();
        ConfigManager2.getInstance().queryHotTopicCities(new ApiCallback.JsonCallback<CityListResponse>() {
            @Override
            public Class<CityListResponse> getClazz() {
                return CityListResponse.class;
            }

            @Override
            public void onError(String errorMsg) {
                if (!StringUtils.isEmpty(errorMsg)) {
                    ToastUtils.showShort(errorMsg);
                }

                //页面显示兜底数据
                showHotCities(null);
            }

            @Override
            public void onSuccess(CityListResponse data) {
                showHotCities(data);
            }
        });
    }

    /**
     * Rebuilds cityItems in place: hot cities are tagged type 2 with the hot-city item layout,
     * then the location item is inserted at index 0; for example, six returned cities give seven
     * items with the location first, and an empty or null response gives one item.
     */
    private void showHotCities(CityListResponse data) {
        if (cityItems == null) {
            cityItems = new ArrayList<>();
        }
        cityItems.clear();
        if (data != null && data.getResult() != null && data.getResult().size() > 0) {
            for (CityItem item : data.getResult()) {
                item.setType(2);
                item.setViewType(R.layout.pub_identify_4_item_layout_hot_city);
                cityItems.add(item);
            }
        }
        CityItem cityItem = new CityItem();
        cityItem.setType(1);//当前定位
        // The name may be null here; the click handler then treats the entry as not yet located.
        cityItem.setCityName(currentLocationCityName);
        cityItem.setViewType(R.layout.pub_identify_4_item_layout_location);
        cityItems.add(0, cityItem);

        hotCityAdapter.setCities(cityItems);
        dismissLoadingDialog();
    }

    private void onSearchClick() {
        // Same checks as the IME search path, except that the keyboard is not hidden here.
        String keyword = etSearch.getText().toString().trim();
        if (StringUtils.isEmpty(keyword)) {
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_search_city_hint));
            return;
        }
        // 实现搜索功能
        searchCity(keyword);
    }

    private void searchCity(String keyword) {
        showLoadingDialog();
        // Old results are cleared before the request, so stale rows never show beside a new
        // result.
        if (searchResultAdapter != null) {
            searchResultAdapter.clearCities();
        }
        ConfigManager2.getInstance().queryLocation(keyword, new ApiCallback.JsonCallback<CityListResponse>() {
            @Override
            public Class<CityListResponse> getClazz() {
                return CityListResponse.class;
            }

            @Override
            public void onError(String errorMsg) {
                // On error the panels are left as they were; only the toast and dialog dismissal
                // happen.
                if (!StringUtils.isEmpty(errorMsg)) {
                    ToastUtils.showShort(errorMsg);
                }
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(CityListResponse data) {
                //此时切换到搜索城市结果列表
                constraintSet.setVisibility(llHotCity.getId(), View.GONE);
                constraintSet.setVisibility(rlSearchResult.getId(), View.VISIBLE);
                constraintSet.applyTo(clParent);
                // An empty or missing result shows the no-result text, and the adapter keeps the
                // list that was cleared before the request.
                if (data != null && data.getResult() != null && data.getResult().size() > 0) {
                    rvSearchResult.setVisibility(View.VISIBLE);
                    tvNoResult.setVisibility(View.GONE);
                    searchResultAdapter.setCities(data.getResult());
                } else {
                    rvSearchResult.setVisibility(View.GONE);
                    tvNoResult.setVisibility(View.VISIBLE);
                }
                dismissLoadingDialog();
            }
        });
    }

    private void showLocationPermissionTip() {
        // The dialog is created once and reused; its listener acts only on success, starting the
        // loading dialog and location updates.
        if (locationDialog == null) {
            locationDialog = new LocationPermissionDialog();
            locationDialog.setResultListener(new LocationPermissionDialog.ResultListener() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        //权限申请成功，开始定位
                        showLoadingDialog();
                        startLocationUpdates();
                    }
                }
            });
        }
        //弹出提示框
        if (!getSupportFragmentManager().isDestroyed()) {
            if (!locationDialog.isAdded()) {
                locationDialog.show(getSupportFragmentManager(), "locationPermissionTip");
            }
        }
    }

    /**
     * Callers reach this only after the permission check in the location-entry click handler or
     * after the permission dialog reports success.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        // 获取位置提供者
        List<String> providers = locationManager.getProviders(true);
        String provider = "";

        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        }
        // 网络定位可用时优先使用网络定位
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        }
        // The listener removes itself after the first callback, so each call yields at most one
        // fix and one geocode.
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                if (location != null) {
                    String latitudeLog = "latitude--->" + location.getLatitude();
                    double longitude = location.getLongitude();
                    String longitudeLog = "longitude--->" + longitude;

                    //解析经纬度对应的地址
                    reverseGeocode(location);
                }

                // 停止位置更新
                locationManager.removeUpdates(locationListener);
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {

            }

            @Override
            public void onProviderEnabled(@NonNull String s) {

            }

            @Override
            public void onProviderDisabled(@NonNull String s) {

            }
        };

        // Zero minimum time and distance request the first fix as soon as the provider has one.
        locationManager.requestLocationUpdates(provider, 0, 0, locationListener);
    }

    private void reverseGeocode(Location location) {
        if (location != null) {
            // getFromLocation blocks on a lookup, so it runs on an IO thread; only the first
            // address is requested.
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<Address>>() {
                @Override
                public List<Address> doInBackground() throws Throwable {
                    Geocoder geocoder = new Geocoder(SearchCityActivity.this, Locale.getDefault());
                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    return addresses;
                }

                @Override
                public void onSuccess(List<Address> result) {
                    dismissLoadingDialog();
                    // An empty or null address list falls through to the failure toast after the
                    // loading dialog is dismissed.
                    if (result != null && result.size() > 0) {
                        Address address = result.get(0);
                        if (address != null) {
                            String addressLog = "address--->" + address.toString();
                            // The update only applies when the first grid item is still the type-1
                            // location entry.
                            if (cityItems != null && cityItems.size() > 0) {
                                CityItem cityItem = cityItems.get(0);
                                if (cityItem != null && cityItem.getType() == 1) {
                                    // An empty locality leaves the previous name, so the entry may
                                    // keep a null name while the coordinates below are still
                                    // updated.
                                    if (!StringUtils.isEmpty(address.getLocality())) {
                                        cityItem.setCityName(address.getLocality());
                                        currentLocationCityName = address.getLocality();
                                    }
                                    try {
                                        latitude = String.valueOf(address.getLatitude());
                                        longitude = String.valueOf(address.getLongitude());
                                        cityItem.setmLatitude(latitude);
                                        cityItem.setmLongitude(longitude);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (hotCityAdapter != null) {
                                        // The payload makes the adapter rebind only position 0
                                        // instead of the whole grid.
                                        hotCityAdapter.notifyItemChanged(0, "更新定位信息");
                                    }
                                }
                            }
                            // Returning here skips the failure toast; reaching the toast means no
                            // usable address was found.
                            return;
                        }
                    }
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_get_location_fail));
                }

                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);
                    // A geocoder exception ends the same way as an empty result: dialog dismissed
                    // and failure toast shown.
                    dismissLoadingDialog();
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_get_location_fail));
                }
            });
        }
    }

    /**
     * Result code 5001 with type 1 (location), 2 (hot city) or 3 (search result); locationId is -1
     * for type 1, and the coordinates are null for types 2 and 3.
     */
    private void setResultAndFinish(int type, int locationId, String locationName, String latitude, String longitude) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("locationId", locationId);
        intent.putExtra("locationName", locationName);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        setResult(5001, intent);
        finish();
    }

    private void showInteractionAd() {
        // The ad is requested only for a logged-in account with an ad platform present, and its
        // response is ignored.
        if (!AccountManager.getInstance().isLoggedIn()) return;

        if (AccountManager.getAdPlatform() != null) {
            DialogConfig config = new DialogConfig(this);
            config.setTitle("clickTab_interaction");
            AccountManager.getAdPlatform().loadInterstitialAd(config, new AdCallback.ActionCallback() {

                @Override
                public void onResponse(boolean b, String codeId) {

                }
            });
        }
    }

    private void showLoadingDialog() {
        // One dialog instance is shared by the hot-city, search and location flows; isAdded
        // prevents a second show when these overlap.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        if (!getSupportFragmentManager().isDestroyed()) {
            if (!loadingDialog.isAdded()) {
                loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
            }
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            // Dismissal is skipped once the fragment manager is destroyed, for example when a
            // callback arrives after the screen has closed.
            if (!getSupportFragmentManager().isDestroyed()) {
                loadingDialog.dismiss();
            }
        }
    }
}
