// Stand-in for TopOn (AnyThink) SDK com.anythink.nativead.api.ATNativePrepareInfo.
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareInfo {
    private final List<View> clickViewList = new ArrayList<>();

    public List<View> getClickViewList() { return clickViewList; }
}
