// Stand-in for Tencent GDT (YLH) SDK com.qq.e.comm.pi.IBidding: win/loss notifications of a bidding ad.
package com.qq.e.comm.pi;

import java.util.Map;

public interface IBidding {
    void sendWinNotification(Map<String, Object> map);
    void sendLossNotification(Map<String, Object> map);
}
