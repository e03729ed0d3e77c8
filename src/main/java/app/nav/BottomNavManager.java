/*
 * Builds the bottom navigation from a remote config. init loads the module class map, picks a tab
 * list by feature flag and channel, and turns each tab's map into a module config. It then
 * creates, initializes and validates the modules, records which one is selected by default and
 * attaches the preloaded fragments. Separately, loadTabs restores per-tab settings from
 * preferences on a pool thread into tabMap, which findTab reads. All state lives in one eager
 * singleton, and setModuleFactory, setBottomNavigation and setChannelCheckDisabled only affect the
 * result if they are called before init.
 */
package app.nav;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sdk.ads.core.network.bean.AppConfig;

import app.reward2.AdHelper;
import adsdk.init.AdManager2;
import app.ad.sdk.config.model.SdkModels;
import app.util5.TaskRunner;
import app.device2.SdkConfigAccess;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.module.loaders.IQfqModuleLoader$$app_identify;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * 底部导航管理器
 * <p>
 * 单例模式，统一管理：
 * <ul>
 *   <li>底部导航 Tab 配置的恢复与持久化（SharedPreferences 中以 JSON 存储每个 Tab 的配置）</li>
 *   <li>默认选中 Tab 的索引</li>
 *   <li>模块的创建、初始化与 Fragment 预加载</li>
 * </ul>
 * </p>
 *
 * 逻辑：
 * 真正干活的是modules里面的IQfqModule。后续底部导航的操作，基本都是对IQfqModule的操作。
 */
public class BottomNavManager {

    /*****************************************************************************************************
     * 这个类是做什么的？
     * 底部导航管理类
     *****************************************************************************************************/
    private static final BottomNavManager instance = new BottomNavManager();
    public static BottomNavManager getInstance() {
        return instance;
    }
    private static final String fallbackTag = "\u0e88";
    /**
     * Prefix shared by the preference keys and the tabMap keys, so restoreTabs and findTab must
     * apply it the same way.
     */
    private final String tabKeyPrefix = "TAB_DOT_KEY_PREFIX_";

    // 全部模块
    private List<IQfqModule> modules = new ArrayList<>();
    // 导航配置实体类
    private AppConfig navigationConfig;
    // 底部导航 tab配置列表
    private AppConfig.BottomNavigationList bottomNavigation;
    // 以偏好存储 key 为索引的 tab 配置
    private HashMap<String, TabConfig> tabMap = new HashMap<>();
    // 当前选中的 index
    private int currentIndex = 0;
    // 是否凸起tab
    private boolean protruding = false;
    // 为 true 时即使开关打开也按渠道查找导航配置
    private boolean channelCheckDisabled;
    // 外部注册的模块工厂
    private ModuleFactory moduleFactory;
    private Method loadMethod;

    private BottomNavManager() {}
    /**
     * 创建模块实例
     * <p>
     * 依次尝试（后面找到的结果覆盖前面的）：
     * <ol>
     *   <li>外部注册的 {@link ModuleFactory}</li>
     *   <li>{@link IQfqModule#moduleMap} 映射表</li>
     *   <li>通过 {@link QfqModuleConfig#getBackupNameList()} 备用名查找</li>
     *   <li>硬编码 switch 兜底（仅支持 QFQ_MINE / QFQ_WEB）</li>
     * </ol>
     * </p>
     *
     * @param config 模块配置
     * @return 模块实例，名称无效或创建失败返回 null
     */
    @SuppressWarnings("unchecked")
    private IQfqModule createModule(QfqModuleConfig config) {
        // The sources run in sequence and a later one can replace an earlier one. A factory result
        // is replaced whenever moduleMap yields a class that instantiates, and the hard-coded
        // switch runs only when both gave nothing.
        if (config == null) {
            return null;
        }
        String name = config.getName();
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        IQfqModule module = null;
        // 通过外部注册的 ModuleFactory 创建
        if (moduleFactory != null) {
            module = moduleFactory.createModule(name);
        }
        // 通过 moduleMap 映射表创建模块实例
        if (!IQfqModule.moduleMap.isEmpty()) {
            // The primary name is looked up first. Backup names are tried in list order only when
            // the primary name is absent, and the first hit wins.
            Class className = IQfqModule.moduleMap.get(name);
            if (className == null && CollectionUtils.isNotEmpty(config.getBackupNameList())) {
                for (String backupName : config.getBackupNameList()) {
                    className = IQfqModule.moduleMap.get(backupName);
                    if (null != className) {
                        break;
                    }
                }
            }
            if (null != className) {
                try {
                    // Needs an accessible no-argument constructor. Any failure is swallowed, which
                    // leaves module as whatever the factory returned, possibly null.
                    module = (IQfqModule) className.newInstance();
                } catch (Exception ignored) {
                }
            }
        }
        // 根据模块名称选择对应的实现类
        if (null == module) {
            switch (name) {
                case "QFQ_WEB":
                    module = new WebModule();
                    break;
                case "QFQ_MINE":
                    module = new MineModule();
                    break;
                default:
                    break;
            }
        }
        return module;
    }

    /**
     * 解析默认选中的 Tab 索引
     * <p>
     * 若 defaultIndex &lt;= 0 或 defaultIndexV2 &gt; 0，使用 defaultIndexV2，否则使用 defaultIndex；
     * 索引为负数或超出列表大小时为 0。
     * </p>
     *
     * @param bottomNavigation 底部导航配置
     * @return 默认 Tab 索引
     */
    private int resolveDefaultIndex(AppConfig.BottomNavigationList bottomNavigation) {
        List<Map<String, Object>> tabList = bottomNavigation.getList();
        final int defaultIndex = bottomNavigation.getDefaultIndex();
        final int defaultIndexV2 = bottomNavigation.getDefaultIndexV2();
        // defaultIndex 2 with V2 0 gives 2, and defaultIndex 2 with V2 3 gives 3. With three tabs
        // a result of 3 falls back to 0. When the list is null, only the negative check applies.
        int index = defaultIndexV2;
        // 仅当 defaultIndex 有效且 defaultIndexV2 未设置时使用 defaultIndex
        if (defaultIndex > 0 && defaultIndexV2 <= 0) {
            index = defaultIndex;
        }
        // 校验索引有效性
        if (index < 0 || (tabList != null && index >= tabList.size())) {
            index = 0;
        }
        return index;
    }

    /*****************************************************************************************************
     * 根据url或id查找已恢复的Tab配置
     *****************************************************************************************************/
    public TabConfig findTab(String url, String id) {
        // Returns null until restoreTabs, which runs asynchronously from loadTabs, has filled the
        // map.
        if (tabMap.isEmpty()) {
            return null;
        }
        TabConfig config = null;
        if (!TextUtils.isEmpty(url)) {
            String key = url.substring(url.indexOf("/", 8) + 1);
            config = tabMap.get(tabKeyPrefix + key);
        } else if (!TextUtils.isEmpty(id)) {
            config = tabMap.get(tabKeyPrefix + id);
        }
        return config;
    }
    /*****************************************************************************************************
     * 这个类是做什么的？
     * 模块的工厂
     *****************************************************************************************************/
    public interface ModuleFactory {IQfqModule createModule(String name);}

    public void setModuleFactory(ModuleFactory factory) {moduleFactory = factory;}

    /*****************************************************************************************************
     * 恢复底部导航每个Tab项的配置，并保存到偏好存储
     *****************************************************************************************************/
    public void loadTabs(final Context context, final List<TabConfig> tabList) {
        // 在子线程中恢复
        TaskRunner.runOnPool(() -> restoreTabs(tabList, context));
    }
    /**
     * Runs on a pool thread started by loadTabs, so the caller gets no signal when it finishes.
     * The caller's own TabConfig objects are stored in tabMap and may have their icon changed.
     */
    private void restoreTabs(List<TabConfig> tabList, Context context) {
        if (tabList == null || tabList.isEmpty()) {
            return;
        }
        for (TabConfig ellipsizeDesc : tabList) {
            // Key precedence is the key field, then id, then the empty string. Tabs lacking both
            // share one unprefixed "" entry, while key null and id "home" gives the prefix plus
            // "home".
            String key = TextUtils.isEmpty(ellipsizeDesc.key)
                    ? (!TextUtils.isEmpty(ellipsizeDesc.id) ? tabKeyPrefix + ellipsizeDesc.id : "")
                    : tabKeyPrefix + ellipsizeDesc.key;
            String config = QfqPreferencesUtil.getString(context, key, "");
            if (!TextUtils.isEmpty(config)) {
                TabConfig channel = QfqStringUtil.fromJson(config, TabConfig.class);
                if (channel != null) {
                    // A stored entry is overwritten with the incoming tab when the incoming title
                    // is non-empty and differs from the stored one. Otherwise the stored icon is
                    // copied onto the incoming tab, so a saved icon survives when the title is
                    // unchanged or blank.
                    if (!TextUtils.isEmpty(ellipsizeDesc.getTitle()) && !ellipsizeDesc.getTitle().equals(channel.getTitle())) {
                        QfqPreferencesUtil.putString(context, key, QfqStringUtil.toJson(ellipsizeDesc));
                    } else {
                        ellipsizeDesc.icon = channel.icon;
                    }
                }
            }
            // The incoming object is mapped even when the stored JSON fails to parse. In that case
            // nothing is rewritten, because the write below runs only when no value was stored.
            tabMap.put(key, ellipsizeDesc);
            if (TextUtils.isEmpty(config)) {
                QfqPreferencesUtil.putString(context, key, QfqStringUtil.toJson(ellipsizeDesc));
            }
        }
    }

    /*****************************************************************************************************
     * 获取当前选中的位置
     *****************************************************************************************************/
    public int getCurrentIndex() {
        return currentIndex;
    }

    /*****************************************************************************************************
     * 底部导航初始化。
     *****************************************************************************************************/
    public void init(Context context) {
        // Fills the shared static moduleMap before any createModule call, since createModule skips
        // the map lookup while the map is empty.
        IQfqModuleLoader$$app_identify moduleLoader = new IQfqModuleLoader$$app_identify();
        moduleLoader.loadInto(IQfqModule.moduleMap);

        // 初始化全部的modules集合
        modules = new ArrayList<>();

        // 解析底部导航配置
        if (bottomNavigation == null) {
            // Resolved only when setBottomNavigation has not supplied a list, and once set the
            // list is reused by later init calls.
            bottomNavigation = resolveBottomNavigation(getNavigationConfig());
        }

        // 默认选中模块配置的 identityHashCode，0 表示没有
        int lastModuleKey = 0;
        // 判断bottomNavigation是否不为空
        if (null != bottomNavigation) {
            // 当前使用的配置描述
            String logStr = "当前使用的配置:" + QfqStringUtil.toJson(bottomNavigation);

            List<Map<String, Object>> tabList = bottomNavigation.getList();
            if (null != tabList && !tabList.isEmpty()) {
                // 解析默认选中的tab索引
                int defaultIndex = resolveDefaultIndex(bottomNavigation);
                
                // 遍历tabList
                for (int i = 0; i < tabList.size(); i++) {
                    // Each tab map is round-tripped through JSON to obtain a typed
                    // QfqModuleConfig.
                    Map<String, Object> item = tabList.get(i);
                    
                    // 根据map子元素创建对应的配置类
                    QfqModuleConfig moduleConfig = QfqStringUtil.fromJson(QfqStringUtil.toJson(item), QfqModuleConfig.class);
                    // 如果当前索引等于默认索引
                    if (defaultIndex == i) {
                        // 记下默认配置
                        lastModuleKey = System.identityHashCode(moduleConfig);
                    }
                    // 空判断
                    if (null == moduleConfig) {
                        // The default key is recorded before this null check, and identityHashCode
                        // of null is 0, so a null config at the default index means there is no
                        // default.
                        continue;
                    }
                    // 创建指定的模块
                    IQfqModule module = createModule(moduleConfig);

                    // 空判断
                    if (null == module) {
                        continue;
                    }
                    
                    // 初始化模块
                    module.init(context, moduleConfig);
                    // 模块是不是合法
                    if (!module.isValid()) {
                        // A module runs init with its config before validation, so an invalid
                        // module has already been initialized when it is dropped.
                        continue;
                    }
                    // 是否凸起tab
                    if (moduleConfig.isProtruding()) {
                        // Only ever set to true here, so a true value from an earlier init call
                        // persists.
                        protruding = true;
                    }

                    // 然后把这个IQfqModule实例放进集合里
                    modules.add(module);
                }
                // 当前索引
                for (int i = 0; i < modules.size(); i++) {
                    // The default is found by identity rather than position because dropped tabs
                    // shift positions. This needs getConfig to return the same instance that was
                    // passed to init. If nothing matches, currentIndex keeps its previous value, 0
                    // on first use. Tabs [A, B, C] with default 2 and B invalid give modules [A,
                    // C], so currentIndex becomes 1.
                    if (lastModuleKey != 0 && System.identityHashCode(modules.get(i).getConfig()) == lastModuleKey) {
                        currentIndex = i;
                    }
                }
                // 遍历modules集合
                for (int i = 0; i < modules.size(); i++) {
                    IQfqModule module2 = modules.get(i);
                    QfqModuleConfig config = module2.getConfig();
                    // 支持预加载
                    if (config.isSupportPreloading()) {
                        // Preloaded fragments other than the current one are attached hidden.
                        // currentIndex is resolved before this loop, so every preloaded module is
                        // judged against the final value.
                        boolean hidden = (currentIndex != i);
                        module2.attachFragment(context, hidden);
                    }
                }
            }
        }
    }

    // 是否存在凸起的tab
    public boolean isProtruding() {
        return protruding;
    }

    // 获取导航配置，首次获取后缓存
    public AppConfig getNavigationConfig() {
        // A null result is not cached, so the config model is queried again on the next call.
        if (navigationConfig == null) {
            SdkModels.AdConfigModel configModel = AdManager2.getInstance().getConfigModel();
            navigationConfig = configModel == null ? null : configModel.getTemplate();
        }
        return navigationConfig;
    }

    // 方法作用：解析底部导航的配置
    public AppConfig.BottomNavigationList resolveBottomNavigation(AppConfig config) {
        if (null == config) {
            return null;
        }
        String prof = QfqStringUtil.toJson(config);
        // 开关打开且未强制按渠道查找 → 使用默认列表
        if (SdkConfigAccess.isFlagOneEnabled() && !channelCheckDisabled) {
            // With the flag on and channel checks not disabled, the channel lists are never
            // consulted.
            return config.getBottomNavigationList();
        }
        // 取出channel
        String channel = AdHelper.getChannelCode();
        // 查找包含当前渠道的导航配置
        List<AppConfig.BottomNavigationList> variants = config.getChannelNavigationList();
        if (variants != null) {
            for (AppConfig.BottomNavigationList item : variants) {
                List<String> channelList = item.getChannel();
                // Channel lists are scanned in order, and the first one that contains the current
                // channel code is returned.
                if (channelList != null && channelList.contains(channel)) {

                    return item;
                }
            }
        }
        // 什么都没有，返回兜底列表
        return config.getVerifyBottomNavigationList();
    }

    public void setBottomNavigation(AppConfig.BottomNavigationList bottomNavigation) {
        this.bottomNavigation = bottomNavigation;
    }

    public List<IQfqModule> getModules() {
        // Returns the live list, which each init replaces; it holds modules in tab order with
        // skipped tabs removed.
        return modules;
    }

    public void setChannelCheckDisabled(boolean disabled) {
        // Read only by resolveBottomNavigation, so it must be set before init resolves the list.
        this.channelCheckDisabled = disabled;
    }

    /**
     * These static helpers return fixed literals and ignore their arguments; logSeed has an empty
     * body.
     */
    public static long computeSeed(double value) {
        return 5434303575359652031L;
    }

    public static String getSeedTag() {
        return "cvri";
    }

    public static void logSeed(double value, boolean flag, long seed, String tag) {
    }

    public static float getSeedScale() {
        return 0.78611547F;
    }

}
