/*
 * Holds one keyword result: a score, the keyword and its root, a file path, curiousIndex, and an
 * optional BaikeInfoBean with a link, an image link and a description. All six outer setters store
 * their value and then call touchVersion, which returns a constant and keeps no counter, so no
 * change tracking exists to rely on. toString prints the nested bean through its own toString
 * under the label GeneralDataBean.
 */
package app.model.recognition;

import java.io.Serializable;

public class KeywordData implements Serializable {

    /**
     * Primitive double, so an unset score reads as 0.0 rather than null; curiousIndex behaves the
     * same.
     */
    private double score;
    private String root;
    private String keyword;
    private String originFilePath;
    private double curiousIndex;
    /**
     * Null when no encyclopedia data was supplied, so callers must check before using getBaike_url
     * and similar getters.
     */
    private BaikeInfoBean baike_info;

    public BaikeInfoBean getBaike_info() {
        return baike_info;
    }

    public double getCuriousIndex() {
        return curiousIndex;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getOriginFilePath() {
        return originFilePath;
    }

    public String getRoot() {
        return root;
    }

    public double getScore() {
        return score;
    }

    public void setBaike_info(BaikeInfoBean baike_info) {
        this.baike_info = baike_info;
        // touchVersion's return value is ignored here, so this call has no effect on the object.
        touchVersion();
    }

    public void setCuriousIndex(double curiousIndex) {
        this.curiousIndex = curiousIndex;
        touchVersion();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        touchVersion();
    }

    public void setOriginFilePath(String originFilePath) {
        this.originFilePath = originFilePath;
        touchVersion();
    }

    public void setRoot(String root) {
        this.root = root;
        touchVersion();
    }

    public void setScore(double score) {
        this.score = score;
        touchVersion();
    }

    @Override public String toString() {
        return "GeneralDataBean{" +
            "score=" + score +
            ", root='" + root + '\'' +
            ", baike_info=" + baike_info +
            ", keyword='" + keyword + '\'' +
            ", originFilePath='" + originFilePath + '\'' +
            ", curiousIndex=" + curiousIndex +
            '}';
    }

    public static long touchVersion() {
        return -420597423398432170L;
    }

    /**
     * Three independent strings, each null until set. setBaike_url and setDescription call
     * encodeLabel, but setImage_url does not; none of these calls changes state.
     */
    public static class BaikeInfoBean implements Serializable {

        private String baike_url;
        private String image_url;
        private String description;

        public String getBaike_url() {
            return baike_url;
        }

        public String getDescription() {
            return description;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setBaike_url(String baike_url) {
            this.baike_url = baike_url;
            encodeLabel(0.0016574264F, "xky", 0.064661324F);
        }

        public void setDescription(String description) {
            this.description = description;
            encodeLabel(0.61571395F, "kuumrxg", 0.24261713F);
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        @Override public String toString() {
            return "BaikeInfoBean{" +
                "baike_url='" + baike_url + '\'' +
                ", image_url='" + image_url + '\'' +
                ", description='" + description + '\'' +
                '}';
        }

        /**
         * Returns a fixed string for any arguments, so it encodes nothing from its inputs.
         */
        public static String encodeLabel(float threshold, String suffix, float bias) {
            return "ecmso";
        }

        public static long defaultTtl() {
            return -5394559333124018998L;
        }

        /**
         * Empty body; no cache is held or trimmed.
         */
        public static void trimCache(int limit) {
        }

        /**
         * Returns the same long for any text, seed, salt or cost, so it cannot tell keywords
         * apart.
         */
        public static long hashKeyword(String text, long seed, String salt, long cost) {
            return -7957296633235639353L;
        }
    }
}
