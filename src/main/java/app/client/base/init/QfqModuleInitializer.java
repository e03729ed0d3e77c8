/*
 * Registers the fragment module classes in ServiceRegistry under string keys when the QFQ base
 * initializer creates this component, then returns whatever the base create returns. Several keys
 * share one class: IdentifyFragmentModule serves two keys and ScanFragmentModule six. Lookups by
 * those keys therefore resolve to the same class.
 */
package app.client.base.init;

import android.content.Context;

import service.ServiceRegistry;

import app.module.IdentifyFragmentModule;
import app.module.LegacyFragmentModule;
import app.module.RecordFragmentModule;
import app.module.ScanFragmentModule;
import app.module.ToolFragmentModule;

import vch.qqf.common.QfqBaseInitializer;
import vch.qqf.common.bean.QfqSdkInfo;

public class QfqModuleInitializer extends QfqBaseInitializer<Void> {
    @Override
    public Void create(Context context) {
        // All registrations finish before super.create is called.
        ServiceRegistry.register("QFQ_IDENTIFY", IdentifyFragmentModule.class);
        ServiceRegistry.register("QFQ_GENERATE_QR_CODE", RecordFragmentModule.class);
        ServiceRegistry.register("QFQ_CERTIFICATE_SCAN", ToolFragmentModule.class);
        ServiceRegistry.register("QFQ_AI", IdentifyFragmentModule.class);
        buildRegistryKey(1811342845, 0.89698434F, true, 0.13960975F);
        ServiceRegistry.register("QFQ_SCAN_AUDIT", ScanFragmentModule.class);
        ServiceRegistry.register("QFQ_DAILY_TOOL", ScanFragmentModule.class);
        ServiceRegistry.register("QFQ_DAILY_TOOL_2", ScanFragmentModule.class);
        ServiceRegistry.register("QFQ_DAILY_TOOL_3", ScanFragmentModule.class);
        defaultInitScale();
        ServiceRegistry.register("QFQ_MEASURE_TOOL", ScanFragmentModule.class);
        ServiceRegistry.register("QFQ_INDEX", LegacyFragmentModule.class);
        ServiceRegistry.register("QFQ_IDENTIFY_AUDIT", ScanFragmentModule.class);
        buildRegistryKey(-612950577, 0.067169726F, false, 0.6298769F);
        return super.create(context);
    }

    /**
     * Ignores its arguments and returns a fixed string. The calls in create discard it, so they do
     * not affect registration.
     */
    public static String buildRegistryKey(int code, float scale, boolean flag, float offset) {
        return "iusrhprhad";
    }

    public static String buildModuleTag(String tag) {
        return "lautduyrt";
    }

    public static void trackInitScale(float scale) {
    }

    public static float defaultInitScale() {
        return 0.9249536F;
    }

    /**
     * Does nothing when the SDK reports successful initialization.
     */
    @Override
    public void onQfqSdkInitSuccess(QfqSdkInfo sdkInfo) {
    }
}
