// Stand-in for Tencent X5 (TBS) com.tencent.smtt.export.external.interfaces.SslErrorHandler.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    /**
     * Only cancel() here; the X5 handler also has proceed().
     */
    void cancel();
}
