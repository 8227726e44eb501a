/*
 * Adds nothing to BaseStatus; a share-link call yields only the status.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

public class ShareLinkResponse extends BaseStatus {
}
