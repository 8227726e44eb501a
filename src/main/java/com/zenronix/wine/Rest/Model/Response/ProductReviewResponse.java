/*
 * Holds a product review summary: an average mark, counts of one- to five-star reviews, a total
 * comment count, pagination data and the list of individual reviews. Each of the three types has
 * its own static objectFromData that passes a string and its own class to JsonHelper.fromJson.
 * Callers can therefore parse the whole response or a single nested object. The star counts, total
 * and average are separate fields; nothing here computes one from another or checks that they
 * agree.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

import app.util.json.helper.JsonHelper;

import java.util.ArrayList;

public class ProductReviewResponse extends BaseStatus
{

    /**
     * Unset numeric fields keep Java defaults, 0.0 here and 0 for the counts below, so a missing
     * value reads the same as a real zero.
     */
    private double averageMark;
    private PaginationDataBean paginationData;
    private int totalNumberComment;
    private int totalNumberOfFiveStar;
    private int totalNumberOfFourStar;
    private int totalNumberOfOneStar;
    private int totalNumberOfThreeStar;
    private int totalNumberOfTwoStar;
    /**
     * Null until set, unlike the numeric fields, which default to zero.
     */
    private ArrayList<WwCustomerReviewDataListBean> wwCustomerReviewDataList;

    /**
     * Casts whatever JsonHelper.fromJson returns for this class. Another type throws ClassCastException, and null
     * passes through as null.
     */
    public static ProductReviewResponse objectFromData(String str)
    {
        return (ProductReviewResponse) JsonHelper.fromJson(str, ProductReviewResponse.class);
    }

    public double getAverageMark()
    {
        return averageMark;
    }

    public PaginationDataBean getPaginationData()
    {
        return paginationData;
    }

    public int getTotalNumberComment()
    {
        return totalNumberComment;
    }

    public int getTotalNumberOfFiveStar()
    {
        return totalNumberOfFiveStar;
    }

    public int getTotalNumberOfFourStar()
    {
        return totalNumberOfFourStar;
    }

    public int getTotalNumberOfOneStar()
    {
        return totalNumberOfOneStar;
    }

    public int getTotalNumberOfThreeStar()
    {
        return totalNumberOfThreeStar;
    }

    public int getTotalNumberOfTwoStar()
    {
        return totalNumberOfTwoStar;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen through this
     * object.
     */
    public ArrayList<WwCustomerReviewDataListBean> getWwCustomerReviewDataList()
    {
        return wwCustomerReviewDataList;
    }

    public void setAverageMark(double averageMark)
    {
        this.averageMark = averageMark;
    }

    public void setPaginationData(PaginationDataBean paginationData)
    {
        this.paginationData = paginationData;
    }

    public void setTotalNumberComment(int totalNumberComment)
    {
        this.totalNumberComment = totalNumberComment;
    }

    public void setTotalNumberOfFiveStar(int totalNumberOfFiveStar)
    {
        this.totalNumberOfFiveStar = totalNumberOfFiveStar;
    }

    public void setTotalNumberOfFourStar(int totalNumberOfFourStar)
    {
        this.totalNumberOfFourStar = totalNumberOfFourStar;
    }

    public void setTotalNumberOfOneStar(int totalNumberOfOneStar)
    {
        this.totalNumberOfOneStar = totalNumberOfOneStar;
    }

    public void setTotalNumberOfThreeStar(int totalNumberOfThreeStar)
    {
        this.totalNumberOfThreeStar = totalNumberOfThreeStar;
    }

    public void setTotalNumberOfTwoStar(int totalNumberOfTwoStar)
    {
        this.totalNumberOfTwoStar = totalNumberOfTwoStar;
    }

    public void setWwCustomerReviewDataList(ArrayList<WwCustomerReviewDataListBean> wwCustomerReviewDataList)
    {
        this.wwCustomerReviewDataList = wwCustomerReviewDataList;
    }

    /**
     * Paging numbers for the review list; totalPages is stored as given, not derived from
     * totalResults and pageSize.
     */
    public static class PaginationDataBean
    {

        private int currentPage;
        private int pageSize;
        private int totalPages;
        private int totalResults;

        /**
         * Applies the same cast pattern as the outer factory to a pagination object parsed on its
         * own.
         */
        public static PaginationDataBean objectFromData(String str)
        {

            return (PaginationDataBean) JsonHelper.fromJson(str, PaginationDataBean.class);
        }

        public int getCurrentPage()
        {
            return currentPage;
        }

        public int getPageSize()
        {
            return pageSize;
        }

        public int getTotalPages()
        {
            return totalPages;
        }

        public int getTotalResults()
        {
            return totalResults;
        }

        public void setCurrentPage(int currentPage)
        {
            this.currentPage = currentPage;
        }

        public void setPageSize(int pageSize)
        {
            this.pageSize = pageSize;
        }

        public void setTotalPages(int totalPages)
        {
            this.totalPages = totalPages;
        }

        public void setTotalResults(int totalResults)
        {
            this.totalResults = totalResults;
        }
    }

    /**
     * One review entry; rating and reviewDate stay strings and are neither parsed nor validated
     * here.
     */
    public static class WwCustomerReviewDataListBean
    {

        private String productCode;
        private String rating;
        private String reviewContent;
        private String reviewDate;
        private String userName;
        private String userTitle;

        /**
         * Parses a single review entry on its own using the same JsonHelper cast pattern.
         */
        public static WwCustomerReviewDataListBean objectFromData(String str)
        {

            return (WwCustomerReviewDataListBean) JsonHelper.fromJson(str, WwCustomerReviewDataListBean.class);
        }

        public String getProductCode()
        {
            return productCode;
        }

        public String getRating()
        {
            return rating;
        }

        public String getReviewContent()
        {
            return reviewContent;
        }

        public String getReviewDate()
        {
            return reviewDate;
        }

        public String getUserName()
        {
            return userName;
        }

        public String getUserTitle()
        {
            return userTitle;
        }

        public void setProductCode(String productCode)
        {
            this.productCode = productCode;
        }

        public void setRating(String rating)
        {
            this.rating = rating;
        }

        public void setReviewContent(String reviewContent)
        {
            this.reviewContent = reviewContent;
        }

        public void setReviewDate(String reviewDate)
        {
            this.reviewDate = reviewDate;
        }

        public void setUserName(String userName)
        {
            this.userName = userName;
        }

        public void setUserTitle(String userTitle)
        {
            this.userTitle = userTitle;
        }
    }
}
