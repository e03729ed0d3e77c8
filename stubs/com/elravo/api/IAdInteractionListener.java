// Stand-in for the elravo (Noah) ad SDK com.elravo.api.IAdInteractionListener.
package com.elravo.api;

public interface IAdInteractionListener {
    void onAdClicked();
    void onAdShown();
    void onAdClosed();
    void onDownloadStatusChanged(int status);
    void onAdEvent(int event, Object data);
}
