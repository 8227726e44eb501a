/*
 * Adds otpPrefix and otpType to BaseStatus. Both are public fields with matching getters and
 * setters, so either route changes the same value.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

public class RegistrationResponse extends BaseStatus
{

    public String otpPrefix;
    public String otpType;

    public String getOtpPrefix()
    {
        return otpPrefix;
    }

    public String getOtpType()
    {
        return otpType;
    }

    public void setOtpPrefix(String otpPrefix)
    {
        this.otpPrefix = otpPrefix;
    }

    public void setOtpType(String otpType)
    {
        this.otpType = otpType;
    }
}
