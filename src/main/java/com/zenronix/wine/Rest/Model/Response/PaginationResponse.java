/*
 * The read-only paging numbers of a product search; the int fields default to 0.
 */
package com.zenronix.wine.Rest.Model.Response;

/**
 * The paging of a product search.
 */
public class PaginationResponse {
    private int currentPage;
    private int pageSize;
    /**
     * The active sort order, kept as text.
     */
    private String sort;
    private int totalPages;
    private int totalResults;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSort() {
        return sort;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalResults() {
        return totalResults;
    }
}
