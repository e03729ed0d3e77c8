/*
 * Base pool that collects views for reuse, with each subclass deciding in createView how to take
 * one out or make a new one.
 */
package app.pool;

import java.util.LinkedList;
import java.util.List;

import scene.SceneContext;
import view.GestureHandler;

public abstract class ViewPool {
    public List<GestureHandler> views = new LinkedList<>();

    public void addView(GestureHandler view) {
        views.add(view);
    }

    /**
     * Every pooled view is destroyed before the list is emptied, so released views must not be
     * handed out again.
     */
    public void releaseAll() {
        for (GestureHandler view : views) {
            view.destroy();
        }
        views.clear();
    }

    public abstract GestureHandler createView(SceneContext ctx);
}
