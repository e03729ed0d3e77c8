/*
 * Callback contract for an operation's outcome: onSuccess, or onError with a code and message.
 */
package norrelia;

public interface AdHost {
    void onError(int errCode, String errMsg);
    void onSuccess();
}
