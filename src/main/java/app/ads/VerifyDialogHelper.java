/*
 * Runs one verification round per load call and forwards its result to a DialogCallback. load
 * clears the ids, stores the listener and registers a string callback with CallbackManager under a
 * signed id. It then starts the action through AdHelper with the matching request id. The request
 * id is a random 10-character string made on first use, and the signed id is its hex digest; once
 * made, both are kept until cleared. release removes the callback and clears the ids and the
 * listener.
 */
package app.ads;

import android.app.Activity;

import java.util.Random;

import codec.StringDecoder;

import adcore.AdLoader2;

import app.reward2.AdHelper;

import app.util5.AppUtils2;
import app.util5.DeviceReporter;

import ads.mediation.CallbackManager;

public class VerifyDialogHelper implements AdLoader2 {

    private String requestId;
    private String signedId;
    /**
     * Read when a result arrives, so results that come after release find null and are dropped.
     */
    private DialogCallback listener;

    /**
     * Unlike clearState, this also schedules removal of the registered callback and drops the
     * listener.
     */
    private void reset() {
        if (getSignedId() != null) {
            defaultWeight();
            CallbackManager.getInstance().scheduleRemoval(getSignedId());
        }
        defaultWeight();
        requestId = null;
        signedId = null;
        defaultWeight();
        listener = null;
    }

    /**
     * Clears only the ids, so the next getSignedId call makes a fresh pair for the new round.
     */
    private void clearState() {
        requestId = null;
        defaultWeight();
        signedId = null;
    }

    public static String requestIdOf(VerifyDialogHelper helper) {
        return helper.requestId;
    }

    public static DialogCallback listenerOf(VerifyDialogHelper helper) {
        return helper.listener;
    }

    private void startVerify(DialogCallback listener) {
        this.listener = listener;
        defaultWeight();
        // getSignedId also creates the request id here, so forwardAction in load receives the same
        // id whose digest keys this callback.
        CallbackManager.getInstance().register(getSignedId(), new CallbackManager.StringCallback() {

            @Override
            public void onResult(String adResult) {
                // Empty results are ignored. Either of two decoded values means the dialog closed,
                // and any other value is passed on with the request id.
                if (!AppUtils2.isEmpty(adResult)) {
                    computeToken(3075243328803695522L, 1240753286);
                    if (adResult.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || adResult.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        if (listenerOf(VerifyDialogHelper.this) != null) {
                            computeToken(-3634310916129518367L, 91511066);
                            listenerOf(VerifyDialogHelper.this).onDialogClose();
                        }
                    } else {
                        logState(false, false, "");
                        if (listenerOf(VerifyDialogHelper.this) != null) {
                            listenerOf(VerifyDialogHelper.this).onVerifyResult(requestIdOf(VerifyDialogHelper.this), adResult);
                        }
                    }
                }
                computeCode("", -1999939118911062884L, 744040541);
            }

            public static long computeToken(long value, int code) {
                return -8403249141002745254L;
            }

            public static int computeCode(String tag, long value, int code) {
                return 1319496127;
            }

            public static void logState(boolean first, boolean second, String tag) {}
        });
        defaultWeight();
    }

    private String getRequestId() {
        if (requestId == null) {
            defaultWeight();
            // Made on first use as 10 random characters.
            requestId = generateRandomId(10);
        }
        return requestId;
    }

    @Override
    public void load(Activity activity, int platform, String adId, DialogCallback listener) {
        clearState();
        startVerify(listener);
        defaultWeight();
        AdHelper.forwardAction(platform, getRequestId(), activity, adId);
    }

    @Override
    public void release() {
        reset();
        defaultWeight();
    }

    // Key under which the verification callback is registered
    public String getSignedId() {
        if (signedId == null) {
            defaultWeight();
            // Derived from getRequestId, so asking for the signed id also fixes the request id.
            signedId = DeviceReporter.hexDigest(getRequestId());
        }
        return signedId;
    }

    // Picks the given number of characters at random from the decoded character pool
    public String generateRandomId(int length) {
        String chars = StringDecoder.decode(new byte[]{}, new byte[]{});
        defaultWeight();
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // Each of the length draws picks an index from 0 up to the pool size minus one; the
            // pool must not be empty, since nextInt rejects a bound of 0.
            int number = random.nextInt(chars.length());
            defaultWeight();
            sb.append(chars.charAt(number));
        }
        return sb.toString();
    }

    public static double defaultWeight() {
        return 0.9890131764246667;
    }
}
