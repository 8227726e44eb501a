/*
 * Declares no fields or methods, so it holds only what BaseStatus holds.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

public class ImageSearchResponse extends BaseStatus {
}
