package vch.qqf.common.module.loaders;

import java.util.Map;

import vch.qqf.common.module.IQfqModule;

/**
 * 模块表加载器：把已登记的模块（ServiceRegistry.register）放进给定的表。
 */
public class IQfqModuleLoader$$app_identify {

    public void loadInto(Map<String, Class> map) {
        // When the target is moduleMap itself it is left as it is.
        if (map != IQfqModule.moduleMap) {
            map.putAll(IQfqModule.moduleMap);
        }
    }
}
