/*
 * Compile-time constants describing the library build; Java inlines them into any code that
 * references them.
 */
package app.photoview;

/**
 * PhotoView信息类
 */
public final class PhotoViewInfo {
    public static final boolean DEBUG = false;
    public static final int LIBRARY_VERSION_CODE = 1;
    public static final String VERSION = "1.0";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final String LIBRARY_PACKAGE =  "com.github.chrisbanes.photoview";
}
