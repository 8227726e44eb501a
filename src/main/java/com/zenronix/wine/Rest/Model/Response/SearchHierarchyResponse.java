/*
 * Category tree for search: each SearchHierarchyDetailResponse is a top-level entry with display
 * text, image, query string and flags, and it holds a list of SearchHierarchySubVOResponse
 * children. The isOpen flag is local state that the response data does not need to supply, used to
 * track whether an entry is expanded. Every field is public, so the accessors are optional.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

import java.util.ArrayList;

public class SearchHierarchyResponse extends BaseStatus {


    /**
     * Static nested, so it can be built without an outer SearchHierarchyResponse instance.
     */
    public static class SearchHierarchyDetailResponse {
        public String category;
        public String image;
        public String name;
        public String nameEN;
        public String queryString;
        public boolean isExclusive;
        public boolean isFeatured;
        /**
         * Starts false, so every entry begins collapsed until setOpen(true) is called.
         */
        public boolean isOpen = false;

        /**
         * May stay null when no children were supplied; check it before iterating.
         */
        public ArrayList<SearchHierarchySubVOResponse> subVOList;

        public String getCategory() {
            return category;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getNameEN() {
            return nameEN;
        }

        public String getQueryString() {
            return queryString;
        }

        public ArrayList<SearchHierarchySubVOResponse> getSubVOList() {
            return subVOList;
        }

        public boolean isExclusive() {
            return isExclusive;
        }

        public boolean isFeatured() {
            return isFeatured;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        /**
         * The parameter is named without the "is" prefix, so the bare assignment still targets the
         * field without needing "this.".
         */
        public void setExclusive(boolean exclusive) {
            isExclusive = exclusive;
        }

        public void setFeatured(boolean featured) {
            isFeatured = featured;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNameEN(String nameEN) {
            this.nameEN = nameEN;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public void setQueryString(String queryString) {
            this.queryString = queryString;
        }

        public void setSubVOList(ArrayList<SearchHierarchySubVOResponse> subVOList) {
            this.subVOList = subVOList;
        }
    }

}
