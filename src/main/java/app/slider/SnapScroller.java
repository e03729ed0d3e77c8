/*
 * Scroller that also snaps: its Factory builds one for each node, and the constructor attaches a
 * new LinearSnapHelper to the inherited ℓ once the base constructor has run.
 */
package app.slider;

import androidx.recyclerview.widget.LinearSnapHelper;

import com.vivo.advv.vaf.virtualview.view.scroller.Scroller;

import app.scene.SceneContext;
import app.view.AdStyleInfo;
import app.view.NodeInfo;

public class SnapScroller extends Scroller {
    public static class Factory implements AdStyleInfo.ViewFactory {
        @Override
        public AdStyleInfo create(SceneContext context, NodeInfo nodeInfo) {
            return new SnapScroller(context, nodeInfo);
        }
    }

    /**
     * The helper is attached inside the constructor, so snapping applies from creation.
     */
    public SnapScroller(SceneContext context, NodeInfo nodeInfo) {
        super(context, nodeInfo);
        // snap the scroller's list to whole items
        new LinearSnapHelper().attachToRecyclerView(ℓ);
    }
}
