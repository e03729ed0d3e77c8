// Stand-in for Tencent X5 (TBS) com.tencent.smtt.export.external.interfaces.SslError.
package com.tencent.smtt.export.external.interfaces;

import android.net.http.SslCertificate;

public interface SslError {
    SslCertificate getCertificate();
    int getPrimaryError();
    String getUrl();
    boolean hasError(int error);
}
