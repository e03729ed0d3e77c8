package com.alicom.fusion.auth;

/** Stand-in for the Alicom fusion-auth SDK: the app's answer to a half-way verification. */
public interface HalfWayVerifyResult {
    void verifyResult(boolean success);
}
