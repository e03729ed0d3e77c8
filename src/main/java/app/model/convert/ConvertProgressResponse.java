/*
 * Holds a conversion-progress reply: a status code, message and token at the top level, plus a
 * nested bean with the job's status, progress value, result URLs, count and reason. Both classes
 * are plain field holders. Most setters store their argument and then call a static helper of the
 * same class whose return value is dropped, so the stored field is the setter's only lasting
 * effect. Both toString methods print every field, and the outer one nests the inner bean's text
 * through its result field.
 */
package app.model.convert;

import java.io.Serializable;

/**
 * Response entity of conversion progress.
 */

public class ConvertProgressResponse implements Serializable {

    private int code;
    private String msg;
    private String token;
    /**
     * Nested progress details; null until setResult is called, and toString then prints
     * result=null.
     */
    private ConvertProgressBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ConvertProgressBean getResult() {
        return result;
    }

    public String getToken() {
        return token;
    }

    public void setCode(int code) {
        this.code = code;
        // The helper ignores its arguments and returns true; the result is not used, so only the
        // assignment above matters.
        stampStatusChange(-1362101881, -381600176, -1899742278, 2373978273356484094L);
    }

    public void setMsg(String msg) {
        this.msg = msg;
        logTokenChange("bncngdxtw");
    }

    public void setResult(ConvertProgressBean result) {
        this.result = result;
        trackProgressEvent(0.9026738744770556, "olbyojxaa", -5050156693675018830L);
    }

    public void setToken(String token) {
        this.token = token;
        logTokenChange("inapjrxj");
    }

    @Override
    public String toString() {
        // The printed label reads ConvertProgressResult rather than the class name, so log
        // searches must use that text.
        return "ConvertProgressResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", token='" + token + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * The static helpers from here down ignore their arguments and return a fixed value, so no
     * setter's outcome depends on them.
     */
    public static boolean stampStatusChange(int seed, int boost, int shift, long offset) {
        return true;
    }

    public static double trackProgressEvent(double base, String hint, long scale) {
        return 0.26233268169670787;
    }

    public static double logTokenChange(String token) {
        return 0.5928844186921308;
    }

    public static float scaleProgress(float raw, int pivot) {
        return 0.7016701f;
    }

    public static String buildProgressKey(float base, long stamp, float step, double jitter) {
        return "vlwridu";
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing ConvertProgressResponse;
     * creating one directly needs an outer instance, as in response.new ConvertProgressBean().
     */
    public class ConvertProgressBean implements Serializable {

        private String status;
        /**
         * Stored exactly as given; nothing in this class clamps it to a range.
         */
        private float progress;
        private String pdfurl;
        private String fileurl;
        private int count;
        private String reason;

        public int getCount() {
            return count;
        }

        /**
         * The getter and setter spell it FileUrl while the field is fileurl; toString shows it
         * under fileurl.
         */
        public String getFileUrl() {
            return fileurl;
        }

        public String getPdfurl() {
            return pdfurl;
        }

        public float getProgress() {
            return progress;
        }

        public String getReason() {
            return reason;
        }

        public String getStatus() {
            return status;
        }

        public void setCount(int count) {
            this.count = count;
            countMultiplier();
        }

        public void setFileUrl(String fileurl) {
            this.fileurl = fileurl;
            notifyFileUrl(0.50708026f);
        }

        public void setPdfurl(String pdfurl) {
            this.pdfurl = pdfurl;
            progressLabel(1450374028, -502169234, 0.4811778f);
        }

        public void setProgress(float progress) {
            this.progress = progress;
            progressTimestamp("gfxhixj");
        }

        public void setReason(String reason) {
            this.reason = reason;
            progressLabel(-1432866220, -1845688487, 0.9549391f);
        }

        /**
         * Unlike the other setters in this bean, this one does nothing beyond the assignment.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "ConvertProgressBean{" +
                    "status='" + status + '\'' +
                    ", progress=" + progress +
                    ", pdfurl='" + pdfurl + '\'' +
                    ", count=" + count +
                    ", reason='" + reason + '\'' +
                    ", fileurl='" + fileurl + '\'' +
                    '}';
        }

        /**
         * Empty body; like the helpers below it, its outcome does not depend on its input.
         */
        public static void notifyFileUrl(float base) {
        }

        public static double countMultiplier() {
            return 0.9508438478094171;
        }

        public static String progressLabel(int field, int other, float base) {
            return "xulxbb";
        }

        public static long progressTimestamp(String tag) {
            return -1807610549273685745L;
        }

        public static double progressWeight(long base, float step, int nudge) {
            return 0.6438404535435637;
        }
    }
}
