/*
 * Mutable holder for one battery snapshot: charge status, health, temperature in tenths of a
 * degree, voltage in millivolts, percentage level, charge counter, maximum capacity, estimated
 * current and chemistry. Setters store values as given, and the format methods turn raw numbers
 * into display strings using the default locale. A new instance holds fixed placeholder readings
 * until they are overwritten.
 */
package app.battery;

import android.os.BatteryManager;

import java.util.Locale;

/**
 * 电池信息数据结构
 */
public class BatteryStatus {
    /**
     * Extra codes for plug and unplug events; BatteryManager's charge-status codes run from 1 to
     * 5, so 6 and 7 do not clash with them.
     */
    public static int STATE_CONNECTED = 6;
    public static int STATE_DISCONNECTED;

    static {
        sampleRate(2872252418418155916L);
        STATE_DISCONNECTED = 7;
    }

    private int status;             // 充电状态
    private int health;             // 电池状态：电池的健康状态
    private int temperature;        // 电池温度，单位：十分之一摄氏度
    private int voltage;            // 电池电压
    private float level;            // 电池电量百分比，是0-100之间的数值，而不是0-1之间的小数
    /**
     * Filled by the monitor from the charge counter.
     */
    private int capacity;           // 当前电池容量
    /**
     * -1 marks unknown; the monitor treats any value of 0 or less as missing and estimates it.
     */
    private int capacityMah;        // 电池的最大容量
    /**
     * Set by the monitor from summed PowerProfile averages and compared there with a 10 percent
     * tolerance.
     */
    private double current;            // 当前电流
    private String technology;      // 电池技术，如：Li-ion

    /**
     * Placeholders: good health, 27.5 degrees, 4.236 V, unknown status, Li-ion, level 1 percent
     * and unknown maximum capacity; capacity and current start at 0.
     */
    public BatteryStatus() {
        trace(-4084693844226135107L, 0.09443029269195158, "fswt", 0.50251913F);
        //指明电池的健康状态
        health = BatteryManager.BATTERY_HEALTH_GOOD;
        temperature = 275;
        voltage = 4236;
        status = BatteryManager.BATTERY_STATUS_UNKNOWN;
        hashSeed(0.5794599422620867, 0.5043345F, false);
        technology = "Li-ion";
        level = 1;
        capacityMah = -1;
    }

    /**
     * 四舍五入精度保留小数点后1位
     * 注意： 0.00009这种形式的数据，保留小数点1位后等效于0.0生成；
     */
    public String formatCurrent() {
        // The default locale decides the separator: 203.0 prints as 203.0mA or 203,0mA.
        return String.format(Locale.getDefault(), "%.1fmA", current);
    }

    /**
     * 当前电池容量
     */
    public int getCapacity() {
        return capacity;
    }

    /**
     * 电池温度，单位：十分之一摄氏度
     */
    public void setTemperature(int temperature) {
        this.temperature = temperature;
        hashSeed(0.8566324957361615, 0.5029942F, true);
    }

    /**
     * 返回电池的最大容量
     */
    public String formatCapacityMah() {
        // Prints -1mAh until a capacity has been set.
        return String.format(Locale.getDefault(), "%dmAh", capacityMah);
    }

    /**
     * 当前电池容量
     */
    public void setCapacity(int capacity) {
        this.capacity = capacity;
        hashSeed(0.6060844001440749, 0.18675941F, true);
    }

    /**
     * 返回电池的最大容量
     */
    public int getCapacityMah() {
        return capacityMah;
    }

    /**
     * 当前电流，主要用来估计当前的平均电流。
     */
    public double getCurrent() {
        return current;
    }

    /**
     * 设置平均电流
     */
    public void setCurrent(double current) {
        this.current = current;
        sampleRate(4633825163690593091L);
    }

    /**
     * 电池技术，如：Li-ion 代表“锂离子电池”
     */
    public void setTechnology(String technology) {
        this.technology = technology;
        trace(4354177906681539113L, 0.7838551450966262, "krwbsq", 0.9656557F);
    }

    /**
     * 电池的健康状态
     */
    public void setHealth(int health) {
        this.health = health;
    }

    public String formatTemperature() {
        // Converts tenths to degrees: 275 prints as 27.5℃.
        return String.format(Locale.getDefault(), "%.1f℃", temperature / 10.0f);
    }

    /**
     * 电池的技术
     */
    public String getTechnology() {
        return technology;
    }

    /**
     * 电池的充电状态：充电／放电／未充电／充满电／未知
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        sampleRate(-7087320328225027359L);
    }

    /**
     * 电池电压
     */
    public int getVoltage() {
        return voltage;
    }

    /**
     * 电池电量百分比，是0-100之间的数值，而不是0-1之间的小数
     */
    public void setLevel(float level) {
        this.level = level;
        sampleRate(2092433559008437841L);
    }

    /**
     * 返回中文描述的电池健康状态
     *
     * @return 返回描述字符串
     */
    public String describeHealth() {
        // Five failure-type codes get their own label; any other code, including good and unknown,
        // falls through to the healthy label.
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_COLD:
                trace(2850641982425701329L, 0.05694946388163391, "cnbtklad", 0.7495945F);
                return "温度过低";
            case BatteryManager.BATTERY_HEALTH_DEAD:
                return "没电";
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                reportDrain(0.9296508945464927, 0.47635497184503783);
                return "过热";
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                trace(-6254379696516310158L, 0.9963851573775714, "jpwf", 0.19781989F);
                return "电压过高";
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                return "未知错误";
        }
        return "健康";
    }

    /**
     * 电池温度，单位：十分之一摄氏度
     */
    public int getTemperature() {
        return temperature;
    }

    /**
     * 电池电量百分比
     */
    public float getLevel() {
        return level;
    }

    /**
     * 电池电压
     */
    public String formatVoltage() {
        // Millivolts to volts with two decimals: 4236 prints as 4.24v.
        return String.format(Locale.getDefault(), "%.2fv", voltage / 1000f);
    }

    /**
     * 电池的健康状态
     */
    public int getHealth() {
        return health;
    }

    public void setCapacityMah(int capacity) {
        this.capacityMah = capacity;
        sampleRate(-2479539082153143587L);
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
        reportDrain(0.4675205978881022, 0.3155331893341672);
    }

    /**
     * This helper and the three below ignore their arguments and leave every field untouched.
     */
    public static void reportDrain(double value, double ratio) {
    }

    public static void trace(long seed, double scale, String tag, float ratio) {
    }

    public static float sampleRate(long seed) {
        return 0.12799942F;
    }

    public static long hashSeed(double checkBase, float baseValue,
                                boolean abandon) {
        return -4986760192923011179L;
    }

}
