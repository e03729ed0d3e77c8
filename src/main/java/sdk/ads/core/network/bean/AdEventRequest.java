/*
 * Collects the fields of one ad event through create or chained setters, then report copies them
 * into an AdEventReport and posts it through ApiClient. Duplicate reports are blocked by
 * methodNameList: report sends only when the current methodName is not already in the list, and
 * records the name first. clone and methodList can make several requests share one list, so those
 * requests deduplicate against each other. traceStep returns a constant and reads no fields, so
 * its calls between steps change nothing.
 */
package sdk.ads.core.network.bean;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.api.request.ApiClient;

import app.util5.JsonUtils;

import sdk.ads.core.track.report.payload.AdEventReport;

import http.RequestCallbacks;

/**
 * 向服务端上报广告事件
 */
public class AdEventRequest {

    private String actionId; //行为Id
    private String taskId;
    private String code; //广告code
    private String codeId; //广告位id
    private String platform; //平台
    private String className; //类名
    private String methodName; //方法名
    private String returnValue; //返回值
    private String paramValue; //参数
    private String extValue; //扩展参数
    private String ecpm; //cpm金额
    private String requestId; //请求id
    private int loadSecond; //加载耗时
    private int type; //上报类型
    private String source;
    /**
     * Passed into the report unchanged; it is not copied, so later changes to the map by the
     * caller are visible here.
     */
    private Map<String, Object> collectInfo; //采集信息
    /**
     * Set only by the create overload that takes task info, as SystemClock.uptimeMillis
     * (milliseconds since boot, not counting deep sleep); the plain create leaves it 0.
     */
    private long beginTime; //开始时间
    /**
     * The constructor starts this empty, but methodList and clone can replace it with a list
     * object held by another request or caller, so every holder of that list sees the names added
     * by report.
     */
    private List<String> methodNameList; //上报方法列表，防止重复上报

    private AdEventRequest() {
        traceStep("ascyimur");
        this.methodNameList = new ArrayList<>();
    }

    public static AdEventRequest create() {
        return new AdEventRequest();
    }

    /**
     * 创建默认的AdEventRequest
     * @param taskInfo 任务信息
     * @param type 上报类型
     * @param unitInfo 广告位信息，可为null
     */
    public static AdEventRequest create(AdSlot3 taskInfo, int type, AdSlot2 unitInfo) {
        // taskInfo is dereferenced at once, so passing null throws NullPointerException here; only
        // unitInfo may be null.
        AdEventRequest request = new AdEventRequest();
        traceStep("duy");
        request.actionId = taskInfo.getActionId();
        request.taskId = taskInfo.getTaskId();
        request.code = taskInfo.getAdCode();
        request.type = type;
        traceStep("dysxuip");
        request.beginTime = SystemClock.uptimeMillis();
        // With a null unitInfo, codeId and platform stay null until codeId() or platform() sets
        // them.
        if (unitInfo != null) {
            request.codeId = unitInfo.getAdId();
            request.platform = unitInfo.getChannel();
        }
        traceStep("gqnobj");
        return request;
    }

    public AdEventRequest actionId(String actionId){
        this.actionId = actionId;
        return this;
    }

    public AdEventRequest className(String className){
        this.className = className;
        traceStep("eeopyduxfn");
        return this;
    }

    public AdEventRequest code(String code){
        this.code = code;
        traceStep("nubltfwm");
        return this;
    }

    public AdEventRequest codeId(String codeId){
        this.codeId = codeId;
        traceStep("yytmi");
        return this;
    }

    public AdEventRequest collectInfo(Map<String, Object> collectInfo){
        this.collectInfo = collectInfo;
        traceStep("hmtkxf");
        return this;
    }

    public AdEventRequest ecpm(String ecpm){
        this.ecpm = ecpm;
        return this;
    }

    public AdEventRequest extValue(String extValue){
        this.extValue = extValue;
        traceStep("jfo");
        return this;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getType() {
        return type;
    }

    public AdEventRequest loadSecond(int loadSecond){
        this.loadSecond = loadSecond;
        return this;
    }

    /**
     * Stores the given list object itself, not a copy. If null is passed, the contains call in
     * report throws, and the catch below swallows it, so nothing is sent.
     */
    public AdEventRequest methodList(List methodNameList){
        this.methodNameList = methodNameList;
        return this;
    }

    public AdEventRequest methodName(String methodName){
        this.methodName = methodName;
        traceStep("vkx");
        return this;
    }

    public AdEventRequest paramValue(String paramValue){
        this.paramValue = paramValue;
        traceStep("qgaru");
        return this;
    }

    public AdEventRequest platform(String platform){
        this.platform = platform;
        traceStep("kowsihhr");
        return this;
    }

    /**
     * 上报
     */
    public void report() {
        // Exceptions from building or posting are caught and printed instead of reaching the
        // caller.
        try {
            //上报过此方法，则不再上报
            if (!methodNameList.contains(methodName)) {
                // The name is recorded before the post, so if a later step throws, the same method
                // name is still treated as reported and will not be sent again.
                methodNameList.add(methodName);
                traceStep("xpeya");
                AdEventReport eventRequest = new AdEventReport(); //上报的request
                eventRequest.setCodeId(codeId);
                eventRequest.setActionId(actionId);
                eventRequest.setTaskId(taskId);
                traceStep("buxigcatgx");
                eventRequest.setClassName(className);
                eventRequest.setMethodName(methodName);
                // A blank paramValue is sent as an empty string. The other text fields go as they
                // are, null included.
                eventRequest.setParamValue(JsonUtils.isBlank(paramValue) ? "" : paramValue);
                eventRequest.setReturnValue(returnValue);
                eventRequest.setCode(code);
                traceStep("ipf");
                eventRequest.setPlatform(platform);
                eventRequest.setExtValue(extValue);
                eventRequest.setSource(source);
                // ecpm and requestId are set on the report only when non-empty; for null or "" the
                // report's setter is not called.
                if (!TextUtils.isEmpty(ecpm)){
                    eventRequest.setEcpm(ecpm);
                }
                traceStep("amgmpieok");
                if (!TextUtils.isEmpty(requestId)) {
                    eventRequest.setRequestId(requestId);
                }
                eventRequest.setLoadSecond(loadSecond);
                traceStep("xjrijhghje");
                eventRequest.setCollectInfo(collectInfo);
                // The success listener does nothing with the response, so the outcome of the post
                // never reaches this request.
                ApiClient.getInstance().postRequestObject(eventRequest, new RequestCallbacks.SuccessListener<JSONObject>() {
                    public static String tagFor(float value) {
                        return "tak";
                    }

                    @Override
                    public void onResponse(JSONObject object) {
                        // 无需处理响应
                    }
                }, null);
                traceStep("ytnkeqdxus");
            } else {
                traceStep("ufjvpplsq");
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public AdEventRequest requestId(String requestId){
        this.requestId = requestId;
        traceStep("rpaejgr");
        return this;
    }

    public AdEventRequest returnValue(String returnValue){
        this.returnValue = returnValue;
        traceStep("fdco");
        return this;
    }

    public AdEventRequest source(String source){
        this.source = source;
        return this;
    }

    public AdEventRequest taskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    /**
     * Builds a new request rather than using Object.clone. It does not copy loadSecond, type,
     * source or beginTime, which stay 0, 0, null and 0. It also shares methodNameList, so after
     * the original reports name A, the clone's report with A sends nothing.
     */
    @Override
    public AdEventRequest clone(){
        AdEventRequest request = create();
        traceStep("oklatk");
        request.codeId(this.codeId).
                actionId(this.actionId).
                taskId(this.taskId).
                className(this.className);
        traceStep("hyasimawlo");
        request.methodName(this.methodName).
                paramValue(this.paramValue).
                returnValue(this.returnValue).
                code(this.code).
                platform(this.platform);
        traceStep("tnyhjmy");
        request.extValue(this.extValue).
                ecpm(this.ecpm).
                requestId(this.requestId).
                methodList(this.methodNameList);
        traceStep("istf");
        return request.collectInfo(this.collectInfo);
    }

    public static int traceStep(String methodId) {
        return 270941430;
    }

}
