// Stand-in for TopOn (AnyThink) SDK com.anythink.core.api.AdError.
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static AdError noFill() { return new AdError("4001", "no fill"); }

    public String getCode() { return code; }
    public String getFullErrorInfo() { return "code:" + code + ", desc:" + desc; }
}
