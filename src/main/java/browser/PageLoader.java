package browser;

/** A web view that loads a page now or after its current work (the app's web pages). */
public interface PageLoader {

    void loadPage(String url);

    /**
     * Unlike loadPage, this waits for the view's current work to finish before loading.
     */
    void loadPageDeferred(String url);
}
