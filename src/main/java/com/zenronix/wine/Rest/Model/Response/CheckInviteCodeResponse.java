/*
 * Invite-code check response: the BaseStatus envelope plus a resultCode string, with named codes
 * for the known outcomes.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

public class CheckInviteCodeResponse extends BaseStatus {

    public String resultCode;

    /**
     * Code strings a caller can match against resultCode or errorCode.
     */
    public static final String INVITE_CODE_NOT_FOUND = "E300201";
    public static final String INVITE_CODE_QUOTA_REACH = "E300202";
    public static final String NO_MGM_RUNNING = "E300203";

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }
}
