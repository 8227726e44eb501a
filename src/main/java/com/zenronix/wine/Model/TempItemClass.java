/*
 * Holds a post flag fixed at construction and an image link that starts null.
 */
package com.zenronix.wine.Model;

public class TempItemClass {
    public boolean isPost;
    public String imgLink;

    public TempItemClass(boolean isPost) {
        this.isPost = isPost;
    }

    public boolean isPost() {
        return isPost;
    }
}
