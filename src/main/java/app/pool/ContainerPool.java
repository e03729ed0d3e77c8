/*
 * Takes and removes the first pooled view, or builds a new Container from the scene's view context
 * when the pool is empty.
 */
package app.pool;

import com.vivo.advv.vaf.virtualview.container.Container;

import scene.SceneContext;
import view.GestureHandler;

public class ContainerPool extends ViewPool {
    @Override
    public GestureHandler createView(SceneContext ctx) {
        return views.size() > 0 ? views.remove(0) : new Container(ctx.getViewContext());
    }
}
