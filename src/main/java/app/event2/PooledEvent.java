/*
 * Reusable holder for one UI event: scene context, its activity, view state, view, optional touch
 * event, offsets and an extras map. obtainFromPool takes the first pooled instance and overwrites
 * its fields, or builds a new one, and recycle or reset put instances back. The pool is a plain
 * static LinkedList with no locking or size limit.
 */
package app.event2;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import scene.SceneContext;
import widget.AdStyleInfo;
import widget.GestureHandler;

public class PooledEvent {
    // 事件池
    public static List<PooledEvent> pool = new LinkedList<PooledEvent>();
    public AdStyleInfo viewContext;
    public Activity activity;
    public int eventFlags;
    public PooledEvent(SceneContext context, AdStyleInfo viewContext){
        this.sceneContext = context;
        this.activity = context.getActivity();
        this.viewContext = viewContext;
        this.extras = new HashMap<>();
    }
    public SceneContext sceneContext;
    public View view;
    public HashMap<String,Object> extras;
    public GestureHandler handler;
    public MotionEvent motionEvent;
    public int offsetX;
    public int offsetY;
    public int eventType;

    /**
     * Takes the view from the view state and falls back to its binding's root view; a null view
     * state gives a null view, and no touch event is attached.
     */
    public static PooledEvent obtain(SceneContext context, AdStyleInfo viewState) {
        View view = null;
        if (viewState!=null){
            view = viewState.getView();
            if (view == null && viewState.getBinding()!=null){
                view = viewState.getBinding().getRootView();
            }
        }
        return obtainFromPool(context, viewState, view,null);
    }
    
    public static PooledEvent obtainFromPool(SceneContext context, AdStyleInfo viewContext,
                                              View view, MotionEvent motionEvent) {
        PooledEvent event;
        // A reused instance gets a fresh extras map and zeroed flags, offsets and type, so nothing
        // carries over from its last use. The context must be non-null because its activity is
        // read.
        if (pool.size()>0){
            event = pool.remove(0);
            event.viewContext = viewContext;
            event.view = view;
            event.motionEvent = motionEvent;
            event.sceneContext = context;
            event.activity = context.getActivity();
            event.extras = new HashMap<>();
            event.handler = null;
            event.eventFlags = 0;
            event.offsetX = 0;
            event.offsetY = 0;
            event.eventType = 0;
        } else {
            event = new PooledEvent(context, viewContext,view, motionEvent);
        }
        return event;
    }

    public static void recycle(PooledEvent event) {
        if (event!=null){
            pool.add(event);
        }
    }
    
    public static void clearPool() {
        pool.clear();
    }

    /**
     * Puts this instance into the pool before clearing its references. Extras is left as it is and
     * is replaced on the next obtain.
     */
    public void reset() {
        recycle(this);
        this.viewContext = null;
        this.activity = null;
        this.sceneContext = null;
        this.view = null;
        this.motionEvent = null;
        this.handler = null;
    }
    
    public PooledEvent(SceneContext context, AdStyleInfo viewContext,View view,MotionEvent motionEvent) {
        this.sceneContext = context;
        this.activity = context.getActivity();
        this.viewContext = viewContext;
        this.view = view;
        this.motionEvent = motionEvent;
        this.extras = new HashMap<>();
    }
}
