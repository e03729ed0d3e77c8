package adcore;

import norrelia.AdHost;

/**
 * An ad that reports its load result to a host: setAdHost starts the request, and the host hears
 * onSuccess once the ad is ready or onError when there is none.
 */
public interface AdEventSink {
    /**
     * This call itself starts the request; the results go to this host.
     */
    void setAdHost(AdHost host);
}
