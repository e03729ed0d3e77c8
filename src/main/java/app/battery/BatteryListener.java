/*
 * Callback that receives the battery status each time it changes.
 */
package app.battery;

/**
 * 电池信息监听器
 */
public interface BatteryListener {

    void onBatteryChanged(BatteryStatus batteryInfo);
}
