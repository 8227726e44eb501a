/*
 * Request body carrying the banner type chosen at construction.
 */
package com.zenronix.wine.Rest.Model.Request;

public class BannerListRequest {
    public String bannerType;

    public BannerListRequest(String bannerType) {
        this.bannerType = bannerType;
    }
}
