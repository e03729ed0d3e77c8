// Stand-in for Tencent X5 (TBS) com.tencent.smtt.export.external.interfaces.SslError.
package com.tencent.smtt.export.external.interfaces;

/**
 * Empty here, unlike the X5 error, which reports the error kinds and URL.
 */
public interface SslError {
}
