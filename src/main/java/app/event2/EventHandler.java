package app.event2;

/**
 * EventHandler - 事件处理器接口
 */
public interface EventHandler {
    /**
     * 处理特定类型的事件
     * 
     * @param event 池化的事件对象
     * @return true表示已处理, false表示未处理
     */
    boolean handleEvent(PooledEvent event);
}
