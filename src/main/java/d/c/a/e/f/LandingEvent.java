/*
 * Both values come straight from a StoreFeaturesBean: action is its landing code, url its landing
 * target.
 */
package d.c.a.e.f;

/**
 * EventBus event: a landing target to open (StoreFeaturesActivity): action is the landing code
 * (IN_STORE_OFFERS, HAPPEN_OFFERS, GO_TO_URL) and url its target.
 */
public class LandingEvent {
    public String action;
    public String url;
}
