package com.alipay.sdk.app;

/**
 * Stand-in state for the Alipay SDK (com.alipay.sdk:alipaysdk-android), which can't be had here:
 * the Alipay account signed in on this device. None is, unless a test's own call signs one in; the
 * auth tasks then answer with an auth code for it.
 */
public final class AlipayAccount {
    private static volatile String authCode;

    private AlipayAccount() {
    }

    /** Signs an account in: its authorisations answer this auth code. Null signs out. */
    public static void signIn(String code) {
        authCode = code;
    }

    static String authCode() {
        return authCode;
    }
}
