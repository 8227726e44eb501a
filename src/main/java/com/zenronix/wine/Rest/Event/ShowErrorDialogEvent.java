/*
 * Bundles what is needed to raise an error dialog: a FragmentManager, a Context, an error code and
 * a BaseStatus. All four are supplied through the one constructor, and the class has no setters.
 */
package com.zenronix.wine.Rest.Event;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.zenronix.wine.Rest.Model.BaseStatus;

import d.c.a.e.BaseEvent;

public class ShowErrorDialogEvent extends BaseEvent {

    public BaseStatus baseStatus;
    public String errorCode;
    public FragmentManager fm;
    public Context mContext;

    public ShowErrorDialogEvent(FragmentManager fm, Context mContext, String errorCode, BaseStatus baseStatus){
        this.baseStatus = baseStatus;
        this.errorCode = errorCode;
        this.fm = fm;
        this.mContext =mContext;
    }

    public Context getmContext() {
        return mContext;
    }

    public FragmentManager getFm() {
        return fm;
    }

    public BaseStatus getBaseStatus() {
        return baseStatus;
    }

    /**
     * Overrides the BaseEvent accessor so callers see the error code given to the constructor.
     */
    @Override
    public String getErrorCode() {
        return errorCode;
    }
}
