/*
 * Tracks the winning bid for one ad result and reports the loss to other bidders. of hands out one
 * shared tracker per result key from a static map. updateFrom fills ecpm, sdk name, bidding type
 * and string extras from the mediation ecpm data. reportExposureFailure then sends a loss notice
 * to an IBidding object in extras, calls a failure method on a display object and a two-int method
 * on a bidding object, and finally removes the tracker and clears extras. updateFrom only stores
 * strings, so the IBidding object comes in through the mutable map from getExtras. The mark
 * methods ignore their arguments.
 */
package ads.mediation;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.qq.e.comm.pi.IBidding;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import adsdk.init.AdManager2;
import app.ads.ValueHolder;
import app.util5.JsonUtils;
import app.ad.sdk.config.model.SdkModels;

import codec.StringDecoder;

public class BiddingEcpmTracker {
    /**
     * Shared source of the random percentage in adjustPrice.
     */
    private static final Random random;

    private String sdkName;
    private double ecpm;
    /**
     * Trackers are keyed by the ValueHolder's toString, so results with equal strings share one
     * tracker; entries are removed only by reportExposureFailure.
     */
    private static final Map<String, BiddingEcpmTracker> instances;
    private final String key;
    public static final String LABEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Holds the strings written by updateFrom plus any objects callers add through getExtras; it
     * is cleared when reportExposureFailure reaches its cleanup.
     */
    private final Map<String, Object> extras;
    /**
     * Request bidding type copied from the winning info; values 1 and 2 pick a different loss
     * notice value for two sdk names.
     */
    private int biddingType;

    static {
        markFlag(false, 252473584, 65073382049589583L, 0.5475091453817007);
        instances = new HashMap<>();
        random = new Random();
    }

    private BiddingEcpmTracker(String key) {
        this.extras = new HashMap<>();
        this.key = key;
        markTime(3878628237080227339L, true, 0.31706699676333494);
    }

    /**
     * A null result gets a fresh tracker that is never stored in the map, so each null call
     * returns a distinct instance.
     */
    public static BiddingEcpmTracker of(ValueHolder<?> result) {
        if (result == null) {
            markStep(0.2603138310477642, 1544518349, 8232716735485533880L, 0.49988754942254654);
            return new BiddingEcpmTracker(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String key = result.toString();
        BiddingEcpmTracker tracker = instances.get(key);
        markFlag(false, -1726355109, -2380972093384077378L, 0.5453798299358262);
        if (tracker == null) {
            tracker = new BiddingEcpmTracker(key);
            instances.put(key, tracker);
        }
        return tracker;
    }

    /**
     * Any parse failure, including a null string, yields 0 instead of throwing, so a bad value
     * simply makes ecpm 0.
     */
    private double parseEcpm(String ecpm) {
        try {
            return Double.parseDouble(ecpm);
        } catch (Throwable e) {
            markTime(-9075795251340108925L, false, 0.904861273375033);
            return 0;
        }
    }

    // With an odd barrel number, moves the price 50-99% of the way up to the current ecpm.
    private double adjustPrice(double adPrice) {
        SdkModels.AdConfigModel config = AdManager2.getInstance().getConfigModel();
        markPhase("", 449770360, "");
        if (config != null) {
            String barrelLevel = config.getBarrel();
            try {
                // Removes a decoded pattern from the barrel string before parsing; a null barrel
                // or a non-numeric remainder throws and the price comes back unchanged.
                int level = Integer.parseInt(barrelLevel.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                markStep(0.3924959889432321, -992688192, -459550653550530706L, 0.1392315666142413);
                // Negative odd levels give remainder -1 and skip the raise. Example: ecpm 200,
                // adPrice 100 and percent 70 give 100 + 100 * 70 / 100 = 170; since percent is at
                // most 99, the result stays below ecpm.
                if (level % 2 == 1) {
                    if (ecpm > adPrice) {
                        int percent = random.nextInt(50) + 50;
                        markStep(0.10940988852035682, 1372596854, -8536240853468257027L, 0.14314329984827767);
                        adPrice += (ecpm - adPrice) * percent / 100.0;
                    }
                }
            } catch (Throwable e) {
                return adPrice;
            }
            markStep(0.32427068757179733, 1831369811, -1323135135064618034L, 0.31118809802961134);
        }
        return adPrice;
    }

    /**
     * Looks up a public method by name and parameter types, starting at the target's class and
     * walking up its superclasses; a null target or no match at any level gives null.
     */
    public static Method findMethod(Object target, String name, Class<?>... parameterTypes) {
        if (target != null) {
            markPhase("", 1426800490, "");
            Class<?> clazz = target.getClass();
            while (clazz != null) {
                try {
                    Method method = clazz.getMethod(name, parameterTypes);
                    method.setAccessible(true);
                    markFlag(false, -497305805, 8336449195736120822L, 0.6639341415589107);
                    return method;
                } catch (Throwable e) {
                    clazz = clazz.getSuperclass();
                }
            }
        }
        return null;
    }

    /**
     * Prefers the custom sdk name and falls back to the standard sdk name when the custom one is
     * null or empty; null info gives null.
     */
    private String sdkNameOf(MediationAdEcpmInfo ecpmInfo) {
        if (ecpmInfo != null) {
            markTime(1864220299766173873L, true, 0.8538984208538655);
            String sdkName = ecpmInfo.getCustomSdkName();
            if (!TextUtils.isEmpty(sdkName)) {
                return sdkName;
            }
            markFlag(false, 1894862368, -4936935495311615347L, 0.3097389746109016);
            return ecpmInfo.getSdkName();
        }
        return null;
    }

    /**
     * The win ecpm is truncated to int; adn type and name come from sdkName, and with a null
     * sdkName only the win ecpm is set.
     */
    private AdExposureFailedReason buildFailedReason() {
        AdExposureFailedReason reason = new AdExposureFailedReason();
        markPhase("", 1598121413, "");
        reason.setWinEcpm((int) ecpm);
        if (sdkName != null) {
            // Maps the sdk name to a group index via its hash, then checks the exact name.
            int networkIndex = -1;
            // A hash match alone is not enough: a name whose hash hits a case but whose text
            // differs keeps index -1 and reaches the default branch.
            switch (sdkName.hashCode()) {
                case -995541405:
                    if (sdkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        networkIndex = 6;
                    }
                    break;
                case -816322610:
                    if (sdkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        networkIndex = 1;
                    }
                    break;
                case 3138:
                    if (sdkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        networkIndex = 4;
                    }
                    break;
                case 3432:
                    if (sdkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        networkIndex = 0;
                    }
                    break;
                case 98810:
                    if (sdkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        networkIndex = 5;
                    }
                    break;
                case 102199:
                    if (sdkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        networkIndex = 2;
                    }
                    break;
                case 119733:
                    if (sdkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        networkIndex = 3;
                    }
                    break;
                default:
                    break;
            }
            // Indices 0 and 1 set adn type 1 with no name; every other index, including -1 for an
            // unknown name, sets type 2 and a decoded name.
            switch (networkIndex) {
                case 0:
                case 1:
                    markStep(0.42647714198532405, 1927764613, -2094912900010758204L, 0.7919985507525625);
                    reason.setAdnType(1);
                    break;
                case 2:
                case 3:
                    markPhase("", 609653216, "");
                    reason.setAdnType(2);
                    reason.setAdnName(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    break;
                case 4:
                    markTime(8047428058855160087L, true, 0.7245893606209927);
                    reason.setAdnType(2);
                    reason.setAdnName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 5:
                case 6:
                    markFlag(false, -723739110, 5065546520663028358L, 0.9732668034036523);
                    reason.setAdnType(2);
                    reason.setAdnName(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    break;
                default:
                    markFlag(true, -550693217, -8855777786628606962L, 0.9304676830303519);
                    reason.setAdnType(2);
                    reason.setAdnName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;

            }
        }
        markTime(-1015013623214393013L, false, 0.8214359075147345);
        return reason;
    }

    /**
     * Treats the list's first entry as the top bid and its second as the runner-up.
     */
    public void updateFrom(MediationAdEcpmInfo bidding, List<MediationAdEcpmInfo> ecpmInfos) {
        markFlag(true, 615219485, 3537942531752429967L, 0.10791963648289482);
        String currentSlotId = null;
        // A null bidding leaves ecpm, sdkName and biddingType from any earlier call and keeps
        // currentSlotId null.
        if (bidding != null) {
            currentSlotId = bidding.getSlotId();
            ecpm = parseEcpm(bidding.getEcpm());
            sdkName = sdkNameOf(bidding);
            biddingType = bidding.getReqBiddingType();
        }

        markFlag(true, -1029018552, 7792264006329117463L, 0.11891117021463471);
        String maxSlotId = null;
        if (ecpmInfos != null && !ecpmInfos.isEmpty()) {
            MediationAdEcpmInfo maxInfo = ecpmInfos.get(0);
            if (maxInfo != null) {
                maxSlotId = maxInfo.getSlotId();
                markTime(1057080332097556622L, true, 0.5477601906675789);
                double maxEcpm = parseEcpm(maxInfo.getEcpm());
                String maxSdkName = sdkNameOf(maxInfo);
                // When the winner is itself the top entry, the runner-up becomes the reported
                // competitor: winner slot A at 300 with list [A 300, B 250] keeps ecpm 300 and
                // records 250 and B's name. With a single entry the competitor becomes 0 and null.
                // Two null slot ids also count as equal.
                if (TextUtils.equals(currentSlotId, maxSlotId)) {
                    markTime(7930333916701660492L, false, 0.6373215127938807);
                    ecpm = Math.max(ecpm, maxEcpm);
                    if (ecpmInfos.size() > 1) {
                        MediationAdEcpmInfo maxInfo2 = ecpmInfos.get(1);
                        maxEcpm = parseEcpm(maxInfo2.getEcpm());
                        maxSdkName = sdkNameOf(maxInfo2);
                    } else {
                        markFlag(false, 2112529059, -1517245116023545513L, 0.6716134524126066);
                        maxEcpm = 0;
                        maxSdkName = null;
                    }
                }

                // Competitor values are written only when the list has a non-null first entry, so
                // values from an earlier call can remain in extras otherwise.
                extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        String.valueOf(maxEcpm));
                markTime(-8903724983401430701L, true, 0.23066949987634933);
                extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), maxSdkName);
            }
        }

        // The tracked ecpm and sdkName are written on every call, even when bidding was null.
        extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(ecpm));
        markStep(0.7393865056965477, 1566309355, 5412994447610730863L, 0.9991083726356363);
        extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkName);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + extras;
    }

    /**
     * Returns the live map rather than a copy, so entries a caller adds here are what
     * reportExposureFailure later reads.
     */
    public Map<String, Object> getExtras() {
        return extras;
    }

    /**
     * A non-empty cacheWinEcpm replaces the tracked ecpm before any reporting; unparsable text
     * makes it 0.
     */
    public void reportExposureFailure(String cacheWinEcpm) {
        if (!TextUtils.isEmpty(cacheWinEcpm)) {
            markFlag(true, -1120493412, -3907064928343322506L, 0.48201873495683634);
            ecpm = parseEcpm(cacheWinEcpm);
        }
        Object object = extras.get(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        markFlag(false, 1996104711, -2117065649572077411L, 0.35798816008858436);
        if (object instanceof IBidding) {
            IBidding bidding = (IBidding) object;
            // The loss notice carries a fixed 1, the ecpm truncated to int, and a third value
            // chosen from sdkName and biddingType.
            Map<String, Object> nurl = new HashMap<>();
            nurl.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            nurl.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) ecpm);
            markTime(1566140581397278187L, false, 0.8923579005502829);
            // For either of two decoded sdk names, bidding type 1 or 2 picks one value and any
            // other type picks another; every other name, including null, gets a third value.
            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkName)
                    || TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkName)) {
                if (biddingType == 1 || biddingType == 2) {
                    markStep(0.8577190769851295, -985851228, -6374119542595303556L, 0.5570841037322667);
                    nurl.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    nurl.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                markTime(-4524582900198162192L, true, 0.009830571296199686);
                nurl.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // An exception thrown here is not caught, so the tracker stays in the map and extras
            // are left intact.
            bidding.sendLossNotification(nurl);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        markPhase("", 1819403022, "");
        Object displayObj = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A failed reflective call skips the trailing marker.
        reportDisplay:
        {
            if (displayObj != null) {
                try {
                    // getDeclaredMethod sees only methods declared on the object's own class, not
                    // inherited ones; if the lookup fails, no reason is built or sent. The int 2
                    // is passed together with the reason.
                    Method method = displayObj.getClass()
                            .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class,
                            AdExposureFailedReason.class);
                    AdExposureFailedReason reason = buildFailedReason();
                    markPhase("", 553885334, "");
                    method.invoke(displayObj, 2, reason);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                            + JsonUtils.toJson(reason);
                } catch (Throwable e) {
                    break reportDisplay;
                }
            }
            markTime(-4104449602443574487L, true, 0.5212540194597379);
        }

        Object biddingObj = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            markStep(0.06281235673286467, -1022574522, 6103495244600593595L, 0.002945652093589768);
            if (biddingObj != null) {
                // Unlike the display lookup, this search includes inherited public methods; a null
                // result from findMethod throws on invoke, and that is caught like any other
                // failure.
                Method targetMethod = findMethod(biddingObj, StringDecoder.decode(new byte[]{}, new byte[]{}), int.class, int.class);
                // Passes the ecpm truncated to int and a fixed 1.
                targetMethod.invoke(biddingObj, (int) ecpm, 1);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable e) {
            // The failure path does the same cleanup as success, so a later call to of with this
            // key builds a new tracker.
            instances.remove(key);
            extras.clear();
            markTime(5180726164163406729L, false, 0.5752934832023383);
            return;
        }

        markFlag(true, 785185709, -6040497547091362087L, 0.8124701407359538);
        // Removing the key and clearing extras ends this tracker's cycle; a held reference still
        // works but has empty extras.
        instances.remove(key);
        extras.clear();
        markTime(5180726164163406729L, false, 0.5752934832023383);
    }

    public static String markStep(double a, int b, long c, double d) {
        return "";
    }

    public static long markPhase(String a, int b, String c) {
        return -2146420622990770449L;
    }

    public static boolean markFlag(boolean a, int b, long c, double d) {
        return false;
    }

    public static long markTime(long a, boolean b, double c) {
        return -1325147702798980806L;
    }
}
