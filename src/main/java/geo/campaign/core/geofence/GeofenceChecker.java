/*
 * Holds the geofence list, the geofence last matched and a cached platform request, plus a closed
 * Result type that describes the outcome of a check. A check yields either Inside, with the
 * matched geofence and an entered flag, or Outside; both forms carry the earlier geofence.
 */
package geo.campaign.core.geofence;

import com.google.android.gms.location.GeofencingRequest;

import java.util.ArrayList;

/**
 * The stores' geofences (rebuilt from the store list by MainActivity) and the one the phone was
 * last found in; the worker decides with them whether the phone is inside a store's area.
 */
public class GeofenceChecker {
    /**
     * This field is final, so any rebuild has to change this list in place; anyone holding a
     * reference sees the new contents.
     */
    public final ArrayList<Geofence> geofences = new ArrayList<>();
    public Geofence currentGeofence;
    /** A request built from the geofences for the platform's geofencing; cleared when they change. */
    public GeofencingRequest geofencingRequest;

    /** Where a location check found the phone. */
    public abstract static class Result {
        /**
         * The private constructor limits subclasses to the nested Inside and Outside, so a caller
         * can branch on exactly those two cases with instanceof.
         */
        private Result() {
        }

        public static final class Inside extends Result {
            /** True when the phone has just entered this geofence (it was not in it before). */
            public final boolean entered;
            public final Geofence geofence;
            public final Geofence previous;

            /**
             * All three values are fixed at construction; a Result is never changed after it is
             * created.
             */
            public Inside(boolean entered, Geofence geofence, Geofence previous) {
                this.entered = entered;
                this.geofence = geofence;
                this.previous = previous;
            }
        }

        public static final class Outside extends Result {
            public final Geofence previous;

            public Outside(Geofence previous) {
                this.previous = previous;
            }
        }
    }
}
