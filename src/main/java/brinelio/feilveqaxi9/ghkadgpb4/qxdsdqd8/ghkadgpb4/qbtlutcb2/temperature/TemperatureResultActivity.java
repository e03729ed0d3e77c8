/*
 * Shows measured weather for one place: three tabs switch between temperature, air-pressure and
 * humidity fragments, and a banner lists weather index items that open a dialog. Startup shows a
 * loading dialog, then either takes one location fix, reverse-geocodes it and queries weather by
 * coordinates, or queries at once with default coordinates. Returning from the city search screen
 * queries again, either by coordinates or by location id. All queries end in updateWeatherViews,
 * which feeds the fragments and the banner. latitude, longitude, currentCity, locationId and
 * forceRefresh are shared between these paths and decide when a new query is sent.
 */
package brinelio.feilveqaxi9.ghkadgpb4.qxdsdqd8.ghkadgpb4.qbtlutcb2.temperature;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.youth.banner.Banner;

import app.annotations.BundleTag;
import app.ai.ConfigManager2;
import app.ui.base.BaseActivity;
import app.tools.identify.R;
import app.tools.identify.model.WeatherInfo;
import app.model3.WeatherItem;
import app.identify.adapter.WeatherBannerAdapter;
import app.ui.dialog.loading.LoadingDialog;
import app.ui.dialog.measure.WeatherIndexDialog;
import app.identify.fragment.AirPressureFragment;
import app.identify.fragment.HumidityFragment;
import app.identify.fragment.TemperatureFragment;
import app.util3.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import sdk.core.ApiCallback;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Layout, status bar colour and initView are hooks called by BaseActivity. initView runs
 * findViews, bindClick and init in that order, because the later steps use the views found first.
 */
public class TemperatureResultActivity extends BaseActivity {
    private static final String TAG = "TemperatureResult";

    /**
     * Created on first use. init shows it, and every weather query callback dismisses it, whether
     * the query succeeds or fails.
     */
    private LoadingDialog loadingDialog;
    private WeatherInfo weatherInfo;
    private WeatherIndexDialog weatherIndexDialog;
    private LocationManager locationManager;
    /**
     * Coordinates are kept as strings and start at fixed defaults. A geocoded fix or the search
     * screen's result replaces them. Every coordinate query reads them, and openSearchCity passes
     * them on.
     */
    private String latitude = "22.99657";
    private String longitude = "113.32713";
    /**
     * Assigned only in startLocationUpdates, so it stays null when permission or GPS is missing.
     * onDestroy checks it before removing updates.
     */
    private LocationListener locationListener;
    // With no fix in time (e.g. indoors) the updates stop and the default coordinates are queried.
    private final Runnable noFixFallback = () -> {
        locationManager.removeUpdates(locationListener);
        fetchWeather(null, null, null, latitude, longitude);
    };
    /**
     * Set from the geocoded locality or from a name picked on the search screen. onActivityResult
     * compares it with the picked name to skip a query for the same city.
     */
    private String currentCity;
    // 定位到的城市id
    private String locationId;

    // fragment
    private TemperatureFragment temperatureFragment;
    private AirPressureFragment airPressureFragment;
    private HumidityFragment humidityFragment;
    /**
     * The order matters: positions 0, 1 and 2 must match the tab ids handled in the tab listener.
     */
    private List<Fragment> fragments;

    // weatherIndex
    private Banner indexBanner;
    private WeatherBannerAdapter bannerAdapter;
    /**
     * topItems holds the first three index entries for the banner. indexItems holds the first
     * seven for the index dialog.
     */
    private List<WeatherItem> topItems;
    private List<WeatherItem> indexItems;

    private boolean resultLoaded = false;

    // 从搜索城市页返回后需要强制刷新
    private boolean forceRefresh = false;

    private ImageView backButton;
    private TextView areaText;
    private TextView changeText;
    private RadioGroup tabGroup;
    private RadioButton thermometerRadio;
    private RadioButton airPressureRadio;
    private RadioButton humidityRadio;
    private FrameLayout fragmentContainer;
    private TextView remeasureText;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_temperature_result;
    }

    @Override
    public int getStatusBarColor() {
        return android.graphics.Color.BLACK;
    }

    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {
        findViews();
        bindClick();
        init();
    }

    /**
     * This order matters: the location manager and banner are set up before loading starts, and
     * the fragments are added before any query result can reach them.
     */
    private void init() {
        locationManager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);

        // banner
        bannerAdapter = new WeatherBannerAdapter(topItems);
        indexBanner.setAdapter(bannerAdapter);
        bannerAdapter.setClickListener(new WeatherBannerAdapter.OnBannerClickListener() {
            @Override
            public void onBannerClicked() {
                showIndexDialog();
            }
        });

        QfqStatistics.create("measureTemper_function")
                .params("measureTemper_function_desc", "resultPge")
                .send();

        // fragments
        if (temperatureFragment == null) {
            temperatureFragment = new TemperatureFragment();
        }
        if (airPressureFragment == null) {
            airPressureFragment = new AirPressureFragment();
        }
        if (humidityFragment == null) {
            humidityFragment = new HumidityFragment();
        }
        // Existing instances are reused if init runs again. The list is cleared and refilled so it
        // always holds exactly these three fragments, in tab order.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        fragments.add(temperatureFragment);
        fragments.add(airPressureFragment);
        fragments.add(humidityFragment);
        // Adds all three fragments to the container, shows position 0 (temperature) and hides the
        // other two.
        FragmentUtils.add(getSupportFragmentManager(), fragments, fragmentContainer.getId(), 0);

        // Shown before either branch, because both branches end in fetchWeather, whose callbacks
        // dismiss it.
        showLoading();

        // Both fine-location permission and an enabled GPS provider are needed to wait for a fix.
        // Otherwise the default coordinates are queried right away.
        if (PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION")
                && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            startLocationUpdates();

            QfqStatistics.create("measureTemper_function")
                    .params("measureTemper_function_desc", "location_permission_granted")
                    .send();
        } else {
            fetchWeather(null, null, null, latitude, longitude);
        }
    }

    private void findViews() {
        backButton = findViewById(R.id.iv_back);
        areaText = findViewById(R.id.tv_area);
        changeText = findViewById(R.id.tv_change);
        tabGroup = findViewById(R.id.rg_group);
        thermometerRadio = findViewById(R.id.rb_thermometer);
        airPressureRadio = findViewById(R.id.rb_air_pressure);
        humidityRadio = findViewById(R.id.rb_humidity);
        fragmentContainer = findViewById(R.id.fl_container);
        indexBanner = findViewById(R.id.weather_index_banner);
        remeasureText = findViewById(R.id.tv_remeasure);
    }

    private void bindClick() {
        // Back and remeasure both return to the measure screen. The area text and the change text
        // both open city search.
        QfqFunctionUtil.setClickEvent(backButton, () -> onBackClick());

        QfqFunctionUtil.setClickEvent(changeText, () -> onChangeClick());

        QfqFunctionUtil.setClickEvent(areaText, () -> onAreaClick());

        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // 更新选中和未选中的字号
                if (radioGroup != null) {
                    // The checked tab gets text size 18 and every other radio child gets 16.
                    // Non-RadioButton children are skipped.
                    for (int i = 0; i < radioGroup.getChildCount(); i++) {
                        View childView = radioGroup.getChildAt(i);
                        if (childView instanceof RadioButton) {
                            RadioButton radioButton = (RadioButton) childView;
                            if (radioButton.getId() == checkedId) {
                                radioButton.setTextSize(18);
                            } else {
                                radioButton.setTextSize(16);
                            }
                        }
                    }
                }

                // 切换fragment
                int index = -1;
                // Maps tab ids to positions in fragments: thermometer is 0, air pressure is 1,
                // humidity is 2. Any other id leaves -1, and the displayed fragment stays the
                // same.
                if (checkedId == R.id.rb_thermometer) {
                    index = 0;
                } else if (checkedId == R.id.rb_air_pressure) {
                    index = 1;
                } else if (checkedId == R.id.rb_humidity) {
                    index = 2;
                }
                if (index != -1 && fragments != null && index < fragments.size()) {
                    FragmentUtils.showHide(index, fragments);
                }

                // The tab-click event is sent on every check change, even when no fragment was
                // switched.
                QfqStatistics.create("measureTemper_function")
                        .params("measureTemper_function_desc", "clickTab")
                        .send();
            }
        });

        QfqFunctionUtil.setClickEvent(remeasureText, () -> onRemeasureClick());
    }

    private void onBackClick() {
        QfqStatistics.create("measureTemper_function")
                .params("measureTemper_function_desc", "clickback")
                .send();

        returnToMeasure();
    }

    private void onRemeasureClick() {
        QfqStatistics.create("measureTemper_function")
                .params("measureTemper_function_desc", "remeasureTemper")
                .send();

        returnToMeasure();
    }

    private void onAreaClick() {
        openSearchCity();
    }

    private void onChangeClick() {
        openSearchCity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @BundleTag Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5000 is the request code used by openSearchCity. Only result code 5001 is handled; any
        // other result is ignored.
        if (requestCode == 5000 && resultCode == 5001) {
            if (data != null) {
                // type 1 carries coordinates and a name, and types 2 and 3 carry a location id. A
                // missing extra reads as -1 and matches neither branch.
                int result = data.getIntExtra("type", -1);
                int locationIdDto = data.getIntExtra("locationId", -1);
                String locationName = data.getStringExtra("locationName");
                String tempLat = data.getStringExtra("latitude");
                String tempLon = data.getStringExtra("longitude");
                // 更新current位置
                if (result == 1) {
                    // Both coordinates must be non-empty. Otherwise the pick is ignored and the
                    // stored coordinates stay as they are.
                    if (!StringUtils.isEmpty(tempLat) && !StringUtils.isEmpty(tempLon)) {
                        latitude = tempLat;
                        longitude = tempLon;

                        // With no city yet, the query always runs. Otherwise it runs only for a
                        // different non-empty name or when forceRefresh is set. For example,
                        // picking the current city again queries only if an earlier id pick set
                        // forceRefresh, and that flag is then cleared.
                        if (StringUtils.isEmpty(currentCity)) {
                            currentCity = locationName;
                            fetchWeather(null, null, null, latitude, longitude);
                        } else {
                            if (!StringUtils.isEmpty(locationName) && (!currentCity.equals(locationName) || forceRefresh)) {
                                forceRefresh = false;
                                fetchWeather(null, null, null, latitude, longitude);
                            }
                        }
                    }
                } else if (result == 2 || result == 3) {
                    // An absent id (-1) leaves everything unchanged.
                    if (locationIdDto != -1) {
                        if (StringUtils.isEmpty(locationId)) {
                            locationId = "" + locationIdDto;
                            forceRefresh = true;
                            fetchWeather(locationId, locationName, null, null, null);
                        } else {
                            String tempId = "" + locationIdDto;
                            // Picking the id already shown returns without a query and without
                            // touching forceRefresh.
                            if (locationId.equals(tempId)) {
                                return;
                            }

                            locationId = tempId;
                        }
                        // Marks that the next coordinate pick must query even if its name equals
                        // currentCity, since the shown data now comes from an id query.
                        forceRefresh = true;
                        fetchWeather(locationId, locationName, null, null, null);
                    }
                }
            }

        }
    }

    /**
     * Callers pass either an id and name or a latitude and longitude, with the rest null; language
     * is null in every call here. The query goes through ConfigManager2, and the callback parses
     * the response into WeatherInfo.
     */
    private void fetchWeather(String id, String name, String language, String lat, String lon) {
        ConfigManager2.getInstance().queryWeatherIndex(id, name, language, lat, lon, new ApiCallback.JsonCallback<WeatherInfo>() {
            @Override
            public Class<WeatherInfo> getClazz() {
                return WeatherInfo.class;
            }

            @Override
            public void onSuccess(WeatherInfo weatherIndex) {
                // A null body keeps the previous weatherInfo and views, but the loading dialog is
                // still dismissed.
                if (weatherIndex != null) {
                    weatherInfo = weatherIndex;
                    updateWeatherViews();
                }

                dismissLoading();
            }

            @Override
            public void onError(String errorMsg) {
                dismissLoading();
                // An empty error message only closes the dialog, with no toast.
                if (!StringUtils.isEmpty(errorMsg)) {
                    ToastHelper.showToast(errorMsg);
                }
            }
        });
    }

    /**
     * 通过经纬度获取城市名称
     * @param location  地址
     */
    private void resolveAddress(Location location) {
        if (location != null) {
            // IO线程
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<Address>>() {
                @Override
                public List<Address> doInBackground() throws Throwable {
                    //反地理编码
                    Geocoder geoCoder = new Geocoder(TemperatureResultActivity.this, Locale.getDefault());
                    return geoCoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                }

                @Override
                public void onSuccess(List<Address> address) {
                    // Runs on the main thread, so it may update areaText directly. The locality is
                    // used only when non-empty.
                    if (address != null && address.size() > 0) {
                        Address ad = address.get(0);
                        if (ad != null) {
                            if (!StringUtils.isEmpty(ad.getLocality())) {
                                currentCity = ad.getLocality();
                                areaText.setText(ad.getLocality());
                            }
                            // The stored coordinates are taken from the returned address, not from
                            // the raw fix.
                            latitude = String.valueOf(ad.getLatitude());
                            longitude = String.valueOf((ad.getLongitude()));

                            QfqStatistics.create("measureTemper_function")
                                    .params("measureTemper_function_desc", "showDate_success")
                                    .send();
                        }
                    }

                    // The query runs even when no address came back, using whatever coordinates
                    // are held then.
                    fetchWeather(null, null, null, latitude, longitude);
                }

                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);
                    // A geocoder failure still produces a weather query, with the previously held
                    // coordinates.
                    fetchWeather(null, null, null, latitude, longitude);
                }
            });

        }
    }

    private void updateWeatherViews() {
        if (weatherInfo != null) {
            // The id comes from the response, so a later search result is compared against the id
            // the server returned.
            locationId = weatherInfo.getLocationId();
            if (weatherInfo.getResult() != null) {
                if (!StringUtils.isEmpty(weatherInfo.getResult().getCity())) {
                    // The area label falls back from the result's city, to the location name, to
                    // blank.
                    areaText.setText(weatherInfo.getResult().getCity());
                } else if (!StringUtils.isEmpty(weatherInfo.getLocationName())){
                    areaText.setText(weatherInfo.getLocationName());
                } else {
                    areaText.setText("");
                }

                // Each fragment is updated only once it is attached. A query that finishes earlier
                // leaves that fragment without data until the next query.
                if (temperatureFragment != null && temperatureFragment.isAdded()) {
                    temperatureFragment.updateTemperature(weatherInfo.getResult().getTemperature());
                }
                if (airPressureFragment != null && airPressureFragment.isAdded()) {
                    airPressureFragment.setAirPressureData(weatherInfo.getResult().getAir_press());
                }
                if (humidityFragment != null && humidityFragment.isAdded()) {
                    humidityFragment.updateHumidity(weatherInfo.getResult().getHumidity());
                }
            }

            if (weatherInfo.getWeatherFacts() != null
                    && weatherInfo.getWeatherFacts().getData() != null
                    && weatherInfo.getWeatherFacts().getData().getCondition() != null) {
                if (temperatureFragment != null && temperatureFragment.isAdded()) {
                    temperatureFragment.updateBodyFeeling(weatherInfo.getWeatherFacts().getData().getCondition().getRealFeel());
                }
            } else {
                temperatureFragment.updateBodyFeeling(null);
            }
        }

        if (weatherInfo != null && weatherInfo.getResult() != null && weatherInfo.getResult().getIndex() != null) {
            List<WeatherItem> all = new ArrayList<>();
            // Entries keep the map's iteration order. Each item receives its key so the banner and
            // dialog can tell entries apart.
            for (Map.Entry<String, WeatherItem> entry : weatherInfo.getResult().getIndex().entrySet()) {
                WeatherItem weatherItem = entry.getValue();
                if (weatherItem != null) {
                    weatherItem.setKey(entry.getKey());
                }
                // Null values are still added, so positions in both lists match the map's entries.
                all.add(weatherItem);
            }

            if (topItems == null) {
                topItems = new ArrayList<>();
            }
            topItems.clear();

            if (indexItems == null) {
                indexItems = new ArrayList<>();
            }
            indexItems.clear();

            // With 9 entries, indices 0 to 2 go into both lists and 3 to 6 only into indexItems.
            // The loop stops at index 7, giving three banner items and seven dialog items.
            for (int i = 0; i < all.size(); i++) {
                if (i < 3) {
                    topItems.add(all.get(i));
                }

                if (i < 7) {
                    indexItems.add(all.get(i));
                } else {
                    break;
                }
            }

            // The adapter receives the refilled topItems list and then redraws the banner.
            if (bannerAdapter != null) {
                bannerAdapter.setDatas(topItems);
                bannerAdapter.notifyDataSetChanged();
            }
        }

    }

    private void returnToMeasure() {
        // A new measure screen is started and this one finishes, so going back does not return to
        // this result. The extra asks the measure screen to load an interstitial ad.
        Intent intent = new Intent(this, TemperatureMeasureActivity.class);
        intent.putExtra("loadInterAd", true);
        startActivity(intent);
        finish();
    }

    private void openSearchCity() {
        QfqStatistics.create("measureTemper_function")
                .params("measureTemper_function_desc", "changeCity")
                .send();

        // Passes the current city and coordinates so the search screen can offer them. Its answer
        // arrives in onActivityResult under request code 5000.
        Intent intent = new Intent(this, SearchCityActivity.class);
        intent.putExtra("loadInterAd", true);
        intent.putExtra("currentLocationCityName", currentCity);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        startActivityForResult(intent, 5000);
    }

    /**
     * 获取位置
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        // Only enabled providers are listed. NETWORK wins when both it and GPS are enabled, GPS is
        // used when it is the only one, and otherwise the provider stays empty.
        String provider = "";
        try {
            List<String> providers = locationManager.getProviders(true);
            provider = providers.contains(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : "";
            provider = providers.contains(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : provider;
        } catch (Exception e) {
            e.printStackTrace();
        }

        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                // Cancels the pending fallback, so the default coordinates are not queried as
                // well.
                areaText.removeCallbacks(noFixFallback);
                if (location != null) {
                    resolveAddress(location);
                }

                // Updates stop after the first fix, so only one location is resolved.
                locationManager.removeUpdates(locationListener);
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {

            }

            @Override
            public void onProviderEnabled(@NonNull String provider) {

            }

            @Override
            public void onProviderDisabled(@NonNull String provider) {

            }
        };
        // Zero minimum time and distance ask for a fix as soon as one is available. The listener
        // removes itself after the first one.
        locationManager.requestLocationUpdates(provider, 0, 0, locationListener);
        // Posted on areaText's handler. After 10000 ms with no fix, noFixFallback stops the
        // updates and queries the stored coordinates.
        areaText.postDelayed(noFixFallback, 10000);
    }

    @Override
    public void onDestroy() {
        // Stops location updates and the pending fallback, so neither can reach this activity
        // after it is destroyed.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
            areaText.removeCallbacks(noFixFallback);
        }
        super.onDestroy();
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        // Shows the dialog only while the fragment manager is alive and the dialog is not already
        // added, so repeated calls do not add it twice.
        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    private void dismissLoading() {
        // Dismissing only an added dialog lets the error and success paths call this freely.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    private void showIndexDialog() {
        if (weatherIndexDialog == null) {
            weatherIndexDialog = new WeatherIndexDialog();
        }
        // The dialog instance is reused and shown at most once at a time. It gets indexItems, the
        // first seven index entries from the latest result.
        if (!getSupportFragmentManager().isDestroyed() && !weatherIndexDialog.isAdded()) {
            weatherIndexDialog.showWithList(getSupportFragmentManager(), "weatherIndexDialog", indexItems);
        }
    }
}
