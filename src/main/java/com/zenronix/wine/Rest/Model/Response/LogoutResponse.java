/*
 * Adds nothing to BaseStatus; a logout reply carries only inherited status members.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

public class LogoutResponse extends BaseStatus {

}
