/*
 * Runs one HTTP request on a new background thread and hands the outcome to a LoadTask. Each
 * constructor picks a GET, a form or body POST, or a multipart upload, and only prepares the
 * thread; nothing is sent until start() is called. The thread builds the URL or body and calls the
 * shared HttpRequester synchronously. It passes the response to listener.execute when the status
 * is exactly 200, and otherwise to listener.deliverResult, which also receives failures whose
 * responseCode is 0.
 */
package app.imageload;

import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class HttpTask {

    /**
     * Null until a constructor's start method assigns it; it stays null for an unsupported method.
     */
    private Thread thread;

    //一次性post,get任务
    public HttpTask(String method, final String url, final Map<String, String> params, final Map<String, String> headers,
                    final LoadTask listener) {
        // Method names are matched case-sensitively. Any other value, such as "get", creates no
        // thread, so start() does nothing; a null method throws NullPointerException from the
        // string switch.
        switch (method) {
            case "GET":
                startGet(url, params, headers, listener);
                break;
            case "POST":
                // Form parameters are passed as params with a null body, so buildBody encodes
                // them.
                startPost(url, params, null, headers, listener);
                break;
            default:
        }
    }

    //一次性post任务
    public HttpTask(final String url, final String body, final Map<String, String> headers,
                    final LoadTask listener) {
        // Body POST: params is null, so a non-empty body is sent labelled as JSON.
        startPost(url, null, body, headers, listener);
    }

    //一次性上传任务
    public HttpTask(final String url, final File file, final List<File> picturePaths, final Map<String, File> pictureMap, final String filePartName, final String fileType,
                    final Map<String, String> textParams, final Map<String, String> headers, final LoadTask listener) {
        startUpload(url, file, picturePaths, pictureMap, filePartName, fileType, textParams, headers, listener);
    }

    /**
     * post任务
     *
     * @param urlPOST  请求地址
     * @param params   表单参数
     * @param body     http参数body = json(文本格式)
     * @param headers  请求头
     * @param listener 回调
     */
    private void startPost(final String urlPOST, final Map<String, String> params, final String body,
                           final Map<String, String> headers, final LoadTask listener) {
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                //params 表单参数，body 消息体（文本，json等）
                String bodyStringBuilder = buildBody(params, body);
                String contentTypeHeader = resolveContentType(params, body);
                HttpResponse response = HttpRequester.getInstance().post(urlPOST, bodyStringBuilder, contentTypeHeader, headers);
                // Only an exact 200 goes to execute; 201, 204, any error status and a caught
                // exception with code 0 all go to deliverResult. listener must be non-null here.
                if (response.responseCode == 200) {  // HttpURLConnection.HTTP_OK
                    listener.execute(response);
                } else {
                    listener.deliverResult(response);
                }
            }
        });
    }

    /**
     * get任务
     *
     * @param params   get参数
     * @param urlGET   请求地址
     * @param headers  请求头
     * @param listener 回调
     */
    private void startGet(final String urlGET, final Map<String, String> params, final Map<String, String> headers,
                          final LoadTask listener) {
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The query string is appended before the request is made; a null params map
                // leaves the URL unchanged.
                HttpResponse response = HttpRequester.getInstance().get(buildGetUrl(urlGET, params), headers);
                if (response.responseCode == 200) {
                    listener.execute(response);
                } else {
                    listener.deliverResult(response);
                }
            }
        });
    }

    /**
     * 上传任务
     *
     * @param url          地址
     * @param listener     回调
     * @param file         上传的文件
     * @param picturePaths 上传的多个文件
     * @param pictureMap   上传的多个文件
     * @param filePartName 文件索引名称
     * @param fileType     文件类型
     * @param textParams   传入文本参数
     * @param headers      需要上传的请求头
     */
    private void startUpload(final String url, final File file, final List<File> picturePaths, final Map<String, File> pictureMap, final String filePartName, final String fileType,
                             final Map<String, String> textParams, final Map<String, String> headers, final LoadTask listener) {
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The listener is also passed down so that single-file uploads can report
                // progress.
                HttpResponse response = HttpRequester.getInstance().upload(url, file, picturePaths, pictureMap, filePartName, fileType,
                        textParams, headers, listener);
                if (response.responseCode == 200) {
                    listener.execute(response);
                } else {
                    listener.deliverResult(response);
                }
            }
        });
    }

    /**
     * Starts the prepared thread. Calling start twice on the same task throws
     * IllegalThreadStateException from Thread.start.
     */
    public void start() {
        if (thread != null) {
            thread.start();
        }
    }

    /**
     * 编码参数
     *
     * @param params 参数
     * @return String
     */
    private String encodeParams(final Map<String, String> params) {
        // Produces key=value pairs joined by &, each URL-encoded as UTF-8, in the map's iteration
        // order. For example, {q: "a b", n: "1"} gives q=a+b&n=1, and an empty map gives an empty
        // string.
        StringBuilder encodeParams = new StringBuilder();
        try {
            boolean first = true;
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (first)
                    first = false;
                else
                    encodeParams.append("&");
                encodeParams.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                encodeParams.append("=");
                encodeParams.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }

            return encodeParams.toString();
        } catch (UnsupportedEncodingException uee) {
            return null;
        }
    }

    /**
     * 获取请求的URL
     *
     * @param url    Url
     * @param params get请求的参数
     * @return String
     */
    private String buildGetUrl(String url, Map<String, String> params) {
        if (params != null) {
            // Keys and values are URL-encoded as UTF-8. An empty map still adds "?", and
            // trimming the last char then leaves the bare URL.
            StringBuilder urlBuilder = new StringBuilder(url).append("?");
            // For example, base with {q: "a b"} builds base?q=a+b&, and the trailing & is trimmed
            // to base?q=a+b. String.valueOf turns a null key or value into the text null.
            for (String key : params.keySet()) {
                try {
                    urlBuilder.append(URLEncoder.encode(String.valueOf(key), "UTF-8")).append("=")
                            .append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8")).append("&");
                } catch (UnsupportedEncodingException uee) {
                    urlBuilder.append(key).append("=").append(params.get(key)).append("&");
                }
            }
            url = urlBuilder.substring(0, urlBuilder.length() - 1);
        }
        return url;
    }

    /**
     * 构建请求体：有表单参数时编码参数，否则使用body文本
     *
     * @param params Map集合参数
     * @param body   文本body，如json
     * @return String
     */
    private String buildBody(Map<String, String> params, String body) {
        // Form params win over body. The result is null when params is null and body is null or
        // empty, and HttpRequester.post then writes no body.
        String postStringBuilder = null;
        if (params != null) {
            postStringBuilder = encodeParams(params);
        } else if (!TextUtils.isEmpty(body)) {
            postStringBuilder = body;
        }

        return postStringBuilder;
    }

    /**
     * 获取contentType：有表单参数时不设置，只有body文本时为json
     *
     * @param params Map集合参数
     * @param body   文本body，如json
     * @return String
     */
    private String resolveContentType(Map<String, String> params, String body) {
        String contentTypeHeader = null;
        // No Content-Type is chosen for form params; only a non-empty body without params is
        // labelled JSON. A null result makes HttpRequester.post set no Content-Type itself.
        if (params != null) {
            contentTypeHeader = null;
        } else if (!TextUtils.isEmpty(body)) {
            contentTypeHeader = "application/json;charset=utf-8";
        }

        return contentTypeHeader;
    }
}
