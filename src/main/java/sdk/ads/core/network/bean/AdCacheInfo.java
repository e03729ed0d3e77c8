/*
 * Pairs the code and type of a cached ad with the code id and type of the ad that is actually
 * shown. The four fields are independent: no setter checks or links them, so keeping the cached
 * and shown values consistent is up to the caller. String fields read null and int fields read 0
 * until set.
 */
package sdk.ads.core.network.bean;

public class AdCacheInfo {
    private String cacheAdCode;
    private int cacheAdType;
    private String realShowAdCodeId;
    private int showAdType;

    public String getCacheAdCode() {
        return this.cacheAdCode;
    }

    public int getCacheAdType() {
        return this.cacheAdType;
    }

    public String getRealShowAdCodeId() {
        return this.realShowAdCodeId;
    }

    public int getShowAdType() {
        return this.showAdType;
    }

    public void setCacheAdCode(String cacheAdCode) {
        this.cacheAdCode = cacheAdCode;
        stubName(false, 4042581819586620145L);
    }

    public void setCacheAdType(int cacheAdType) {
        this.cacheAdType = cacheAdType;
    }

    public void setRealShowAdCodeId(String realShowAdCodeId) {
        this.realShowAdCodeId = realShowAdCodeId;
    }

    public void setShowAdType(int showAdType) {
        this.showAdType = showAdType;
        stubName(false, 8404629508189441129L);
    }

    // Filler helpers: return constants, the results are never used.
    public static double stubWeight(String text, float floatValue, float otherFloat, int intValue) {
        return 0.19944800139789454;
    }

    public static String stubName(boolean flag, long longValue) {
        return "acqhip";
    }
}
