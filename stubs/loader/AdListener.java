// Stand-in for the splash media ad SDK's load listener (named loader.AdListener by the code).
package loader;

import failure.AdError;

public interface AdListener {
    void onAdLoaded();
    void onError(AdError error);
}
