/*
 * When create runs, it registers EasterEggManager under the key "audit_4_phone_optimize" in
 * ServiceRegistry, then returns whatever the base class's create returns. The SDK success callback
 * does nothing.
 */
package app.sdk.init;

import android.content.Context;

import module.EasterEggManager;

import service.ServiceRegistry;

import vch.qqf.common.QfqBaseInitializer;
import vch.qqf.common.bean.QfqSdkInfo;

public class AuditSdkInitializer extends QfqBaseInitializer<Void> {
    @Override
    public void onQfqSdkInitSuccess(QfqSdkInfo sdkInfo) {
    }

    @Override
    public Void create(Context context) {
        // 输入参数：组件标识、获取组件实例的具体方法
        ServiceRegistry.register("audit_4_phone_optimize", EasterEggManager.class);
        computeDelay(4226081038409723541L, 0.1115244F);
        return super.create(context);
    }

    public static double computeDelay(long duration, float initialDelay) {
        return 0.09742223907278191;
    }
}
