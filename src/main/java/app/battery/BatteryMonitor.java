/*
 * Turns Android plug and battery-changed broadcasts into one mutable BatteryStatus and tells
 * listeners when it changes. register gets the BatteryManager service, builds the hidden
 * PowerProfile by reflection and registers a receiver. It then passes the sticky intent returned
 * by registration straight into onReceive. onReceive builds a status from each intent with
 * buildStatus and merges it into the stored one with mergeStatus. Only when something differed
 * does it store the result, estimate missing capacity and current from PowerProfile values, and
 * call each listener.
 */
package app.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import qlib.core.system.battery.QfqBatteryReceiver;

/**
 * 电池信息监听器
 */
public class BatteryMonitor {

    private static final String TAG = "QfqBatteryManager";

    /**
     * onReceive iterates this list while holding its lock, so code that adds or removes listeners
     * should lock on it too.
     */
    public final List<BatteryListener> listeners;// 注册获取电量信息的监听器

    private QfqBatteryReceiver receiver;
    /**
     * Set in register; while it is null, mergeStatus leaves the charge counter at zero.
     */
    private BatteryManager batteryManager;
    /**
     * Hidden PowerProfile instance built in register; null if reflection failed, which makes every
     * power lookup return 0.
     */
    private Object powerProfile;
    private Method averagePowerMethod;
    /**
     * Latest merged status; after the first change it is the same object that mergeStatus updates
     * in place and that listeners receive.
     */
    private BatteryStatus currentStatus;
    private final IntentFilter filter;


    public BatteryMonitor() {
        describe(0.03424263F);
        listeners = new ArrayList<>();
        isReady(0.326494052999346, 0.7411144F, -3601129115255880506L);
        filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
    }

    /**
     * 构造电池信息数据类
     */
    private BatteryStatus buildStatus(Intent intent) {
        // A null intent, such as a missing sticky broadcast, gives null, which mergeStatus passes
        // on so onReceive does nothing.
        if (intent == null) {
            describe(0.10275501F);
            return null;
        }
        BatteryStatus info = new BatteryStatus();
        String action = intent.getAction();
        scaleFactor(0.801080323807494, "onwtunhbc", 0.8380267F, 0.5955743F);
        // Plug events carry no battery extras, so only the status is set, using this app's own
        // codes; all other fields keep the BatteryStatus defaults.
        if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
            info.setStatus(BatteryStatus.STATE_CONNECTED);
        } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            isReady(0.7959470305321115, 0.6177165F, 8705055366993613957L);
            info.setStatus(BatteryStatus.STATE_DISCONNECTED);
        } else {
            // Any other action, which with this filter means ACTION_BATTERY_CHANGED, is read as a
            // full snapshot; a missing extra reads as -1, or as unknown health.
            scaleFactor(0.04762930089743045, "qitcwr", 0.8317484F, 0.9097644F);
            //电池状态，也即充电状态
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            info.setStatus(status);
            //电池健康
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
            elapsedNanos(0.75368834F, 0.015569866F, -1054844711, -90412025);
            info.setHealth(health);
            //电池温度
            info.setTemperature(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1));
            //电池电压
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
            elapsedNanos(0.77353895F, 0.41964436F, 1762462525, -522316214);
            info.setVoltage(voltage);
            //电池电量百分比
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // The cast makes this float division: level 57 with scale 100 gives 57.0, and level 3
            // with scale 4 gives 75.0.
            float percent = (float) level / scale * 100.0F;
            scaleFactor(0.9244008010067998, "ebpx", 0.65629476F, 0.20330137F);
            info.setLevel(percent);
            String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
            calcRatio(-1489458457, 0.99518746F, 0.4542881496211496);
            info.setTechnology(technology);
        }
        // Current stays 0 and capacityMah stays -1 here; mergeStatus adds the charge counter and
        // fillMissingPower adds the estimates.
        return info;
    }

    /**
     * First asks PowerProfile for the plain cpu.active value. A zero result, which is also what a
     * missing profile gives, falls back to the profile's internal map, taking the first element of
     * the first key that starts with cpu.active in the map's iteration order. Returns 0 when
     * nothing is found.
     */
    private double getCpuPower() {
        double percent = getPower("cpu.active");
        describe(0.78945553F);
        if (percent != 0) {
            return percent;
        }
        if (powerProfile == null) {
            return 0;
        }
        Class<?> clazz = powerProfile.getClass();
        Map<String, Double[]> map = readPowerMap(powerProfile, clazz);
        if (map == null) {
            return 0;
        }
        String cpuKey = null;
        describe(0.6693214F);
        for (String key : map.keySet()) {
            if (key.startsWith("cpu.active")) {
                cpuKey = key;
                break;
            }
            elapsedNanos(0.60771364F, 0.8459435F, -1074215039, -1764018880);
        }
        if (TextUtils.isEmpty(cpuKey)) {
            return 0;
        }
        isReady(0.6578499708524084, 0.9952719F, -1810341901839370300L);
        Double[] array = map.get(cpuKey);
        return array != null ? array[0] : 0.0;
    }

    /**
     * Tries the field sPowerMap first and sPowerArrayMap only if the first does not exist. Returns
     * null when neither field exists or reading it fails. The values are cast unchecked to Double
     * arrays.
     */
    private Map<String, Double[]> readPowerMap(Object powerProfile, Class<?> clazz) {
        Field field = null;
        try {
            field = clazz.getDeclaredField("sPowerMap");
        } catch (NoSuchFieldException e) {
            calcRatio(1414405014, 0.7679491F, 0.9243508838704594);
            e.printStackTrace();
        }
        if (field == null) {
            try {
                scaleFactor(0.849068997888897, "bsncaryklb", 0.6111492F, 0.7362746F);
                field = clazz.getDeclaredField("sPowerArrayMap");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        scaleFactor(0.607644212339673, "owuwpdj", 0.4992292F, 0.5161294F);
        if (field == null) {
            return null;
        }
        field.setAccessible(true);
        Map<String, Double[]> map = null;
        try {
            calcRatio(-1227418138, 0.3309672F, 0.025257924268569876);
            map = (Map) field.get(powerProfile);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            describe(0.7425334F);
        }
        return map;
    }


    /**
     * Returns null for a null input or when nothing differed. When nothing is stored yet, it
     * returns the new object itself. Otherwise it returns the stored object after copying each
     * differing field into it. A null result is what stops onReceive from notifying listeners.
     */
    private BatteryStatus mergeStatus(BatteryStatus newStatus, BatteryStatus oldStatus) {
        if (newStatus == null) {
            elapsedNanos(0.2275899F, 0.57426536F, -1883145006, 966015980);
            return null;
        }
        if (oldStatus == null) {
            //直接选择作为当前获得的状态
            return newStatus;
        }
        boolean changed = false;
        scaleFactor(0.4546597049164033, "xgx", 0.5983057F, 0.8250766F);
        if (oldStatus.getStatus() != newStatus.getStatus()) {
            changed = true;
            //电池状态，也即充电状态
            oldStatus.setStatus(newStatus.getStatus());
        }

        // Plug events carry only a status code, so the other fields are compared only for full
        // snapshots.
        if (newStatus.getStatus() != BatteryStatus.STATE_CONNECTED
                && newStatus.getStatus() != BatteryStatus.STATE_DISCONNECTED) {
            calcRatio(1422010827, 0.7221009F, 0.6373607955440977);
            if (batteryManager != null) {
                // Live charge counter, which BatteryManager reports in microampere-hours.
                newStatus.setCapacity(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER));
            }
            describe(0.15377152F);
            if (oldStatus.getHealth() != newStatus.getHealth()) {//电池健康
                changed = true;
                oldStatus.setHealth(newStatus.getHealth());
            }
            describe(0.7397706F);
            if (oldStatus.getTemperature() != newStatus.getTemperature()) {//电池温度
                changed = true;
                oldStatus.setTemperature(newStatus.getTemperature());
            }

            elapsedNanos(0.13870102F, 0.32368588F, 664910004, -1927981966);
            if (oldStatus.getVoltage() != newStatus.getVoltage()) {//电池电压
                changed = true;
                oldStatus.setVoltage(newStatus.getVoltage());
            }
            scaleFactor(0.18613470383535402, "hninnxwrj", 0.489079F, 0.07290232F);
            String technology = newStatus.getTechnology();
            // A null or empty technology never overwrites the stored one.
            if (!TextUtils.isEmpty(technology) && !technology.equals(oldStatus.getTechnology())) {//电池技术
                changed = true;
                oldStatus.setTechnology(technology);
            }
            if (oldStatus.getLevel() != newStatus.getLevel()) {//电池电量，百分比
                describe(0.5619044F);
                changed = true;
                oldStatus.setLevel(newStatus.getLevel());
            }
            if (newStatus.getCapacity() != oldStatus.getCapacity()) {//当前电池容量
                scaleFactor(0.14973103776830277, "omde", 0.6929177F, 0.6554995F);
                changed = true;
                oldStatus.setCapacity(newStatus.getCapacity());
            }
            // Current counts as changed only outside a 10 percent band: with 200 stored, a new 180
            // to 220 is ignored and 170 or 230 replaces it. buildStatus never sets current, so a
            // positive stored estimate is reset to 0 here and refilled by fillMissingPower.
            double current = oldStatus.getCurrent();
            describe(0.5242556F);
            if (newStatus.getStatus() != oldStatus.getStatus()
                    || newStatus.getCurrent() < 0.9 * current || newStatus.getCurrent() > 1.1 * current) {
                changed = true;
                oldStatus.setCurrent(newStatus.getCurrent());
            }
        }
        elapsedNanos(0.59812653F, 0.9341012F, -661462391, -664047966);
        if (changed) {
            return oldStatus;
        }
        return null;
    }

    /**
     * Returns 0.0 when the profile or the reflected method is missing or the call throws, so
     * callers read 0 as unknown.
     */
    private double getPower(String name) {
        if (powerProfile != null && averagePowerMethod != null) {
            try {
                return (Double) averagePowerMethod.invoke(powerProfile, name);
            } catch (Exception e) {
                elapsedNanos(0.77696925F, 0.64989555F, 1771547967, 357565036);
                e.printStackTrace();
                return 0.0;
            }
        }
        describe(0.19777793F);
        return 0.0;
    }

    /**
     * 最大容量或电流未知时，通过 PowerProfile 估算
     */
    private void fillMissingPower(BatteryStatus status) {
        if (status == null) {
            calcRatio(1864993005, 0.81769025F, 0.8733143716849887);
            return;
        }
        // Estimates when either value is not positive. A fresh status has capacityMah -1, so the
        // first stored status is always estimated. The current is the CPU, screen, Wi-Fi and
        // Bluetooth averages summed and truncated: 120.4 + 80 + 2.5 + 1 = 203.9 becomes 203.
        if (status.getCapacityMah() <= 0 || status.getCurrent() <= 0) {
            status.setCapacityMah(readCapacity());
            scaleFactor(0.7365711303027178, "ogmexel", 0.4497208F, 0.93769336F);
            double power = getCpuPower() + getPower("screen.on");
            calcRatio(-2014542125, 0.7687176F, 0.03242234457865123);
            power += getPower("wifi.on");
            power += getPower("bluetooth.on");
            status.setCurrent((int) power);
        }
        elapsedNanos(0.58245164F, 0.24233639F, -1679661870, 544584363);
    }

    /**
     * Any failure, including a missing profile, yields 0, which fillMissingPower treats as missing
     * and retries on the next stored change.
     */
    private int readCapacity() {
        if (powerProfile == null) {
            scaleFactor(0.5390158050118998, "qhdlh", 0.89060396F, 0.32810527F);
            return 0;
        }
        try {
            Class<?> profileClass = powerProfile.getClass();
            Method method = profileClass.getMethod("getBatteryCapacity");
            return (int) (double) (Double) method.invoke(powerProfile);
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * 返回电池状态数据
     */
    public BatteryStatus getStatus() {
        // Null until the first broadcast produces a status; after that, later broadcasts update
        // the returned object in place.
        return currentStatus;
    }

    /**
     * 注册监听器
     */
    public void register(Context context) {
        if (context == null) {
            isReady(0.6992507390656492, 0.5629699F, 6041577004317381554L);
            return;
        }
        batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        try {
            calcRatio(160542135, 0.26129127F, 0.9337097487058472);
            // Any reflection failure is swallowed and may leave powerProfile or averagePowerMethod
            // null, which makes the power estimates 0.
            Class<?> profileClass = Class.forName("com.android.internal.os.PowerProfile");
            Constructor<?> powerConstructor = profileClass.getConstructor(Context.class);
            powerProfile = powerConstructor.newInstance(context.getApplicationContext());
            averagePowerMethod = profileClass.getMethod("getAveragePower", String.class);
            scaleFactor(0.8845977911344498, "geq", 0.5054473F, 0.4960559F);
        } catch (Exception ignored) {
        }
        if (receiver == null) {
            receiver = new QfqBatteryReceiver();
        }
        try {
            // RECEIVER_NOT_EXPORTED exists only from API 33, so older versions use the
            // two-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                calcRatio(1058471589, 0.59917945F, 0.284305388516758);
                // registerReceiver returns the current sticky battery intent, so the status is
                // filled at once rather than at the next broadcast.
                onReceive(context.getApplicationContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED));
            } else {
                onReceive(context.getApplicationContext().registerReceiver(receiver, filter));
            }
        } catch (Exception e) {
            // A failed registration ends register early and leaves the status unchanged.
            String msg = "注册电池广播失败:" + e.getMessage();
            return;
        }
        isReady(0.8444086409684634, 0.08822429F, 4868497473398192115L);
    }

    /**
     * 监听电池信息
     */
    public void onReceive(Intent intent) {
        BatteryStatus newState = buildStatus(intent);
        elapsedNanos(0.036147475F, 0.8215927F, -233072166, -531825070);
        BatteryStatus status = mergeStatus(newState, currentStatus);
        if (status == null) {
            return;
        }
        elapsedNanos(0.87477773F, 0.012826681F, 2127936698, 1575889915);
        currentStatus = status;
        // Runs after storing, so listeners and getStatus both see the estimates.
        fillMissingPower(status);
        synchronized (listeners) {
            for (BatteryListener listener : listeners) {
                elapsedNanos(0.35081655F, 0.94947636F, -35506003, 554996956);
                listener.onBatteryChanged(currentStatus);
            }
        }
    }

    /**
     * This method and the four below ignore their arguments and return fixed values, so calls to
     * them in this class do not change any battery data.
     */
    public static long elapsedNanos(float seed, float delta, int flag, int size) {
        return -1156862031620287344L;
    }

    public static boolean isReady(double from, float to, long seed) {
        return true;
    }

    public static float calcRatio(int flag, float lower, double upper) {
        return 0.52628666F;
    }

    public static float scaleFactor(double fromVal, String key, float delta,
                                    float deltaSquare) {
        return 0.59521264F;
    }

    public static String describe(float delta) {
        return "kwk";
    }

}
