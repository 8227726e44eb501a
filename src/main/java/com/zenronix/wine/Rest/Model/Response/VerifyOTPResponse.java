/*
 * Holds an OTP check reply as read-only values; emailBlank is a plain boolean and so reads false
 * when the reply leaves it out, while the strings stay null.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

/**
 * The result of an OTP check: resultCode "success" with the token for the next step.
 */
public class VerifyOTPResponse extends BaseStatus {
    private String resultCode;
    private String token;
    private boolean emailBlank;
    private String otpId;

    public String getResultCode() {
        return resultCode;
    }

    public String getToken() {
        return token;
    }

    public boolean isEmailBlank() {
        return emailBlank;
    }

    public String getOtpId() {
        return otpId;
    }
}
