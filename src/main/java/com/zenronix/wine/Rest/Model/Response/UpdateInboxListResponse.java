package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

/**
 * The reply of marking inbox messages read or deleting them; rc.code 1000 is a success.
 */
public class UpdateInboxListResponse extends BaseStatus {
}
