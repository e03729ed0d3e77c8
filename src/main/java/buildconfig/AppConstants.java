/*
 * Holds compile-time constants for version, package name and build type; VERSION_NAME appends
 * VERSION_CODE, so with code 3 it reads 1.0.0.3.
 */
package buildconfig;

public final class AppConstants {

    // 版本号
    public static final int VERSION_CODE = 3;

    // 包名
    public static final String PACKAGE_NAME = "com.vivo.advv.virtualview";

    // build types
    public static final String BUILD_TYPE = "release";

    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.vivo.advv.virtualview";

    public static final String EMPTY_VALUE = "";
    public static final boolean IS_DEBUG = false;
    public static final String VERSION_NAME = "1.0.0" + "." + VERSION_CODE;

}
