package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

/**
 * EmptyResponse class contains an empty JSON response.
 *
 */
public class EmptyResponse extends BaseStatus {
}
