package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

/**
 * The image search result: data.keyword, data.firstResultProducts and data.secondResultProducts.
 */
public class VisionImageSearchResponse extends BaseStatus {
}
