package app.identify.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ocr.certificate.CertificateScanActivity;
import app.toolkit.identify.R;

/** ID and bank card scans: each opens the scanner while today's free uses last. */
@RunWith(RobolectricTestRunner.class)
public class CertificateScanFragmentTest {

    private FragmentActivity host;

    private CertificateScanFragment open() {
        // Camera permission is granted up front, so a click is expected to start the scanner
        // straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CertificateScanFragment fragment = CertificateScanFragment.newInstance();
        // commitNow, so the fragment's view exists when it returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void eachCardOpensTheScannerWithItsType() {
        // Resets the count, so earlier stored use cannot hit the limit.
        MMKV.defaultMMKV().encode("SCAN_ID_CARD_USE", 0);
        CertificateScanFragment fragment = open();
        fragment.getView().findViewById(R.id.ll_id_card).performClick();
        Intent id = shadowOf(host).getNextStartedActivity();
        assertEquals(CertificateScanActivity.class.getName(), id.getComponent().getClassName());
        // 100 is the ID card type and 101 the bank card type.
        assertEquals(100, id.getIntExtra("certificate_type", -1));
        fragment.getView().findViewById(R.id.ll_bank_card).performClick();
        assertEquals(101, shadowOf(host).getNextStartedActivity().getIntExtra("certificate_type", -1));
    }

    @Test
    public void todaysTenthUseIsTheLast() {
        // A first use at the current time puts the stored count in today. At 10, the click is
        // refused.
        MMKV.defaultMMKV().encode("SCAN_ID_CARD_FIRST_TIME", System.currentTimeMillis());
        MMKV.defaultMMKV().encode("SCAN_ID_CARD_USE", 10);
        CertificateScanFragment fragment = open();
        fragment.getView().findViewById(R.id.ll_id_card).performClick();
        // The limit dialog is shown through a transaction on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(host).getNextStartedActivity());
        assertNotNull(fragment.getChildFragmentManager().findFragmentByTag("reachedLimit"));
    }
}
