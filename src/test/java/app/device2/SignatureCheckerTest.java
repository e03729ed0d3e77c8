package app.device2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class SignatureCheckerTest {

    @Test
    public void matchingSignatureInAnyNotationLetsTheAppRun() {
        Application app = RuntimeEnvironment.getApplication();
        // The signature is built from a fixed hex string, and the check computes its digest.
        Signature signature = new Signature("308201a2");
        // The shadow package manager's own record is changed, so any later getPackageInfo for this
        // package returns this signature.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{signature};

        // the check reads this signature (so a wrong value would end the process)
        assertEquals(signature, packageSignature(app));

        // 16 digest bytes, each written as two hex digits, make 32 characters.
        String md5 = SignatureChecker.toMd5Hex(signature.toByteArray());
        assertEquals(32, md5.length());
        // colon-separated upper-case form, as keytool prints it
        StringBuilder colon = new StringBuilder();
        // The digits are regrouped in pairs, for example "d41d8c..." becomes "D4:1D:8C:...", which
        // is 47 characters in all.
        for (int i = 0; i < md5.length(); i += 2) {
            if (i > 0) {
                colon.append(':');
            }
            colon.append(md5.substring(i, i + 2).toUpperCase());
        }
        // All three calls must pass. A single mismatch would have killed the process before the
        // assertion below.
        SignatureChecker.verifySignature(app, colon.toString());
        SignatureChecker.verifySignature(app, md5);
        // no expected value configured: nothing is checked
        SignatureChecker.verifySignature(app, "");
        // a mismatch kills the app's process (and then exits)
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * GET_SIGNATURES is deprecated, but it is the flag whose signatures array the test fills in.
     */
    @SuppressWarnings("deprecation")
    private static Signature packageSignature(Application app) {
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_SIGNATURES).signatures[0];
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // The app's own package is always known to its package manager, so an exception here
            // fails the test.
            throw new AssertionError(e);
        }
    }

    @Test
    public void md5KeepsLeadingZerosOfEachByte() {
        // md5("") = d41d8cd98f00b204e9800998ecf8427e: its "00" and "04" bytes must keep two digits
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", SignatureChecker.toMd5Hex(new byte[0]));
    }
}
