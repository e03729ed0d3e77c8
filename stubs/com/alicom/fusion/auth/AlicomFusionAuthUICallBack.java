package com.alicom.fusion.auth;

/** Stand-in for the Alicom fusion-auth SDK's UI callback (the stand-in shows no auth page). */
public interface AlicomFusionAuthUICallBack {
}
