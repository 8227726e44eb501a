/*
 * Adds no fields, so only what BaseStatus declares is exposed.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

public class PointDonationDetailResponse extends BaseStatus {
}
