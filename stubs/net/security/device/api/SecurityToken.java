package net.security.device.api;

/**
 * Stand-in for the device-security SDK's token (net.security.device.api), which can't be had
 * here: the token string the SDK issued for this device.
 */
public class SecurityToken {
    public String token;
}
