package loading;

import android.content.Context;
import android.view.View;

/** Makes the global loading/empty/error status views of pages (the provider registered at start). */
public final class ViewFactory {

    /** The page a status view is made for: its context and the retry to run from the view. */
    public interface Releasable {
        Context getContext();

        Runnable getCallback();
    }

    /** Makes (or updates) the status view of a page for a loading status. */
    public interface ViewProvider {
        /**
         * view is the status view made before for this page, which the provider may update and
         * return instead of making a new one.
         */
        View getView(Releasable releasable, View view, int loadingStatus);
    }

    private ViewFactory() {
    }
}
