/*
 * Holds a list of CouponResponse items and a coupon detail ID string, both public, both null until
 * set.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.CouponResponse;

import d.c.a.e.BaseEvent;

import java.util.ArrayList;

public class CouponEvent  extends BaseEvent{
	
	/**
	 * The setter stores the list reference it is given, so later changes to that list show through
	 * getResponse.
	 */
	public ArrayList<CouponResponse> response;
	/**
	 * A String rather than a boolean despite its prefix; it is null until setIsPushCouponDetailID
	 * is called.
	 */
	public String isPushCouponDetailID;

	public String getIsPushCouponDetailID() {
		return isPushCouponDetailID;
	}

	public void setIsPushCouponDetailID(String isPushCouponDetailID) {
		this.isPushCouponDetailID = isPushCouponDetailID;
	}

	public ArrayList<CouponResponse> getResponse() {
		return response;
	}

	public void setResponse(ArrayList<CouponResponse> response) {
		this.response = response;
	}
    

}
