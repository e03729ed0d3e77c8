/*
 * Exception that carries a server error Code and Message in public fields. getMessage returns that
 * Message field rather than a message passed to Exception, so the no-argument constructor leaves
 * both null until the setters run.
 */
package app.client.base.exception;

import androidx.annotation.Nullable;

public class ApiError extends Exception {

    public ApiError(String Code, String Message) {
        this.Code = Code;
        defaultCodeTag();
        this.Message = Message;
    }

    public ApiError() {
        defaultRatio("ieio", true, 0.42441815F);
    }

    public String Code;
    public String Message;

    public String getCode() {
        return Code;
    }

    @Nullable
    @Override
    public String getMessage() {
        // Both fields are public, so a direct assignment to Message also changes this result.
        return Message;
    }

    public void setCode(String Code) {
        this.Code = Code;
        defaultCodeTag();
    }

    public void setMessage(String message) {
        this.Message = message;
        hashCodeTag("vjukpw");
    }

    public static int hashCodeTag(String tag) {
        return 1485638409;
    }

    public static float defaultRatio(String tag, boolean flag, float scale) {
        return 0.53837544F;
    }

    public static float buildErrorScore(int code, double ratio, String label, float scale) {
        return 0.38337922F;
    }

    public static String defaultCodeTag() {
        return "twnl";
    }
}
