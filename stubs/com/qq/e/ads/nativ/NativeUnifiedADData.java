// Stand-in for Tencent GDT (YLH) SDK com.qq.e.ads.nativ.NativeUnifiedADData.
package com.qq.e.ads.nativ;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.pi.LADI;

public interface NativeUnifiedADData extends LADI, IBidding {
    int getAdPatternType();
    int getPictureWidth();
    int getPictureHeight();
}
