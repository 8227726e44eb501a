/*
 * Adds no fields or methods, so an instance carries only the status inherited from BaseStatus.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

public class InsiderStaticInfoResponse extends BaseStatus {
}
