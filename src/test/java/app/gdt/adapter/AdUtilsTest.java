package app.gdt.adapter;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionException;

/** The GDT adapters' readiness check (AdUtils.checkAdReady) over the shared adapter pool. */
@RunWith(RobolectricTestRunner.class)
public class AdUtilsTest {

    @Test
    public void aReadinessCheckWhileThePoolIsFullAnswersNotReady() {
        CountDownLatch release = new CountDownLatch(1);
        try {
            // every pool thread busy and the queue full
            try {
                for (int i = 0; i < 10_000; i++) {
                    ThreadUtils.submit(() -> {
                        release.await();
                        return null;
                    });
                }
            } catch (RejectedExecutionException full) {
                // the pool takes no more
            }
            assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY, AdUtils.checkAdReady(() -> true));
        } finally {
            release.countDown();
        }
    }
}
