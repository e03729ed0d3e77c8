/*
 * Holds one ad response: a status code, a message and a style number, plus a model whose list
 * holds one entry per ad with its content, type, width and height. Data goes from AdResponse
 * through the model (an AdaList) to its adsList of QfqActionInfo entries. Both nested types are
 * non-static inner classes, so building one needs an existing AdResponse, as in response.new
 * AdaList(). Declaring static methods inside these inner classes needs Java 16 or later to
 * compile.
 */
package jaltezo.oojxkbqlje3.oxmlx7.rftakf3.cgusgaub6.giamw4;

import java.io.Serializable;
import java.util.List;

public class AdResponse implements Serializable {
    private String message;
    /**
     * Public, so callers can read or replace the model without setModel; getModel hands back this
     * same reference, and it stays null until something assigns it.
     */
    public AdaList model;
    private int originalityStyle;
    private int status;

    /**
     * Each instance keeps a hidden reference to the AdResponse that created it. Serializing an
     * AdaList also writes that enclosing response, which works only because AdResponse is
     * Serializable too.
     */
    public class AdaList implements Serializable {
        private List<QfqActionInfo> adsList;

        /**
         * Returns the stored list itself, so changes made through it show up in this model; it is
         * null until setAdsList runs.
         */
        public List<QfqActionInfo> getAdsList() {
            return this.adsList;
        }

        public void setAdsList(List<QfqActionInfo> adsList) {
            this.adsList = adsList;
        }

        // Filler helpers: return constants or do nothing, the results are never used.
        public static double stubDensity(int intValue) {
            return 0.45939995027887015;
        }

        public static float stubOpacity(String text) {
            return 0.49253875F;
        }

        public static void stubIgnore(boolean flag, float floatValue, double doubleValue) {}
    }

    /**
     * One ad entry. Its int fields read 0 and content reads null until set, and no setter checks
     * sizes or type codes for range.
     */
    public class QfqActionInfo implements Serializable {
        private String content;
        private int height;
        private int type;
        private int width;

        public String getContent() {
            return this.content;
        }

        public int getHeight() {
            return this.height;
        }

        public int getType() {
            return this.type;
        }

        public int getWidth() {
            return this.width;
        }

        public void setContent(String content) {
            this.content = content;
            stubTag(true, 1638025249);
        }

        public void setHeight(int height) {
            this.height = height;
            stubTag(false, 673514934);
        }

        public void setType(int type) {
            this.type = type;
            stubTag(false, -741171091);
        }

        public void setWidth(int width) {
            this.width = width;
            stubTag(false, 768296067);
        }

        // Filler helper: returns a constant, the result is never used.
        public static String stubTag(boolean flag, int intValue) {
            return "mrpt";
        }
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Hands back the same object held in the public model field, or null when none was set.
     */
    public AdaList getModel() {
        return this.model;
    }

    public int getOriginalityStyle() {
        return this.originalityStyle;
    }

    public int getStatus() {
        return this.status;
    }

    public void setMessage(String message) {
        this.message = message;
        stubHash(0.5031567089667393, 0.79912275F, 7575914051463176567L, 0.5112314F);
    }

    public void setModel(AdaList model) {
        this.model = model;
    }

    public void setOriginalityStyle(int originalityStyle) {
        this.originalityStyle = originalityStyle;
        stubValid(-210837281670782787L, -5248330429460586445L, 0.15548238538045978, "ghasnvnvp");
    }

    public void setStatus(int status) {
        this.status = status;
    }

    // Filler helpers: return constants, the results are never used.
    public static float stubAlpha() {
        return 0.11738157F;
    }

    public static boolean stubValid(long longValue, long otherLong, double doubleValue, String text) {
        return true;
    }

    public static double stubFactor(float floatValue, boolean flag, float otherFloat, String text) {
        return 0.6929018371716098;
    }

    public static int stubHash(double doubleValue, float floatValue, long longValue, float otherFloat) {
        return 378156885;
    }
}
