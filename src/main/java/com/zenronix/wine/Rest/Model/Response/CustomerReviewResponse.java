/*
 * Review summary response with an average mark and a comment count; the fields are public, so they
 * can be read directly or through the accessors.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

public class CustomerReviewResponse extends BaseStatus {
    public double averageMark;
    public int totalNumberComment;

    public double getAverageMark() {
        return averageMark;
    }

    public int getTotalNumberComment() {
        return totalNumberComment;
    }

    public void setAverageMark(double averageMark) {
        this.averageMark = averageMark;
    }

    public void setTotalNumberComment(int totalNumberComment) {
        this.totalNumberComment = totalNumberComment;
    }
}
