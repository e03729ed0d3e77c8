/*
 * Holds the list of home-screen banners, each entry pairing a url string with a pic string. The
 * outer class only stores and returns the list reference it is given. The inner BannerItemData
 * stores its two strings and prints them in toString under the label IndexBannerBean. The static
 * helpers return fixed values or do nothing.
 */
package app.model.home;

import java.io.Serializable;
import java.util.List;

/**
 * Banner list data.
 */

public class HomeBannerList implements Serializable {

    /**
     * Holds banner entries in data set.
     */
    private List<BannerItemData> list;

    public List<BannerItemData> getList() {
        return list;
    }

    /**
     * Keeps the given reference as is, so later changes the caller makes to that list show up
     * through getList; null is accepted.
     */
    public void setList(List<BannerItemData> list) {
        this.list = list;
    }

    /**
     * A single banner entry.
     */
    public class BannerItemData implements Serializable {

        /**
         * Both strings stay null until set, and toString then prints them as null.
         */
        private String url;
        private String pic;

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }

        public void setPic(String pic) {
            this.pic = pic;
            bannerLogTag(1135697268);
        }

        public void setUrl(String url) {
            this.url = url;
            bannerLogTag(1499360736);
        }

        @Override
        public String toString() {
            return "IndexBannerBean{" +
                    "url='" + url + '\'' +
                    ", pic='" + pic + '\'' +
                    '}';
        }

        /**
         * Returns a constant whatever the arguments.
         */
        public static long bannerTimestamp(double scale, int seed) {
            return -5987975857120884176L;
        }

        public static float bannerAspectRatio(long stamp, double base) {
            return 0.2132234f;
        }

        public static String bannerLogTag(int seed) {
            return "dvrukvil";
        }
    }

    /**
     * Empty body; calling it has no effect.
     */
    public static void clearBannerCache(int limit, long seed) {
    }
}
