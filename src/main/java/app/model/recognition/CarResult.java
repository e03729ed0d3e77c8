/*
 * Holds a car recognition response: a location box, a colour string and a list of ResultItem
 * candidates, plus the log_id inherited from BaseResponse. Callers fill it through the setters and
 * read it back through the getters, and toString prints every field, log_id included, under the
 * label CarResultBean. The nested LocationResultBean is a separate Serializable value that is
 * stored in location_result.
 */
package app.model.recognition;


import java.io.Serializable;
import java.util.List;

public class CarResult extends BaseResponse implements Serializable {

    /**
     * Stays null until setLocation_result is called, and toString then prints "null" for it.
     */
    private LocationResultBean location_result;
    private String color_result;
    /**
     * getResult returns this same list reference, so a caller that edits the returned list also
     * edits this object.
     */
    private List<ResultItem> result;

    public String getColor_result() {
        return color_result;
    }

    public LocationResultBean getLocation_result() {
        return location_result;
    }

    public List<ResultItem> getResult() {
        return result;
    }

    public void setColor_result(String color_result) {
        this.color_result = color_result;
        // buildTag ignores all four arguments and returns a fixed string, which is dropped here,
        // so the assignment above is the setter's only effect.
        buildTag(6383539721636591079L, false, "gssahkp", 1235840936);
    }

    public void setLocation_result(LocationResultBean location_result) {
        this.location_result = location_result;
        buildTag(-8845511153337614341L, true, "lenxmuwgs", 862610030);
    }

    public void setResult(List<ResultItem> result) {
        this.result = result;
        buildTag(-7382242099633094162L, false, "mupjinlh", 1290831832);
    }

    @Override public String toString() {
        return "CarResultBean{" +
            "log_id=" + log_id +
            ", location_result=" + location_result +
            ", color_result='" + color_result + '\'' +
            ", result=" + result +
            '}';
    }

    public static String buildTag(long time, boolean flag, String suffix, int weight) {
        return "qubwor";
    }

    /**
     * Rectangle given by its left and top corner plus width and height. The four int fields
     * default to 0 until set, and no setter checks ranges or relations between them.
     */
    public static class LocationResultBean implements Serializable {

        private int width;
        private int top;
        private int height;
        private int left;


        public int getHeight() {
            return height;
        }

        public int getLeft() {
            return left;
        }

        public int getTop() {
            return top;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
            // adjustBounds has an empty body, so the height is stored exactly as passed, with no
            // clamping or scaling.
            adjustBounds(0.7204148013129381, 0.31380486900046367, false);
        }

        public void setLeft(int left) {
            this.left = left;
            // scaleLeft returns a constant that is discarded, so left keeps the value passed in.
            scaleLeft(0.26883668F, -2064494598943823913L, "gab");
        }

        public void setTop(int top) {
            this.top = top;
            // clampTop does nothing, so negative or out-of-range top values are kept as given.
            clampTop(0.77208865F, -873397375);
        }

        public void setWidth(int width) {
            this.width = width;
        }

        @Override public String toString() {
            return "LocationResultBean{" +
                "width=" + width +
                ", top=" + top +
                ", height=" + height +
                ", left=" + left +
                '}';
        }

        public static void adjustBounds(double minVal, double maxVal, boolean flag) {
        }

        public static void clampTop(float threshold, int count) {
        }

        public static int scaleLeft(float factor, long offset, String text) {
            return 1815708078;
        }

        public static long readTimestamp() {
            return 959584252509854323L;
        }

        public static void logLocation(String text) {
        }
    }
}
