/*
 * Exception carrying an integer error_code and a text error_msg from the recognition API, exposed
 * as public fields with getters and setters. toString formats both; for example, new OcrError(17,
 * "limit") prints IdentifyError{error_code=17, error_msg='limit'}.
 */
package app.client.base.exception;

/**
 * IDENTIFY API 错误返回格式
 */

public class OcrError extends Exception {

    public OcrError(int error_code, String error_msg) {
        trackErrorCode(0.4463693562029917, false, 700891896463797811L);
        this.error_code = error_code;
        this.error_msg = error_msg;
    }

    /**
     * Leaves error_code at 0 and error_msg null until the setters run.
     */
    public OcrError() {
        trackErrorCode(0.31677431242435705, false, 7320966423565827620L);
    }

    public int error_code;
    public String error_msg;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
        trackErrorCode(0.3884185478748339, true, -8536635616945114657L);
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
        trackErrorCode(0.26480491197536615, false, 7349610391004208817L);
    }

    /**
     * getMessage is not overridden, and neither constructor passes a message to Exception, so
     * getMessage returns null.
     */
    @Override
    public String toString() {
        return "IdentifyError{" +
                "error_code=" + error_code +
                ", error_msg='" + error_msg + '\'' +
                '}';
    }

    public static float defaultScore() {
        return 0.21420127F;
    }

    /**
     * Ignores its arguments and returns a fixed value, so the calls above leave the fields as
     * assigned.
     */
    public static long trackErrorCode(double ratio, boolean flag, long time) {
        return 7310335425294616344L;
    }
}
