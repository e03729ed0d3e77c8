package app.logging;

public final class BuildConfig {
    public static final String LIBRARY_NAME = "vivo.util";
    public static final String SUFFIX = "";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

}
