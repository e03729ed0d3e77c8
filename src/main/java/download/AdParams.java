package download;

/** An app that the home asks AdHelper to promote for install: its name, package and APK address. */
public class AdParams {
    /**
     * All fields are public and unchecked, and any of them may be null.
     */
    public String name;
    public String fileAddress;
    public String packageName;
}
