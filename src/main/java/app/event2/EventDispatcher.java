package app.event2;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * EventDispatcher - Dispatch events to handlers by event type
 */
public class EventDispatcher {
    private static final String TAG = "CliProManager_TMTEST";
    private ConcurrentHashMap<String, EventHandler> handlers = new ConcurrentHashMap<String, EventHandler>();
    private EventHandler defaultHandler;
    
    /**
     * Register an event handler for a specific event type
     * 
     * @param eventType The event type string
     * @param handler The event handler to invoke for this event type
     */
    public void register(String eventType, EventHandler handler) {
        if (!TextUtils.isEmpty(eventType) && handler != null){
            handlers.put(eventType, handler);
        }
    }
    
    /**
     * Unregister the handler for a specific event type
     * 
     * @param eventType The event type string to unregister
     */
    public void unregister(String eventType) {
        handlers.remove(eventType);
    }
    
    /**
     * Set a default handler that will be invoked when no specific handler is found
     * 
     * @param handler The default event handler
     */
    public void setDefaultHandler(EventHandler handler) {
        if (handler != null){
            defaultHandler = handler;
        }
    }
    
    /**
     * 清除默认事件处理器
     */
    public void clearDefaultHandler() {
        defaultHandler = null;
    }
    
    /**
     * Dispatch an event to the appropriate handler based on event type
     * 
     * @param event The event to dispatch
     * @return true if the event was handled, false otherwise
     */
    public boolean dispatch(PooledEvent event) {
        if (event != null && event.viewContext != null && event.viewContext.getBinding() != null){
            String eventType = null;
            // 获取事件类型
            Object dataObj = event.viewContext.getBinding().getData();
            if (dataObj instanceof JSONObject) {
                JSONObject converterData = (JSONObject) event.viewContext.getBinding().getData();
                eventType = converterData.optString("type");
            }
            if (TextUtils.isEmpty(eventType)){
                return false;
            }
            // 查找对应的事件处理器
            EventHandler handler = handlers.get(eventType);
            if (handler != null) {
                return handler.handleEvent(event);
            } else if (defaultHandler != null) {
                return defaultHandler.handleEvent(event);
            }
        }
        return false;
    }
}
