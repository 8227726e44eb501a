/*
 * Holds a deep link that waits on login: type and id say what to open, containerId says where, and
 * fragment is the screen that asked. The constructor only stores the four values, which stay
 * public and mutable.
 */
package app.wine.core.util;

import app.wine.core.fragment.BaseFragment;

/**
 * A page to open once the user has logged in: the deep-link type and id, the container (or tab)
 * it opens in and the fragment that asked for it (see ErrorDialogHelper.openDeepLink).
 */
public class PageRequest {
    public String type;
    public String id;
    public int containerId;
    public BaseFragment fragment;

    public PageRequest(String type, String id, int containerId, BaseFragment fragment) {
        this.type = type;
        this.id = id;
        this.containerId = containerId;
        this.fragment = fragment;
    }
}
