/*
 * Holds regions, each with a code, a name and a list of districts; each district has a code, name,
 * postcode and deliverable flag. Districts and Regions are inner, non-static classes, so each
 * instance is tied to an enclosing response object. Only deliverable has a setter, but every field
 * is public and can be written directly.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

import java.util.ArrayList;

public class RegionDistrictsListResponse extends BaseStatus {

    public ArrayList<Regions> regions;

    public ArrayList<Regions> getRegions() {
        return regions;
    }

    /**
     * Because this is an inner class, creating one outside the response requires an existing
     * RegionDistrictsListResponse instance.
     */
    public class Districts {

        public String code;
        public boolean deliverable;
        public String name;
        public String postcode;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getPostcode() {
            return postcode;
        }

        public boolean isDeliverable() {
            return deliverable;
        }

        public void setDeliverable(boolean deliverable) {
            this.deliverable = deliverable;
        }
    }

    public class Regions {

        public String code;
        public ArrayList<Districts> districts;
        public String name;

        public String getCode() {
            return code;
        }

        public ArrayList<Districts> getDistricts() {
            return districts;
        }

        public String getName() {
            return name;
        }
    }
}
