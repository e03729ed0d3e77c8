/*
 * Single-method callback that hands one string result to its implementer.
 */
package app.ad.feed;

/**
 * 功能概述
 * 结果回调接口，传递一个字符串结果。
 */
public interface ResultCallback {
    void onResult(String jpData);
}
