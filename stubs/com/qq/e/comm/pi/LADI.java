// Stand-in for Tencent GDT (YLH) SDK com.qq.e.comm.pi.LADI: a loaded ad's data.
package com.qq.e.comm.pi;

public interface LADI {
    boolean isValid();
}
