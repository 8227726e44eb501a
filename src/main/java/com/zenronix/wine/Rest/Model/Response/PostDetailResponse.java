/*
 * Adds one ContentListResponse.ContentBlocks value to the BaseStatus fields, returned as stored.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

public class PostDetailResponse extends BaseStatus {

    public ContentListResponse.ContentBlocks contentBlocks;

    public ContentListResponse.ContentBlocks getContentBlocks() {
        return contentBlocks;
    }
}
