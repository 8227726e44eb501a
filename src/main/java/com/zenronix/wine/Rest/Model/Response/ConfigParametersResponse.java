/*
 * Configuration response with an MGM active flag and an end date; the date stays a raw string and
 * is not parsed here.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

public class ConfigParametersResponse extends BaseStatus {

    /**
     * Read by isMgmActive() and set by setMgmActive(); defaults to false.
     */
    private boolean isMgmActive;
    private String mgmEndDate;

    public String getMgmEndDate() {
        return mgmEndDate;
    }

    public boolean isMgmActive() {

        return isMgmActive;
    }

    public void setMgmActive(boolean isMgmActive) {
        this.isMgmActive = isMgmActive;
    }

    public void setMgmEndDate(String mgmEndDate) {
        this.mgmEndDate = mgmEndDate;
    }

}
