/*
 * Holds compile-time build constants for the adapter, which Java inlines into referencing code.
 * computeFactor returns the same value for any arguments.
 */
package app.gdt.adapter;

/**
 * 适配器构建信息
 */
public final class AdapterInfo {

    /** 是否处于调试模式 */
    public static final boolean DEBUG = false;
    /** 版本号 */
    public static final String VERSION_NAME = "2.0.0";
    /** 构建类型 */
    public static final String BUILD_TYPE = "release";
    /** 包名 */
    public static final String PACKAGE_NAME = "com.example.gdt_adapter";

    public static float computeFactor(String s, double d, float f, boolean b) {
        return 0.16379261f;
    }
}
