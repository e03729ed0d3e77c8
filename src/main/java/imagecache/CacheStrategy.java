package imagecache;

/**
 * 图片磁盘缓存策略：ALL 缓存原图和处理后的图，DEFAULT 按来源自动选择。
 */
public enum CacheStrategy {
    /**
     * ImageOptions.diskCacheStrategy ignores the value, so both constants load the same way.
     */
    ALL,
    DEFAULT
}
