/*
 * Performs blocking HTTP GET, text POST and multipart uploads over HttpURLConnection on the
 * caller's thread, and returns an HttpResponse instead of throwing. Each public request first
 * opens a connection with fixed timeouts and applies its method-specific settings. It then applies
 * the caller's headers, connects, writes any body, and hands the connection to readResponse. Any
 * exception along the way is caught: the connection is disconnected and the exception is stored in
 * the returned response, whose responseCode then stays 0. All multipart bodies use one boundary
 * string for the life of the class, in the Content-Type header and between parts.
 */
package app.imageload;

import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class HttpRequester {

    private static final String twoHyphens = "--";
    private static final String crlf = "\r\n"; //回车换行
    /**
     * Generated once when the class loads, so every upload in the process uses the same boundary;
     * the header set in setMultipartHeaders and every part delimiter must match it.
     */
    private static final String boundary = UUID.randomUUID().toString();//分隔符，因为可能存在多个上传文件，这个用于隔断参数，可以任意字符串

    /**
     * Holds the single instance. It is created when Holder is first initialised, which happens on
     * the first getInstance call, and both getInstance methods return that same object.
     */
    public static class Holder {
        private static HttpRequester instance = new HttpRequester();

        private Holder() {
        }

        public static HttpRequester getInstance() {
            return instance;
        }
    }

    public static HttpRequester getInstance() {
        return Holder.getInstance();
    }

    private HttpRequester() {

    }

    /**
     * 构建文件头部
     */
    private String buildFilePartHeader(File file, String name, String fileType) {
        // The part preamble is the delimiter line, then Content-Disposition with the part name and
        // the file's own name, then Content-Type and a Content-Length equal to the file size in
        // bytes. A blank line follows, after which writeFile streams the raw bytes.
        StringBuffer sb = new StringBuffer();
        sb.append(twoHyphens).append(boundary).append(crlf)
                .append("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + file.getName() + "\"").append(crlf)
                .append("Content-Type: " + fileType).append(crlf)
                .append("Content-Length: " + file.length()).append(crlf)
                .append(crlf);
        return sb.toString();
    }

    private HttpResponse buildErrorResponse(HttpURLConnection conn, Exception e) {
        // conn is null when opening the connection itself failed, for example on a malformed URL.
        if (conn != null) {
            conn.disconnect();
        }
        e.printStackTrace();
        // responseCode stays at its default 0 and both streams stay null, so HttpTask routes this
        // response to deliverResult.
        HttpResponse httpResponse = new HttpResponse();
        httpResponse.exception = e;
        return httpResponse;
    }

    /**
     * 打开链接
     *
     * @param url    url
     * @param method 方法：POST/GET/DELETE等
     * @return HttpURLConnection
     * @throws IOException
     */
    private HttpURLConnection openConnection2(String url, String method) throws IOException {
        URL postUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) postUrl.openConnection();

        // Connect timeout is 10 000 ms and read timeout is 15 000 ms; exceeding either throws a
        // SocketTimeoutException, which the callers turn into an error response.
        conn.setConnectTimeout(10 * 1000); //设置连接超时时间，毫秒
        conn.setReadTimeout(15 * 1000); //读取超时，毫秒
        conn.setRequestMethod(method);

        return conn;
    }

    /**
     * 设置headers
     *
     * @param conn    HttpURLConnection对象
     * @param headers Map集合
     */
    private void applyHeaders(HttpURLConnection conn, Map<String, String> headers) {
        if (headers != null) {
            // setRequestProperty replaces any earlier value for the same key, so caller headers
            // override defaults set before this call; it has to run before connect().
            for (String key : headers.keySet()) {
                conn.setRequestProperty(key, headers.get(key));
            }
        }
    }

    /**
     * 获取随机分隔符
     */
    public static String getBoundary() {
        return boundary;
    }

    /**
     * 获取响应流
     *
     * @param conn conn对象
     * @return HttpResponse
     * @throws IOException
     */
    private HttpResponse readResponse(HttpURLConnection conn) throws IOException {
        HttpResponse response = new HttpResponse();
        // getResponseCode sends the request if it has not gone yet and blocks until the status
        // line arrives; getContentLength is -1 when the server sends no length.
        response.responseCode = conn.getResponseCode();
        response.contentLength = conn.getContentLength();
        //需要注意的是:如果responseCode>=400则getInputStream()会抛出异常，需用getErrorStream()获取错误响应字节流
        if (response.responseCode < HttpURLConnection.HTTP_BAD_REQUEST) {
            response.inputStream = conn.getInputStream();
        }
        // HttpURLConnection returns null here when there is no error body; neither stream is
        // closed in this class.
        response.errorStream = conn.getErrorStream();

        return response;
    }

    /**
     * 上传文件，设置文件头
     *
     * @param conn HttpURLConnection 对象
     * @throws ProtocolException
     */
    private void setMultipartHeaders(HttpURLConnection conn) throws ProtocolException {
        // 发送POST请求必须设置如下两行
        conn.setDoOutput(true);  //设置可输出数据流
        conn.setDoInput(true);      //设置可获取数据流

        conn.setUseCaches(false); // 用于表示不使用缓存机制
        conn.setRequestProperty("Connection", "Keep-Alive"); // 保持住HTTP请求中的连接
        conn.setRequestProperty("Charset", "UTF-8"); // 设置连接编码格式（同样适用于服务器端）
        //设置请求头和请求正文的分界线，"Content-Type" ->上传文件
        conn.setRequestProperty("Content-Type", "multipart/form-data; BOUNDARY=" + boundary); // 表示设定请求格式是上传文件类型
    }

    /**
     * 循环写入文件
     *
     * @param file           上传的文件
     * @param name           文件索引
     * @param fileType       文件类型
     * @param dataOutputStream 输出流
     * @param listener       进度监听
     * @throws IOException
     */
    private void writeFile(File file, String name, String fileType, DataOutputStream dataOutputStream, final LoadTask listener) throws IOException {
        String fileHeader = buildFilePartHeader(file, name, fileType);
        dataOutputStream.write(fileHeader.getBytes());
        dataOutputStream.flush();

        FileInputStream fileInputStream = new FileInputStream(file);
        final long totalLength = file.length();
        int bufferSize = 2048;
        byte[] buffer = new byte[bufferSize];
        long written = 0;
        // Progress is posted through LoadTask.mainHandler after every buffer read. For example, a
        // 5000-byte file is read as 2048, 2048 and 904 bytes and reports 40.96, 81.92 and 100.0
        // percent with a total of 5000.
        while (true) {
            int read = fileInputStream.read(buffer);//通过这个方法读取的字节数，如果等于-1说明读取完毕了
            if (read == -1)
                break;
            dataOutputStream.write(buffer, 0, read);
            written += read;
            if (listener != null) {
                // Copied into a final local because the Runnable runs later, while written keeps
                // changing.
                final long written2 = written;
                LoadTask.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(written2 * 100.0f / totalLength, totalLength);
                    }
                });
            }
        }

        dataOutputStream.flush();
        fileInputStream.close();
    }

    /**
     * 构建表单字段文本，可以理解为类put操作
     *
     * @param textParams Map集合KV
     * @return String
     */
    private String buildFormFields(Map<String, String> textParams) {
        // Each entry becomes one text part: a delimiter, Content-Disposition naming the key, a
        // text/plain type, a Content-Length, a blank line, then the value and CRLF, so the next
        // delimiter starts on a fresh line. Values must be non-null.
        StringBuffer stringBuffer = new StringBuffer();
        for (String key : textParams.keySet()) {
            stringBuffer.append(twoHyphens).append(boundary).append(crlf);
            stringBuffer.append("Content-Disposition: form-data; name=\"" + key + "\"").append(crlf);
            stringBuffer.append("Content-Type: text/plain; charset= UTF-8").append(crlf);
            stringBuffer.append("Content-Length: " + textParams.get(key).length()).append(crlf);
            stringBuffer.append(crlf);
            stringBuffer.append(textParams.get(key)).append(crlf);
        }
        return stringBuffer.toString();
    }

    //执行get请求
    public HttpResponse get(String path, Map<String, String> headers) {
        HttpURLConnection conn = null;
        try {
            conn = openConnection2(path, "GET");

            conn.setDoInput(true);
            if (headers != null) {
                applyHeaders(conn, headers);
            }

            // All request properties must be set before connect(); the body-less GET is sent here
            // and its status is read in readResponse.
            conn.connect();

            return readResponse(conn);
        } catch (Exception e) {
            return buildErrorResponse(conn, e);
        }
    }

    /**
     * 执行post上传文本表单类
     *
     * @param path        请求地址
     * @param data        文本数据集合KV，可以是JSON类KV
     * @param contentType json类有的
     * @param headers     请求头
     * @return HttpResponse
     */
    public HttpResponse post(String path, String data, String contentType, Map<String, String> headers) {
        HttpURLConnection conn = null;
        try {
            conn = openConnection2(path, "POST");

            //添加请求体
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);

            // The explicit contentType is set before the caller headers are applied, so a
            // Content-Type entry in headers wins.
            if (!TextUtils.isEmpty(contentType)) {
                conn.setRequestProperty("Content-Type", contentType);
            }

            if (headers != null) {
                applyHeaders(conn, headers);
            }

            conn.connect();
            // The body is written only for non-empty data, encoded as UTF-8. Closing the writer
            // also closes the connection's output stream, which ends the request body before
            // readResponse reads the reply.
            if (!TextUtils.isEmpty(data)) {
                BufferedWriter buf = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
                buf.write(data);
                buf.close();
            }

            return readResponse(conn);
        } catch (Exception e) {
            return buildErrorResponse(conn, e);
        }
    }

    /**
     * 上传：文件、文本表单
     *
     * @param path         请求地址
     * @param file         上传的文件
     * @param picturePaths 上传的文件列表
     * @param pictureMap   上传文件的Map集合，与上一个参数任选
     * @param filePartName 文件索引名称
     * @param fileType     文件类型
     * @param textParams   文本表单参数，非必须
     * @param headers      上传的请求头
     * @return HttpResponse
     */
    public HttpResponse upload(String path, File file, List<File> picturePaths, Map<String, File> pictureMap,
                               String filePartName, String fileType, Map<String, String> textParams,
                               Map<String, String> headers, final LoadTask listener) {
        HttpURLConnection conn = null;
        try {
            conn = openConnection2(path, "POST");

            //设置文件上传头
            setMultipartHeaders(conn);
            // Applied after setMultipartHeaders, so caller headers can replace Connection, Charset
            // or Content-Type.
            if (headers != null) {
                applyHeaders(conn, headers); //设置headers
            }

            conn.connect();
            DataOutputStream dataOutputStream = new DataOutputStream(conn.getOutputStream());

            //把集合中key与值添加至StringBuffer构建表单字段文本
            if (textParams != null) {
                // Text fields are written before any file part.
                byte[] bytes = buildFormFields(textParams).getBytes();
                dataOutputStream.write(bytes);
                dataOutputStream.flush();
            }

            // Only one file source is used, checked in the order file, picturePaths, pictureMap;
            // only the single-file path passes the listener on for progress.
            if (file != null) {
                writeFile(file, filePartName, fileType, dataOutputStream, listener);
            } else if (picturePaths != null) {  //上传List形式文件
                // Each file part after the first is preceded by CRLF so that its delimiter starts
                // on a new line after the previous file's bytes. For example, two files give
                // header1, bytes1, CRLF, header2, bytes2.
                boolean firstPart = true;
                for (File picFile : picturePaths) {
                    if (!firstPart) {
                        dataOutputStream.write(crlf.getBytes());
                    }
                    firstPart = false;
                    writeFile(picFile, filePartName, fileType, dataOutputStream, null);
                }
            } else if (pictureMap != null) {  //上传Map形式文件
                boolean firstPart = true;
                for (String key : pictureMap.keySet()) {
                    if (!firstPart) {
                        dataOutputStream.write(crlf.getBytes());
                    }
                    firstPart = false;
                    // Here each map key becomes the part name in place of filePartName.
                    writeFile(pictureMap.get(key), key, fileType, dataOutputStream, null);
                }
            }

            // 请求结束标志"--boundary +--"，其中包含前后缀
            dataOutputStream.write((crlf + twoHyphens + boundary + twoHyphens + crlf).getBytes());
            dataOutputStream.flush();

            return readResponse(conn);
        } catch (Exception e) {
            return buildErrorResponse(conn, e);
        }
    }
}
