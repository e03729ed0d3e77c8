package app.ads;

/** A loaded ad can be shown: it exists and, when held in a ValueHolder, the holder has the ad. */
public final class AdValidator {
    private AdValidator() {
    }

    public static boolean isInvalid(Object ad) {
        if (ad == null) {
            return true;
        }
        // Any other non-null object counts as valid; only a ValueHolder is checked for its
        // content.
        return ad instanceof ValueHolder && ((ValueHolder<?>) ad).getValue() == null;
    }
}
