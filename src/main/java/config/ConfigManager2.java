package config;

/**
 * Something running that can be called off: a background load handed out by
 * task.EasterEggManager.runAsync (whose result type is T), or a page that is told its flow was
 * cancelled.
 */
public interface ConfigManager2<T> {
    /**
     * Takes no result argument. T only ties the handle to the type of its load.
     */
    void onCancel();
}
