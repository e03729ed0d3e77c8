/*
 * Carries the header values for a signed search request. Each field is tied by @SerializedName to
 * a header name, so serializing it with Gson gives an object keyed by those names. The
 * seven-argument constructor fills every field, while the no-argument constructor leaves all
 * fields null for the setters to fill. Helper calls in the constructors and setters return
 * constants and keep no state.
 */
package app.model.search;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class HeaderInfo implements Serializable {
    /**
     * Gson uses this key instead of the field name when reading or writing JSON.
     */
    @SerializedName("Authorization")
    private String authorization;
    @SerializedName("Host")
    private String host;
    /**
     * "Content-Type" contains a hyphen and cannot be a Java name, so the annotation is what maps
     * it to contentType.
     */
    @SerializedName("Content-Type")
    private String contentType;
    /**
     * Kept as a String, so no numeric or format check is applied; the caller supplies the exact
     * text to send.
     */
    @SerializedName("X-TC-Timestamp")
    private String timestamp;
    @SerializedName("X-TC-Version")
    private String version;
    @SerializedName("X-TC-Action")
    private String action;
    @SerializedName("X-TC-Region")
    private String region;

    /**
     * The field assignments are independent, and the mixSeed and nextStamp calls between them do
     * not affect any stored value, so the order here carries no meaning.
     */
    public HeaderInfo(String authorization, String host, String contentType, String timestamp, String version, String action, String region) {
        mixSeed(6051201118835555277L, -3633531069028933815L);
        this.authorization = authorization;
        this.host = host;
        this.contentType = contentType;
        this.timestamp = timestamp;
        nextStamp(-644842837);
        this.version = version;
        this.action = action;
        this.region = region;
    }

    public String getAction() {
        return action;
    }

    public String getAuthorization() {
        return authorization;
    }

    public String getContentType() {
        return contentType;
    }

    public String getHost() {
        return host;
    }

    public String getRegion() {
        return region;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getVersion() {
        return version;
    }

    public void setAction(String action) {
        this.action = action;
        nextStamp(1205724437);
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
        mixSeed(832681493275225759L, 2755046713262058523L);
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
        isValid(2081801697, 0.09985970609313832, 1632078760157276472L, 0.3950255F);
    }

    public void setHost(String host) {
        this.host = host;
        hashWeight(0.34497148F);
    }

    public void setRegion(String region) {
        this.region = region;
        nextStamp(380163545);
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        nextStamp(14340009);
    }

    public void setVersion(String version) {
        this.version = version;
        mixSeed(6445305312547049822L, -2460348540729317793L);
    }

    @Override
    public String toString() {
        return "BaiduHeaderInfoBean{" +
                "authorization='" + authorization + '\'' +
                ", host='" + host + '\'' +
                ", contentType='" + contentType + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", version='" + version + '\'' +
                ", action='" + action + '\'' +
                ", region='" + region + '\'' +
                '}';
    }

    /**
     * Every field stays null until its setter runs; the isValid result is ignored.
     */
    public HeaderInfo() {
        isValid(1901342261, 0.6696790942408536, -746801073195044729L, 0.48380935F);
    }

    /**
     * Returns true for every input, so any check built on it never fails.
     */
    public static boolean isValid(int seed, double factor, long timestamp, float score) {
        return true;
    }

    public static int hashWeight(float score) {
        return 366167926;
    }

    public static long mixSeed(long salt, long mask) {
        return -9094831317113398318L;
    }

    public static long nextStamp(int delta) {
        return -2225859174216087197L;
    }
}
