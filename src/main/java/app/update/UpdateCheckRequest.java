/*
 * Builds the body for the client.updateCheck call. The no-argument constructor sets method and
 * version 1.2. It fills device, package, channel and network state from AppContextHolder,
 * DeviceUtils and RequestSettings, and stamps a fresh request ID. The list constructor and
 * fromPackages both run that constructor first, then attach a CheckParams holding the packages to
 * check. AppContextHolder.instance must be set before any constructor runs, because the package
 * name is read from it directly. Setters overwrite single fields afterwards, and mode starts at
 * MODE_DEFAULT.
 */
package app.update;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.huawei.updatesdk.service.appmgr.bean.Param;
import com.huawei.updatesdk.service.appmgr.bean.SDKNetTransmission;

import java.util.ArrayList;
import java.util.List;

import app.bean.JsonBean;
import app.home2.AppContextHolder;
import app.device.DeviceConfig;
import app.device.DeviceUtils;
import app.request.BaseRequest;
import app.request.RequestSettings;
import app.util.IdUtils;

public class UpdateCheckRequest extends BaseRequest {

     // 版本检查
     public static final String CLIENT_UPDATE_CHECK = "client.updateCheck";

     public static final int TYPE_DEFAULT = 0;

     public static final int MODE_DEFAULT = 0;
     /**
      * Only reachable through setMode; none of the constructors selects it.
      */
     public static final int MODE_FORCE = 1;

     @SDKNetTransmission
     private int protocol = 1;
     private String deviceId;
     private int deviceType;
     private String packageName;
     private int netState;
     private int retryCount = 0;
     private int flags = 0;
     private String channel;
     private int apiLevel;
     private int priority = 1;
     @SDKNetTransmission
     private int versionCode;
     @SDKNetTransmission
     private int mode = 0;
     private CheckParams params;
     @SDKNetTransmission
     private String requestId;
     private DeviceConfig requestConfig;
     private int channelType = 0;

     private String serverUrl;

     @SDKNetTransmission
     private String clientId = null;

     /**
      * Delegates to the no-argument constructor first, so all device fields are filled before the
      * list is wrapped. The list is stored as passed, not copied.
      */
     public UpdateCheckRequest(List<Param> paramList) {
          this();

          CheckParams checkParams = new CheckParams();
          checkParams.setParamList(paramList);

          setParams(checkParams);
     }

     public UpdateCheckRequest() {
          // This one context feeds every DeviceUtils call and the DeviceConfig builder below.
          Context context = AppContextHolder.instance;
          setMethod(CLIENT_UPDATE_CHECK);
          setVersion("1.2");

          // 读取clientId
          clientId = DeviceUtils.getClientId();

          setDeviceId(DeviceUtils.getDeviceId(context));
          // 记录设备类型
          setDeviceType(DeviceUtils.getDeviceType(context));
          // 设置网络状态
          setNetState(DeviceUtils.isWifiConnected(context) ? 1 : 0);
          // 设置当前包名
          setPackageName(AppContextHolder.instance.getPackageName());
          // 设置渠道号
          setChannel(RequestSettings.getInstance().getChannel());

          setChannelType(DeviceUtils.getDeviceInfo().getChannelType());
          // API等级
          setApiLevel(DeviceUtils.getDeviceInfo().getApiLevel());

          requestConfig = new DeviceConfig.Builder(context).setEnabled(true).build();


          // 设置版本号
          versionCode = DeviceUtils.getVersionCode();
          // 生成请求ID
          requestId = IdUtils.generateId();
     }

     public void setChannelType(int channelType) {
          this.channelType = channelType;
     }

     public void setDeviceType(int deviceType) {
          this.deviceType = deviceType;
     }

     public void setChannel(String channel) {
          this.channel = channel;
     }

     public void setApiLevel(int apiLevel) {
          this.apiLevel = apiLevel;
     }

     public void setParams(CheckParams params) {
          this.params = params;
     }

     public void setNetState(int netState) {
          this.netState = netState;
     }

     public void setMode(int mode) {
          this.mode = mode;
     }

     public void setDeviceId(String deviceId) {
          this.deviceId = deviceId;
     }

     public void setRetryCount(int retryCount) {
          this.retryCount = retryCount;
     }

     public void setServerUrl(String serverUrl) {
          this.serverUrl = serverUrl;
     }

     public void setPackageName(String packageName) {
          this.packageName = packageName;
     }


     /**
      * Builds one Param per PackageInfo, in input order. The list is attached before it is filled,
      * which works because setParamList keeps the same reference. An empty input gives an empty
      * list; a null input throws at the loop.
      */
     public static UpdateCheckRequest fromPackages(List<PackageInfo> appPacks) {
          UpdateCheckRequest request = new UpdateCheckRequest();
          CheckParams params = new CheckParams();
          request.setParams(params);

          List<Param> paramList = new ArrayList<>();
          params.setParamList(paramList);

          for (PackageInfo pack : appPacks) {
               paramList.add(new Param(pack));
          }
          return request;
     }

     /**
      * Wraps the Param list as a JSON bean and keeps the caller's list reference, so later changes
      * to that list show through it.
      */
     public static class CheckParams extends JsonBean {
          private List<Param> params;

          public void setParamList(List<Param> paramList) {
               this.params = paramList;
          }
     }
}
