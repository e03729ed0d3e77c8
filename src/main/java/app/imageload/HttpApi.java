package app.imageload;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 封装常用方法
 */
public class HttpApi {
     private static final  String METHOD_GET = "GET";
     private static final  String METHOD_POST = "POST";

     public static final  String IMAGE_MIME = "image/*";
     public static final  String AUDIO_MIME = "audio/*";
     public static final  String VIDEO_MIME = "video/*";
     /**
      * Each of these MIME strings is sent unchanged as the part Content-Type.
      */
     public static final  String FILE_MIME = "file/*";

    /**
     * post方法
     *
     * @param url      请求地址
     * @param listener 回调
     */
    public static void post(String url, LoadTask listener) {
        // The null cast is ambiguous between the Map and String overloads; Java picks one by its
        // overload resolution rules, so check which post overload this call reaches before
        // changing signatures.
        post(url, null, listener);
    }

    /**
     * get方法
     *
     * @param url      请求地址
     * @param listener 回调
     */
    public static void get2(String url, LoadTask listener) {
        get(url, null, null, listener);
    }

    /**
     * get方法
     *
     * @param url      请求地址
     * @param params   参数
     * @param listener 回调
     */
    public static void get(String url, Map<String, String> params, LoadTask listener) {
        get(url, params, null, listener);
    }

    /**
     * The full GET overload that the shorter forms delegate to; params are appended to the URL,
     * URL-encoded as UTF-8.
     */
    public static void get(String url, Map<String, String> params, Map<String, String> headers, LoadTask listener) {
        new HttpTask(METHOD_GET, url, params, headers, listener).start();
    }

    /**
     * This call resolves to get(String, Map, LoadTask), because BitmapTask is passed where a
     * LoadTask is expected.
     */
    public static void get(String url, LoadTask.BitmapTask listener) {
        get(url, null, listener);
    }

    public static void get(String url, Map<String, String> params, LoadTask.BitmapTask listener) {
        get(url, params, null, listener);
    }

    public static void getText(String url, LoadTask.DownloadTask listener) {
        getText(url, null, listener);
    }

    public static void getText(String url, Map<String, String> params, LoadTask.DownloadTask listener) {
        getText(url, params, null, listener);
    }

    /**
     * Text downloads use the same GET path; only the listener type differs.
     */
    public static void getText(String url, Map<String, String> params, Map<String, String> headers, final LoadTask.DownloadTask listener) {
        get(url, params, headers, listener);
    }

    /**
     * 传递body文本,如json
     *
     * @param url      post请求地址
     * @param body     post字符串body
     * @param listener 回调
     */
    public static void postBody(String url, String body, LoadTask listener) {
        // The String body is sent with a JSON content type, because params is null.
        post(url, body, null, listener);
    }

    /**
     * 传递表单参数
     *
     * @param url      post请求地址
     * @param params   map参数
     * @param listener 回调
     */
    public static void post(String url, Map<String, String> params, LoadTask listener) {
        post(url, params, null, listener);
    }

    /**
     * 传递表单参数
     *
     * @param url      post请求地址
     * @param params   map参数
     * @param headers  请求头
     * @param listener 回调
     */
    public static void post(String url, Map<String, String> params, Map<String, String> headers, LoadTask listener) {
        // Map params are sent URL-encoded with no Content-Type header set.
        new HttpTask(METHOD_POST, url, params, headers, listener).start();
    }

    /**
     * 传递文本,如json
     *
     * @param url      post请求地址
     * @param body     post字符串body
     * @param headers  请求头
     * @param listener 回调
     */
    public static void post(String url, String body, Map<String, String> headers, LoadTask listener) {
        new HttpTask(url, body, headers, listener).start();
    }

    /**
     * 传递一个文件
     *
     * @param url      上传地址
     * @param file     上传的文件
     * @param name     上传文件名
     * @param type     文件类型
     * @param params   参数
     * @param headers  请求头
     * @param listener 回调
     */
    public static void uploadFile(String url, File file, String name, String type, Map<String, String> params, Map<String, String> headers, LoadTask listener) {
        // Single-file upload; only this form reports upload progress to the listener.
        new HttpTask(url, file, null, null, name, type, params, headers, listener).start();
    }

    /**
     * 传递一个文件
     *
     * @param url      上传地址
     * @param file     上传的文件
     * @param name     上传文件名
     * @param type     文件类型
     * @param listener 回调
     */
    public static void uploadFile(String url, File file, String name, String type, LoadTask listener) {
        uploadFile(url, file, name, type, null, listener);
    }

    /**
     * 传递一个文件
     *
     * @param url      上传地址
     * @param file     上传的文件
     * @param name     上传文件名
     * @param type     文件类型
     * @param params   参数
     * @param listener 回调
     */
    public static void uploadFile(String url, File file, String name, String type, Map<String, String> params, LoadTask listener) {
        uploadFile(url, file, name, type, params, null, listener);
    }

    /**
     * 传递多个文件
     *
     * @param url      上传地址
     * @param files    上传的文件
     * @param name     上传文件名
     * @param type     文件类型
     * @param params   参数
     * @param headers  请求头
     * @param listener 回调
     */
    public static void uploadFiles(String url, List<File> files, String name, String type, Map<String, String> params, Map<String, String> headers, LoadTask listener) {
        // Every file in the list uses the same part name.
        new HttpTask(url, null, files, null, name, type, params, headers, listener).start();
    }

    /**
     * 传递多个文件
     *
     * @param url      上传地址
     * @param files    上传的文件
     * @param name     上传文件名
     * @param type     文件类型
     * @param params   参数
     * @param listener 回调
     */
    public static void uploadFiles(String url, List<File> files, String name, String type, Map<String, String> params, LoadTask listener) {
        uploadFiles(url, files, name, type, params, null, listener);
    }

    /**
     * 传递多个文件
     *
     * @param url      上传地址
     * @param files    上传的文件
     * @param name     上传文件名
     * @param type     文件类型
     * @param listener 回调
     */
    public static void uploadFiles(String url, List<File> files, String name, String type, LoadTask listener) {
        uploadFiles(url, files, name, type, null, listener);
    }

    /**
     * 传递多个文件
     *
     * @param url      上传地址
     * @param files    上传的文件
     * @param type     文件类型
     * @param params   参数
     * @param headers  请求头
     * @param listener 回调
     */
    public static void postFiles(String url, Map<String, File> files, String type, Map<String, String> params, Map<String, String> headers, LoadTask listener) {
        // Each map key becomes the part name for its file, so the name argument is not needed.
        new HttpTask(url, null, null, files, null, type, params, headers, listener).start();
    }

    /**
     * 传递多个文件
     *
     * @param url      上传地址
     * @param files    上传的文件
     * @param type     文件类型
     * @param listener 回调
     */
    public static void postFiles(String url, Map<String, File> files, String type, LoadTask listener) {
        postFiles(url, files, type, null, listener);
    }

    /**
     * 传递多个文件
     *
     * @param url      上传地址
     * @param files    上传的文件
     * @param type     文件类型
     * @param params   参数
     * @param listener 回调
     */
    public static void postFiles(String url, Map<String, File> files, String type, Map<String, String> params, LoadTask listener) {
        postFiles(url, files, type, params, null, listener);
    }
}
