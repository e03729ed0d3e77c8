/*
 * AdBaseListener subtype notified with an error code and message when loading fails.
 */
package norrelia;

public interface AdLoadErrorListener  extends AdBaseListener {
    void onLoadError(int errCode, String errMsg);
}
