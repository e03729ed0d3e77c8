package sdk.core.data.remote.model.update;

/**
 * The newest version the version check answered: its version name, whether the update is forced
 * (must == 1), what it brings, and where its package downloads from. Filled by Gson from the
 * answer's model.
 */
public class VersionInfo {
    /**
     * A field missing from the answer stays null or 0, so an absent must reads as not forced.
     */
    private String version;
    private int must;
    private String content;
    private String apk;

    public String getVersion() {
        return version;
    }

    public int getMust() {
        return must;
    }

    public String getContent() {
        return content;
    }

    public String getApk() {
        return apk;
    }
}
