/*
 * Subclass of d exposing two public ApkUpgradeInfo lists, upgradeList and apkList; neither is
 * initialized here, so both start null.
 */
package app.update;

import com.huawei.updatesdk.a.b.c.c.d;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.appmgr.bean.SDKNetTransmission;

import java.util.ArrayList;
import java.util.List;

public class UpgradeResponse extends d {

     @SDKNetTransmission
     public List<ApkUpgradeInfo> upgradeList;
     @SDKNetTransmission
     public ArrayList<ApkUpgradeInfo> apkList;
}
