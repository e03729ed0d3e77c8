/*
 * Binds a virtual-view slider node to a SliderCompactImp native view and relays page changes to a
 * page-flip action. Each numeric property setter first lets BaseSliderView try the key, and only
 * when it declines routes the span and item-width keys, plus orientation for int attributes, to
 * compactImpl. setObjectProp stores the PageFlipListener. When compactImpl reports a page change
 * through 㦽, the index and count are recorded and callPageFlip refreshes the page's data and
 * executes that listener through the PageController.
 */
package app.slider;

import com.vivo.advv.vaf.virtualview.view.slider.SliderCompactImp;
import com.vivo.advv.vaf.virtualview.view.slider.SliderView;

import app.gif.DebugLog;
import app.listener.PageFlipListener;
import app.page.PageController;
import app.scene.SceneContext;
import app.util.DimensionUtils;
import app.view.AdStyleInfo;
import app.view.BaseSliderView;
import app.view.NodeInfo;

public class Slider extends BaseSliderView implements SliderView.u1e58 {
    private static final String TAG = "Slider_TMTEST";
    /**
     * Builds a new Slider for each node it is given.
     */
    public static class Factory implements AdStyleInfo.ViewFactory {
        @Override
        public AdStyleInfo create(SceneContext context, NodeInfo nodeInfo) {
            return new Slider(context, nodeInfo);
        }
    }

    public SliderCompactImp compactImpl;
    public PageFlipListener pageFlipTarget;
    public int pageCount;
    public int currentIndex;

    public Slider(SceneContext context, NodeInfo nodeInfo) {
        super(context, nodeInfo);
        compactImpl = new SliderCompactImp(context);
        // compactImpl also becomes the inherited nativeView.
        nativeView = compactImpl;
        // Registers this Slider as compactImpl's SliderView.u1e58 listener, so page changes arrive
        // in 㦽.
        compactImpl.setListener(this);
    }

    @Override
    public void onReady() {
        super.onReady();
        compactImpl.Ⴍ();
    }

    @Override
    public boolean isDataSupported() {
        return true;
    }

    @Override
    public void setData(Object data) {
        // compactImpl receives the data before the base class does.
        compactImpl.setData(data);
        super.setData(data);
    }

    @Override
    public boolean setIntProp(int id, int value) {
        // A key the base class accepts is not passed on to compactImpl. Int properties convert
        // with scaleSize and int attributes with DimensionUtils.toPixels; the float setters swap
        // the two.
        boolean ret = super.setIntProp(id, value);
        if (ret) {
            return ret;
        }

        ret = true;
        switch (id) {
            case 3536714:
                compactImpl.setSpan(scaleSize(value));
                break;

            case 2146088563:
                compactImpl.setItemWidth(scaleSize(value));
                break;

            default:
                // Returning false tells the caller the key was not consumed.
                ret = false;
        }
        return ret;
    }
    @Override
    public boolean setIntAttr(int type, int value) {
        boolean ret = super.setIntAttr(type, value);
        if (ret) {
            return ret;
        }

        ret = true;
        switch (type) {
            case 3536714:
                compactImpl.setSpan(DimensionUtils.toPixels(value));
                break;

            case 2146088563:
                compactImpl.setItemWidth(DimensionUtils.toPixels(value));
                break;

            // Orientation is accepted only as an int attribute and passed through unconverted.
            case -1439500848:
                compactImpl.setOrientation(value);
                break;

            default:
                ret = false;
        }
        return ret;
    }

    @Override
    public boolean setFloatProp(int id, float value) {
        boolean ret = super.setFloatProp(id, value);
        if (ret) {
            return ret;
        }

        ret = true;

        switch (id) {
            case 3536714:
                compactImpl.setSpan(DimensionUtils.toPixels(value));
                break;

            case 2146088563:
                compactImpl.setItemWidth(DimensionUtils.toPixels(value));
                break;

            default:
                ret = false;
        }

        return ret;
    }

    @Override
    public boolean setFloatAttr(int type, float value) {
        boolean ret = super.setFloatAttr(type, value);
        if (ret) {
            return ret;
        }

        ret = true;
        switch (type) {
            case 3536714:
                compactImpl.setSpan(scaleSize(value));
                break;

            case 2146088563:
                compactImpl.setItemWidth(scaleSize(value));
                break;

            default:
                ret = false;
        }
        return ret;
    }


    @Override
    public boolean setObjectProp(int id, PageFlipListener value) {
        boolean ret = super.setObjectProp(id, value);
        if (ret) {
            return ret;
        }

        ret = true;
        switch (id) {
            case 1490730380:
                // Kept for callPageFlip; until this is set, page changes fire nothing.
                this.pageFlipTarget = value;
                break;

            default:
                ret = false;
        }
        return ret;
    }

    @Override
    public void 㦽(int currentPageIndex, int pageCount) {
        this.currentIndex = currentPageIndex;
        this.pageCount = pageCount;
        callPageFlip();
    }

    public void callPageFlip() {
        // Without a listener, a page change only updates the two counters.
        if (this.pageFlipTarget == null) {
            return;
        }
        PageController pageController = viewContext.getPageController();
        if(pageController != null) {
            // Pushes this view's cached component data into the engine's data manager before the
            // listener runs.
            pageController.getEngineContext().getDataManager().replaceData(getViewCache().getComponentData());
        }
        // A null controller short-circuits and skips execute; a null controller or a false result
        // from execute logs the failure.
        if (pageController == null || !pageController.execute(this, this.pageFlipTarget)) {
            DebugLog.logInfo(TAG, "callPageFlip execute failed");
        }
    }

    /**
     * 0 until the first page-change callback.
     */
    public int getPageCount() {
        return this.pageCount;
    }

    public int getCurrentIndex() {
        return this.currentIndex;
    }
}
