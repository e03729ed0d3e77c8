// Stand-in for Tencent X5 (TBS) com.tencent.smtt.export.external.interfaces.WebResourceResponse.
package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;
import java.util.Map;

public class WebResourceResponse {
    private String mimeType;
    private String encoding;
    private InputStream data;
    private int statusCode = 200;
    private String reasonPhrase = "OK";
    private Map<String, String> responseHeaders;

    public WebResourceResponse() {
    }

    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.data = data;
    }

    public WebResourceResponse(String mimeType, String encoding, int statusCode, String reasonPhrase,
                               Map<String, String> responseHeaders, InputStream data) {
        this(mimeType, encoding, data);
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
        this.responseHeaders = responseHeaders;
    }

    public String getMimeType() { return mimeType; }
    public void setMimeType(String v) { mimeType = v; }
    public String getEncoding() { return encoding; }
    public void setEncoding(String v) { encoding = v; }
    public InputStream getData() { return data; }
    public void setData(InputStream v) { data = v; }
    public int getStatusCode() { return statusCode; }
    public String getReasonPhrase() { return reasonPhrase; }
    public void setStatusCodeAndReasonPhrase(int code, String phrase) { statusCode = code; reasonPhrase = phrase; }
    public Map<String, String> getResponseHeaders() { return responseHeaders; }
    public void setResponseHeaders(Map<String, String> v) { responseHeaders = v; }
}
