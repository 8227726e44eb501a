package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

/**
 * Carries only the inherited BaseStatus fields: rc and data.
 */
public class StorePromotionMappingResponse extends BaseStatus {
}
