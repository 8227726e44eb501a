/*
 * Declares nothing beyond BaseStatus, so it carries only inherited state.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

public class QrCodeValidateResponse extends BaseStatus
{
}
