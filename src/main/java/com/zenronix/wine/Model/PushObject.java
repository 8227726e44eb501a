/*
 * Holds a push notification's action and action type as two plain strings, both null until set.
 */
package com.zenronix.wine.Model;

/**
 * The action of a push notification that opened the app, kept until the app can act on it.
 */
public class PushObject {
    private String action;
    private String actionType;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }
}
