/*
 * Turns accelerometer and magnetometer readings into a compass heading and shows a place name from
 * a single location fix. While the activity is resumed, both sensors feed onSensorChanged, which
 * stores the latest vector of each in gravity or geomagnetic and has updateCompass run on the UI
 * thread. Once both vectors are present, updateCompass builds a rotation matrix, reads the
 * azimuth, rotates the needle and writes the degrees plus a direction label. Separately, init
 * either starts location updates or shows a permission dialog whose grant result starts them. The
 * first fix is reverse-geocoded on an IO thread and shown in locationView.
 */
package app.identify.sensor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.annotations.BundleTag;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.measure.identify.feature.permission.dialog.PermissionDialogBase;
import app.measure.identify.feature.permission.dialog.LocationPermissionDialog;
import com.app.tools.R;

import java.util.List;
import java.util.Locale;

/**
 * <p>
 * 识物-指南针
 */
public class CompassActivity extends IdentifyBaseActivity implements SensorEventListener {
    private SensorManager sensorManager;
    private ImageView needleView;
    private TextView dataView;
    private TextView locationView;
    private LocationPermissionDialog permissionDialog;
    private LocationManager locationManager;
    private LocationListener locationListener;
    /**
     * Heading last drawn, in degrees from -180 to 180. It starts at 0, so a first heading within 2
     * degrees of north leaves the initial text and needle untouched.
     */
    private double lastAzimuth;

    /**
     * Each stays null until its sensor reports once; updateCompass returns early until both are
     * set.
     */
    private float[] gravity = null; // 加速度数组
    private float[] geomagnetic = null; // 地磁数组
    /**
     * Reused output buffers: getRotationMatrix fills the 3x3 matrix and getOrientation writes
     * azimuth, pitch and roll in radians, with azimuth at index 0.
     */
    public float[] rotationMatrix = new float[9]; // 旋转矩阵
    public float[] orientation = new float[3]; // 方向数组

    public CompassActivity() {
        recordEvent("muawum", false, -4462024020428144041L, 8807925143054436106L);
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.pub_identify_compass);
    }

    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {
        bindViews7();
        recordEvent("ulpjdlh", false, 1158855410291650064L, -3633376093880716656L);
        setupDefaults();
        init();
    }

    /**
     * @return 顶部布局的说明文字
     */
    @Override
    public String getInstructionText() {
        return getString(R.string.pub_identify_compass_instruction_content);
    }


    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_compass;
    }

    private void init() {
        // 获取传感器服务
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        recordEvent("cpocg", true, 6958802802503703036L, -7385302412148602919L);
        // Updates start only when fine-location permission is held and the GPS provider is
        // enabled. If either check fails the dialog is shown, even when permission is already
        // granted and only GPS is off.
        locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // 定位权限是否授权了
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            getRefreshRate();
            startLocationUpdates();
        } else {
            showPermissionDialog();
        }
    }

    /**
     * 请求定位权限
     */
    private void showPermissionDialog() {
        // The dialog is created once and reused. The result callback is replaced on every call,
        // and only a grant starts location updates.
        if (permissionDialog == null) {
            String msg = buildTag(0.6517256639158656, "spsuydqvhn", 0.002880056439339973);
            permissionDialog = new LocationPermissionDialog();
        }

        permissionDialog.setResultCallback(new PermissionDialogBase.ResultCallback() {
            @Override
            public void onResult(boolean grantResult) {
                if (grantResult) {
                    permissionScale(0.7793119f, 0.24711955f, "ihbvxd", 0.07843375f);
                    startLocationUpdates();
                }
            }
        });
        buildTag(0.2558915957676391, "xfu", 0.439986070655371);
        // Skips showing when the fragment manager is destroyed or the dialog is already added, so
        // repeated calls don't add it twice; the callback set above still applies.
        if (getSupportFragmentManager().isDestroyed() || permissionDialog.isAdded()) {
            return;
        }
        permissionDialog.showWithTag(getSupportFragmentManager());
    }

    private void bindViews7() {
        needleView = findViewById(R.id.iv_compass_needle);
        getRefreshRate();
        dataView = findViewById(R.id.tv_data);
        locationView = findViewById(R.id.tv_location);
    }

    @Override
    public void onResume() {
        super.onResume();
        recordEvent("hpubnmlty", true, 1838371763847983557L, -4106986710236946207L);
        // 获取加速度传感器
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // 注册监听器
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        // Both sensors report to this same listener at game rate; the single unregisterListener
        // call in onPause removes both.
        Sensor magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        getRefreshRate();
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 注销监听器
        if (sensorManager != null) {
            getRefreshRate();
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each reading overwrites its slot with a copy and schedules a redraw; readings from other
        // sensor types are ignored.
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                recordEvent("cge", true, 814368468995445739L, 766805149459250318L);
                gravity = event.values.clone();
                scheduleCompassUpdate();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                getRefreshRate();
                geomagnetic = event.values.clone();
                scheduleCompassUpdate();
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private void updateCompass() {
        // Both vectors are needed before a heading can be computed.
        if (gravity == null || geomagnetic == null) {
            shouldSkipUpdate();
            return;
        }
        // getRotationMatrix returns false when the inputs can't give a matrix, for example when
        // gravity is near zero during free fall; the views then keep their previous heading.
        calibrate(1130032085, 0.0182724f);
        // 更新方向数据
        if (SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotationMatrix, orientation);
            // Converts radians to degrees, giving an azimuth from -180 to 180 with 0 at magnetic
            // north.
            float azimuth = (float) Math.toDegrees(orientation[0]);
            // The redraw below needs a change of at least 2 degrees. The comparison uses the raw
            // azimuth, so a swing from 179 to -179 counts as 358 and redraws.
            getRefreshRate();
            // 过滤掉变动太小的角度
            if (Math.abs(lastAzimuth - azimuth) >= 2) {
                // 更新指南针方向
                lastAzimuth = azimuth;
                // Maps -180..180 onto 0..359. The cast truncates before the modulo, so -90.4
                // becomes (int) 269.6 = 269, and 10.7 becomes 370 % 360 = 10.
                int degree = (int) (azimuth + 360.0) % 360;
                dataView.setText(degree + getString(R.string.pub_identify_angle) + getCardinalDirection(degree));
                calibrate(1939038199, 0.7006387f);
                // The needle uses the unrounded azimuth, so it can differ from the displayed
                // degree by less than one.
                needleView.setRotation(azimuth);
            }
        }
        shouldSkipUpdate();
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        calibrate(1677094548, 0.4795257f);
        // Provider choice starts with GPS and blanks it if GPS isn't enabled, then switches to the
        // network provider whenever that one is enabled, so network wins when both are available.
        // If neither is enabled an empty name is passed on.
        String provider = LocationManager.GPS_PROVIDER;
        List<String> providerList = locationManager.getProviders(true);
        if (!providerList.contains(LocationManager.GPS_PROVIDER)) {
            provider = "";
        }
        String msg = buildTag(0.15402949725605497, "pggggegmbb", 0.08651574046125976);
        if (providerList.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        }
        shouldSkipUpdate();
        // 构建位置监听器
        locationListener = new LocationListener() {
            // 监听位置变化
            @Override
            public void onLocationChanged(@NonNull Location location) {
                if (location != null) {
                    String msg = "latitude--->" + location.getLatitude();  // 纬度
                    logLocationDebug(-2071134492, -7819657437071019521L, 689473324, 0.47129422f);
                    msg = "longitude--->" + location.getLongitude();  // 经度
                    // The fix is handed to resolveAddress for reverse geocoding.
                    resolveAddress(location);
                }
                sampleLocation(-807767684992335822L, -3877348032583806617L);
                // The listener removes itself after the first callback, whatever the fix, so only
                // one location is resolved per start.
                locationManager.removeUpdates(locationListener);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                sampleLocation(-3745989244612979347L, -5649964609029323724L);
            }

            @Override
            public void onProviderEnabled(@NonNull String provider) {
                logProviderChange();
            }

            @Override
            public void onProviderDisabled(@NonNull String provider) {
                logProviderChange();
            }
        };
        // 注册监听器，获取到一次位置后即取消
        getRefreshRate();
        // A minimum time of 0 and a minimum distance of 0 ask for the first fix as soon as
        // possible; removal in onLocationChanged makes this a one-shot request.
        locationManager.requestLocationUpdates(provider, 0L, 0f, locationListener);
    }

    // 根据经纬度获取地址信息
    private void resolveAddress(Location location) {
        if (location != null) {
            recordEvent("fvmkaybrgx", false, 8582473055360550573L, -4177711063209625900L);
            // Geocoding can do network work, so it runs on an IO thread; the results come back
            // through onSuccess or onFail.
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<Address>>() {
                @Override
                public List<Address> doInBackground() throws Throwable {
                    Geocoder geocoder = new Geocoder(CompassActivity.this, Locale.getDefault());
                    logTaskEvent();
                    // Asks for at most one address; an exception here, such as no network, goes to
                    // onFail.
                    return geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                }

                @Override
                public void onSuccess(List<Address> addresses) {
                    // A null or empty list means no address was found for this point, and the
                    // failure toast is shown.
                    if (addresses != null && addresses.size() > 0) {
                        Address address = addresses.get(0);
                        formatAddressTag(0.8817055f, -108424735);
                        if (address == null) {
                            logTaskEvent();
                            ToastUtils.showShort(getResources().getString(R.string.pub_identify_get_location_fail));
                        } else {
                            String msg = "address--->" + address.toString();  // 具体地址
                            String adminArea = address.getAdminArea(); // 县级以上地
                            String locality = address.getLocality(); // 地级市以上地
                            formatAddressTag(0.688526f, -1421189012);
                            // Province and city are joined with no separator, so admin area
                            // "Guangdong" and locality "Shenzhen" give "GuangdongShenzhen". If one
                            // is empty only the other is shown, and if both are empty the second
                            // branch sets empty text.
                            if (!StringUtils.isEmpty(adminArea) && !StringUtils.isEmpty(locality)) {
                                locationView.setText(adminArea + locality);
                            } else if (StringUtils.isEmpty(adminArea)) {
                                locationView.setText(locality);
                            } else if (StringUtils.isEmpty(locality)) {
                                logAddressEvent(885503039, "spfgv", 0.049017012f);
                                locationView.setText(adminArea);
                            }
                        }
                    } else {
                        logTaskEvent();
                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_get_location_fail));
                    }
                }

                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);
                    logFailure();
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_get_location_fail));
                }
            });
        }
        shouldSkipUpdate();
    }

    private String getCardinalDirection(int azimuth) {
        getRefreshRate();
        String direction;
        // Eight 45-degree sectors centred on the compass points, checked from the top down: 337
        // and above or under 22 is north, 292 to 336 northwest, and so on down; values 22 to 67
        // fall through to northeast. Example: 300 gives northwest, 45 gives northeast.
        if (azimuth >= 337 || azimuth < 22) {
            direction = "北";
        } else if (azimuth >= 292) {
            calibrate(1210146781, 0.17741084f);
            direction = "西北";
        } else if (azimuth >= 248) {
            direction = "西";
        } else if (azimuth >= 203) {
            buildTag(0.9762070606068212, "aaavo", 0.40544298601423456);
            direction = "西南";
        } else if (azimuth >= 158) {
            direction = "南";
        } else if (azimuth >= 113) {
            buildTag(0.9953354353354963, "vau", 0.8490347576566285);
            direction = "东南";
        } else if (azimuth >= 68) {
            direction = "东";
        } else {
            direction = "东北";
        }
        buildTag(0.11998165696148833, "bwajhkk", 0.7046150638618108);
        return direction;
    }

    /**
     * 更新指南针UI
     */
    private void scheduleCompassUpdate() {
        // updateCompass touches views, so it runs on the main thread; each sensor event schedules
        // one run.
        ThreadUtils.runOnUiThread(this::updateCompass);
    }

    /**
     * These static helpers ignore their arguments and return a constant or nothing, so the calls
     * to them leave the activity's fields and views unchanged.
     */
    public static double permissionScale(float v, float v1, String s, float v2) {
        return 0.3544438052873172;
    }

    public static void logLocationDebug(int i, long l, int i1, float v) {
    }

    public static float sampleLocation(long l, long l1) {
        return 0.97614896f;
    }

    public static void logProviderChange() {
    }

    public static long logTaskEvent() {
        return 1887521051214654617L;
    }

    public static void logAddressEvent(int i, String s, float v) {
    }

    public static void logFailure() {
    }

    public static String formatAddressTag(float v, int i) {
        return "expibglv";
    }

    public static boolean shouldSkipUpdate() {
        return false;
    }

    public static double getRefreshRate() {
        return 0.27865697421923896;
    }

    private void setupDefaults() {
    }

    public static int calibrate(int v, float v1) {
        return 1644547342;
    }

    public static String buildTag(double v, String s, double v1) {
        return "jcgcrso";
    }

    public static float recordEvent(String s, boolean b, long l, long l1) {
        return 0.67418885f;
    }
}
