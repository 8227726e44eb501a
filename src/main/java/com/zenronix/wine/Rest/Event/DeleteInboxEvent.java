/*
 * Holds an id array, an UpdateInboxListResponse and an edit-page flag, all public; only the flag
 * starts with a value.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.UpdateInboxListResponse;

import d.c.a.e.BaseEvent;

public class DeleteInboxEvent extends BaseEvent{
	
	/**
	 * setIds stores the array it is given, not a copy, so later writes to that array change what
	 * getIds returns.
	 */
	public int[] ids;
    public UpdateInboxListResponse response;
    /**
     * A boxed Boolean that starts false, but setFromEditPage can store null, and unboxing that
     * null throws NullPointerException.
     */
    public Boolean isFromEditPage = false;

	public Boolean getFromEditPage() {
		return isFromEditPage;
	}

	public void setFromEditPage(Boolean fromEditPage) {
		isFromEditPage = fromEditPage;
	}

	public UpdateInboxListResponse getResponse() {
		return response;
	}

	public void setResponse(UpdateInboxListResponse response) {
		this.response = response;
	}


    public int[] getIds() {
        return ids;
    }

    public void setIds(int[] ids) {
        this.ids = ids;
    }

}
