/*
 * Single-method callback that receives an integer error code for a behaviour.
 */
package norrelia;

/**
 * 行为回调接口
 */
public interface AdListener2 {

    void onErrorCode(int errorCode);
}
