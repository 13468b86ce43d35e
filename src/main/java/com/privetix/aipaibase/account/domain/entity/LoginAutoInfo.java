/*
 * Public fields only, with no logic; whoever reads the sign-in answer fills them directly.
 */
package com.privetix.aipaibase.account.domain.entity;

/**
 * The answer of a third-party sign-in.
 */
public class LoginAutoInfo {
    public String openId;
    public String accessToken;
    public String refreshToken;
    public String platform;
    public long expiresIn;
}
