// Stand-in for the elravo (Noah) ad SDK com.elravo.api.MediaView: the (empty) video area.
package com.elravo.api;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public void destroy() { removeAllViews(); }
}
