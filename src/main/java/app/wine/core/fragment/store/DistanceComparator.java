/*
 * Compares the two offers' getDistance values with Double.compare, so 1.2 sorts before 3.5. Equal
 * distances return 0, so a stable sort keeps their current order.
 */
package app.wine.core.fragment.store;

import com.zenronix.wine.Fragment.StoreFeature.InStoreFeatureOfferFragment;
import com.zenronix.wine.Rest.Model.Response.StoreFeatureOfferResponse;

import java.util.Comparator;

/** Orders in-store offers by the distance to their nearest store, nearest first. */
public class DistanceComparator implements Comparator<StoreFeatureOfferResponse> {
    private final InStoreFeatureOfferFragment fragment;

    public DistanceComparator(InStoreFeatureOfferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(StoreFeatureOfferResponse lhs, StoreFeatureOfferResponse rhs) {
        return Double.compare(lhs.getDistance(), rhs.getDistance());
    }
}
