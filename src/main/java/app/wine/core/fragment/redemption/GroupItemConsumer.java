/*
 * Each call compares one id against the reply's group id, and only a match writes removeIndex.
 * indexOf returns the first match, so with ids [a, b, b] and a reply for b, removeIndex becomes 1.
 */
package app.wine.core.fragment.redemption;

import com.zenronix.wine.Fragment.PointsRedemption.PointRedemptionFragment;
import com.zenronix.wine.Rest.Event.GroupListItemEvent;

import java8.util.function.Consumer;

/**
 * One pending group id of the catalogue against a group's product reply: the reply's group sets
 * the fragment's removeIndex to its position in pendingGroupIds.
 */
public class GroupItemConsumer implements Consumer<String> {
    private final PointRedemptionFragment fragment;
    private final GroupListItemEvent event;

    public GroupItemConsumer(PointRedemptionFragment fragment, GroupListItemEvent event) {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public void accept(String id) {
        if (id.equals(event.getId())) {
            fragment.removeIndex = fragment.pendingGroupIds.indexOf(id);
        }
    }
}
