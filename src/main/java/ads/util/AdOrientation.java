/*
 * Maps a native ad object from one of four ad SDKs to a shared integer layout code, returning -1
 * for a null ad or any case not handled. Each method reads that SDK's own material or pattern type
 * and, where the type allows either shape, compares width against height. The same code means the
 * same shape across methods: for example, 6 marks a narrower-than-tall image and 2 a wider one.
 */
package ads.util;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.vivo.ad.model.b;
import com.vivo.ad.model.d0;

public class AdOrientation {
    /**
     * Type 1 compares the video's size and type 2 compares the first image's size; type 3 maps to
     * 1 and any other type falls through to -1.
     */
    public static int kuaishouOrientation(KsNativeAd ksNativeAd) {
        if (ksNativeAd != null) {
            int materialType = ksNativeAd.getMaterialType();
            if (materialType == 1) {
                return ksNativeAd.getVideoWidth() < ksNativeAd.getVideoHeight() ? 6 : 2;
            } else if (materialType == 2) {
                // Only the first image in the list is used to decide the shape.
                KsImage image = (KsImage) ksNativeAd.getImageList().get(0);
                if (image.getWidth() < image.getHeight()) {
                    return 6;
                }
                return 2;
            } else if (materialType == 3) {
                return 1;
            }
        }
        return -1;
    }

    public static int vivoOrientation(b adData) {
        if (adData == null) {
            return -1;
        }
        d0 video = adData.Z();
        // When Z() gives null or its h() is empty, the code falls back to the list from g().b().
        // Otherwise it compares i() with c().
        if (video == null || TextUtils.isEmpty(video.h())) {
            if (adData.g() != null && adData.g().b() != null && adData.g().b().size() > 0) {
                // More than two entries returns 1 before any size text is read.
                if (adData.g().b().size() > 2) {
                    return 1;
                }
                if (!TextUtils.isEmpty(adData.g().a()) && adData.g().a().contains("*")) {
                    // The size text is split on a literal asterisk. For "720*1280", the first part
                    // is 720, which is over 240, and 720 < 1280, so the result is 6. For
                    // "200*300", the result is 3.
                    String[] split = adData.g().a().split("\\*");
                    if (AdResult.parseDimension(split[0]) > 240) {
                        return AdResult.parseDimension(split[0]) < AdResult.parseDimension(split[1]) ? 6 : 2;
                    }
                    return 3;
                }
            }
            return -1;
        } else if (video.i() >= video.c()) {
            return 4;
        } else {
            return 5;
        }
    }

    public static int gdtOrientation(NativeUnifiedADData nativeUnifiedADData) {
        if (nativeUnifiedADData == null) {
            return -1;
        }
        int adPatternType = nativeUnifiedADData.getAdPatternType();
        if (adPatternType == 1) {
            return nativeUnifiedADData.getPictureWidth() < nativeUnifiedADData.getPictureHeight() ? 6 : 2;
        }
        if (adPatternType != 2) {
            // Pattern 3 maps to 1, pattern 4 maps to 3, and anything else maps to -1.
            return adPatternType != 3 ? adPatternType != 4 ? -1 : 3 : 1;
        }
        // Pattern 2 returns 5 when the picture is narrower than tall and 4 otherwise.
        return nativeUnifiedADData.getPictureWidth() < nativeUnifiedADData.getPictureHeight() ? 5 : 4;
    }

    public static int toutiaoOrientation(TTNativeAd tTNativeAd) {
        if (tTNativeAd == null) {
            return -1;
        }
        int imageMode = tTNativeAd.getImageMode();
        // Image mode 2 maps to 3, 3 to 2, 4 to 1, 15 to 5 and 16 to 6. Every other mode returns
        // -1.
        if (imageMode != 2) {
            if (imageMode != 3) {
                if (imageMode != 4) {
                    return imageMode != 15 ? imageMode != 16 ? -1 : 6 : 5;
                }
                return 1;
            }
            return 2;
        }
        return 3;
    }
}
