/*
 * Subclass of d that carries one ApkUpdateInfo in a field named dao, read through getDao.
 */
package app.update;

import com.huawei.updatesdk.a.b.c.c.d;
import com.huawei.updatesdk.service.appmgr.bean.SDKNetTransmission;

public class CacheDaoHolder extends d {
     @SDKNetTransmission
     private ApkUpdateInfo dao;

     public ApkUpdateInfo getDao() {
          return dao;
     }
}
