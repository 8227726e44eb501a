/*
 * Adds OTP request details (id, channel, prefix, email and mobile) to BaseStatus. The fields are
 * public but have getters only, so any writes go straight to the fields.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

public class RequestOTPResponse extends BaseStatus
{

    public String otpId;
    public String otpChannel;
    public String otpPrefix;
    public String email;
    public String mobile;

    public String getEmail()
    {
        return email;
    }

    public String getMobile()
    {
        return mobile;
    }

    public String getOtpChannel()
    {
        return otpChannel;
    }

    public String getOtpId()
    {
        return otpId;
    }

    public String getOtpPrefix()
    {
        return otpPrefix;
    }

}
