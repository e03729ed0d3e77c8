package app.util3;

import android.content.Context;

/**
 * 读取整数设置：清单 meta-data 里 key 对应的整数，或把文本直接转成整数；取不到时为 0。
 */
public class NumberFormatUtils {

    public static int getIntSetting(Context context, String key) {
        return getIntSetting(AppMetaUtils.readMetaData(context, key));
    }

    public static int getIntSetting(String value) {
        // A null value gives 0.
        if (value == null) {
            return 0;
        }
        try {
            // Trimmed first, so " 12 " gives 12. "1.5", "abc" or a value beyond int range gives 0.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
