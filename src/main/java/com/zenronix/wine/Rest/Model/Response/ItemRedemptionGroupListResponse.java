/*
 * Declares nothing beyond BaseStatus, so an instance carries only the inherited status.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

public class ItemRedemptionGroupListResponse extends BaseStatus {
}
