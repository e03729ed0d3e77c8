package app.security;

@SuppressWarnings("all")
public final class BuildConfig {
    public static final String VERSION_NAME = "1.0.2.5";
    public static final String DEVICE_PACKAGE = "net.security.device";
    public static final boolean ENABLED = false;
    public static final int SECURITY_CODE = 10025;
    public static final String BUILD_FLAVOR = "antiADCheatRelease";
    public static final String SUFFIX = "";
    public static final boolean DEBUG = false;

    @Deprecated
    public static final String LEGACY_DEVICE_PACKAGE = BuildConfig.DEVICE_PACKAGE;

}
