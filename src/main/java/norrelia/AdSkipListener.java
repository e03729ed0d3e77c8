/*
 * Single-method callback whose onAdSkip is invoked when an ad is skipped.
 */
package norrelia;

public interface AdSkipListener {
    void onAdSkip();
}
