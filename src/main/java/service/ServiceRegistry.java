package service;

import vch.qqf.common.module.IQfqModule;

/**
 * 模块登记：名字 -> 模块类，底部导航按配置里的名字从这里创建模块。
 */
public class ServiceRegistry {

    public static void register(String name, Class<?> clazz) {
        if (name != null && clazz != null) {
            IQfqModule.moduleMap.put(name, clazz);
        }
    }
}
