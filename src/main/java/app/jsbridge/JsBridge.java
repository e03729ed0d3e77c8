package app.jsbridge;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import web.bridge.InnerWebBridge;

/**
 * The in-app browser's page bridge under the name its hosts use: InnerWebBridge's openInnerWeb and
 * openMemberVC, for a browser activity or a web tab's fragment.
 */
public class JsBridge extends InnerWebBridge {

    /**
     * The activity is passed on unchanged to InnerWebBridge.
     */
    public JsBridge(Activity activity) {
        super(activity);
    }

    /**
     * Only the fragment's activity at construction time is passed on; the fragment itself is not
     * kept.
     */
    public JsBridge(Fragment fragment) {
        super(fragment.getActivity());
    }
}
