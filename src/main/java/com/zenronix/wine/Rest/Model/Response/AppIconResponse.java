/*
 * Response model adding nothing to the shared BaseStatus envelope fields.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

public class AppIconResponse extends BaseStatus {
}
