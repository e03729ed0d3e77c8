// Stand-in for the elravo (Noah) ad SDK com.elravo.api.delegate.IVideoLifeCallback.
package com.elravo.api.delegate;

public interface IVideoLifeCallback {
    void onProgress(long duration, long left);
    void onVideoStart();
    void onVideoPause();
    void onVideoResume();
    void onVideoEnd();
    void onVideoError();
}
