package vch.qqf.common.loader;

/**
 * 数据加载器，由应用放进 QfqSdkInfo。
 */
public interface QfqDataLoader {
}
