/*
 * Several group requests can be in flight at once, each with its own instance, and this id is what
 * separates their replies.
 */
package app.wine.core.rest.callback;

import com.zenronix.wine.Rest.Event.GroupListItemEvent;
import com.zenronix.wine.Rest.Model.Response.GroupListItemResponse;

/**
 * Posts GroupListItemEvent with the products of one redemption group (WineService), tagged with
 * the group's id so that the page can tell the groups' replies apart.
 */
public class GroupRequestTag extends EventCallback<GroupListItemResponse, GroupListItemEvent> {
    public String groupId;

    public GroupRequestTag() {
        super(new GroupListItemEvent());
    }

    @Override
    public void deliver(boolean success, String errorCode, String message, String sysMessage, Object reply) {
        // The id is set at delivery rather than in the constructor because groupId is assigned
        // after construction; it must be set before the reply arrives.
        event.setId(groupId);
        super.deliver(success, errorCode, message, sysMessage, reply);
    }
}
