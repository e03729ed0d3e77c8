package adcore;

/** The result of an ad request made on the way to a screen. */
public interface AdLoadHelper {

    /**
     * Reports the outcome. onError carries the network's code and message.
     */
    interface LoadListener {
        void onSuccess();

        void onError(int code, String message);
    }
}
