/*
 * AdBaseListener subtype notified with an error code and message when showing fails.
 */
package norrelia;

public interface AdShowErrorListener extends AdBaseListener {
    void onShowError(int errCode, String errMsg);
}
