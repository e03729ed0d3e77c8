// Stand-in for TopOn (AnyThink) SDK com.anythink.core.api.ATNetworkConfirmInfo.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
